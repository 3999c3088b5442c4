/*
 * Binds the dialog_speed_pass_2 layout, with its ConstraintLayout root, to fourteen typed child
 * references. These are three CardViews, eight ImageViews and three TextViews, the cards, images
 * and texts each numbered 1 to 3. Both inflate overloads inflate the layout and pass it to bind.
 * bind resolves every child by id in the field order and calls the private constructor only after
 * all fourteen lookups succeed. A single missing id makes it throw instead, so no partly bound
 * instance ever reaches a caller.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class DialogSpeedPass2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three cdGame fields, the three ivGame fields and the three tvGame fields line up by their
   * number suffix; bind fills each set from its own ids and does not link them beyond that.
   */
  @NonNull
  public final CardView cdGame1;

  @NonNull
  public final CardView cdGame2;

  @NonNull
  public final CardView cdGame3;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final ImageView ivGame1;

  @NonNull
  public final ImageView ivGame2;

  @NonNull
  public final ImageView ivGame3;

  @NonNull
  public final ImageView ivRedBag;

  @NonNull
  public final TextView tvGame1;

  @NonNull
  public final TextView tvGame2;

  @NonNull
  public final TextView tvGame3;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private DialogSpeedPass2Binding(@NonNull ConstraintLayout rootView, @NonNull CardView cdGame1,
      @NonNull CardView cdGame2, @NonNull CardView cdGame3, @NonNull ImageView ivBg,
      @NonNull ImageView ivBg2, @NonNull ImageView ivClose, @NonNull ImageView ivEnter,
      @NonNull ImageView ivGame1, @NonNull ImageView ivGame2, @NonNull ImageView ivGame3,
      @NonNull ImageView ivRedBag, @NonNull TextView tvGame1, @NonNull TextView tvGame2,
      @NonNull TextView tvGame3) {
    this.rootView = rootView;
    this.cdGame1 = cdGame1;
    this.cdGame2 = cdGame2;
    this.cdGame3 = cdGame3;
    this.ivBg = ivBg;
    this.ivBg2 = ivBg2;
    this.ivClose = ivClose;
    this.ivEnter = ivEnter;
    this.ivGame1 = ivGame1;
    this.ivGame2 = ivGame2;
    this.ivGame3 = ivGame3;
    this.ivRedBag = ivRedBag;
    this.tvGame1 = tvGame1;
    this.tvGame2 = tvGame2;
    this.tvGame3 = tvGame3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeedPass2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeedPass2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the optional addView below does the attaching, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_speed_pass_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeedPass2Binding bind(@NonNull View rootView) {
    // Each step writes the next id here before findViewById, so on a break the id of the first
    // missing view is left behind; with fourteen lookups, a layout lacking both ivEnter and
    // tvGame3 reports only ivEnter.
    int id;
    missingId: {
      id = R.id.cdGame1;
      CardView cdGame1 = rootView.findViewById(id);
      if (cdGame1 == null) {
        break missingId;
      }

      id = R.id.cdGame2;
      CardView cdGame2 = rootView.findViewById(id);
      if (cdGame2 == null) {
        break missingId;
      }

      id = R.id.cdGame3;
      CardView cdGame3 = rootView.findViewById(id);
      if (cdGame3 == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivBg2;
      ImageView ivBg2 = rootView.findViewById(id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEnter;
      ImageView ivEnter = rootView.findViewById(id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.ivGame1;
      ImageView ivGame1 = rootView.findViewById(id);
      if (ivGame1 == null) {
        break missingId;
      }

      id = R.id.ivGame2;
      ImageView ivGame2 = rootView.findViewById(id);
      if (ivGame2 == null) {
        break missingId;
      }

      id = R.id.ivGame3;
      ImageView ivGame3 = rootView.findViewById(id);
      if (ivGame3 == null) {
        break missingId;
      }

      id = R.id.ivRedBag;
      ImageView ivRedBag = rootView.findViewById(id);
      if (ivRedBag == null) {
        break missingId;
      }

      id = R.id.tvGame1;
      TextView tvGame1 = rootView.findViewById(id);
      if (tvGame1 == null) {
        break missingId;
      }

      id = R.id.tvGame2;
      TextView tvGame2 = rootView.findViewById(id);
      if (tvGame2 == null) {
        break missingId;
      }

      id = R.id.tvGame3;
      TextView tvGame3 = rootView.findViewById(id);
      if (tvGame3 == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; any other root passed to
      // bind throws ClassCastException here.
      return new DialogSpeedPass2Binding((ConstraintLayout) rootView, cdGame1, cdGame2, cdGame3,
          ivBg, ivBg2, ivClose, ivEnter, ivGame1, ivGame2, ivGame3, ivRedBag, tvGame1, tvGame2,
          tvGame3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is the string StringHelper.fetchValue returns for the constant argument,
    // joined to a resource name such as com.daltatix.yhyyb:id/ivEnter.
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
