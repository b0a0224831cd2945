/*
 * Gives typed access to an item layout made of a ConstraintLayout root with two SuperTextViews, a
 * LinearLayout and three TextViews. Both inflate overloads build the view tree and hand its root
 * to bind. bind looks up each child by id and builds the binding only after all six are found, so
 * no binding is returned with an unset field.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.welvavan.android.mine.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemMyOrderPayForAnotherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView btnAbandon;

  @NonNull
  public final SuperTextView btnShare;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvStatusName;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTime;

  public ItemMyOrderPayForAnotherBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView btnAbandon, @NonNull SuperTextView btnShare,
      @NonNull LinearLayout llContent, @NonNull TextView tvStatusName,
      @NonNull TextView tvStoreName, @NonNull TextView tvTime) {
    // References are stored as given with no lookup or check, so a direct caller must pass
    // children that really sit under rootView.
    this.rootView = rootView;
    this.btnAbandon = btnAbandon;
    this.btnShare = btnShare;
    this.llContent = llContent;
    this.tvStatusName = tvStatusName;
    this.tvStoreName = tvStoreName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderPayForAnotherBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, so layout_ attributes on
    // the root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderPayForAnotherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the caller gets the inflated root rather
    // than the parent, while a given parent still shapes its layout params.
    View root = inflater.inflate(R.layout.item_my_order_pay_for_another, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderPayForAnotherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.btn_abandon;
      // A view of another class under this id fails the typed assignment with ClassCastException
      // rather than returning null.
      SuperTextView btnAbandon = ViewBindings.findChildViewById(rootView, id);
      if (btnAbandon == null) {
        break missingId;
      }

      id = R.id.btn_share;
      SuperTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_status_name;
      TextView tvStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusName == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // after all six lookups succeed.
      return new ItemMyOrderPayForAnotherBinding((ConstraintLayout) rootView, btnAbandon, btnShare,
          llContent, tvStatusName, tvStoreName, tvTime);
    }
    // Example: if btn_abandon is found but btn_share is not, id still holds the btn_share id here,
    // and the message ends with its full name in package:id/btn_share form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
