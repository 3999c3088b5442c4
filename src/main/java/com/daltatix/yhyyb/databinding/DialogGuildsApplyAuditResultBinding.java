/*
 * Binds the dialog_guilds_apply_audit_result layout to final fields: a FrameLayout root with two
 * images, a RecyclerView list, two TextViews and three plain Views. The inflate overloads inflate
 * the layout, optionally attach it, and pass it to bind. bind finds each child by id and returns a
 * complete instance or throws naming the first view it could not find.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class DialogGuildsApplyAuditResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View vBg;

  private DialogGuildsApplyAuditResultBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView iv1, @NonNull ImageView ivClose, @NonNull RecyclerView rvList,
      @NonNull TextView tvGo, @NonNull TextView tvTitle, @NonNull View v1, @NonNull View v2,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.ivClose = ivClose;
    this.rvList = rvList;
    this.tvGo = tvGo;
    this.tvTitle = tvTitle;
    this.v1 = v1;
    this.v2 = v2;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuildsApplyAuditResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuildsApplyAuditResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. Attachment happens through addView
    // below, which throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_guilds_apply_audit_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuildsApplyAuditResultBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id ahead of each findViewById keeps it pointing at the view that failed. For
    // example, if iv1, ivClose and rvList resolve but tvGo does not, id holds R.id.tvGo when the
    // break exits, and tvTitle through vBg are never searched.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvGo;
      TextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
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

      id = R.id.vBg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; otherwise a ClassCastException is
      // raised even though every child lookup succeeded.
      return new DialogGuildsApplyAuditResultBinding((FrameLayout) rootView, iv1, ivClose, rvList,
          tvGo, tvTitle, v1, v2, vBg);
    }
    // Runs only after a break. The resource name of the first missing id is appended to the text
    // from StringHelper.fetchValue to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
