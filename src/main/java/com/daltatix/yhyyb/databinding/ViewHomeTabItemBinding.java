/*
 * Binds the view_home_tab_item layout, whose RelativeLayout root holds an image view and a text
 * view found by ID. bind reuses the root itself for the clTabImg field, then looks up tab_img and
 * tab_text in that order. It throws NullPointerException naming the first of them that is missing.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class ViewHomeTabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root returned by getRoot, not a separate child; bind assigns it from
   * the root view.
   */
  @NonNull
  public final RelativeLayout clTabImg;

  @NonNull
  public final AppCompatImageView tabImg;

  @NonNull
  public final AppCompatTextView tabText;

  private ViewHomeTabItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clTabImg, @NonNull AppCompatImageView tabImg,
      @NonNull AppCompatTextView tabText) {
    this.rootView = rootView;
    this.clTabImg = clTabImg;
    this.tabImg = tabImg;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_tab_item, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeTabItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup, so no null check: the cast throws ClassCastException if the root is not a
      // RelativeLayout, before any ID is set.
      RelativeLayout clTabImg = (RelativeLayout) rootView;

      id = R.id.tab_img;
      AppCompatImageView tabImg = rootView.findViewById(id);
      if (tabImg == null) {
        break missingId;
      }

      id = R.id.tab_text;
      AppCompatTextView tabText = rootView.findViewById(id);
      if (tabText == null) {
        break missingId;
      }

      return new ViewHomeTabItemBinding((RelativeLayout) rootView, clTabImg, tabImg, tabText);
    }
    // Reached only by a break, so id holds R.id.tab_img or R.id.tab_text, whichever lookup
    // returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
