/*
 * Holds typed references to sixteen views of the activity_main_hotel layout, rooted at a
 * CoordinatorLayout: three plain Views, two ImageViews, nine TextViews, an AppBarLayout and a
 * RecyclerView. Both inflate methods funnel into bind, which looks every view up by id in one
 * fixed order and passes them to the private constructor, so a bound instance never holds a null
 * field. When an id is absent from the layout, bind stops at that view and throws with its
 * resource name, so id changes in the layout surface at first inflation.
 */
package com.welvavan.android.hotel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.welvavan.android.hotel.R;

/** Binds activity_main_hotel. */
public final class ActivityMainHotelBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed CoordinatorLayout because bind casts the inflated root to that
   * class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Plain View: bind only requires that a view with status_bar_view exists, whatever its class;
   * titleBar and rlTime are held the same way.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final ImageView ivTitleReturn;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvNightCount;

  @NonNull
  public final View rlTime;

  @NonNull
  public final TextView tvGoSearch;

  @NonNull
  public final TextView tvPriceGrade;

  /**
   * Bound as a TextView despite its name, so the element under btn_search must be a TextView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; only bind calls it, after every argument has passed a null check.
   */
  private ActivityMainHotelBinding(@NonNull CoordinatorLayout rootView, @NonNull View statusBarView, @NonNull ImageView ivTitleReturn, @NonNull TextView tvTitleName, @NonNull View titleBar, @NonNull TextView tvCity, @NonNull TextView tvDistrict, @NonNull ImageView ivLocation, @NonNull TextView tvStartDate, @NonNull TextView tvEndDate, @NonNull TextView tvNightCount, @NonNull View rlTime, @NonNull TextView tvGoSearch, @NonNull TextView tvPriceGrade, @NonNull TextView btnSearch, @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.statusBarView = statusBarView;
    this.ivTitleReturn = ivTitleReturn;
    this.tvTitleName = tvTitleName;
    this.titleBar = titleBar;
    this.tvCity = tvCity;
    this.tvDistrict = tvDistrict;
    this.ivLocation = ivLocation;
    this.tvStartDate = tvStartDate;
    this.tvEndDate = tvEndDate;
    this.tvNightCount = tvNightCount;
    this.rlTime = rlTime;
    this.tvGoSearch = tvGoSearch;
    this.tvPriceGrade = tvPriceGrade;
    this.btnSearch = btnSearch;
    this.appBarLayout = appBarLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainHotelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainHotelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the layout's root, not parent; with true, bind would
    // search and cast parent instead. addView then attaches by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_main_hotel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainHotelBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so on a break id names the first missing view in this
    // order: if both tv_city and recycler_view are absent, the message names tv_city.
    missingId: {
      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.iv_title_return;
      ImageView ivTitleReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleReturn == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_district;
      TextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_night_count;
      TextView tvNightCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNightCount == null) {
        break missingId;
      }

      id = R.id.rl_time;
      View rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.tv_go_search;
      TextView tvGoSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSearch == null) {
        break missingId;
      }

      id = R.id.tv_price_grade;
      TextView tvPriceGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceGrade == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // app_bar_layout is matched as an AppBarLayout; because the lookup's generic result is cast
      // at assignment, a different class here fails with ClassCastException, not with the
      // missing-view exception.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The final cast requires a CoordinatorLayout at the layout's top; any other root type
      // throws ClassCastException after all sixteen lookups succeed.
      return new ActivityMainHotelBinding((CoordinatorLayout) rootView, statusBarView, ivTitleReturn, tvTitleName, titleBar, tvCity, tvDistrict, ivLocation, tvStartDate, tvEndDate, tvNightCount, rlTime, tvGoSearch, tvPriceGrade, btnSearch, appBarLayout, recyclerView);
    }
    // Reached only by a break; getResourceName yields a package:id/name string, so in the example
    // above the message ends in id/tv_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
