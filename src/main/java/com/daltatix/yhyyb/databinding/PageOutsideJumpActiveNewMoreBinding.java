/*
 * Binds the views of the page_outside_jump_active_new_more layout, whose root is a
 * ConstraintLayout. inflate builds the tree from that layout, optionally adds it to a parent, and
 * then calls bind. bind looks up the back image, the game list, the status layout and the refresh
 * layout in that order and stores them in final fields. The first id that is not found stops the
 * lookups and turns into a NullPointerException carrying that id's resource name, so a returned
 * binding always has every field non-null.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.yhyyb.R;
import com.daltatix.yhyyb.views.StatusLayout;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class PageOutsideJumpActiveNewMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvGame;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  private PageOutsideJumpActiveNewMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvGame, @NonNull StatusLayout statusLayout,
      @NonNull SmartRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvGame = rvGame;
    this.statusLayout = statusLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageOutsideJumpActiveNewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageOutsideJumpActiveNewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps LayoutParams from the parent but leaves the adding
    // to the explicit addView call below.
    View root = inflater.inflate(R.layout.page_outside_jump_active_new_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageOutsideJumpActiveNewMoreBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit: any break skips the constructor and falls through
    // to the exception, with id naming the failed lookup.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvGame;
      RecyclerView rvGame = rootView.findViewById(R.id.rvGame);
      if (rvGame == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      StatusLayout statusLayout = rootView.findViewById(R.id.statusLayout);
      if (statusLayout == null) {
        break missingId;
      }

      // The layout id is swipe_refresh_layout while the field is swipeRefreshLayout. A missing
      // view is reported by the id's form, not the field's.
      id = R.id.swipe_refresh_layout;
      SmartRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException
      // after all four lookups have passed.
      return new PageOutsideJumpActiveNewMoreBinding((ConstraintLayout) rootView, ivBack, rvGame,
          statusLayout, swipeRefreshLayout);
    }
    // The message is the prefix from StringHelper.fetchValue followed by the resource name of the
    // absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
