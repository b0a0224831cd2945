/*
 * Holds typed references to the views of the fragment_online layout, whose root is a
 * SmartRefreshLayout. Either inflate overload loads the layout and passes its root to bind. bind
 * looks up each required child by ID in a fixed order and builds the holder through the
 * constructor. The first missing ID stops the process with a NullPointerException naming that
 * resource. Callers use getRoot for the top-level view and the public final fields for the
 * children.
 */
package com.welvavan.android.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.welvavan.android.goods.R;
import com.welvavan.android.goods.view.OnlineFixedCategory;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentOnlineBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final ImageView ibNotification;

  @NonNull
  public final ImageView ivReturnTop;

  @NonNull
  public final CollapsingToolbarLayout mineCollapsing;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final OnlineFixedCategory rlTopCategory;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SuperTextView tvHotWord;

  public FragmentOnlineBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView banner,
      @NonNull ImageView ibNotification, @NonNull ImageView ivReturnTop,
      @NonNull CollapsingToolbarLayout mineCollapsing, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTop, @NonNull OnlineFixedCategory rlTopCategory,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Toolbar toolbar,
      @NonNull SuperTextView tvHotWord) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.ibNotification = ibNotification;
    this.ivReturnTop = ivReturnTop;
    this.mineCollapsing = mineCollapsing;
    this.recyclerView = recyclerView;
    this.rlTop = rlTop;
    this.rlTopCategory = rlTopCategory;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvHotWord = tvHotWord;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached and gets
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always done separately below, and only when requested.
    View root = inflater.inflate(R.layout.fragment_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path. Reaching the return
    // means every required view was found.
    missingId: {
      id = R.id.app_layout;
      // findChildViewById searches the root's descendants, so the root itself cannot match here;
      // that is why the root is cast further down instead.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ib_notification;
      ImageView ibNotification = ViewBindings.findChildViewById(rootView, id);
      if (ibNotification == null) {
        break missingId;
      }

      id = R.id.iv_return_top;
      ImageView ivReturnTop = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnTop == null) {
        break missingId;
      }

      id = R.id.mine_collapsing;
      CollapsingToolbarLayout mineCollapsing = ViewBindings.findChildViewById(rootView, id);
      if (mineCollapsing == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_top_category;
      OnlineFixedCategory rlTopCategory = ViewBindings.findChildViewById(rootView, id);
      if (rlTopCategory == null) {
        break missingId;
      }

      // refreshLayout comes from a cast of the root, not a lookup. A root of any other type throws
      // ClassCastException here, before the toolbar check runs.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_hot_word;
      SuperTextView tvHotWord = ViewBindings.findChildViewById(rootView, id);
      if (tvHotWord == null) {
        break missingId;
      }

      return new FragmentOnlineBinding((SmartRefreshLayout) rootView, appBarLayout, banner,
          ibNotification, ivReturnTop, mineCollapsing, recyclerView, rlTop, rlTopCategory,
          refreshLayout, toolbar, tvHotWord);
    }
    // Example: if R.id.toolbar is absent, id still holds that value. getResourceName then yields a
    // name of the form package:id/toolbar, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
