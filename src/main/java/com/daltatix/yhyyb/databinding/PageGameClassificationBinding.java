/*
 * Holds typed references to the views of the page_game_classification layout, including a
 * RecyclerView, a ViewPager2, a Guideline and a StatusLayout under a ConstraintLayout root.
 * inflate builds the tree with the parent used only for layout params, optionally adds it to the
 * parent, and passes the root to bind. bind checks the thirteen ids one by one and stops at the
 * first absent one. Because of that, a binding object exists only when every listed view was
 * found. All fields are final and filled once by the private constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.daltatix.yhyyb.R;
import com.daltatix.yhyyb.views.StatusLayout;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class PageGameClassificationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed to match the ConstraintLayout cast made
   * in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bgSearch, v1, v2 and vLine are held as plain View. bind therefore accepts any widget type
   * under those ids, and callers get only View methods on them.
   */
  @NonNull
  public final View bgSearch;

  @NonNull
  public final ConstraintLayout clContentView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGameClassification1;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvClassification;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TextView tvSearchTips;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager2 vp2Classification;

  private PageGameClassificationBinding(@NonNull ConstraintLayout rootView, @NonNull View bgSearch,
      @NonNull ConstraintLayout clContentView, @NonNull Guideline guideline1,
      @NonNull ImageView ivBack, @NonNull ImageView ivGameClassification1,
      @NonNull ImageView ivSearch, @NonNull RecyclerView rvClassification,
      @NonNull StatusLayout statusLayout, @NonNull TextView tvSearchTips, @NonNull View v1,
      @NonNull View v2, @NonNull View vLine, @NonNull ViewPager2 vp2Classification) {
    this.rootView = rootView;
    this.bgSearch = bgSearch;
    this.clContentView = clContentView;
    this.guideline1 = guideline1;
    this.ivBack = ivBack;
    this.ivGameClassification1 = ivGameClassification1;
    this.ivSearch = ivSearch;
    this.rvClassification = rvClassification;
    this.statusLayout = statusLayout;
    this.tvSearchTips = tvSearchTips;
    this.v1 = v1;
    this.v2 = v2;
    this.vLine = vLine;
    this.vp2Classification = vp2Classification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageGameClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, giving a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageGameClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the call returns the layout's root, not the parent, and bind receives the
    // right view. Attaching happens by hand afterwards. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.page_game_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageGameClassificationBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the view that was missing.
    // For example, if guideline1 is absent, the loop stops there with id equal to R.id.guideline1,
    // and the views after it are never searched.
    missingId: {
      id = R.id.bgSearch;
      // No cast here, so this lookup can fail only by the view being absent, never by its type.
      View bgSearch = rootView.findViewById(id);
      if (bgSearch == null) {
        break missingId;
      }

      id = R.id.clContentView;
      // The typed lookups cast the result. A view that exists under the id but has another type
      // throws ClassCastException at once, skipping the missing-id message.
      ConstraintLayout clContentView = (ConstraintLayout) rootView.findViewById(id);
      if (clContentView == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = (Guideline) rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivGameClassification1;
      ImageView ivGameClassification1 = (ImageView) rootView.findViewById(id);
      if (ivGameClassification1 == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rvClassification;
      RecyclerView rvClassification = (RecyclerView) rootView.findViewById(id);
      if (rvClassification == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      StatusLayout statusLayout = (StatusLayout) rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tvSearchTips;
      TextView tvSearchTips = (TextView) rootView.findViewById(id);
      if (tvSearchTips == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vp2Classification;
      ViewPager2 vp2Classification = (ViewPager2) rootView.findViewById(id);
      if (vp2Classification == null) {
        break missingId;
      }

      // rootView is cast only after every child lookup has succeeded. A root that is not a
      // ConstraintLayout therefore fails here rather than earlier.
      return new PageGameClassificationBinding((ConstraintLayout) rootView, bgSearch, clContentView,
          guideline1, ivBack, ivGameClassification1, ivSearch, rvClassification, statusLayout,
          tvSearchTips, v1, v2, vLine, vp2Classification);
    }
    // getResourceName converts the saved id into its resource name, and the exception message is
    // the StringHelper.fetchValue string followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
