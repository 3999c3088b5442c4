/*
 * Holds typed references to the views of a floating action button layout: a main button, a menu
 * container and three sub-action buttons. Callers either inflate the layout through one of the
 * inflate overloads or pass an already inflated tree to bind. Both paths end in bind, which looks
 * up each child by id and builds an instance only if every lookup finds a view. getRoot then
 * returns the FrameLayout that the layout was inflated into.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class LayoutGuildsFloatingActionButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final FrameLayout actionMenu;

  @NonNull
  public final ImageView subActionButton1;

  @NonNull
  public final ImageView subActionButton2;

  @NonNull
  public final ImageView subActionButton3;

  /**
   * Private, so instances come only from bind, after every view has been found; the public fields
   * therefore never hold null.
   */
  private LayoutGuildsFloatingActionButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionButton, @NonNull FrameLayout actionMenu,
      @NonNull ImageView subActionButton1, @NonNull ImageView subActionButton2,
      @NonNull ImageView subActionButton3) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionMenu = actionMenu;
    this.subActionButton1 = subActionButton1;
    this.subActionButton2 = subActionButton2;
    this.subActionButton3 = subActionButton3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuildsFloatingActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuildsFloatingActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout's own root rather than parent.
    // Attaching is then done by hand with addView, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_guilds_floating_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuildsFloatingActionButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a failed lookup breaks out of the
    // block with id naming the view that was not found.
    missingId: {
      id = R.id.actionButton;
      ImageView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionMenu;
      FrameLayout actionMenu = rootView.findViewById(id);
      if (actionMenu == null) {
        break missingId;
      }

      id = R.id.subActionButton1;
      ImageView subActionButton1 = rootView.findViewById(id);
      if (subActionButton1 == null) {
        break missingId;
      }

      id = R.id.subActionButton2;
      ImageView subActionButton2 = rootView.findViewById(id);
      if (subActionButton2 == null) {
        break missingId;
      }

      id = R.id.subActionButton3;
      ImageView subActionButton3 = rootView.findViewById(id);
      if (subActionButton3 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; any other root type
      // throws ClassCastException here.
      return new LayoutGuildsFloatingActionButtonBinding((FrameLayout) rootView, actionButton,
          actionMenu, subActionButton1, subActionButton2, subActionButton3);
    }
    // Turns the missing id into its full resource name (package:type/entry) and throws a
    // NullPointerException whose message is the fetched text with that name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
