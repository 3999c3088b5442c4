/*
 * Binds the dialog_guilds_explanations_tips layout to final fields: a ConstraintLayout root with
 * an inner ConstraintLayout, a close image and four TextViews. inflate inflates the layout
 * unattached, optionally adds it to the parent, and hands it to bind. bind resolves every child by
 * id and throws on the first absent one, so no field of a returned binding is null.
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
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class DialogGuildsExplanationsTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvTitle;

  private DialogGuildsExplanationsTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull ImageView ivClose, @NonNull TextView tvCreate,
      @NonNull TextView tvInfo, @NonNull TextView tvJoin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.ivClose = ivClose;
    this.tvCreate = tvCreate;
    this.tvInfo = tvInfo;
    this.tvJoin = tvJoin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuildsExplanationsTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuildsExplanationsTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still shapes the layout params. A true
    // attachToParent with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_guilds_explanations_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuildsExplanationsTipsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, with id updated first. For example, a layout lacking tvInfo
    // breaks out with id equal to R.id.tvInfo, and tvJoin and tvTitle are not looked up.
    missingId: {
      id = R.id.cl1;
      ConstraintLayout cl1 = rootView.findViewById(id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      TextView tvJoin = rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise a
      // ClassCastException follows the successful lookups.
      return new DialogGuildsExplanationsTipsBinding((ConstraintLayout) rootView, cl1, ivClose,
          tvCreate, tvInfo, tvJoin, tvTitle);
    }
    // The message joins the text from StringHelper.fetchValue with the missing view's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
