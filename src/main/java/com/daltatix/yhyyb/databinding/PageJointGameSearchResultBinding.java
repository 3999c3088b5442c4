/*
 * Wraps the page_joint_game_search_result layout, whose root is a StatusLayout containing a
 * RecyclerView and a TextView, in a typed binding. The statusLayout field is not looked up by id:
 * it is the root view itself, so it and getRoot return the same object.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.daltatix.yhyyb.views.StatusLayout;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class PageJointGameSearchResultBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final RecyclerView rvGameList;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TextView tvTitle;

  private PageJointGameSearchResultBinding(@NonNull StatusLayout rootView,
      @NonNull RecyclerView rvGameList, @NonNull StatusLayout statusLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvGameList = rvGameList;
    this.statusLayout = statusLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageJointGameSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageJointGameSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then calls addView, so bind always receives the layout root.
    // With attachToParent true, parent cannot be null.
    View root = inflater.inflate(R.layout.page_joint_game_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageJointGameSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // id holds the most recent lookup, so it names the missing view whenever the block is left by
    // break.
    missingId: {
      id = R.id.rvGameList;
      RecyclerView rvGameList = rootView.findViewById(id);
      if (rvGameList == null) {
        break missingId;
      }

      // The root itself is used as statusLayout, so this step needs no id check. It does throw
      // ClassCastException if the root is not a StatusLayout.
      StatusLayout statusLayout = (StatusLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PageJointGameSearchResultBinding((StatusLayout) rootView, rvGameList, statusLayout,
          tvTitle);
    }
    // The resource name of the failing id is appended to the StringHelper.fetchValue text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
