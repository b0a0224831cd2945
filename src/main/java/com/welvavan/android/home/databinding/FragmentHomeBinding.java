/*
 * Binds the views of the fragment_home layout into one object of typed, final fields. Callers
 * either inflate the layout through one of the inflate methods, which always end in bind, or pass
 * an already inflated root straight to bind. bind looks up twenty children by ID in a fixed order.
 * It stops at the first one that is absent and throws an exception naming its resource, so a
 * returned binding never holds a null field. getRoot hands back the RelativeLayout at the top of
 * that tree.
 */
package com.welvavan.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavan.android.home.R;
import com.welvavan.android.home.view.ChinaFreeBuyFestivalView;
import com.welvavan.android.home.view.HomeOffline;
import com.welvavan.android.home.view.HomeOnlineRecommend;
import com.welvavan.android.home.view.HomeTitle;
import com.welvavan.universal.widget.LinePageIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds final references to the root and to each required child. The constructor sets every field
 * once and nothing reassigns it, so the binding reflects the view tree as it was when bind ran.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the passed root to RelativeLayout only after all child
   * lookups succeed, so a wrong root type surfaces as a ClassCastException at the end of bind.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ChinaFreeBuyFestivalView chinaFreeBuyFestivalView;

  @NonNull
  public final HomeOffline homeOffline;

  @NonNull
  public final HomeOnlineRecommend homeOnlineRecommend;

  @NonNull
  public final HomeTitle homeTitle;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivEnterLiveRoom;

  @NonNull
  public final ImageView ivReturnTop;

  @NonNull
  public final ImageView ivStarAuditions;

  @NonNull
  public final LinePageIndicator linePageIndicator;

  @NonNull
  public final ShapeRelativeLayout llBottomAddress;

  @NonNull
  public final CollapsingToolbarLayout mineCollapsing;

  @NonNull
  public final RecyclerView recyclerViewCategory;

  @NonNull
  public final RecyclerView recyclerViewOffline;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view001;

  @NonNull
  public final View view002;

  @NonNull
  public final View view003;

  /**
   * Stores the views as given, without checking them. The non-null guarantee comes from bind,
   * which calls this only after every lookup has succeeded.
   */
  public FragmentHomeBinding(@NonNull RelativeLayout rootLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull Banner banner,
      @NonNull ChinaFreeBuyFestivalView chinaFreeBuyFestivalView,
      @NonNull HomeOffline homeOffline, @NonNull HomeOnlineRecommend homeOnlineRecommend,
      @NonNull HomeTitle homeTitle, @NonNull ImageView ivBg, @NonNull ImageView ivEnterLiveRoom,
      @NonNull ImageView ivReturnTop, @NonNull ImageView ivStarAuditions,
      @NonNull LinePageIndicator linePageIndicator, @NonNull ShapeRelativeLayout llBottomAddress,
      @NonNull CollapsingToolbarLayout mineCollapsing, @NonNull RecyclerView recyclerViewCategory,
      @NonNull RecyclerView recyclerViewOffline, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull Toolbar toolbar, @NonNull View view001, @NonNull View view002,
      @NonNull View view003) {
    this.rootLayout = rootLayout;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.chinaFreeBuyFestivalView = chinaFreeBuyFestivalView;
    this.homeOffline = homeOffline;
    this.homeOnlineRecommend = homeOnlineRecommend;
    this.homeTitle = homeTitle;
    this.ivBg = ivBg;
    this.ivEnterLiveRoom = ivEnterLiveRoom;
    this.ivReturnTop = ivReturnTop;
    this.ivStarAuditions = ivStarAuditions;
    this.linePageIndicator = linePageIndicator;
    this.llBottomAddress = llBottomAddress;
    this.mineCollapsing = mineCollapsing;
    this.recyclerViewCategory = recyclerViewCategory;
    this.recyclerViewOffline = recyclerViewOffline;
    this.smartRefresh = smartRefresh;
    this.toolbar = toolbar;
    this.view001 = view001;
    this.view002 = view002;
    this.view003 = view003;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout and returns the same object bind
   * received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * With no parent, the inflater has nothing to derive layout parameters from, and the result
   * stays detached, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because this method calls parent.addView
   * on it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes the inflater return the layout's own root rather than
    // parent, which bind needs for its cast; parent still supplies layout parameters for that
    // root. Attaching happens by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child must be present. The lookup order only decides which ID is reported when several
   * are absent: with both iv_bg and toolbar missing, the error names iv_bg because it is tried
   * first.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this block skips the constructor call and lands on the throw below it.
    missingId: {
      id = R.id.app_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner_center;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.china_free_buy_festival;
      ChinaFreeBuyFestivalView chinaFreeBuyFestivalView = ViewBindings.findChildViewById(rootView, id);
      if (chinaFreeBuyFestivalView == null) {
        break missingId;
      }

      id = R.id.home_offline;
      HomeOffline homeOffline = ViewBindings.findChildViewById(rootView, id);
      if (homeOffline == null) {
        break missingId;
      }

      id = R.id.home_online_recommend;
      HomeOnlineRecommend homeOnlineRecommend = ViewBindings.findChildViewById(rootView, id);
      if (homeOnlineRecommend == null) {
        break missingId;
      }

      id = R.id.homeTitle;
      HomeTitle homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_enter_live_room;
      ImageView ivEnterLiveRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterLiveRoom == null) {
        break missingId;
      }

      id = R.id.iv_return_top;
      ImageView ivReturnTop = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnTop == null) {
        break missingId;
      }

      id = R.id.iv_star_auditions;
      ImageView ivStarAuditions = ViewBindings.findChildViewById(rootView, id);
      if (ivStarAuditions == null) {
        break missingId;
      }

      id = R.id.line_page_indicator;
      LinePageIndicator linePageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linePageIndicator == null) {
        break missingId;
      }

      id = R.id.ll_bottom_address;
      ShapeRelativeLayout llBottomAddress = ViewBindings.findChildViewById(rootView, id);
      if (llBottomAddress == null) {
        break missingId;
      }

      id = R.id.mine_collapsing;
      CollapsingToolbarLayout mineCollapsing = ViewBindings.findChildViewById(rootView, id);
      if (mineCollapsing == null) {
        break missingId;
      }

      id = R.id.recycler_view_category;
      RecyclerView recyclerViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategory == null) {
        break missingId;
      }

      id = R.id.recycler_view_offline;
      RecyclerView recyclerViewOffline = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOffline == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_001;
      View view001 = ViewBindings.findChildViewById(rootView, id);
      if (view001 == null) {
        break missingId;
      }

      id = R.id.view_002;
      View view002 = ViewBindings.findChildViewById(rootView, id);
      if (view002 == null) {
        break missingId;
      }

      id = R.id.view_003;
      View view003 = ViewBindings.findChildViewById(rootView, id);
      if (view003 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentHomeBinding((RelativeLayout) rootView, appBarLayout, banner,
          chinaFreeBuyFestivalView, homeOffline, homeOnlineRecommend, homeTitle, ivBg,
          ivEnterLiveRoom, ivReturnTop, ivStarAuditions, linePageIndicator, llBottomAddress,
          mineCollapsing, recyclerViewCategory, recyclerViewOffline, smartRefresh, toolbar, view001,
          view002, view003);
    }
    // Turns the numeric ID into its full resource name, which Android formats as package:id/entry,
    // for example ending in iv_bg when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
