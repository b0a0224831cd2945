/*
 * Holds typed references to two TextViews and a RecyclerView of the pop_leave_cashier_desk layout,
 * under a LinearLayout root. An instance exists only when bind, called directly or through
 * inflate, finds all three ids; otherwise a NullPointerException names the first id missing.
 */
package com.welvavan.android.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.cart.R;

/** Binds pop_leave_cashier_desk. */
public final class PopLeaveCashierDeskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDismiss;

  @NonNull
  public final TextView btnLeave;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; only bind creates instances, after each lookup succeeded.
   */
  private PopLeaveCashierDeskBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDismiss, @NonNull TextView btnLeave, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnLeave = btnLeave;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLeaveCashierDeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build matching LayoutParams; attaching happens only by
   * addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static PopLeaveCashierDeskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_leave_cashier_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_dismiss, btn_leave, then recycler_view; rootView must be a LinearLayout for the
   * final cast to succeed.
   */
  @NonNull
  public static PopLeaveCashierDeskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_dismiss;
      TextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_leave;
      TextView btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      // Typed as androidx RecyclerView, so any subclass of it under recycler_view satisfies the
      // lookup.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new PopLeaveCashierDeskBinding((LinearLayout) rootView, btnDismiss, btnLeave, recyclerView);
    }
    // id names the first failed lookup; for a missing btn_leave the message ends with its resource
    // name, id/btn_leave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
