/*
 * Holds the views of the pop_category layout: a LinearLayout root exposed as both rootView and
 * container, plus two RecyclerViews for category titles and sub-items. inflate loads the layout
 * and calls bind. bind casts the root first, then requires recycler_category_sub and
 * recycler_category_title, in that order. A missing RecyclerView ends in a NullPointerException
 * naming its resource.
 */
package com.welvavan.android.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavan.android.goods.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PopCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerCategorySub;

  @NonNull
  public final RecyclerView recyclerCategoryTitle;

  public PopCategoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RecyclerView recyclerCategorySub,
      @NonNull RecyclerView recyclerCategoryTitle) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerCategorySub = recyclerCategorySub;
    this.recyclerCategoryTitle = recyclerCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCategoryBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of the wrong type fails with
    // ClassCastException even when both RecyclerViews are present. container and rootView end up
    // as the same object.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    missingId: {
      // The search covers the root's descendants. The sub list is checked first, so if both lists
      // are missing the error names recycler_category_sub.
      id = R.id.recycler_category_sub;
      RecyclerView recyclerCategorySub = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategorySub == null) {
        break missingId;
      }

      id = R.id.recycler_category_title;
      RecyclerView recyclerCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategoryTitle == null) {
        break missingId;
      }

      return new PopCategoryBinding((LinearLayout) rootView, container, recyclerCategorySub,
          recyclerCategoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
