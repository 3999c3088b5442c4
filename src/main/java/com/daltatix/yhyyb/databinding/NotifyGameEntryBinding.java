/*
 * Wraps the views of the notify_game_entry layout so callers reach them through typed final fields
 * instead of repeated lookups. A caller either calls inflate, which builds the view tree and
 * passes it to bind, or calls bind on a tree it already holds. bind resolves each id in a fixed
 * order and throws on the first one it cannot find. Every field is set once in the private
 * constructor and never changes, and root is the same FrameLayout that getRoot returns.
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
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class NotifyGameEntryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ImageView ivGameBg;

  @NonNull
  public final ImageView ivMore;

  /**
   * Not found by id: bind fills it with the top view itself, so this field and getRoot refer to
   * one object.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView vGame1;

  @NonNull
  public final TextView vGame2;

  @NonNull
  public final TextView vGame3;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of these
   * arguments is null.
   */
  private NotifyGameEntryBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivGame, @NonNull ImageView ivGameBg, @NonNull ImageView ivMore,
      @NonNull FrameLayout root, @NonNull TextView tvAppName, @NonNull TextView tvDesc1,
      @NonNull TextView vGame1, @NonNull TextView vGame2, @NonNull TextView vGame3) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivGame = ivGame;
    this.ivGameBg = ivGameBg;
    this.ivMore = ivMore;
    this.root = root;
    this.tvAppName = tvAppName;
    this.tvDesc1 = tvDesc1;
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
  public static NotifyGameEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the tree comes back detached and its root gets
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyGameEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout params and
    // the call returns the layout's own root rather than the parent. That root is what bind needs.
    // When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.notify_game_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyGameEntryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the view that was
    // not found. Because the order is fixed, if both ivGame and tvDesc1 are absent, ivGame is the
    // one reported.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivGame;
      ImageView ivGame = (ImageView) rootView.findViewById(id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.ivGameBg;
      ImageView ivGameBg = (ImageView) rootView.findViewById(id);
      if (ivGameBg == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      // The top view is cast without a lookup. A root that is not a FrameLayout fails here with a
      // ClassCastException, not with the missing-view message.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tvAppName;
      TextView tvAppName = (TextView) rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvDesc1;
      TextView tvDesc1 = (TextView) rootView.findViewById(id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.vGame1;
      TextView vGame1 = (TextView) rootView.findViewById(id);
      if (vGame1 == null) {
        break missingId;
      }

      id = R.id.vGame2;
      TextView vGame2 = (TextView) rootView.findViewById(id);
      if (vGame2 == null) {
        break missingId;
      }

      id = R.id.vGame3;
      TextView vGame3 = (TextView) rootView.findViewById(id);
      if (vGame3 == null) {
        break missingId;
      }

      return new NotifyGameEntryBinding((FrameLayout) rootView, ivBg, ivGame, ivGameBg, ivMore,
          root, tvAppName, tvDesc1, vGame1, vGame2, vGame3);
    }
    // Reached only through a break. getResourceName turns the saved id back into its resource
    // name, which is appended to the string from StringHelper.fetchValue to form the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
