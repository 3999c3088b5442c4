/*
 * Binds the layout_ad_info_tips layout, whose RelativeLayout root holds an ImageView and two
 * TextViews, tvAdInfo and tvContent. The inflate overloads produce the view tree and pass it to
 * bind, which looks up each child by id and returns a holder with the root and the three child
 * views as fields.
 */
package com.biz.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.biz.base.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class LayoutAdInfoTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRedpackage;

  @NonNull
  public final TextView tvAdInfo;

  @NonNull
  public final TextView tvContent;

  private LayoutAdInfoTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRedpackage, @NonNull TextView tvAdInfo, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivRedpackage = ivRedpackage;
    this.tvAdInfo = tvAdInfo;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdInfoTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdInfoTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent, yet still
    // applies the parent's layout params when a parent is given; the explicit addView attaches it
    // afterwards, so bind always receives the root.
    View root = inflater.inflate(R.layout.layout_ad_info_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdInfoTipsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing
    int id;
    // Each lookup sets id first, in the order iv_redpackage, tv_ad_info, tv_content. If only
    // tv_content is missing, the first two succeed and the exception names tv_content.
    missingId: {
      id = R.id.iv_redpackage;
      ImageView ivRedpackage = rootView.findViewById(id);
      if (ivRedpackage == null) {
        break missingId;
      }

      id = R.id.tv_ad_info;
      TextView tvAdInfo = rootView.findViewById(id);
      if (tvAdInfo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast assumes the root of this layout is a RelativeLayout and fails with
      // ClassCastException otherwise.
      return new LayoutAdInfoTipsBinding((RelativeLayout) rootView, ivRedpackage, tvAdInfo,
          tvContent);
    }
    // The exception message is a StringHelper prefix followed by the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
