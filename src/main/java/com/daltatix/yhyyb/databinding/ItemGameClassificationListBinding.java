/*
 * Binds the game-list item layout by resolving eight child views under its root and exposing them
 * as final fields. Inflation and binding follow the same path as the other item bindings: inflate
 * builds the tree, optionally attaches it, and calls bind. Bind looks the ids up in a fixed order.
 * The first id that is absent aborts construction with a NullPointerException naming it.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

/**
 * Read-only after construction; the only way to obtain one is inflate or bind.
 */
public final class ItemGameClassificationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ImageView ivRedPacket;

  @NonNull
  public final TextView tvGameCategory;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGamePlayNum;

  @NonNull
  public final TextView tvGamePoint;

  @NonNull
  public final TextView tvGameRedPacket;

  @NonNull
  public final TextView tvGameSubTitle;

  private ItemGameClassificationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGameIcon, @NonNull ImageView ivRedPacket,
      @NonNull TextView tvGameCategory, @NonNull TextView tvGameName,
      @NonNull TextView tvGamePlayNum, @NonNull TextView tvGamePoint,
      @NonNull TextView tvGameRedPacket, @NonNull TextView tvGameSubTitle) {
    this.rootView = rootView;
    this.ivGameIcon = ivGameIcon;
    this.ivRedPacket = ivRedPacket;
    this.tvGameCategory = tvGameCategory;
    this.tvGameName = tvGameName;
    this.tvGamePlayNum = tvGamePlayNum;
    this.tvGamePoint = tvGamePoint;
    this.tvGameRedPacket = tvGameRedPacket;
    this.tvGameSubTitle = tvGameSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameClassificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameClassificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is independent of attachToParent; attachment is done manually below so the
    // method returns the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_game_classification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the freshly inflated root succeeds only if the layout file defines every id bind
    // expects.
    return bind(root);
  }

  @NonNull
  public static ItemGameClassificationListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just tried, e.g. if
    // ivRedPacket is absent, id equals R.id.ivRedPacket at the throw.
    missingId: {
      id = R.id.ivGameIcon;
      ImageView ivGameIcon = rootView.findViewById(id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.ivRedPacket;
      ImageView ivRedPacket = rootView.findViewById(id);
      if (ivRedPacket == null) {
        break missingId;
      }

      id = R.id.tvGameCategory;
      TextView tvGameCategory = rootView.findViewById(id);
      if (tvGameCategory == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGamePlayNum;
      TextView tvGamePlayNum = rootView.findViewById(id);
      if (tvGamePlayNum == null) {
        break missingId;
      }

      id = R.id.tvGamePoint;
      TextView tvGamePoint = rootView.findViewById(id);
      if (tvGamePoint == null) {
        break missingId;
      }

      id = R.id.tvGameRedPacket;
      TextView tvGameRedPacket = rootView.findViewById(id);
      if (tvGameRedPacket == null) {
        break missingId;
      }

      id = R.id.tvGameSubTitle;
      TextView tvGameSubTitle = rootView.findViewById(id);
      if (tvGameSubTitle == null) {
        break missingId;
      }

      // All eight views are non-null here; the root must be a ConstraintLayout for the cast to
      // succeed.
      return new ItemGameClassificationListBinding((ConstraintLayout) rootView, ivGameIcon,
          ivRedPacket, tvGameCategory, tvGameName, tvGamePlayNum, tvGamePoint, tvGameRedPacket,
          tvGameSubTitle);
    }
    // Converts the failing numeric id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
