/*
 * Binds the views of the activity_cushion_merchant_super_power layout to twenty-two typed public
 * fields under a CoordinatorLayout root. Both inflate overloads inflate the layout without
 * attaching it, add it to the parent only when asked, and then call bind. bind checks the ids in a
 * fixed order and constructs the object only if every view is present. Otherwise it throws a
 * NullPointerException naming the first missing id. Several fields have Material or AndroidX
 * container types, and each layout element must be of the exact class or a subclass, or the typed
 * lookup fails with a ClassCastException.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welvavan.android.mine.R;
import com.welvavan.common.base.CommonToolBar;
import com.welvavan.common.widget.MultipleTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCushionMerchantSuperPowerBinding implements ViewBinding {
  /**
   * The outermost view, cast to CoordinatorLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Filled from the view whose id is app_layout, not app_bar. Renaming either the field or the id
   * means changing the lookup in bind as well.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * commonToolBar and toolBar are separate required views with distinct ids, common_tool_bar and
   * tool_bar, and each must be present for bind to succeed.
   */
  @NonNull
  public final CommonToolBar commonToolBar;

  /**
   * Typed as LinearLayout, not ImageView, so the element at iv_cm_orgin must be a LinearLayout or
   * a subclass, unlike ivHead and ivMineInfo beside it.
   */
  @NonNull
  public final LinearLayout ivCmOrgin;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMineInfo;

  @NonNull
  public final LinearLayout ll04;

  @NonNull
  public final LinearLayout llChs;

  @NonNull
  public final LinearLayout llCms;

  @NonNull
  public final LinearLayout llCtg;

  /**
   * Looked up like any other child, so the CollapsingToolbarLayout must have its own id
   * mine_collapsing, or bind fails.
   */
  @NonNull
  public final CollapsingToolbarLayout mineCollapsing;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final MultipleTextView tvCmOrgin;

  @NonNull
  public final TextView tvMarkDs;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotSale;

  @NonNull
  public final TextView tvTodaySale;

  @NonNull
  public final TextView tvTodaySaleMoney;

  @NonNull
  public final TextView tvTotalCushionMoney;

  @NonNull
  public final TextView tvTotalSale;

  @NonNull
  public final TextView tvYuShouMoney;

  /**
   * Declared as the AndroidX ViewPager2 class, so the element at view_pager must be that class. An
   * element of another pager class would fail the cast in bind.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the given references with no lookup or null check. The order of its parameters must
   * match the argument order in bind's return statement.
   */
  public ActivityCushionMerchantSuperPowerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CommonToolBar commonToolBar,
      @NonNull LinearLayout ivCmOrgin, @NonNull ImageView ivHead, @NonNull ImageView ivMineInfo,
      @NonNull LinearLayout ll04, @NonNull LinearLayout llChs, @NonNull LinearLayout llCms,
      @NonNull LinearLayout llCtg, @NonNull CollapsingToolbarLayout mineCollapsing,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolBar, @NonNull MultipleTextView tvCmOrgin,
      @NonNull TextView tvMarkDs, @NonNull TextView tvName, @NonNull TextView tvNotSale,
      @NonNull TextView tvTodaySale, @NonNull TextView tvTodaySaleMoney,
      @NonNull TextView tvTotalCushionMoney, @NonNull TextView tvTotalSale,
      @NonNull TextView tvYuShouMoney, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.commonToolBar = commonToolBar;
    this.ivCmOrgin = ivCmOrgin;
    this.ivHead = ivHead;
    this.ivMineInfo = ivMineInfo;
    this.ll04 = ll04;
    this.llChs = llChs;
    this.llCms = llCms;
    this.llCtg = llCtg;
    this.mineCollapsing = mineCollapsing;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.tvCmOrgin = tvCmOrgin;
    this.tvMarkDs = tvMarkDs;
    this.tvName = tvName;
    this.tvNotSale = tvNotSale;
    this.tvTodaySale = tvTodaySale;
    this.tvTodaySaleMoney = tvTodaySaleMoney;
    this.tvTotalCushionMoney = tvTotalCushionMoney;
    this.tvTotalSale = tvTotalSale;
    this.tvYuShouMoney = tvYuShouMoney;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root as a CoordinatorLayout, narrower than the View that ViewBinding declares, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false, so the caller decides where the root is added.
   */
  @NonNull
  public static ActivityCushionMerchantSuperPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCushionMerchantSuperPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params. attachToRoot
    // stays false, and attaching is done, if at all, by the step below.
    View root = inflater.inflate(R.layout.activity_cushion_merchant_super_power, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException
    // before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If it throws, a root already added to parent stays there.
    return bind(root);
  }

  /**
   * Finds each required child under rootView and stops at the first null. Only when all twenty-two
   * are found does it cast the root and build the binding.
   */
  @NonNull
  public static ActivityCushionMerchantSuperPowerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any break skips the constructor call and falls through to the error code, with id still
    // holding the failed lookup.
    missingId: {
      // app_layout is checked first, so when several views are missing, the one earliest in this
      // sequence is the one reported. For example, missing tool_bar and view_pager together yields
      // a message naming tool_bar.
      id = R.id.app_layout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.common_tool_bar;
      CommonToolBar commonToolBar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolBar == null) {
        break missingId;
      }

      id = R.id.iv_cm_orgin;
      LinearLayout ivCmOrgin = ViewBindings.findChildViewById(rootView, id);
      if (ivCmOrgin == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_mine_info;
      ImageView ivMineInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivMineInfo == null) {
        break missingId;
      }

      id = R.id.ll_04;
      LinearLayout ll04 = ViewBindings.findChildViewById(rootView, id);
      if (ll04 == null) {
        break missingId;
      }

      id = R.id.ll_chs;
      LinearLayout llChs = ViewBindings.findChildViewById(rootView, id);
      if (llChs == null) {
        break missingId;
      }

      id = R.id.ll_cms;
      LinearLayout llCms = ViewBindings.findChildViewById(rootView, id);
      if (llCms == null) {
        break missingId;
      }

      id = R.id.ll_ctg;
      LinearLayout llCtg = ViewBindings.findChildViewById(rootView, id);
      if (llCtg == null) {
        break missingId;
      }

      id = R.id.mine_collapsing;
      CollapsingToolbarLayout mineCollapsing = ViewBindings.findChildViewById(rootView, id);
      if (mineCollapsing == null) {
        break missingId;
      }

      // tab_layout is the same R.id constant as in the share binding. Each binding searches only
      // under its own root, so the two lookups stay independent.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_cm_orgin;
      MultipleTextView tvCmOrgin = ViewBindings.findChildViewById(rootView, id);
      if (tvCmOrgin == null) {
        break missingId;
      }

      id = R.id.tv_mark_ds;
      TextView tvMarkDs = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkDs == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_not_sale;
      TextView tvNotSale = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSale == null) {
        break missingId;
      }

      id = R.id.tv_today_sale;
      TextView tvTodaySale = ViewBindings.findChildViewById(rootView, id);
      if (tvTodaySale == null) {
        break missingId;
      }

      id = R.id.tv_today_sale_money;
      TextView tvTodaySaleMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTodaySaleMoney == null) {
        break missingId;
      }

      id = R.id.tv_total_cushion_money;
      TextView tvTotalCushionMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCushionMoney == null) {
        break missingId;
      }

      id = R.id.tv_total_sale;
      TextView tvTotalSale = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSale == null) {
        break missingId;
      }

      id = R.id.tv_yu_shou_money;
      TextView tvYuShouMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvYuShouMoney == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a CoordinatorLayout. Any other root
      // type throws ClassCastException here, after all lookups have passed.
      return new ActivityCushionMerchantSuperPowerBinding((CoordinatorLayout) rootView, appBar,
          commonToolBar, ivCmOrgin, ivHead, ivMineInfo, ll04, llChs, llCms, llCtg, mineCollapsing,
          tabLayout, toolBar, tvCmOrgin, tvMarkDs, tvName, tvNotSale, tvTodaySale, tvTodaySaleMoney,
          tvTotalCushionMoney, tvTotalSale, tvYuShouMoney, viewPager);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name of the
    // failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, keeps bind's @NonNull contract, so callers never need
    // a null check on its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
