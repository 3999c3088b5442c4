/*
 * Binds a bottom tab made of one image view and one text view. Unlike the layouts that have their
 * own root, the tab's views are inflated straight into a caller-supplied parent, and binding runs
 * against that parent, so getRoot returns the parent itself. bind fails with a
 * NullPointerException naming the first child id it cannot find.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.daltatix.yhyyb.game.bussiness.widget.ExcludeFontPaddingTextView;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class LayoutHomeBottomTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView tabImg;

  @NonNull
  public final ExcludeFontPaddingTextView tabText;

  private LayoutHomeBottomTabBinding(@NonNull View rootView, @NonNull AppCompatImageView tabImg,
      @NonNull ExcludeFontPaddingTextView tabText) {
    this.rootView = rootView;
    this.tabImg = tabImg;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      // The annotation alone does not stop a null parent, so it is rejected here before anything
      // is inflated.
      throw new NullPointerException(StringHelper.fetchValue("RlZEUlZN"));
    }
    // The two-argument inflate attaches the layout to parent; its return value is not used because
    // the lookups below search parent directly.
    inflater.inflate(R.layout.layout_home_bottom_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutHomeBottomTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_img;
      AppCompatImageView tabImg = rootView.findViewById(id);
      if (tabImg == null) {
        break missingId;
      }

      id = R.id.tab_text;
      ExcludeFontPaddingTextView tabText = rootView.findViewById(id);
      if (tabText == null) {
        break missingId;
      }

      // The root is stored as a plain View with no cast, so bind accepts any view type as the
      // container.
      return new LayoutHomeBottomTabBinding(rootView, tabImg, tabText);
    }
    // Reports the same resource-name message as the other bindings, built from the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
