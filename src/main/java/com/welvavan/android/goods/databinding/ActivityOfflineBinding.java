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
 * View holder for the activity_offline layout; every field is set once and is non-null when built
 * through bind.
 */
public final class ActivityOfflineBinding implements c_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final ImageView ivBack;

  @o0_2
  public final ImageView ivCategory;

  @o0_2
  public final ImageView ivFilter;

  @o0_2
  public final LinearLayout llTitle;

  @o0_2
  public final LinearLayout llToolBar;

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
  public final RadioGroup rgCategory;

  @o0_2
  public final TextView tvCancel;

  @o0_2
  public final TextView tvCategoryName;

  @o0_2
  public final TextView tvFilterName;

  @o0_2
  public final TextView tvSearch;

  /**
   * Takes the views as given with no null check; only bind enforces that each is present.
   */
  public ActivityOfflineBinding(@o0_2 LinearLayout rootView, @o0_2 ImageView ivBack,
      @o0_2 ImageView ivCategory, @o0_2 ImageView ivFilter, @o0_2 LinearLayout llTitle,
      @o0_2 LinearLayout llToolBar, @o0_2 RadioButton rbChs, @o0_2 RadioButton rbCms,
      @o0_2 RadioButton rbGhs, @o0_2 RadioButton rbGms, @o0_2 RecyclerView recyclerView,
      @o0_2 RadioGroup rgCategory, @o0_2 TextView tvCancel,
      @o0_2 TextView tvCategoryName, @o0_2 TextView tvFilterName,
      @o0_2 TextView tvSearch) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCategory = ivCategory;
    this.ivFilter = ivFilter;
    this.llTitle = llTitle;
    this.llToolBar = llToolBar;
    this.rbChs = rbChs;
    this.rbCms = rbCms;
    this.rbGhs = rbGhs;
    this.rbGms = rbGms;
    this.recyclerView = recyclerView;
    this.rgCategory = rgCategory;
    this.tvCancel = tvCancel;
    this.tvCategoryName = tvCategoryName;
    this.tvFilterName = tvFilterName;
    this.tvSearch = tvSearch;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ActivityOfflineBinding inflate(@o0_2 LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build params from and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ActivityOfflineBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the inflated root rather than the parent; the parent, if any,
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_offline, parent, false);
    // Attaching is done by hand after inflating; a true flag with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ActivityOfflineBinding bind(@o0_2 View rootView) {
    // Leaving the block means a required child view was missing; id holds its resource id.
    int id;
    // Checks run in field order and stop at the first null, so if several views are missing the
    // message names only the first. A view found under an id but of another type throws
    // ClassCastException at its cast instead.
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

      id = R.id.iv_filter;
      ImageView ivFilter = (ImageView) d_2.a(rootView, id);
      if (ivFilter == null) {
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

      id = R.id.rg_category;
      RadioGroup rgCategory = (RadioGroup) d_2.a(rootView, id);
      if (rgCategory == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) d_2.a(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = (TextView) d_2.a(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_filter_name;
      TextView tvFilterName = (TextView) d_2.a(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) d_2.a(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityOfflineBinding((LinearLayout) rootView, ivBack, ivCategory, ivFilter,
          llTitle, llToolBar, rbChs, rbCms, rbGhs, rbGms, recyclerView, rgCategory, tvCancel,
          tvCategoryName, tvFilterName, tvSearch);
    }
    // The failure is reported as a NullPointerException carrying the resource name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
