/*
 * Holds typed references for the page_oasas_home layout: a ConstraintLayout root with an ImageView
 * and a RecyclerView. Inflation and external binding both go through bind, which finds each child
 * by id in a fixed order. bind either returns a complete instance or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class PageOasasHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final RecyclerView rvGameList;

  private PageOasasHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSetting,
      @NonNull RecyclerView rvGameList) {
    this.rootView = rootView;
    this.ivSetting = ivSetting;
    this.rvGameList = rvGameList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageOasasHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root has no container-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageOasasHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually with addView rather than by the inflater, so bind gets the layout
    // root and not the parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.page_oasas_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageOasasHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. If ivSetting is missing, the exception names ivSetting
    // and rvGameList is never searched.
    missingId: {
      id = R.id.ivSetting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.rvGameList;
      RecyclerView rvGameList = rootView.findViewById(id);
      if (rvGameList == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new PageOasasHomeBinding((ConstraintLayout) rootView, ivSetting, rvGameList);
    }
    // The failing id is resolved into its resource name and appended to the
    // StringHelper.fetchValue text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
