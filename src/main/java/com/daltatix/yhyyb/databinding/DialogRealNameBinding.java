/*
 * Binds the dialog_real_name layout under a ConstraintLayout root to typed references for its nine
 * children: two EditTexts, two LinearLayouts and five TextViews. Both inflate overloads inflate
 * the layout and pass the result to bind, which resolves every child by id in a fixed order. Only
 * when all nine lookups succeed does bind call the private constructor; otherwise it throws, so a
 * partly filled instance is never returned.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class DialogRealNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout llId;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private DialogRealNameBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etId,
      @NonNull EditText etName, @NonNull LinearLayout llId, @NonNull LinearLayout llName,
      @NonNull TextView tvConfirm, @NonNull TextView tvId, @NonNull TextView tvName,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etId = etId;
    this.etName = etName;
    this.llId = llId;
    this.llName = llName;
    this.tvConfirm = tvConfirm;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the parent's layout params on the root
    // while leaving the attach decision to the caller.
    View root = inflater.inflate(R.layout.dialog_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealNameBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before calling findViewById; a break leaves id on the view
    // that was missing, and the code after the block turns that into a resource name. Lookups
    // follow field order, so if several views are missing only the first one is reported, for
    // example etId's when both etId and tvTitle are absent.
    int id;
    missingId: {
      id = R.id.etId;
      EditText etId = rootView.findViewById(id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.llId;
      LinearLayout llId = rootView.findViewById(id);
      if (llId == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all nine lookups have passed.
      return new DialogRealNameBinding((ConstraintLayout) rootView, etId, etName, llId, llName,
          tvConfirm, tvId, tvName, tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is whatever StringHelper.fetchValue returns for the constant argument, followed
    // by the full resource name, such as com.daltatix.yhyyb:id/etName.
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
