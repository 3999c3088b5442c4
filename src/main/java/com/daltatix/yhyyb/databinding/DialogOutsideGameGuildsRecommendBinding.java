/*
 * Gives typed access to the nine required child views of the dialog_outside_game_guilds_recommend
 * layout. inflate and bind follow the same flow as the other bindings: inflate without attaching,
 * optionally add the root to parent by hand, then look up each child by id in declaration order.
 * bind constructs the binding only when all nine lookups succeed. Otherwise it throws a
 * NullPointerException carrying the name of the first missing id, so layout changes that drop or
 * rename an id fail at bind time rather than later.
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

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class DialogOutsideGameGuildsRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so callers get only View methods unless they cast; the lookup
   * accepts any view type that carries this id.
   */
  @NonNull
  public final View clRecommend;

  /**
   * Guidelines are ConstraintLayout helper views that are present in the tree, so they must exist
   * under these ids just like visible children.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RecyclerView rvGuilds;

  @NonNull
  public final TextView tvGameRecommend;

  @NonNull
  public final TextView tvGuildsContribute;

  @NonNull
  public final TextView tvGuildsName;

  private DialogOutsideGameGuildsRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clRecommend, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull ImageView ivClose, @NonNull ImageView ivTitle, @NonNull RecyclerView rvGuilds,
      @NonNull TextView tvGameRecommend, @NonNull TextView tvGuildsContribute,
      @NonNull TextView tvGuildsName) {
    this.rootView = rootView;
    this.clRecommend = clRecommend;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.rvGuilds = rvGuilds;
    this.tvGameRecommend = tvGameRecommend;
    this.tvGuildsContribute = tvGuildsContribute;
    this.tvGuildsName = tvGuildsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOutsideGameGuildsRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: layout params from a container are not applied, and the
    // caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOutsideGameGuildsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it below, and only when
    // attachToParent is true, which also requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_outside_game_guilds_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOutsideGameGuildsRecommendBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing id is reported below.
    int id;
    // Lookups run in field order: clRecommend is checked first and tvGuildsName last, so a layout
    // missing both reports clRecommend.
    missingId: {
      id = R.id.clRecommend;
      View clRecommend = rootView.findViewById(id);
      if (clRecommend == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rvGuilds;
      // The binding only finds this RecyclerView; any adapter or layout manager has to be set by
      // the caller.
      RecyclerView rvGuilds = rootView.findViewById(id);
      if (rvGuilds == null) {
        break missingId;
      }

      id = R.id.tvGameRecommend;
      TextView tvGameRecommend = rootView.findViewById(id);
      if (tvGameRecommend == null) {
        break missingId;
      }

      id = R.id.tvGuildsContribute;
      TextView tvGuildsContribute = rootView.findViewById(id);
      if (tvGuildsContribute == null) {
        break missingId;
      }

      id = R.id.tvGuildsName;
      TextView tvGuildsName = rootView.findViewById(id);
      if (tvGuildsName == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-id error.
      return new DialogOutsideGameGuildsRecommendBinding((ConstraintLayout) rootView, clRecommend,
          guideline1, guideline2, ivClose, ivTitle, rvGuilds, tvGameRecommend, tvGuildsContribute,
          tvGuildsName);
    }
    // Builds the error text from the id left by the last attempted lookup, which is the first one
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
