/*
 * Exposes the view_online_fixed_category layout: a RelativeLayout root holding a RadioGroup with
 * five RadioButtons, a TabLayout and a TextView. inflate loads the layout and passes its root to
 * bind. bind looks up the buttons, the group, the tab layout and the text view in that order, and
 * returns a holder only when all are found. The root serves as both rootView and container, and
 * the first missing ID raises a NullPointerException naming it.
 */
package com.welvavan.android.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavan.android.goods.R;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewOnlineFixedCategoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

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
  public final RadioGroup rgCategoryFixed;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TabLayout tabLayoutFixed;

  @NonNull
  public final TextView tvCategoryFixed;

  public ViewOnlineFixedCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton rbAll, @NonNull RadioButton rbChs, @NonNull RadioButton rbCms,
      @NonNull RadioButton rbGhs, @NonNull RadioButton rbGms,
      @NonNull RadioGroup rgCategoryFixed, @NonNull RelativeLayout container,
      @NonNull TabLayout tabLayoutFixed, @NonNull TextView tvCategoryFixed) {
    this.rootView = rootView;
    this.rbAll = rbAll;
    this.rbChs = rbChs;
    this.rbCms = rbCms;
    this.rbGhs = rbGhs;
    this.rbGms = rbGms;
    this.rgCategoryFixed = rgCategoryFixed;
    this.container = container;
    this.tabLayoutFixed = tabLayoutFixed;
    this.tvCategoryFixed = tvCategoryFixed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnlineFixedCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnlineFixedCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the root can be bound first; when requested, it is
    // then added to parent with addView.
    View root = inflater.inflate(R.layout.view_online_fixed_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnlineFixedCategoryBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. On a break it is the ID that failed, and it feeds
    // the error message.
    int id;
    missingId: {
      id = R.id.rb_all;
      // findChildViewById looks below the root, so each button must sit somewhere inside it. The
      // RadioButtons are looked up separately from rg_category_fixed, so finding the group does
      // not stand in for finding them.
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_chs;
      RadioButton rbChs = ViewBindings.findChildViewById(rootView, id);
      if (rbChs == null) {
        break missingId;
      }

      id = R.id.rb_cms;
      RadioButton rbCms = ViewBindings.findChildViewById(rootView, id);
      if (rbCms == null) {
        break missingId;
      }

      id = R.id.rb_ghs;
      RadioButton rbGhs = ViewBindings.findChildViewById(rootView, id);
      if (rbGhs == null) {
        break missingId;
      }

      id = R.id.rb_gms;
      RadioButton rbGms = ViewBindings.findChildViewById(rootView, id);
      if (rbGms == null) {
        break missingId;
      }

      id = R.id.rg_category_fixed;
      RadioGroup rgCategoryFixed = ViewBindings.findChildViewById(rootView, id);
      if (rgCategoryFixed == null) {
        break missingId;
      }

      // container is a cast of the root, not a lookup, so it cannot be missing. A root that is not
      // a RelativeLayout throws ClassCastException here, after the radio checks pass.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tab_layout_fixed;
      TabLayout tabLayoutFixed = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutFixed == null) {
        break missingId;
      }

      id = R.id.tv_category_fixed;
      TextView tvCategoryFixed = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryFixed == null) {
        break missingId;
      }

      return new ViewOnlineFixedCategoryBinding((RelativeLayout) rootView, rbAll, rbChs, rbCms,
          rbGhs, rbGms, rgCategoryFixed, container, tabLayoutFixed, tvCategoryFixed);
    }
    // For example, if tab_layout_fixed is absent, id equals R.id.tab_layout_fixed and the message
    // ends with a name of the form package:id/tab_layout_fixed. getResourceName itself throws if
    // the ID is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
