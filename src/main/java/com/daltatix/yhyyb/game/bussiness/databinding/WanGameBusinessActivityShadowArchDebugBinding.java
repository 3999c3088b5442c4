package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessActivityShadowArchDebugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView testHost;

  @NonNull
  public final RadioButton testMutilProcess;

  @NonNull
  public final RadioGroup testProcessRg;

  @NonNull
  public final RadioButton testSingleProcess;

  @NonNull
  public final RadioButton testWithServer;

  private WanGameBusinessActivityShadowArchDebugBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView testHost,
      @NonNull RadioButton testMutilProcess, @NonNull RadioGroup testProcessRg,
      @NonNull RadioButton testSingleProcess, @NonNull RadioButton testWithServer) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.testHost = testHost;
    this.testMutilProcess = testMutilProcess;
    this.testProcessRg = testProcessRg;
    this.testSingleProcess = testSingleProcess;
    this.testWithServer = testWithServer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessActivityShadowArchDebugBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessActivityShadowArchDebugBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wan_game_business_activity_shadow_arch_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessActivityShadowArchDebugBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.test_host;
      TextView testHost = rootView.findViewById(id);
      if (testHost == null) {
        break missingId;
      }

      id = R.id.test_mutil_process;
      RadioButton testMutilProcess = rootView.findViewById(id);
      if (testMutilProcess == null) {
        break missingId;
      }

      id = R.id.test_process_rg;
      RadioGroup testProcessRg = rootView.findViewById(id);
      if (testProcessRg == null) {
        break missingId;
      }

      id = R.id.test_single_process;
      RadioButton testSingleProcess = rootView.findViewById(id);
      if (testSingleProcess == null) {
        break missingId;
      }

      id = R.id.test_with_server;
      RadioButton testWithServer = rootView.findViewById(id);
      if (testWithServer == null) {
        break missingId;
      }

      return new WanGameBusinessActivityShadowArchDebugBinding((ConstraintLayout) rootView, ivClose,
          testHost, testMutilProcess, testProcessRg, testSingleProcess, testWithServer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("").concat(missingId));
  }
}
