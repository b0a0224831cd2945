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

import c4.c_2;
import c4.d_2;

import com.welvavan.android.goods.R;

import e.o0_2;
import e.q0_2;

/**
 * View holder for the activity_online layout; fields are final and, when built by bind, all
 * nineteen are non-null.
 */
public final class ActivityOnlineBinding implements c_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final ImageView ivBack;

  @o0_2
  public final ImageView ivCategory;

  @o0_2
  public final ImageView ivPrice;

  @o0_2
  public final ImageView ivSaleVolume;

  @o0_2
  public final LinearLayout llTitle;

  @o0_2
  public final LinearLayout llToolBar;

  @o0_2
  public final RadioButton rbAll;

  @o0_2
  public final RadioButton rbChs;

  @o0_2
  public final RadioButton rbCms;

  @o0_2
  public final RadioButton rbGhs;

  @o0_2
  public final RadioButton rbGms;

  @o0_2
  public final RecyclerView recyclerView;

  @o0_2
  public final RadioGroup rgCategoryFixed;

  @o0_2
  public final TextView tvCategoryName;

  @o0_2
  public final TextView tvCategorySub;

  @o0_2
  public final TextView tvFilterPrice;

  @o0_2
  public final TextView tvFilterSale;

  @o0_2
  public final TextView tvSearch;

  /**
   * No null check happens here; only bind proves that each view exists.
   */
  public ActivityOnlineBinding(@o0_2 LinearLayout rootView, @o0_2 ImageView ivBack,
      @o0_2 ImageView ivCategory, @o0_2 ImageView ivPrice, @o0_2 ImageView ivSaleVolume,
      @o0_2 LinearLayout llTitle, @o0_2 LinearLayout llToolBar, @o0_2 RadioButton rbAll,
      @o0_2 RadioButton rbChs, @o0_2 RadioButton rbCms, @o0_2 RadioButton rbGhs,
      @o0_2 RadioButton rbGms, @o0_2 RecyclerView recyclerView,
      @o0_2 RadioGroup rgCategoryFixed, @o0_2 TextView tvCategoryName,
      @o0_2 TextView tvCategorySub, @o0_2 TextView tvFilterPrice,
      @o0_2 TextView tvFilterSale, @o0_2 TextView tvSearch) {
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

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ActivityOnlineBinding inflate(@o0_2 LayoutInflater inflater) {
    // Inflating without a parent drops any layout_ attributes set on the layout root.
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ActivityOnlineBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than the parent, which is
    // what bind expects; the parent still builds the root's layout params.
    View root = inflater.inflate(R.layout.activity_online, parent, false);
    // A true flag needs a non-null parent, or parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ActivityOnlineBinding bind(@o0_2 View rootView) {
    // Leaving the block means a required child view was missing; id holds its resource id.
    int id;
    // Order matters only for the error: the first null lookup in field order ends the block, so
    // later missing ids go unreported. A found view of the wrong type throws ClassCastException at
    // its cast.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) d_2.a(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_category;
      ImageView ivCategory = (ImageView) d_2.a(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.iv_price;
      ImageView ivPrice = (ImageView) d_2.a(rootView, id);
      if (ivPrice == null) {
        break missingId;
      }

      id = R.id.iv_sale_volume;
      ImageView ivSaleVolume = (ImageView) d_2.a(rootView, id);
      if (ivSaleVolume == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) d_2.a(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_tool_bar;
      LinearLayout llToolBar = (LinearLayout) d_2.a(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = (RadioButton) d_2.a(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_chs;
      RadioButton rbChs = (RadioButton) d_2.a(rootView, id);
      if (rbChs == null) {
        break missingId;
      }

      id = R.id.rb_cms;
      RadioButton rbCms = (RadioButton) d_2.a(rootView, id);
      if (rbCms == null) {
        break missingId;
      }

      id = R.id.rb_ghs;
      RadioButton rbGhs = (RadioButton) d_2.a(rootView, id);
      if (rbGhs == null) {
        break missingId;
      }

      id = R.id.rb_gms;
      RadioButton rbGms = (RadioButton) d_2.a(rootView, id);
      if (rbGms == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) d_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The group bound here is rg_category_fixed; the rb_ buttons are looked up from rootView
      // directly, and which group holds them is not checked.
      id = R.id.rg_category_fixed;
      RadioGroup rgCategoryFixed = (RadioGroup) d_2.a(rootView, id);
      if (rgCategoryFixed == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = (TextView) d_2.a(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_category_sub;
      TextView tvCategorySub = (TextView) d_2.a(rootView, id);
      if (tvCategorySub == null) {
        break missingId;
      }

      id = R.id.tv_filter_price;
      TextView tvFilterPrice = (TextView) d_2.a(rootView, id);
      if (tvFilterPrice == null) {
        break missingId;
      }

      id = R.id.tv_filter_sale;
      TextView tvFilterSale = (TextView) d_2.a(rootView, id);
      if (tvFilterSale == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) d_2.a(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, even if every child was
      // found.
      return new ActivityOnlineBinding((LinearLayout) rootView, ivBack, ivCategory, ivPrice,
          ivSaleVolume, llTitle, llToolBar, rbAll, rbChs, rbCms, rbGhs, rbGms, recyclerView,
          rgCategoryFixed, tvCategoryName, tvCategorySub, tvFilterPrice, tvFilterSale, tvSearch);
    }
    // The missing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
