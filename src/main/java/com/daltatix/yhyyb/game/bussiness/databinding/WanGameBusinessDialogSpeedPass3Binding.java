/*
 * Keeps references to the four views of the wan_game_business_dialog_speed_pass_3 layout. Both
 * inflate overloads build the view tree and hand it to bind. bind looks each view up by id and
 * constructs the binding only if all four are found; otherwise it throws an exception naming the
 * first absent id. The root must be a ConstraintLayout, because bind casts it to that type.
 */
package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessDialogSpeedPass3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvInfo;

  private WanGameBusinessDialogSpeedPass3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull ImageView ivTitle, @NonNull TextView tvExit,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.ivTitle = ivTitle;
    this.tvExit = tvExit;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessDialogSpeedPass3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessDialogSpeedPass3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the view is attached through addView when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wan_game_business_dialog_speed_pass_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessDialogSpeedPass3Binding bind(@NonNull View rootView) {
    int id;
    // The first null lookup exits the block with id still set to that view's id. For example, a
    // missing ivTitle leaves id as R.id.ivTitle and skips tvExit and tvInfo.
    missingId: {
      id = R.id.cl1;
      ConstraintLayout cl1 = rootView.findViewById(id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // Reached only after cl1, ivTitle, tvExit and tvInfo were all found; a root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      return new WanGameBusinessDialogSpeedPass3Binding((ConstraintLayout) rootView, cl1, ivTitle,
          tvExit, tvInfo);
    }
    // Reached only through a break; resolves the failing id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
