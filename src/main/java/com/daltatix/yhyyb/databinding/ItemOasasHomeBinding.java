package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

/**
 * Binding for item_oasas_home; the root is a ConstraintLayout and all six children are required.
 */
public final class ItemOasasHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flGameIcon;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final TextView tvGameDesc;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final View vGameBg;

  private ItemOasasHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flGameIcon, @NonNull ImageView ivGameIcon,
      @NonNull TextView tvGameDesc, @NonNull TextView tvGameName, @NonNull TextView tvGo,
      @NonNull View vGameBg) {
    this.rootView = rootView;
    this.flGameIcon = flGameIcon;
    this.ivGameIcon = ivGameIcon;
    this.tvGameDesc = tvGameDesc;
    this.tvGameName = tvGameName;
    this.tvGo = tvGo;
    this.vGameBg = vGameBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOasasHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOasasHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, with attaching deferred to the flag check.
    View root = inflater.inflate(R.layout.item_oasas_home, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOasasHomeBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order matches the field order, and the first failure decides which id is
    // reported.
    missingId: {
      id = R.id.flGameIcon;
      FrameLayout flGameIcon = rootView.findViewById(id);
      if (flGameIcon == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      ImageView ivGameIcon = rootView.findViewById(id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tvGameDesc;
      TextView tvGameDesc = rootView.findViewById(id);
      if (tvGameDesc == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGo;
      TextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.vGameBg;
      // Any view type carrying this id passes, since it is stored as a plain View.
      View vGameBg = rootView.findViewById(id);
      if (vGameBg == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type throws ClassCastException.
      return new ItemOasasHomeBinding((ConstraintLayout) rootView, flGameIcon, ivGameIcon,
          tvGameDesc, tvGameName, tvGo, vGameBg);
    }
    // The exception message ends with the resource name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
