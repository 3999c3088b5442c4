/*
 * Binds the views of a layout whose root is a FrameLayout containing a ConstraintLayout
 * background, two image views, a RecyclerView and four plain Views. The layout is either inflated
 * through inflate, which then calls bind, or bound directly from an existing tree with bind. bind
 * looks up each of the eight children by id and creates an instance only when all of them are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class LayoutListEmbedGameWinningIdeaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout flBgStyleB;

  @NonNull
  public final ImageView iv1StyleB;

  @NonNull
  public final ImageView ivCloseStyleB;

  @NonNull
  public final RecyclerView rvGameListStyleB;

  @NonNull
  public final View v1StyleB;

  @NonNull
  public final View v2StyleB;

  @NonNull
  public final View v3StyleB;

  @NonNull
  public final View vGameListStyleB;

  /**
   * Private, so bind is the only source of instances, and every field it fills is non-null.
   */
  private LayoutListEmbedGameWinningIdeaBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout flBgStyleB, @NonNull ImageView iv1StyleB,
      @NonNull ImageView ivCloseStyleB, @NonNull RecyclerView rvGameListStyleB,
      @NonNull View v1StyleB, @NonNull View v2StyleB, @NonNull View v3StyleB,
      @NonNull View vGameListStyleB) {
    this.rootView = rootView;
    this.flBgStyleB = flBgStyleB;
    this.iv1StyleB = iv1StyleB;
    this.ivCloseStyleB = ivCloseStyleB;
    this.rvGameListStyleB = rvGameListStyleB;
    this.v1StyleB = v1StyleB;
    this.v2StyleB = v2StyleB;
    this.v3StyleB = v3StyleB;
    this.vGameListStyleB = vGameListStyleB;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListEmbedGameWinningIdeaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListEmbedGameWinningIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the layout root itself; attaching then uses addView, so a
    // null parent with attachToParent set to true fails there.
    View root = inflater.inflate(R.layout.layout_list_embed_game_winning_idea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListEmbedGameWinningIdeaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first id that finds nothing ends the block with id still
    // holding it.
    missingId: {
      id = R.id.flBgStyleB;
      ConstraintLayout flBgStyleB = rootView.findViewById(id);
      if (flBgStyleB == null) {
        break missingId;
      }

      id = R.id.iv1StyleB;
      ImageView iv1StyleB = rootView.findViewById(id);
      if (iv1StyleB == null) {
        break missingId;
      }

      id = R.id.ivCloseStyleB;
      ImageView ivCloseStyleB = rootView.findViewById(id);
      if (ivCloseStyleB == null) {
        break missingId;
      }

      id = R.id.rvGameListStyleB;
      RecyclerView rvGameListStyleB = rootView.findViewById(id);
      if (rvGameListStyleB == null) {
        break missingId;
      }

      id = R.id.v1StyleB;
      // Typed as plain View, so any widget carrying this id passes the lookup; only its presence
      // is checked.
      View v1StyleB = rootView.findViewById(id);
      if (v1StyleB == null) {
        break missingId;
      }

      id = R.id.v2StyleB;
      View v2StyleB = rootView.findViewById(id);
      if (v2StyleB == null) {
        break missingId;
      }

      id = R.id.v3StyleB;
      View v3StyleB = rootView.findViewById(id);
      if (v3StyleB == null) {
        break missingId;
      }

      id = R.id.vGameListStyleB;
      View vGameListStyleB = rootView.findViewById(id);
      if (vGameListStyleB == null) {
        break missingId;
      }

      // The layout's root element must be a FrameLayout for this cast to succeed.
      return new LayoutListEmbedGameWinningIdeaBinding((FrameLayout) rootView, flBgStyleB,
          iv1StyleB, ivCloseStyleB, rvGameListStyleB, v1StyleB, v2StyleB, v3StyleB, vGameListStyleB);
    }
    // Converts the id into package:type/entry form and throws with that name appended to the
    // fetched message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
