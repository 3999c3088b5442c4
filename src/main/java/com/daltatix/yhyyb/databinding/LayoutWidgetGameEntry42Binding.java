/*
 * Gives typed access to a game entry layout under a ConstraintLayout root that has three each of
 * corner layouts, logo images, description texts and name texts. inflate builds
 * R.layout.layout_widget_game_entry_42 and hands the root to bind. bind resolves the twelve
 * children grouped by kind: all corner layouts, then the logos, then the descriptions, then the
 * names. The first id not found stops the search, so when several are missing only the earliest in
 * that order is reported, in a NullPointerException holding its resource name.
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
import com.daltatix.yhyyb.views.CornerLayout;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class LayoutWidgetGameEntry42Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerLayout cornerLayout1;

  @NonNull
  public final CornerLayout cornerLayout2;

  @NonNull
  public final CornerLayout cornerLayout3;

  @NonNull
  public final ImageView ivGameLogo1;

  @NonNull
  public final ImageView ivGameLogo2;

  @NonNull
  public final ImageView ivGameLogo3;

  @NonNull
  public final TextView tvGameDesc1;

  @NonNull
  public final TextView tvGameDesc2;

  @NonNull
  public final TextView tvGameDesc3;

  @NonNull
  public final TextView tvGameName1;

  @NonNull
  public final TextView tvGameName2;

  @NonNull
  public final TextView tvGameName3;

  /**
   * Argument order must match the call in bind, because many parameters share a type. Swapping two
   * TextView arguments would still compile and would silently store views in the wrong fields.
   */
  private LayoutWidgetGameEntry42Binding(@NonNull ConstraintLayout rootView,
      @NonNull CornerLayout cornerLayout1, @NonNull CornerLayout cornerLayout2,
      @NonNull CornerLayout cornerLayout3, @NonNull ImageView ivGameLogo1,
      @NonNull ImageView ivGameLogo2, @NonNull ImageView ivGameLogo3,
      @NonNull TextView tvGameDesc1, @NonNull TextView tvGameDesc2, @NonNull TextView tvGameDesc3,
      @NonNull TextView tvGameName1, @NonNull TextView tvGameName2, @NonNull TextView tvGameName3) {
    this.rootView = rootView;
    this.cornerLayout1 = cornerLayout1;
    this.cornerLayout2 = cornerLayout2;
    this.cornerLayout3 = cornerLayout3;
    this.ivGameLogo1 = ivGameLogo1;
    this.ivGameLogo2 = ivGameLogo2;
    this.ivGameLogo3 = ivGameLogo3;
    this.tvGameDesc1 = tvGameDesc1;
    this.tvGameDesc2 = tvGameDesc2;
    this.tvGameDesc3 = tvGameDesc3;
    this.tvGameName1 = tvGameName1;
    this.tvGameName2 = tvGameName2;
    this.tvGameName3 = tvGameName3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetGameEntry42Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means there is no container to resolve layout params against and nothing to
    // attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetGameEntry42Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts; attaching is
    // done separately.
    View root = inflater.inflate(R.layout.layout_widget_game_entry_42, parent, false);
    // Throws NullPointerException if attachToParent is true while parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetGameEntry42Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each break exits with id set to the lookup that failed. For example, if both ivGameLogo2 and
    // tvGameName3 are absent, id stops at ivGameLogo2 and only that view is named.
    missingId: {
      id = R.id.cornerLayout1;
      CornerLayout cornerLayout1 = rootView.findViewById(id);
      if (cornerLayout1 == null) {
        break missingId;
      }

      id = R.id.cornerLayout2;
      CornerLayout cornerLayout2 = rootView.findViewById(id);
      if (cornerLayout2 == null) {
        break missingId;
      }

      id = R.id.cornerLayout3;
      CornerLayout cornerLayout3 = rootView.findViewById(id);
      if (cornerLayout3 == null) {
        break missingId;
      }

      id = R.id.ivGameLogo1;
      ImageView ivGameLogo1 = rootView.findViewById(id);
      if (ivGameLogo1 == null) {
        break missingId;
      }

      id = R.id.ivGameLogo2;
      ImageView ivGameLogo2 = rootView.findViewById(id);
      if (ivGameLogo2 == null) {
        break missingId;
      }

      id = R.id.ivGameLogo3;
      ImageView ivGameLogo3 = rootView.findViewById(id);
      if (ivGameLogo3 == null) {
        break missingId;
      }

      id = R.id.tvGameDesc1;
      TextView tvGameDesc1 = rootView.findViewById(id);
      if (tvGameDesc1 == null) {
        break missingId;
      }

      id = R.id.tvGameDesc2;
      TextView tvGameDesc2 = rootView.findViewById(id);
      if (tvGameDesc2 == null) {
        break missingId;
      }

      id = R.id.tvGameDesc3;
      TextView tvGameDesc3 = rootView.findViewById(id);
      if (tvGameDesc3 == null) {
        break missingId;
      }

      id = R.id.tvGameName1;
      TextView tvGameName1 = rootView.findViewById(id);
      if (tvGameName1 == null) {
        break missingId;
      }

      id = R.id.tvGameName2;
      TextView tvGameName2 = rootView.findViewById(id);
      if (tvGameName2 == null) {
        break missingId;
      }

      id = R.id.tvGameName3;
      TextView tvGameName3 = rootView.findViewById(id);
      if (tvGameName3 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast needs a ConstraintLayout root,
      // otherwise it throws ClassCastException.
      return new LayoutWidgetGameEntry42Binding((ConstraintLayout) rootView, cornerLayout1,
          cornerLayout2, cornerLayout3, ivGameLogo1, ivGameLogo2, ivGameLogo3, tvGameDesc1,
          tvGameDesc2, tvGameDesc3, tvGameName1, tvGameName2, tvGameName3);
    }
    // Maps the failing id to its package-qualified resource name; an id unknown to these resources
    // would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
