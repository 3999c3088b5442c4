/*
 * Gives typed access to the views of layout_notify_game_entry_1. inflate builds the view tree from
 * that layout and passes its root to bind. bind looks up eighteen child views by id and stores
 * them, with the root, in final fields. The children form three sets of six (a CornerLayout, a
 * logo ImageView, a name TextView, and a red-packet ImageView, LinearLayout and TextView),
 * numbered 1 to 3; the first set's red-packet views carry no suffix. Callers may inflate a new
 * tree or bind one already inflated, and in both cases a child absent from the tree stops
 * construction with a NullPointerException that names its id.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.daltatix.yhyyb.views.CornerLayout;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class LayoutNotifyGameEntry1Binding implements ViewBinding {
  /**
   * Top of the bound tree and the value of getRoot; bind casts the view it receives to
   * ConstraintLayout only after every child has been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field here, this is set once by the private constructor, so a binding
   * stays tied to the one tree it was built from; binding a new tree means calling bind again.
   */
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

  /**
   * Red-packet views of the first set have no number; the second and third sets use suffixes 2 and
   * 3.
   */
  @NonNull
  public final ImageView ivRedPacket;

  @NonNull
  public final ImageView ivRedPacket2;

  @NonNull
  public final ImageView ivRedPacket3;

  @NonNull
  public final LinearLayout llGameRedPacket;

  @NonNull
  public final LinearLayout llGameRedPacket2;

  @NonNull
  public final LinearLayout llGameRedPacket3;

  @NonNull
  public final TextView tvGameName1;

  @NonNull
  public final TextView tvGameName2;

  @NonNull
  public final TextView tvGameName3;

  @NonNull
  public final TextView tvGameRedPacket;

  @NonNull
  public final TextView tvGameRedPacket2;

  @NonNull
  public final TextView tvGameRedPacket3;

  private LayoutNotifyGameEntry1Binding(@NonNull ConstraintLayout rootView,
      @NonNull CornerLayout cornerLayout1, @NonNull CornerLayout cornerLayout2,
      @NonNull CornerLayout cornerLayout3, @NonNull ImageView ivGameLogo1,
      @NonNull ImageView ivGameLogo2, @NonNull ImageView ivGameLogo3,
      @NonNull ImageView ivRedPacket, @NonNull ImageView ivRedPacket2,
      @NonNull ImageView ivRedPacket3, @NonNull LinearLayout llGameRedPacket,
      @NonNull LinearLayout llGameRedPacket2, @NonNull LinearLayout llGameRedPacket3,
      @NonNull TextView tvGameName1, @NonNull TextView tvGameName2, @NonNull TextView tvGameName3,
      @NonNull TextView tvGameRedPacket, @NonNull TextView tvGameRedPacket2,
      @NonNull TextView tvGameRedPacket3) {
    this.rootView = rootView;
    this.cornerLayout1 = cornerLayout1;
    this.cornerLayout2 = cornerLayout2;
    this.cornerLayout3 = cornerLayout3;
    this.ivGameLogo1 = ivGameLogo1;
    this.ivGameLogo2 = ivGameLogo2;
    this.ivGameLogo3 = ivGameLogo3;
    this.ivRedPacket = ivRedPacket;
    this.ivRedPacket2 = ivRedPacket2;
    this.ivRedPacket3 = ivRedPacket3;
    this.llGameRedPacket = llGameRedPacket;
    this.llGameRedPacket2 = llGameRedPacket2;
    this.llGameRedPacket3 = llGameRedPacket3;
    this.tvGameName1 = tvGameName1;
    this.tvGameName2 = tvGameName2;
    this.tvGameName3 = tvGameName3;
    this.tvGameRedPacket = tvGameRedPacket;
    this.tvGameRedPacket2 = tvGameRedPacket2;
    this.tvGameRedPacket3 = tvGameRedPacket3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotifyGameEntry1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout width and height attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotifyGameEntry1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent serves only to build the root's layout params and the root
    // is added by hand below; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.layout_notify_game_entry_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, so getRoot returns this layout's
    // ConstraintLayout even after it has been added.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. Each findViewById searches rootView and all its
   * descendants, and each cast throws ClassCastException if the id belongs to a view of another
   * type.
   */
  @NonNull
  public static LayoutNotifyGameEntry1Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    // Lookups run in field order, so when several ids are absent, the first one reached (starting
    // with cornerLayout1) is the one reported.
    missingId: {
      id = R.id.cornerLayout1;
      CornerLayout cornerLayout1 = (CornerLayout) rootView.findViewById(id);
      if (cornerLayout1 == null) {
        break missingId;
      }

      id = R.id.cornerLayout2;
      CornerLayout cornerLayout2 = (CornerLayout) rootView.findViewById(id);
      if (cornerLayout2 == null) {
        break missingId;
      }

      id = R.id.cornerLayout3;
      CornerLayout cornerLayout3 = (CornerLayout) rootView.findViewById(id);
      if (cornerLayout3 == null) {
        break missingId;
      }

      id = R.id.ivGameLogo1;
      ImageView ivGameLogo1 = (ImageView) rootView.findViewById(id);
      if (ivGameLogo1 == null) {
        break missingId;
      }

      id = R.id.ivGameLogo2;
      ImageView ivGameLogo2 = (ImageView) rootView.findViewById(id);
      if (ivGameLogo2 == null) {
        break missingId;
      }

      id = R.id.ivGameLogo3;
      ImageView ivGameLogo3 = (ImageView) rootView.findViewById(id);
      if (ivGameLogo3 == null) {
        break missingId;
      }

      id = R.id.ivRedPacket;
      ImageView ivRedPacket = (ImageView) rootView.findViewById(id);
      if (ivRedPacket == null) {
        break missingId;
      }

      id = R.id.ivRedPacket2;
      ImageView ivRedPacket2 = (ImageView) rootView.findViewById(id);
      if (ivRedPacket2 == null) {
        break missingId;
      }

      id = R.id.ivRedPacket3;
      ImageView ivRedPacket3 = (ImageView) rootView.findViewById(id);
      if (ivRedPacket3 == null) {
        break missingId;
      }

      id = R.id.llGameRedPacket;
      LinearLayout llGameRedPacket = (LinearLayout) rootView.findViewById(id);
      if (llGameRedPacket == null) {
        break missingId;
      }

      id = R.id.llGameRedPacket2;
      LinearLayout llGameRedPacket2 = (LinearLayout) rootView.findViewById(id);
      if (llGameRedPacket2 == null) {
        break missingId;
      }

      id = R.id.llGameRedPacket3;
      LinearLayout llGameRedPacket3 = (LinearLayout) rootView.findViewById(id);
      if (llGameRedPacket3 == null) {
        break missingId;
      }

      id = R.id.tvGameName1;
      TextView tvGameName1 = (TextView) rootView.findViewById(id);
      if (tvGameName1 == null) {
        break missingId;
      }

      id = R.id.tvGameName2;
      TextView tvGameName2 = (TextView) rootView.findViewById(id);
      if (tvGameName2 == null) {
        break missingId;
      }

      id = R.id.tvGameName3;
      TextView tvGameName3 = (TextView) rootView.findViewById(id);
      if (tvGameName3 == null) {
        break missingId;
      }

      id = R.id.tvGameRedPacket;
      TextView tvGameRedPacket = (TextView) rootView.findViewById(id);
      if (tvGameRedPacket == null) {
        break missingId;
      }

      id = R.id.tvGameRedPacket2;
      TextView tvGameRedPacket2 = (TextView) rootView.findViewById(id);
      if (tvGameRedPacket2 == null) {
        break missingId;
      }

      id = R.id.tvGameRedPacket3;
      TextView tvGameRedPacket3 = (TextView) rootView.findViewById(id);
      if (tvGameRedPacket3 == null) {
        break missingId;
      }

      return new LayoutNotifyGameEntry1Binding((ConstraintLayout) rootView, cornerLayout1,
          cornerLayout2, cornerLayout3, ivGameLogo1, ivGameLogo2, ivGameLogo3, ivRedPacket,
          ivRedPacket2, ivRedPacket3, llGameRedPacket, llGameRedPacket2, llGameRedPacket3,
          tvGameName1, tvGameName2, tvGameName3, tvGameRedPacket, tvGameRedPacket2,
          tvGameRedPacket3);
    }
    // Reached only by a break, with id holding the first absent child. Resources.getResourceName
    // returns the package:type/entry form, so if tvGameName2 is absent the text ends with
    // :id/tvGameName2 after the package name. The label and this local share a name without
    // clashing because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the string from StringHelper.fetchValue with the resource name appended by
    // concat.
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
