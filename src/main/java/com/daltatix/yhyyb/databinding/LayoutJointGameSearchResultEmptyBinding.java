/*
 * Binds the views of a layout whose root is a NestedScrollView, holding an empty-state block, two
 * RecyclerViews, a retry text and several image and text views. Callers get an instance from
 * inflate, which inflates the layout and then delegates to bind, or by calling bind on a view they
 * already inflated. bind looks up all ten children by id, in field order, and builds the binding
 * only after every one has been found. If any lookup fails, no binding is returned and a
 * NullPointerException names the missing resource.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

/**
 * 搜索结果为空的占位布局
 */
public final class LayoutJointGameSearchResultEmptyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final RecyclerView rvHotGameList;

  @NonNull
  public final RecyclerView rvOutsideGameList;

  @NonNull
  public final TextView statusEmptyRetry;

  @NonNull
  public final GradientTextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Reached only from bind, after every argument has been found non-null.
   */
  private LayoutJointGameSearchResultEmptyBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull RecyclerView rvHotGameList, @NonNull RecyclerView rvOutsideGameList,
      @NonNull TextView statusEmptyRetry, @NonNull GradientTextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.rvHotGameList = rvHotGameList;
    this.rvOutsideGameList = rvOutsideGameList;
    this.statusEmptyRetry = statusEmptyRetry;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJointGameSearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJointGameSearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root by hand; when attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.layout_joint_game_search_result_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJointGameSearchResultEmptyBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id set to the id being searched, which the code after this block uses
    // in its message.
    missingId: {
      id = R.id.clEmpty;
      ConstraintLayout clEmpty = rootView.findViewById(id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.rvHotGameList;
      RecyclerView rvHotGameList = rootView.findViewById(id);
      if (rvHotGameList == null) {
        break missingId;
      }

      id = R.id.rvOutsideGameList;
      RecyclerView rvOutsideGameList = rootView.findViewById(id);
      if (rvOutsideGameList == null) {
        break missingId;
      }

      // The id is written in snake_case, but the field is camelCase; renaming the id in the layout
      // also changes this constant.
      id = R.id.status_empty_retry;
      TextView statusEmptyRetry = rootView.findViewById(id);
      if (statusEmptyRetry == null) {
        break missingId;
      }

      id = R.id.tv1;
      // The view with this id must be a GradientTextView, because the assignment casts whatever
      // findViewById returns.
      GradientTextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a NestedScrollView; any other type throws
      // ClassCastException.
      return new LayoutJointGameSearchResultEmptyBinding((NestedScrollView) rootView, clEmpty, iv1,
          iv2, rvHotGameList, rvOutsideGameList, statusEmptyRetry, tv1, tv2, tvTitle, tvTitle2);
    }
    // Builds the message from the full resource name of the missing id, added after the fetched
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
