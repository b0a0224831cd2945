/*
 * Binds the views of the pop_mine_category layout: inflation creates the view tree, bind looks up
 * its two RecyclerView children by id, and the result wraps them with the root in one holder whose
 * fields are final. getRoot hands that root back to whoever shows it. Both inflate overloads end
 * in bind, so a layout lacking either list fails when the holder is created rather than when a
 * field is used later.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavan.android.mine.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PopMineCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView categorySubList;

  @NonNull
  public final RecyclerView categoryTitleList;

  public PopMineCategoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView categorySubList, @NonNull RecyclerView categoryTitleList) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.categorySubList = categorySubList;
    this.categoryTitleList = categoryTitleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMineCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMineCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater derive the root's layout params
    // from parent, while attaching is done separately below. With attachToParent true and a null
    // parent, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_mine_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMineCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block when a required child view is missing; id then names that view.
    int id;
    missingId: {
      // contentLayout is the root itself, cast, so contentLayout and rootView refer to the same
      // LinearLayout. A root of any other type fails here with ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // The lists are looked up among the root's descendants in this order. If both are missing,
      // id still holds R.id.recycler_category_sub when the block is left, so only that name is
      // reported.
      id = R.id.recycler_category_sub;
      RecyclerView categorySubList = ViewBindings.findChildViewById(rootView, id);
      if (categorySubList == null) {
        break missingId;
      }

      id = R.id.recycler_category_title;
      RecyclerView categoryTitleList = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleList == null) {
        break missingId;
      }

      return new PopMineCategoryBinding((LinearLayout) rootView, contentLayout, categorySubList,
          categoryTitleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
