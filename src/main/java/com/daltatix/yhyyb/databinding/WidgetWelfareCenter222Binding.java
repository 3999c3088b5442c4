/*
 * Binds the widget_welfare_center_22_2 layout, whose root is a RelativeLayout holding one required
 * ImageView. inflate builds the tree, optionally attaches it, and passes it to bind. bind finds
 * ivBg by id or throws a NullPointerException naming it.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WidgetWelfareCenter222Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RelativeLayout root;

  private WidgetWelfareCenter222Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWelfareCenter222Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWelfareCenter222Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens in the next step, so the
    // returned view stays the layout root.
    View root = inflater.inflate(R.layout.widget_welfare_center_22_2, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWelfareCenter222Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      // The root is not checked by id. A root other than a RelativeLayout throws a
      // ClassCastException rather than the missing-view exception.
      RelativeLayout root = (RelativeLayout) rootView;

      return new WidgetWelfareCenter222Binding((RelativeLayout) rootView, ivBg, root);
    }
    // ivBg is the only lookup, so this path always reports that id, resolved to a name such as
    // "com.daltatix.yhyyb:id/ivBg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
