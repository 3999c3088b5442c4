/*
 * Gives typed access to the views of the page_joint_game_search layout: a ConstraintLayout root
 * holding an EditText, three ImageViews, a TextView, two plain Views and a FrameLayout. Both
 * inflate overloads end in bind, and bind can also be called directly on a view tree that is
 * already inflated. bind looks up every child by id and either returns a complete instance or
 * throws, so a returned binding never holds a null field.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class PageJointGameSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchDelete;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View vLine;

  private PageJointGameSearchBinding(@NonNull ConstraintLayout rootView, @NonNull View bgSearch,
      @NonNull EditText etSearch, @NonNull FrameLayout flContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSearchDelete, @NonNull TextView tvSearch,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.bgSearch = bgSearch;
    this.etSearch = etSearch;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.ivSearchDelete = ivSearchDelete;
    this.tvSearch = tvSearch;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageJointGameSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageJointGameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the parent only supplies layout params. Attaching is done by hand
    // below because an attaching inflate would return the parent rather than this layout's root,
    // which bind expects. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.page_joint_game_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageJointGameSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id set to
    // the first view that was not found. Lookups run top to bottom and stop at the first miss.
    missingId: {
      id = R.id.bgSearch;
      View bgSearch = rootView.findViewById(id);
      if (bgSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSearchDelete;
      ImageView ivSearchDelete = rootView.findViewById(id);
      if (ivSearchDelete == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new PageJointGameSearchBinding((ConstraintLayout) rootView, bgSearch, etSearch,
          flContainer, ivBack, ivSearch, ivSearchDelete, tvSearch, vLine);
    }
    // Converts the id that failed into its resource name. That name is appended to the text from
    // StringHelper.fetchValue to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
