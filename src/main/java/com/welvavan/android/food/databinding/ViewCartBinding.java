/*
 * Gives typed access to the views of view_cart, rooted in a ConstraintLayout: the cart area, a
 * commit label, count, total and red-amount labels, and a badge view. bind resolves the six
 * children by id in that order and throws, naming the first absent one, so a returned instance
 * never holds a null field.
 */
package com.welvavan.android.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.food.R;

/** Binds view_cart. */
public final class ViewCartBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so view_cart's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutCart;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final TextView tvCartNumber;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvRedAmount;

  /**
   * Bound as a plain View, so only View members are available on the badge.
   */
  @NonNull
  public final View viewBadge;

  private ViewCartBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutCart, @NonNull TextView btnCommit, @NonNull TextView tvCartNumber, @NonNull TextView tvTotalPrice, @NonNull TextView tvRedAmount, @NonNull View viewBadge) {
    this.rootView = rootView;
    this.layoutCart = layoutCart;
    this.btnCommit = btnCommit;
    this.tvCartNumber = tvCartNumber;
    this.tvTotalPrice = tvTotalPrice;
    this.tvRedAmount = tvRedAmount;
    this.viewBadge = viewBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, the root goes in through addView
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCartBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, which the failure path reports.
    int id;
    // The first null lookup exits this block. For example, with tv_total_price missing, three
    // views were found and id is R.id.tv_total_price at the throw.
    missingId: {
      id = R.id.layout_cart;
      LinearLayout layoutCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutCart == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.tv_cart_number;
      TextView tvCartNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCartNumber == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_red_amount;
      TextView tvRedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRedAmount == null) {
        break missingId;
      }

      id = R.id.view_badge;
      View viewBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewBadge == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ViewCartBinding((ConstraintLayout) rootView, layoutCart, btnCommit, tvCartNumber, tvTotalPrice, tvRedAmount, viewBadge);
    }
    // The package:id/entry resource name makes the error message point to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
