/*
 * Pairs the ConstraintLayout root of the view_empty_bank_detail layout with its single ImageView
 * child, iv01. Both inflate overloads create the tree and hand it to bind, which finds the image
 * by id among the root's descendants and throws if it is absent. A built instance therefore always
 * holds both views.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavan.android.mine.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewEmptyBankDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv01;

  public ViewEmptyBankDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv01) {
    this.rootView = rootView;
    this.iv01 = iv01;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyBankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the layout params come from parent. The separate
    // addView below then attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_empty_bank_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyBankDetailBinding bind(@NonNull View rootView) {
    // Leaves the block when the required child view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_01;
      ImageView iv01 = ViewBindings.findChildViewById(rootView, id);
      if (iv01 == null) {
        break missingId;
      }

      return new ViewEmptyBankDetailBinding((ConstraintLayout) rootView, iv01);
    }
    // Only iv_01 can reach this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
