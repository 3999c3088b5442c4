/*
 * Holds typed references to the views of the dialog_oasas_home_setting layout, so callers never
 * call findViewById themselves. An instance comes either from inflate, which inflates the layout
 * and hands the new root to bind, or from bind on a view tree that was inflated elsewhere. bind
 * looks up all sixteen child views by id in a fixed order and builds the binding only when every
 * one is found. The first missing id stops the process with a NullPointerException that names that
 * resource. All fields are final and set once, so later changes to the view tree are not reflected
 * here.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

/**
 * Immutable holder whose public fields are guaranteed non-null, because the only way to build one
 * is through bind.
 */
public final class DialogOasasHomeSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flUserIcon;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final RelativeLayout rl5;

  @NonNull
  public final TextView tvRecordNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private DialogOasasHomeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flUserIcon, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull ImageView iv4, @NonNull ImageView iv5,
      @NonNull ImageView ivUserIcon, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
      @NonNull RelativeLayout rl3, @NonNull RelativeLayout rl4, @NonNull RelativeLayout rl5,
      @NonNull TextView tvRecordNum, @NonNull TextView tvTitle, @NonNull TextView tvUserName,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.flUserIcon = flUserIcon;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.ivUserIcon = ivUserIcon;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.rl5 = rl5;
    this.tvRecordNum = tvRecordNum;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOasasHomeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOasasHomeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build matching layout params for the root, but always with
    // attach false. Attaching happens by hand below, so bind receives the layout's own root rather
    // than the parent that inflate would return when it attaches.
    View root = inflater.inflate(R.layout.dialog_oasas_home_setting, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOasasHomeSettingBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing id is reported below.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the failing resource.
    // Only a run in which every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.flUserIcon;
      FrameLayout flUserIcon = rootView.findViewById(id);
      if (flUserIcon == null) {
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

      id = R.id.iv3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = rootView.findViewById(id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.ivUserIcon;
      ImageView ivUserIcon = rootView.findViewById(id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = rootView.findViewById(id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl3;
      RelativeLayout rl3 = rootView.findViewById(id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl4;
      RelativeLayout rl4 = rootView.findViewById(id);
      if (rl4 == null) {
        break missingId;
      }

      id = R.id.rl5;
      RelativeLayout rl5 = rootView.findViewById(id);
      if (rl5 == null) {
        break missingId;
      }

      id = R.id.tvRecordNum;
      TextView tvRecordNum = rootView.findViewById(id);
      if (tvRecordNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The root cast and the construction run only after all sixteen lookups pass. For example,
      // if tvTitle is absent, tvUserName and tvVersionName are never searched and no binding is
      // created.
      return new DialogOasasHomeSettingBinding((ConstraintLayout) rootView, flUserIcon, iv1, iv2,
          iv3, iv4, iv5, ivUserIcon, rl1, rl2, rl3, rl4, rl5, tvRecordNum, tvTitle, tvUserName,
          tvVersionName);
    }
    // Turns the numeric id into its full package:type/name form for the message; an id unknown to
    // these resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a fixed prefix returned by StringHelper.fetchValue, followed directly by the
    // resource name.
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
