/*
 * Keeps references to the eight child views of the item_outside_game_guilds_search_result_list
 * layout. inflate builds the tree and delegates to bind. bind looks up a card container, an icon,
 * a divider-like view and five text views, checking each in turn. It constructs the binding only
 * if all eight are present, and otherwise throws a NullPointerException naming the first missing
 * id.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class ItemOutsideGameGuildsSearchResultListBinding implements ViewBinding {
  /**
   * Returned by getRoot; never replaced after construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdGuildsIcon;

  @NonNull
  public final ImageView ivGuildsIcon;

  /**
   * Typed as plain View, so any view class carrying this id passes the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvGameSubTitle;

  @NonNull
  public final TextView tvGuildsId;

  @NonNull
  public final TextView tvGuildsLeader;

  @NonNull
  public final TextView tvGuildsName;

  @NonNull
  public final TextView tvJoin;

  /**
   * Only bind calls this, after every argument has been checked non-null.
   */
  private ItemOutsideGameGuildsSearchResultListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cdGuildsIcon, @NonNull ImageView ivGuildsIcon, @NonNull View line1,
      @NonNull TextView tvGameSubTitle, @NonNull TextView tvGuildsId,
      @NonNull TextView tvGuildsLeader, @NonNull TextView tvGuildsName, @NonNull TextView tvJoin) {
    this.rootView = rootView;
    this.cdGuildsIcon = cdGuildsIcon;
    this.ivGuildsIcon = ivGuildsIcon;
    this.line1 = line1;
    this.tvGameSubTitle = tvGameSubTitle;
    this.tvGuildsId = tvGuildsId;
    this.tvGuildsLeader = tvGuildsLeader;
    this.tvGuildsName = tvGuildsName;
    this.tvJoin = tvJoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutsideGameGuildsSearchResultListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutsideGameGuildsSearchResultListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when the caller asks for attachment; addView below does the
    // attaching, so the root is added exactly once.
    View root = inflater.inflate(R.layout.item_outside_game_guilds_search_result_list, parent, false);
    // Callers asking for attachment must supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutsideGameGuildsSearchResultListBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup so the failure path can name it.
    int id;
    missingId: {
      id = R.id.cdGuildsIcon;
      // findViewById searches rootView and its descendants; the result is cast to the variable's
      // type, so a view of the wrong class with this id throws ClassCastException instead of
      // taking the break.
      CardView cdGuildsIcon = rootView.findViewById(id);
      if (cdGuildsIcon == null) {
        break missingId;
      }

      id = R.id.ivGuildsIcon;
      ImageView ivGuildsIcon = rootView.findViewById(id);
      if (ivGuildsIcon == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tvGameSubTitle;
      TextView tvGameSubTitle = rootView.findViewById(id);
      if (tvGameSubTitle == null) {
        break missingId;
      }

      id = R.id.tvGuildsId;
      TextView tvGuildsId = rootView.findViewById(id);
      if (tvGuildsId == null) {
        break missingId;
      }

      id = R.id.tvGuildsLeader;
      TextView tvGuildsLeader = rootView.findViewById(id);
      if (tvGuildsLeader == null) {
        break missingId;
      }

      id = R.id.tvGuildsName;
      TextView tvGuildsName = rootView.findViewById(id);
      if (tvGuildsName == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      TextView tvJoin = rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; bind on any other root type throws
      // ClassCastException.
      return new ItemOutsideGameGuildsSearchResultListBinding((ConstraintLayout) rootView,
          cdGuildsIcon, ivGuildsIcon, line1, tvGameSubTitle, tvGuildsId, tvGuildsLeader,
          tvGuildsName, tvJoin);
    }
    // Reached only through a break, when id is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.decode("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
