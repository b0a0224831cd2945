/*
 * Binds the activity_offline layout, whose root is a LinearLayout, to fifteen typed child
 * references: three image views, two inner linear layouts, four radio buttons, a radio group, a
 * recycler view and four text views. Both inflate overloads inflate the layout and hand the root
 * to bind. bind looks up each child by id in a fixed order and only then calls the constructor.
 * Because of this, a binding never holds a null child; the first missing id stops the process with
 * a NullPointerException that names it.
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
 * Each view field is final and set once in the constructor, so one instance stays tied to one
 * inflated view tree for its whole life.
 */
public final class ActivityOfflineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llToolBar;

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
  public final RadioGroup rgCategory;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvFilterName;

  @NonNull
  public final TextView tvSearch;

  /**
   * Stores the references exactly as given and checks none of them; bind is the path that makes
   * sure each one was found.
   */
  public ActivityOfflineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCategory, @NonNull ImageView ivFilter, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llToolBar, @NonNull RadioButton rbChs, @NonNull RadioButton rbCms,
      @NonNull RadioButton rbGhs, @NonNull RadioButton rbGms, @NonNull RecyclerView recyclerView,
      @NonNull RadioGroup rgCategory, @NonNull TextView tvCancel,
      @NonNull TextView tvCategoryName, @NonNull TextView tvFilterName,
      @NonNull TextView tvSearch) {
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

  /**
   * Returns the LinearLayout that bind cast and passed in, suitable for setContentView or adding
   * to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, which fits callers that set the returned root as their
   * content view themselves.
   */
  @NonNull
  public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, the caller must add the root to a container; when it is true,
   * parent must not be null, or addView fails.
   */
  @NonNull
  public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets bind see the inflated root itself rather than the
    // parent, which would be the return value if attach were true.
    View root = inflater.inflate(R.layout.activity_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Callers that inflated activity_offline another way can pass that root here. rootView must be a
   * LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityOfflineBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view was missing; id holds its resource id.
    int id;
    // Only the first missing child is reported. For example, with iv_back, iv_category and
    // iv_filter present but ll_title absent, id holds R.id.ll_title when the block is left, and
    // the later lookups never run.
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

      id = R.id.iv_filter;
      ImageView ivFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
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

      // The four radio buttons are each required on their own, so removing any one from the layout
      // makes bind throw, even though rgCategory is still looked up separately.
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
      // A view with this id that is not a RecyclerView causes a ClassCastException here instead of
      // a null result, so a type change in the layout surfaces as a different exception.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rg_category;
      RadioGroup rgCategory = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgCategory == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_filter_name;
      TextView tvFilterName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // This is reached only after all fifteen lookups return non-null, so the argument order must
      // match the constructor's parameter order exactly.
      return new ActivityOfflineBinding((LinearLayout) rootView, ivBack, ivCategory, ivFilter,
          llTitle, llToolBar, rbChs, rbCms, rbGhs, rbGms, recyclerView, rgCategory, tvCancel,
          tvCategoryName, tvFilterName, tvSearch);
    }
    // The thrown message carries the resource name instead of the raw integer, which makes the log
    // readable without looking up the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
