/*
 * Binds the widget_game_entry_42 layout to typed fields so callers can reach its views without
 * repeated lookups. inflate builds the view tree, adds it to a parent if asked, and hands it to
 * bind. bind looks up each required child by id and builds the binding only when every lookup
 * succeeds. The first id that is not found ends the search and is reported by resource name in a
 * NullPointerException. The private rootView and the public root field hold the same FrameLayout,
 * because bind passes the cast root view for both.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WidgetGameEntry42Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ImageView ivGameBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivToday;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextClock tcTime;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView vGame1;

  @NonNull
  public final TextView vGame2;

  @NonNull
  public final TextView vGame3;

  /**
   * The constructor is private, so instances come only from bind, after every child lookup has
   * succeeded.
   */
  private WidgetGameEntry42Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivGame, @NonNull ImageView ivGameBg, @NonNull ImageView ivLogo,
      @NonNull ImageView ivToday, @NonNull FrameLayout root, @NonNull TextClock tcTime,
      @NonNull TextView tvAppName, @NonNull TextView vGame1, @NonNull TextView vGame2,
      @NonNull TextView vGame3) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivGame = ivGame;
    this.ivGameBg = ivGameBg;
    this.ivLogo = ivLogo;
    this.ivToday = ivToday;
    this.root = root;
    this.tcTime = tcTime;
    this.tvAppName = tvAppName;
    this.vGame1 = vGame1;
    this.vGame2 = vGame2;
    this.vGame3 = vGame3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGameEntry42Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means LayoutInflater ignores the layout params declared on the XML
    // root, and the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGameEntry42Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when the caller asks to attach. The
    // parent then serves only to resolve layout params, and inflate returns the inflated root
    // rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.widget_game_entry_42, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite the @Nullable mark, or this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGameEntry42Binding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the child that
    // was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the exception below. Reaching the
    // return means all ten children were found.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivGame;
      ImageView ivGame = rootView.findViewById(id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.ivGameBg;
      ImageView ivGameBg = rootView.findViewById(id);
      if (ivGameBg == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivToday;
      ImageView ivToday = rootView.findViewById(id);
      if (ivToday == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it never takes the missing-id path. If the root is not
      // a FrameLayout, a ClassCastException is thrown instead.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tcTime;
      TextClock tcTime = rootView.findViewById(id);
      if (tcTime == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.vGame1;
      TextView vGame1 = rootView.findViewById(id);
      if (vGame1 == null) {
        break missingId;
      }

      id = R.id.vGame2;
      TextView vGame2 = rootView.findViewById(id);
      if (vGame2 == null) {
        break missingId;
      }

      id = R.id.vGame3;
      TextView vGame3 = rootView.findViewById(id);
      if (vGame3 == null) {
        break missingId;
      }

      return new WidgetGameEntry42Binding((FrameLayout) rootView, ivBg, ivGame, ivGameBg, ivLogo,
          ivToday, root, tcTime, tvAppName, vGame1, vGame2, vGame3);
    }
    // getResourceName returns the name in package:type/entry form. For example, if tcTime is
    // absent, this gives "com.daltatix.yhyyb:id/tcTime".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the prefix returned by StringHelper.fetchValue with the missing resource name
    // appended.
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
