package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.daltatix.yhyyb.game.bussiness.widget.GameBusinessSplashAdLoadingView;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessFragmentGameContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout customModelContainer;

  @NonNull
  public final FrameLayout feedAdContainer;

  @NonNull
  public final TextView gameEnvironmentInfo;

  @NonNull
  public final GameBusinessSplashAdLoadingView splashAdLoadingView;

  @NonNull
  public final ViewStub viewStubError;

  @NonNull
  public final FrameLayout webviewContainer;

  private WanGameBusinessFragmentGameContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout customModelContainer, @NonNull FrameLayout feedAdContainer,
      @NonNull TextView gameEnvironmentInfo,
      @NonNull GameBusinessSplashAdLoadingView splashAdLoadingView,
      @NonNull ViewStub viewStubError, @NonNull FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.customModelContainer = customModelContainer;
    this.feedAdContainer = feedAdContainer;
    this.gameEnvironmentInfo = gameEnvironmentInfo;
    this.splashAdLoadingView = splashAdLoadingView;
    this.viewStubError = viewStubError;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessFragmentGameContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessFragmentGameContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wan_game_business_fragment_game_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessFragmentGameContainerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.customModelContainer;
      FrameLayout customModelContainer = rootView.findViewById(id);
      if (customModelContainer == null) {
        break missingId;
      }

      id = R.id.feed_ad_container;
      FrameLayout feedAdContainer = rootView.findViewById(id);
      if (feedAdContainer == null) {
        break missingId;
      }

      id = R.id.gameEnvironmentInfo;
      TextView gameEnvironmentInfo = rootView.findViewById(id);
      if (gameEnvironmentInfo == null) {
        break missingId;
      }

      id = R.id.splashAdLoadingView;
      GameBusinessSplashAdLoadingView splashAdLoadingView = rootView.findViewById(id);
      if (splashAdLoadingView == null) {
        break missingId;
      }

      id = R.id.view_stub_error;
      ViewStub viewStubError = rootView.findViewById(id);
      if (viewStubError == null) {
        break missingId;
      }

      id = R.id.webview_container;
      FrameLayout webviewContainer = rootView.findViewById(id);
      if (webviewContainer == null) {
        break missingId;
      }

      return new WanGameBusinessFragmentGameContainerBinding((ConstraintLayout) rootView,
          customModelContainer, feedAdContainer, gameEnvironmentInfo, splashAdLoadingView,
          viewStubError, webviewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("").concat(missingId));
  }
}
