/*
 * Gives typed access to the views of the activity_pay_result layout: one pair of buttons sits with
 * the llSuccess group and btnGoPay with the llFail group. inflate builds the layout and hands its
 * root to bind, or a caller runs bind on a root it already has. bind finds all eight required
 * children by id and throws on the first one that is absent. Each instance keeps the views of
 * exactly one root.
 */
package com.welvavan.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.pay.R;

/** Binds activity_pay_result. */
public final class ActivityPayResultBinding implements ViewBinding {
  /**
   * Top element of the layout, returned by getRoot; callers reach it only through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final TextView tvThanks;

  @NonNull
  public final Button btnGoShopping;

  @NonNull
  public final Button btnLookOrder;

  @NonNull
  public final LinearLayout llFail;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final Button btnGoPay;

  private ActivityPayResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull LinearLayout llSuccess, @NonNull TextView tvThanks, @NonNull Button btnGoShopping, @NonNull Button btnLookOrder, @NonNull LinearLayout llFail, @NonNull TextView tvErrorMsg, @NonNull Button btnGoPay) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llSuccess = llSuccess;
    this.tvThanks = tvThanks;
    this.btnGoShopping = btnGoShopping;
    this.btnLookOrder = btnLookOrder;
    this.llFail = llFail;
    this.tvErrorMsg = tvErrorMsg;
    this.btnGoPay = btnGoPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes get no parent to build layout params from, and
   * the root is not attached anywhere.
   */
  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, which bind needs. parent only supplies the root's layout params; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block the first lookup that returns null breaks out past the constructor,
    // and id still holds that view's id for the error message.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_success;
      LinearLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.tv_thanks;
      TextView tvThanks = ViewBindings.findChildViewById(rootView, id);
      if (tvThanks == null) {
        break missingId;
      }

      id = R.id.btn_go_shopping;
      Button btnGoShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnGoShopping == null) {
        break missingId;
      }

      id = R.id.btn_look_order;
      Button btnLookOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnLookOrder == null) {
        break missingId;
      }

      id = R.id.ll_fail;
      LinearLayout llFail = ViewBindings.findChildViewById(rootView, id);
      if (llFail == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.btn_go_pay;
      Button btnGoPay = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPay == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityPayResultBinding((LinearLayout) rootView, ivClose, llSuccess, tvThanks, btnGoShopping, btnLookOrder, llFail, tvErrorMsg, btnGoPay);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
