/*
 * Binds the activity_online layout, whose root is a LinearLayout, to nineteen typed child
 * references that callers use instead of repeated findViewById calls. Both inflate overloads
 * inflate the layout without attaching it through the inflater, attach it by hand if asked, and
 * then pass the root to bind. bind resolves the children one by one in a fixed order and calls the
 * constructor only when all nineteen are present. Otherwise it throws a NullPointerException
 * naming the first absent id. Compared with the offline binding, this layout has no iv_filter,
 * tv_cancel or tv_filter_name. It needs iv_price, iv_sale_volume, rb_all, rg_category_fixed,
 * tv_category_sub, tv_filter_price and tv_filter_sale instead.
 */
package com.welvavan.android.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavan.android.goods.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An instance is tied to one inflated view tree; its final fields cannot be pointed at another
 * tree later.
 */
public final class ActivityOnlineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivPrice;

  @NonNull
  public final ImageView ivSaleVolume;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llToolBar;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbChs;

  @NonNull
  public final RadioButton rbCms;

  @NonNull
  public final RadioButton rbGhs;

  @NonNull
  public final RadioButton rbGms;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgCategoryFixed;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvCategorySub;

  @NonNull
  public final TextView tvFilterPrice;

  @NonNull
  public final TextView tvFilterSale;

  @NonNull
  public final TextView tvSearch;

  /**
   * Assigns the arguments without null checks. The NonNull guarantee on each field comes from
   * bind, which checks every lookup before this runs.
   */
  public ActivityOnlineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCategory, @NonNull ImageView ivPrice, @NonNull ImageView ivSaleVolume,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llToolBar, @NonNull RadioButton rbAll,
      @NonNull RadioButton rbChs, @NonNull RadioButton rbCms, @NonNull RadioButton rbGhs,
      @NonNull RadioButton rbGms, @NonNull RecyclerView recyclerView,
      @NonNull RadioGroup rgCategoryFixed, @NonNull TextView tvCategoryName,
      @NonNull TextView tvCategorySub, @NonNull TextView tvFilterPrice,
      @NonNull TextView tvFilterSale, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCategory = ivCategory;
    this.ivPrice = ivPrice;
    this.ivSaleVolume = ivSaleVolume;
    this.llTitle = llTitle;
    this.llToolBar = llToolBar;
    this.rbAll = rbAll;
    this.rbChs = rbChs;
    this.rbCms = rbCms;
    this.rbGhs = rbGhs;
    this.rbGms = rbGms;
    this.recyclerView = recyclerView;
    this.rgCategoryFixed = rgCategoryFixed;
    this.tvCategoryName = tvCategoryName;
    this.tvCategorySub = tvCategorySub;
    this.tvFilterPrice = tvFilterPrice;
    this.tvFilterSale = tvFilterSale;
    this.tvSearch = tvSearch;
  }

  /**
   * Returns the root as a LinearLayout, the concrete type that bind casts rootView to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root has no parent-derived layout params until the
   * caller places it somewhere.
   */
  @NonNull
  public static ActivityOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent set to true, parent must not be null, because addView is called on it
   * directly; with false, the caller owns adding the returned root.
   */
  @NonNull
  public static ActivityOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false gives the root layout params matching the parent type
    // but still returns the inflated root, which bind needs.
    View root = inflater.inflate(R.layout.activity_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root that must be a LinearLayout inflated from activity_online. A wrong root type
   * fails at the final cast, and a wrong tree fails at the first absent child.
   */
  @NonNull
  public static ActivityOnlineBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view was missing; id holds its resource id.
    int id;
    // The lookup order decides which id gets reported. For example, if iv_back through rb_all are
    // found but rb_chs is missing, id is R.id.rb_chs when control leaves, and the twelve later
    // lookups are skipped.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_category;
      ImageView ivCategory = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.iv_price;
      ImageView ivPrice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPrice == null) {
        break missingId;
      }

      id = R.id.iv_sale_volume;
      ImageView ivSaleVolume = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSaleVolume == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_tool_bar;
      LinearLayout llToolBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }

      id = R.id.rb_all;
      // rb_all is required here along with the other four radio buttons, so a layout without it
      // cannot be bound.
      RadioButton rbAll = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_chs;
      RadioButton rbChs = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbChs == null) {
        break missingId;
      }

      id = R.id.rb_cms;
      RadioButton rbCms = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbCms == null) {
        break missingId;
      }

      id = R.id.rb_ghs;
      RadioButton rbGhs = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbGhs == null) {
        break missingId;
      }

      id = R.id.rb_gms;
      RadioButton rbGms = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbGms == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rg_category_fixed;
      // This looks up rg_category_fixed, not rg_category, so the layout must use that id for the
      // radio group.
      RadioGroup rgCategoryFixed = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgCategoryFixed == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_category_sub;
      TextView tvCategorySub = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategorySub == null) {
        break missingId;
      }

      id = R.id.tv_filter_price;
      TextView tvFilterPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilterPrice == null) {
        break missingId;
      }

      id = R.id.tv_filter_sale;
      TextView tvFilterSale = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilterSale == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all nineteen locals are non-null. Adding or removing a child needs
      // matching changes to the field, the constructor parameter list and this argument list.
      return new ActivityOnlineBinding((LinearLayout) rootView, ivBack, ivCategory, ivPrice,
          ivSaleVolume, llTitle, llToolBar, rbAll, rbChs, rbCms, rbGhs, rbGms, recyclerView,
          rgCategoryFixed, tvCategoryName, tvCategorySub, tvFilterPrice, tvFilterSale, tvSearch);
    }
    // The resource name makes the exception message point at the exact id missing from the layout
    // XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
