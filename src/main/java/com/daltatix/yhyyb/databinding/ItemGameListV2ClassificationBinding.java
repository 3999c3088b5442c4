/*
 * Binds the item_game_list_v2_classification layout to fourteen non-null view fields under a
 * ConstraintLayout root. The views form four numbered groups, each with a cdGame FrameLayout, an
 * ivGame ImageView and a tvGame TextView, plus the CardView cdRecently and the TextView tvTitle.
 * The inflate overloads build the tree and hand it to bind. bind looks up every id in a fixed
 * order and, only if all succeed, passes them to the private constructor. The first missing id
 * stops the search and becomes the error message.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class ItemGameListV2ClassificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four cdGame fields are typed as FrameLayout, unlike cdRecently, which is a CardView; a
   * layout change that alters either element type makes bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout cdGame1;

  @NonNull
  public final FrameLayout cdGame2;

  @NonNull
  public final FrameLayout cdGame3;

  @NonNull
  public final FrameLayout cdGame4;

  @NonNull
  public final CardView cdRecently;

  /**
   * The digit suffix pairs this image with cdGame and tvGame of the same number; bind does not
   * check how those views are nested.
   */
  @NonNull
  public final ImageView ivGame1;

  @NonNull
  public final ImageView ivGame2;

  @NonNull
  public final ImageView ivGame3;

  @NonNull
  public final ImageView ivGame4;

  @NonNull
  public final TextView tvGame1;

  @NonNull
  public final TextView tvGame2;

  @NonNull
  public final TextView tvGame3;

  @NonNull
  public final TextView tvGame4;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is bind, which guarantees all fourteen views were
   * found before this runs.
   */
  private ItemGameListV2ClassificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cdGame1, @NonNull FrameLayout cdGame2, @NonNull FrameLayout cdGame3,
      @NonNull FrameLayout cdGame4, @NonNull CardView cdRecently, @NonNull ImageView ivGame1,
      @NonNull ImageView ivGame2, @NonNull ImageView ivGame3, @NonNull ImageView ivGame4,
      @NonNull TextView tvGame1, @NonNull TextView tvGame2, @NonNull TextView tvGame3,
      @NonNull TextView tvGame4, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cdGame1 = cdGame1;
    this.cdGame2 = cdGame2;
    this.cdGame3 = cdGame3;
    this.cdGame4 = cdGame4;
    this.cdRecently = cdRecently;
    this.ivGame1 = ivGame1;
    this.ivGame2 = ivGame2;
    this.ivGame3 = ivGame3;
    this.ivGame4 = ivGame4;
    this.tvGame1 = tvGame1;
    this.tvGame2 = tvGame2;
    this.tvGame3 = tvGame3;
    this.tvGame4 = tvGame4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameListV2ClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameListV2ClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the returned view is the layout root that bind
    // searches; when the flag is true, the addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game_list_v2_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameListV2ClassificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in field order: the four cdGame frames, cdRecently, the four ivGame images, the
    // four tvGame texts, then tvTitle. A layout missing several ids therefore reports only the
    // earliest of them in this order.
    missingId: {
      id = R.id.cdGame1;
      FrameLayout cdGame1 = rootView.findViewById(id);
      if (cdGame1 == null) {
        break missingId;
      }

      id = R.id.cdGame2;
      FrameLayout cdGame2 = rootView.findViewById(id);
      if (cdGame2 == null) {
        break missingId;
      }

      id = R.id.cdGame3;
      FrameLayout cdGame3 = rootView.findViewById(id);
      if (cdGame3 == null) {
        break missingId;
      }

      id = R.id.cdGame4;
      FrameLayout cdGame4 = rootView.findViewById(id);
      if (cdGame4 == null) {
        break missingId;
      }

      id = R.id.cdRecently;
      // If the view with this id is not a CardView, the assignment throws ClassCastException
      // rather than breaking to the missing-view path.
      CardView cdRecently = rootView.findViewById(id);
      if (cdRecently == null) {
        break missingId;
      }

      id = R.id.ivGame1;
      ImageView ivGame1 = rootView.findViewById(id);
      if (ivGame1 == null) {
        break missingId;
      }

      id = R.id.ivGame2;
      ImageView ivGame2 = rootView.findViewById(id);
      if (ivGame2 == null) {
        break missingId;
      }

      id = R.id.ivGame3;
      ImageView ivGame3 = rootView.findViewById(id);
      if (ivGame3 == null) {
        break missingId;
      }

      id = R.id.ivGame4;
      ImageView ivGame4 = rootView.findViewById(id);
      if (ivGame4 == null) {
        break missingId;
      }

      id = R.id.tvGame1;
      TextView tvGame1 = rootView.findViewById(id);
      if (tvGame1 == null) {
        break missingId;
      }

      id = R.id.tvGame2;
      TextView tvGame2 = rootView.findViewById(id);
      if (tvGame2 == null) {
        break missingId;
      }

      id = R.id.tvGame3;
      TextView tvGame3 = rootView.findViewById(id);
      if (tvGame3 == null) {
        break missingId;
      }

      id = R.id.tvGame4;
      TextView tvGame4 = rootView.findViewById(id);
      if (tvGame4 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root cast then throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemGameListV2ClassificationBinding((ConstraintLayout) rootView, cdGame1, cdGame2,
          cdGame3, cdGame4, cdRecently, ivGame1, ivGame2, ivGame3, ivGame4, tvGame1, tvGame2,
          tvGame3, tvGame4, tvTitle);
    }
    // Example: if ivGame2 and tvTitle are both missing, the break at ivGame2 fires first, leaving
    // id at R.id.ivGame2, so only ivGame2's full resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
