/*
 * Binds the view_guide_item layout, a ConstraintLayout root with one image view, guideItemImage0,
 * found by ID. The inflate overloads build the layout, optionally add it to a parent, and hand the
 * root to bind. bind throws NullPointerException with the resource name if the image is missing.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class ViewGuideItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView guideItemImage0;

  private ViewGuideItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView guideItemImage0) {
    this.rootView = rootView;
    this.guideItemImage0 = guideItemImage0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself; passing parent still lets
    // the inflater size it with that parent's layout parameters.
    View root = inflater.inflate(R.layout.view_guide_item, parent, false);
    // parent must be non-null here when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.guide_item_image0;
      AppCompatImageView guideItemImage0 = rootView.findViewById(id);
      if (guideItemImage0 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; another root class throws
      // ClassCastException.
      return new ViewGuideItemBinding((ConstraintLayout) rootView, guideItemImage0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
