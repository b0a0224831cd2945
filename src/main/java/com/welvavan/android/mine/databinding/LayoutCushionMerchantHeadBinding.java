/*
 * Gives typed access to a header layout with a ConstraintLayout root, two TabLayouts and a
 * TextView. Both inflate overloads produce the tree and pass its root to bind, which checks the
 * three children in order. Only when all three are found does the constructor store them;
 * otherwise a NullPointerException names the first missing id.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavan.android.mine.R;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LayoutCushionMerchantHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * tabLayoutCategory and tabLayoutGrade come from different ids and are independent references;
   * the binding adds no link between them.
   */
  @NonNull
  public final TabLayout tabLayoutCategory;

  @NonNull
  public final TabLayout tabLayoutGrade;

  @NonNull
  public final TextView tvSubDescription;

  public LayoutCushionMerchantHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayoutCategory, @NonNull TabLayout tabLayoutGrade,
      @NonNull TextView tvSubDescription) {
    this.rootView = rootView;
    this.tabLayoutCategory = tabLayoutCategory;
    this.tabLayoutGrade = tabLayoutGrade;
    this.tvSubDescription = tvSubDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCushionMerchantHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCushionMerchantHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cushion_merchant_head, parent, false);
    if (attachToParent) {
      // The returned root is the inflated view itself; a null parent with attachToParent true
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCushionMerchantHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Order matters only for reporting: if both tab layouts are missing, the category id is the
      // one named.
      id = R.id.tab_layout_category;
      TabLayout tabLayoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutCategory == null) {
        break missingId;
      }

      id = R.id.tab_layout_grade;
      TabLayout tabLayoutGrade = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutGrade == null) {
        break missingId;
      }

      id = R.id.tv_sub_description;
      TextView tvSubDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDescription == null) {
        break missingId;
      }

      // Reached only with all three found; a root that is not a ConstraintLayout fails the cast
      // with ClassCastException.
      return new LayoutCushionMerchantHeadBinding((ConstraintLayout) rootView, tabLayoutCategory,
          tabLayoutGrade, tvSubDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
