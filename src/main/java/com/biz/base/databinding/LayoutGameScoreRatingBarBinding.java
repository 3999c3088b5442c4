/*
 * Binds the layout_game_score_rating_bar layout: a LinearLayout root with a BaseRatingBar and a
 * score TextView. The inflate overloads both route the inflated tree into bind, which resolves the
 * two children by id and returns a holder keeping them in public final fields.
 */
package com.biz.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.biz.base.R;
import com.willy.ratingbar.BaseRatingBar;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class LayoutGameScoreRatingBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseRatingBar rbScore;

  @NonNull
  public final TextView tvScore;

  private LayoutGameScoreRatingBarBinding(@NonNull LinearLayout rootView,
      @NonNull BaseRatingBar rbScore, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.rbScore = rbScore;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameScoreRatingBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameScoreRatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the call returns the new root and not the parent, while the parent's
    // layout params still apply; attaching happens afterwards only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_game_score_rating_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameScoreRatingBarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing
    int id;
    // rbScore is looked up before tvScore, and id is updated before each lookup, so the first
    // absent view is the one reported.
    missingId: {
      id = R.id.rbScore;
      BaseRatingBar rbScore = rootView.findViewById(id);
      if (rbScore == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout.
      return new LayoutGameScoreRatingBarBinding((LinearLayout) rootView, rbScore, tvScore);
    }
    // The missing view's resource name is appended to a prefix from StringHelper to form the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
