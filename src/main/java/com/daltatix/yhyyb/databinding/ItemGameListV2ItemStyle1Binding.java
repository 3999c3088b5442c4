/*
 * Inflates the item_game_list_v2_item_style_1 layout and holds its ConstraintLayout root and four
 * child views in final fields. inflate builds the view tree and hands it to bind, which checks
 * each child by id and either constructs the holder or throws NullPointerException naming the
 * first absent id.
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

import com.biz.base.widget.CornerImageView;
import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class ItemGameListV2ItemStyle1Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView ivGameIcon;

  @NonNull
  public final ImageView ivRedPacket;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameRedPacket;

  private ItemGameListV2ItemStyle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView ivGameIcon, @NonNull ImageView ivRedPacket,
      @NonNull TextView tvGameName, @NonNull TextView tvGameRedPacket) {
    this.rootView = rootView;
    this.ivGameIcon = ivGameIcon;
    this.ivRedPacket = ivRedPacket;
    this.tvGameName = tvGameName;
    this.tvGameRedPacket = tvGameRedPacket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameListV2ItemStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameListV2ItemStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attachToRoot is false, and attaching is
    // done separately.
    View root = inflater.inflate(R.layout.item_game_list_v2_item_style_1, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameListV2ItemStyle1Binding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing id is reported in the exception.
    int id;
    // id is reassigned before every lookup, so after a break it holds the failing one; if
    // ivGameIcon and ivRedPacket exist but tvGameName does not, the exception names
    // R.id.tvGameName.
    missingId: {
      id = R.id.ivGameIcon;
      // A view with this id but of a class other than CornerImageView makes this assignment throw
      // ClassCastException.
      CornerImageView ivGameIcon = rootView.findViewById(id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.ivRedPacket;
      ImageView ivRedPacket = rootView.findViewById(id);
      if (ivRedPacket == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGameRedPacket;
      TextView tvGameRedPacket = rootView.findViewById(id);
      if (tvGameRedPacket == null) {
        break missingId;
      }

      // Runs only after all four lookups returned views; a root that is not a ConstraintLayout
      // fails this cast.
      return new ItemGameListV2ItemStyle1Binding((ConstraintLayout) rootView, ivGameIcon,
          ivRedPacket, tvGameName, tvGameRedPacket);
    }
    // The resource name of the failing id is appended to the StringDecoder.fetchValue text to form
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
