/*
 * Binds the page_joint_game_search_recommend layout, whose root is a NestedScrollView, to typed
 * fields for an ImageView, two RecyclerViews, a GameSearchHistoryView, a GradientTextView and a
 * TextView. Inflating or binding goes through bind, which returns a fully populated instance only
 * when all six child ids are found.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.daltatix.yhyyb.R;
import com.daltatix.yhyyb.home.search.GameSearchHistoryView;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class PageJointGameSearchRecommendBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final RecyclerView rvGameList;

  @NonNull
  public final RecyclerView rvOutsideGameList;

  @NonNull
  public final GameSearchHistoryView searchHistoryView;

  @NonNull
  public final GradientTextView tv1;

  @NonNull
  public final TextView tvTitle;

  private PageJointGameSearchRecommendBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView iv1, @NonNull RecyclerView rvGameList,
      @NonNull RecyclerView rvOutsideGameList, @NonNull GameSearchHistoryView searchHistoryView,
      @NonNull GradientTextView tv1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.rvGameList = rvGameList;
    this.rvOutsideGameList = rvOutsideGameList;
    this.searchHistoryView = searchHistoryView;
    this.tv1 = tv1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageJointGameSearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageJointGameSearchRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and addView below does the attaching. This keeps the return
    // value the layout root even when a parent is supplied. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.page_joint_game_search_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageJointGameSearchRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before findViewById, so after any break the variable still names the
    // view that is missing. Checking stops at the first absent view.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.rvGameList;
      RecyclerView rvGameList = rootView.findViewById(id);
      if (rvGameList == null) {
        break missingId;
      }

      id = R.id.rvOutsideGameList;
      RecyclerView rvOutsideGameList = rootView.findViewById(id);
      if (rvOutsideGameList == null) {
        break missingId;
      }

      // This lookup returns the app's own GameSearchHistoryView type. If the layout declares that
      // id on a different view class, the assignment throws ClassCastException rather than taking
      // the null branch.
      id = R.id.searchHistoryView;
      GameSearchHistoryView searchHistoryView = rootView.findViewById(id);
      if (searchHistoryView == null) {
        break missingId;
      }

      id = R.id.tv1;
      GradientTextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root requires the layout to start with a NestedScrollView.
      return new PageJointGameSearchRecommendBinding((NestedScrollView) rootView, iv1, rvGameList,
          rvOutsideGameList, searchHistoryView, tv1, tvTitle);
    }
    // getResourceName resolves the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
