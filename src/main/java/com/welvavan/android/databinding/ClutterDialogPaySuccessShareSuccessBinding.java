/*
 * Holds typed references to the views of the clutter_dialog_pay_success_share_success layout,
 * whose root is a LinearLayout. Callers get an instance from either inflate overload, which builds
 * the view tree and hands its root to bind, or they call bind directly on a view inflated
 * elsewhere. bind finds each required child by ID and throws a NullPointerException naming the
 * first one it cannot find, so every field of a returned instance is set.
 */
package com.welvavan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavan.android.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ClutterDialogPaySuccessShareSuccessBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind obtains it by casting the view it is given, so a root that
   * is not a LinearLayout throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnGoShopping;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tvMoney;

  /**
   * Stores the views exactly as given and checks nothing; only bind makes sure they exist.
   */
  public ClutterDialogPaySuccessShareSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGoShopping, @NonNull Guideline guideLine, @NonNull ImageView ivClose,
      @NonNull TextView tv01, @NonNull TextView tv02, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.btnGoShopping = btnGoShopping;
    this.guideLine = guideLine;
    this.ivClose = ivClose;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClutterDialogPaySuccessShareSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClutterDialogPaySuccessShareSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets the root take layout params from parent
    // while attachToParent alone decides attachment. When it is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.clutter_dialog_pay_success_share_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClutterDialogPaySuccessShareSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed.
      // Lookups run in field order, so if both btn_go_shopping and iv_close are absent, the
      // message names btn_go_shopping.
      id = R.id.btn_go_shopping;
      Button btnGoShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnGoShopping == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_01;
      TextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_02;
      TextView tv02 = ViewBindings.findChildViewById(rootView, id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      return new ClutterDialogPaySuccessShareSuccessBinding((LinearLayout) rootView, btnGoShopping,
          guideLine, ivClose, tv01, tv02, tvMoney);
    }
    // getResourceName gives the package:type/entry form, so a missing close image yields a message
    // ending in id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
