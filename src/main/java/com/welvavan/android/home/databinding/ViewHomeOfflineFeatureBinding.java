/*
 * Turns the view_home_offline_feature layout into typed fields. inflate builds the tree and bind
 * resolves twelve child views by id in a fixed order, stopping at the first one missing. Besides a
 * Banner and a lottery group of one LinearLayout and two TextViews, the layout holds four
 * LinearLayouts and four RecyclerViews whose names share the suffixes Chs, Cms, Ghs and Gms.
 * Screens use the public fields directly and add getRoot, a LinearLayout, to their own hierarchy.
 */
package com.welvavan.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.home.R;
import com.youth.banner.Banner;

/** Binds view_home_offline_feature. */
public final class ViewHomeOfflineFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a Banner, not a RecyclerView. The view carrying iv_offline_recommend_recycler_view must
   * be that banner type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Banner ivOfflineRecommendRecyclerView;

  @NonNull
  public final LinearLayout llHomeOfflineChs;

  @NonNull
  public final LinearLayout llHomeOfflineCms;

  @NonNull
  public final LinearLayout llHomeOfflineGhs;

  @NonNull
  public final LinearLayout llHomeOfflineGms;

  @NonNull
  public final LinearLayout lotteryLayout;

  @NonNull
  public final TextView lotteryMax;

  @NonNull
  public final TextView lotteryNumber;

  @NonNull
  public final RecyclerView recyclerViewChs;

  @NonNull
  public final RecyclerView recyclerViewCms;

  @NonNull
  public final RecyclerView recyclerViewGhs;

  @NonNull
  public final RecyclerView recyclerViewGms;

  /**
   * Only bind calls this, after all twelve lookups came back non-null, which is what makes the
   * NonNull annotations on the fields hold.
   */
  private ViewHomeOfflineFeatureBinding(@NonNull LinearLayout rootView, @NonNull Banner ivOfflineRecommendRecyclerView, @NonNull LinearLayout llHomeOfflineChs, @NonNull LinearLayout llHomeOfflineCms, @NonNull LinearLayout llHomeOfflineGhs, @NonNull LinearLayout llHomeOfflineGms, @NonNull LinearLayout lotteryLayout, @NonNull TextView lotteryMax, @NonNull TextView lotteryNumber, @NonNull RecyclerView recyclerViewChs, @NonNull RecyclerView recyclerViewCms, @NonNull RecyclerView recyclerViewGhs, @NonNull RecyclerView recyclerViewGms) {
    this.rootView = rootView;
    this.ivOfflineRecommendRecyclerView = ivOfflineRecommendRecyclerView;
    this.llHomeOfflineChs = llHomeOfflineChs;
    this.llHomeOfflineCms = llHomeOfflineCms;
    this.llHomeOfflineGhs = llHomeOfflineGhs;
    this.llHomeOfflineGms = llHomeOfflineGms;
    this.lotteryLayout = lotteryLayout;
    this.lotteryMax = lotteryMax;
    this.lotteryNumber = lotteryNumber;
    this.recyclerViewChs = recyclerViewChs;
    this.recyclerViewCms = recyclerViewCms;
    this.recyclerViewGhs = recyclerViewGhs;
    this.recyclerViewGms = recyclerViewGms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeOfflineFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until some
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeOfflineFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false at this point even when the caller asked for true: the parent only
    // supplies LayoutParams, and addView attaches the view afterwards. A true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_home_offline_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeOfflineFeatureBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call and goes straight to the error
    // path, with id still holding the lookup that failed.
    missingId: {
      id = R.id.iv_offline_recommend_recycler_view;
      Banner ivOfflineRecommendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ivOfflineRecommendRecyclerView == null) {
        break missingId;
      }

      // The four containers are checked in the order Chs, Cms, Ghs, Gms, and the four lists below
      // repeat that order. When several views are missing, the error names whichever comes first
      // in this sequence.
      id = R.id.ll_home_offline_chs;
      LinearLayout llHomeOfflineChs = ViewBindings.findChildViewById(rootView, id);
      if (llHomeOfflineChs == null) {
        break missingId;
      }

      id = R.id.ll_home_offline_cms;
      LinearLayout llHomeOfflineCms = ViewBindings.findChildViewById(rootView, id);
      if (llHomeOfflineCms == null) {
        break missingId;
      }

      id = R.id.ll_home_offline_ghs;
      LinearLayout llHomeOfflineGhs = ViewBindings.findChildViewById(rootView, id);
      if (llHomeOfflineGhs == null) {
        break missingId;
      }

      id = R.id.ll_home_offline_gms;
      LinearLayout llHomeOfflineGms = ViewBindings.findChildViewById(rootView, id);
      if (llHomeOfflineGms == null) {
        break missingId;
      }

      // The lottery views are checked after the containers and before the lists. So a layout
      // lacking both lottery_max and recycler_view_chs reports lottery_max.
      id = R.id.lottery_layout;
      LinearLayout lotteryLayout = ViewBindings.findChildViewById(rootView, id);
      if (lotteryLayout == null) {
        break missingId;
      }

      id = R.id.lottery_max;
      TextView lotteryMax = ViewBindings.findChildViewById(rootView, id);
      if (lotteryMax == null) {
        break missingId;
      }

      id = R.id.lottery_number;
      TextView lotteryNumber = ViewBindings.findChildViewById(rootView, id);
      if (lotteryNumber == null) {
        break missingId;
      }

      id = R.id.recycler_view_chs;
      RecyclerView recyclerViewChs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChs == null) {
        break missingId;
      }

      id = R.id.recycler_view_cms;
      RecyclerView recyclerViewCms = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCms == null) {
        break missingId;
      }

      id = R.id.recycler_view_ghs;
      RecyclerView recyclerViewGhs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGhs == null) {
        break missingId;
      }

      id = R.id.recycler_view_gms;
      RecyclerView recyclerViewGms = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGms == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, since getRoot exposes it with that type; any other
      // root fails this cast.
      return new ViewHomeOfflineFeatureBinding((LinearLayout) rootView, ivOfflineRecommendRecyclerView, llHomeOfflineChs, llHomeOfflineCms, llHomeOfflineGhs, llHomeOfflineGms, lotteryLayout, lotteryMax, lotteryNumber, recyclerViewChs, recyclerViewCms, recyclerViewGhs, recyclerViewGms);
    }
    // getResourceName yields the package:type/entry form, for example a name ending in
    // id/lottery_number. The exception carries that name so the crash shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
