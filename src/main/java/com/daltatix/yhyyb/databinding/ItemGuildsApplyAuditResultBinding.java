/*
 * Binds the item_guilds_apply_audit_result row: a ConstraintLayout root with two text views and a
 * plain view. inflate produces the row and delegates to bind, which finds the three children by id
 * in order. It either returns a binding with all of them set or throws, naming the first one
 * missing.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class ItemGuildsApplyAuditResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGuildsName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Held as plain View, so whatever view class the layout uses for vPoint is accepted without a
   * cast.
   */
  @NonNull
  public final View vPoint;

  /**
   * Private, so every instance is created by bind after all three children have been found.
   */
  private ItemGuildsApplyAuditResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGuildsName, @NonNull TextView tvStatus, @NonNull View vPoint) {
    this.rootView = rootView;
    this.tvGuildsName = tvGuildsName;
    this.tvStatus = tvStatus;
    this.vPoint = vPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuildsApplyAuditResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuildsApplyAuditResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, and the row comes back unattached unless
    // attachToParent is true. In that case the parent must be non-null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.item_guilds_apply_audit_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuildsApplyAuditResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run as tvGuildsName, tvStatus, vPoint, and each records its id first. If tvStatus is
    // missing, id holds R.id.tvStatus when the block is left, and vPoint is never searched.
    missingId: {
      id = R.id.tvGuildsName;
      // The generic findViewById infers TextView, so a non-TextView under this id throws
      // ClassCastException here instead of the missing-id exception.
      TextView tvGuildsName = rootView.findViewById(id);
      if (tvGuildsName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.vPoint;
      View vPoint = rootView.findViewById(id);
      if (vPoint == null) {
        break missingId;
      }

      // Reached only when all three children exist. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemGuildsApplyAuditResultBinding((ConstraintLayout) rootView, tvGuildsName,
          tvStatus, vPoint);
    }
    // The exception text is the StringDecoder.fetchValue string followed by the resource name of
    // the one id that failed.
    String missingId = StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
