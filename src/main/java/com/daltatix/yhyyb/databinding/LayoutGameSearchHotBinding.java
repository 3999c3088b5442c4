/*
 * Binds a hot-search section rooted in a ConstraintLayout that holds a FlowLayout and a title
 * TextView. inflate only inflates the layout and passes the root to bind. bind finds the
 * FlowLayout and then the title by id, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nex3z.flowlayout.FlowLayout;
import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class LayoutGameSearchHotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final TextView tvTitle;

  private LayoutGameSearchHotBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout flowLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameSearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root its layout params without adding it. attachToParent
    // true adds it below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_game_search_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameSearchHotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flowLayout is looked up before tvTitle, so when both are missing, the exception names
      // flowLayout.
      id = R.id.flowLayout;
      FlowLayout flowLayout = (FlowLayout) rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even after
      // both lookups succeed.
      return new LayoutGameSearchHotBinding((ConstraintLayout) rootView, flowLayout, tvTitle);
    }
    // The missing id's resource name is appended to the text from StringHelper.fetchValue to form
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
