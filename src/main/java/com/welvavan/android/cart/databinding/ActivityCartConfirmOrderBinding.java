/*
 * Inflates or wraps the activity_cart_confirm_order layout and looks up its seventeen child views
 * by id, exposing them as fields next to the root. inflate only builds the view tree and passes it
 * to bind. bind does every lookup, stops at the first id it cannot find and throws naming that id,
 * so a binding exists only when all the views are present.
 */
package com.welvavan.android.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.cart.R;
import com.welvavan.common.base.CommonToolBar;

/** Binds activity_cart_confirm_order. */
public final class ActivityCartConfirmOrderBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout constraintSelectAddress;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutCheckout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonToolBar toolBar;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAmountPayable;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvConsignee;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTotalPiece;

  /**
   * Private: instances come only from bind, after every view was found.
   */
  private ActivityCartConfirmOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCommit, @NonNull CheckBox checkBox, @NonNull LinearLayout constraintSelectAddress, @NonNull LinearLayout layoutAddress, @NonNull LinearLayout layoutCheckout, @NonNull RecyclerView recyclerView, @NonNull CommonToolBar toolBar, @NonNull TextView tvAddAddress, @NonNull TextView tvAddress, @NonNull TextView tvAmountPayable, @NonNull TextView tvArea, @NonNull TextView tvConsignee, @NonNull TextView tvDefault, @NonNull TextView tvFreight, @NonNull TextView tvMobile, @NonNull TextView tvPrice, @NonNull TextView tvTotalPiece) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.checkBox = checkBox;
    this.constraintSelectAddress = constraintSelectAddress;
    this.layoutAddress = layoutAddress;
    this.layoutCheckout = layoutCheckout;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.tvAddAddress = tvAddAddress;
    this.tvAddress = tvAddress;
    this.tvAmountPayable = tvAmountPayable;
    this.tvArea = tvArea;
    this.tvConsignee = tvConsignee;
    this.tvDefault = tvDefault;
    this.tvFreight = tvFreight;
    this.tvMobile = tvMobile;
    this.tvPrice = tvPrice;
    this.tvTotalPiece = tvTotalPiece;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach false and added afterwards, so bind works on the root
    // itself rather than on the parent that an attaching inflate would return. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_cart_confirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartConfirmOrderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return below and falling
    // through to the error.
    missingId: {
      id = R.id.btn_commit;
      // findChildViewById searches only below rootView, never the root itself.
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.check_box;
      // The found view is assigned as a CheckBox; a view of another class under this id throws
      // ClassCastException rather than the missing-id error.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.constraint_select_address;
      LinearLayout constraintSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (constraintSelectAddress == null) {
        break missingId;
      }

      id = R.id.layout_address;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_checkout;
      LinearLayout layoutCheckout = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // The view under tool_bar must be a CommonToolBar or a subclass of it.
      CommonToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_add_address;
      TextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_amount_payable;
      TextView tvAmountPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPayable == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_consignee;
      TextView tvConsignee = ViewBindings.findChildViewById(rootView, id);
      if (tvConsignee == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_freight;
      TextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_piece;
      TextView tvTotalPiece = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPiece == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast needs the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ActivityCartConfirmOrderBinding((LinearLayout) rootView, btnCommit, checkBox, constraintSelectAddress, layoutAddress, layoutCheckout, recyclerView, toolBar, tvAddAddress, tvAddress, tvAmountPayable, tvArea, tvConsignee, tvDefault, tvFreight, tvMobile, tvPrice, tvTotalPiece);
    }
    // getResourceName gives the package-qualified name of the id, so the message ends in
    // id/tv_price when that view was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
