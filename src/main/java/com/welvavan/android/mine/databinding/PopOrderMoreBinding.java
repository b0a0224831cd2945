/*
 * Holds the root and six TextView children of the pop_order_more layout, so callers can reach each
 * of them as a final field without repeated lookups. inflate builds the view tree from the layout
 * and passes it to bind, and bind can also wrap a tree that already exists. bind checks the six
 * ids in a fixed order and either returns a fully populated holder or throws, so every field of a
 * constructed instance refers to a view found in that tree.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavan.android.mine.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PopOrderMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCheckInvoice;

  @NonNull
  public final TextView btnComment;

  @NonNull
  public final TextView btnContactMerchants;

  @NonNull
  public final TextView btnDeleteOrder;

  @NonNull
  public final TextView btnPackageTracking;

  @NonNull
  public final TextView btnRefund;

  public PopOrderMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCheckInvoice,
      @NonNull TextView btnComment, @NonNull TextView btnContactMerchants,
      @NonNull TextView btnDeleteOrder, @NonNull TextView btnPackageTracking,
      @NonNull TextView btnRefund) {
    this.rootView = rootView;
    this.btnCheckInvoice = btnCheckInvoice;
    this.btnComment = btnComment;
    this.btnContactMerchants = btnContactMerchants;
    this.btnDeleteOrder = btnDeleteOrder;
    this.btnPackageTracking = btnPackageTracking;
    this.btnRefund = btnRefund;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOrderMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOrderMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params from it. Attaching is left
    // to the explicit addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_order_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOrderMoreBinding bind(@NonNull View rootView) {
    // Leaves the block when a required child view is missing; id then names that view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. If btn_comment and btn_refund were
      // both absent, id would still hold R.id.btn_comment when the block is left, so only that
      // name appears in the error.
      id = R.id.btn_check_invoice;
      TextView btnCheckInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckInvoice == null) {
        break missingId;
      }

      id = R.id.btn_comment;
      TextView btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btn_contact_merchants;
      TextView btnContactMerchants = ViewBindings.findChildViewById(rootView, id);
      if (btnContactMerchants == null) {
        break missingId;
      }

      id = R.id.btn_delete_order;
      TextView btnDeleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteOrder == null) {
        break missingId;
      }

      id = R.id.btn_package_tracking;
      TextView btnPackageTracking = ViewBindings.findChildViewById(rootView, id);
      if (btnPackageTracking == null) {
        break missingId;
      }

      id = R.id.btn_refund;
      TextView btnRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnRefund == null) {
        break missingId;
      }

      return new PopOrderMoreBinding((LinearLayout) rootView, btnCheckInvoice, btnComment,
          btnContactMerchants, btnDeleteOrder, btnPackageTracking, btnRefund);
    }
    // Converts the numeric id into its resource name, so the exception message names the missing
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
