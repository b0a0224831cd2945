/*
 * Gives typed access to the views of activity_main_food, whose root is a CoordinatorLayout.
 * inflate creates the layout and passes the root to bind. bind resolves seventeen children by id,
 * from the app bar down to the list, and throws on the first missing one, so a returned instance
 * has every field set. The fields cover the app bar with its expanded and collapsed bars, the
 * search field with its go and cancel labels, the address and notification buttons, a navigation
 * list, two tab rows, a refresh layout and the main list.
 */
package com.welvavan.android.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welvavan.android.food.R;

/** Binds activity_main_food. */
public final class ActivityMainFoodBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to CoordinatorLayout, so the layout's root must
   * be of that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout topBar;

  @NonNull
  public final LinearLayout expandedBar;

  @NonNull
  public final LinearLayout collapsedBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final LinearLayout llWeal;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvGoSearch;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ImageButton ibAddress;

  @NonNull
  public final ImageButton ibNotification;

  @NonNull
  public final RecyclerView rvNav;

  /**
   * tabType and tabCategory are both TabLayouts. They are told apart only by their ids, tab_type
   * and tab_category.
   */
  @NonNull
  public final TabLayout tabType;

  @NonNull
  public final TabLayout tabCategory;

  @NonNull
  public final RecyclerView rvList;

  private ActivityMainFoodBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout topBar, @NonNull LinearLayout expandedBar, @NonNull LinearLayout collapsedBar, @NonNull EditText etSearch, @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView ivFinish, @NonNull LinearLayout llWeal, @NonNull ImageView ivBack, @NonNull TextView tvGoSearch, @NonNull TextView tvCancel, @NonNull ImageButton ibAddress, @NonNull ImageButton ibNotification, @NonNull RecyclerView rvNav, @NonNull TabLayout tabType, @NonNull TabLayout tabCategory, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.topBar = topBar;
    this.expandedBar = expandedBar;
    this.collapsedBar = collapsedBar;
    this.etSearch = etSearch;
    this.refreshLayout = refreshLayout;
    this.ivFinish = ivFinish;
    this.llWeal = llWeal;
    this.ivBack = ivBack;
    this.tvGoSearch = tvGoSearch;
    this.tvCancel = tvCancel;
    this.ibAddress = ibAddress;
    this.ibNotification = ibNotification;
    this.rvNav = rvNav;
    this.tabType = tabType;
    this.tabCategory = tabCategory;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so addView in the three-argument form is never reached from here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent only gives the root its layout parameters, and
    // addView below attaches the root when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainFoodBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that id is the one reported if the lookup fails.
    int id;
    // Lookups run in field order, and the first null result leaves the block. For example, if
    // et_search is missing, the four earlier lookups succeed, the remaining twelve are never
    // tried, and the error names et_search.
    missingId: {
      id = R.id.app_bar_layout;
      // Lookups search beneath rootView, not the root itself, so each id must belong to a
      // descendant of the layout root.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.expanded_bar;
      LinearLayout expandedBar = ViewBindings.findChildViewById(rootView, id);
      if (expandedBar == null) {
        break missingId;
      }

      id = R.id.collapsed_bar;
      LinearLayout collapsedBar = ViewBindings.findChildViewById(rootView, id);
      if (collapsedBar == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.ll_weal;
      LinearLayout llWeal = ViewBindings.findChildViewById(rootView, id);
      if (llWeal == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_go_search;
      TextView tvGoSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSearch == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.ib_address;
      ImageButton ibAddress = ViewBindings.findChildViewById(rootView, id);
      if (ibAddress == null) {
        break missingId;
      }

      id = R.id.ib_notification;
      ImageButton ibNotification = ViewBindings.findChildViewById(rootView, id);
      if (ibNotification == null) {
        break missingId;
      }

      id = R.id.rv_nav;
      RecyclerView rvNav = ViewBindings.findChildViewById(rootView, id);
      if (rvNav == null) {
        break missingId;
      }

      id = R.id.tab_type;
      TabLayout tabType = ViewBindings.findChildViewById(rootView, id);
      if (tabType == null) {
        break missingId;
      }

      id = R.id.tab_category;
      TabLayout tabCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabCategory == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned a view.
      return new ActivityMainFoodBinding((CoordinatorLayout) rootView, appBarLayout, topBar, expandedBar, collapsedBar, etSearch, refreshLayout, ivFinish, llWeal, ivBack, tvGoSearch, tvCancel, ibAddress, ibNotification, rvNav, tabType, tabCategory, rvList);
    }
    // The message carries the resource name of the failed id, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
