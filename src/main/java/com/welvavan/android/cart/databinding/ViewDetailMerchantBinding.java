/*
 * Holds the views of view_detail_merchant under a ConstraintLayout root: an enter-merchant
 * control, a logo image and a name text. inflate loads the layout and bind fills the three fields,
 * so a holder never has one of them null.
 */
package com.welvavan.android.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.cart.R;

/** Binds view_detail_merchant. */
public final class ViewDetailMerchantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View type: whatever widget carries btn_enter_merchant in the layout is accepted.
   */
  @NonNull
  public final View btnEnterMerchant;

  @NonNull
  public final ImageView ivMerchantLogo;

  @NonNull
  public final TextView tvMerchantName;

  private ViewDetailMerchantBinding(@NonNull ConstraintLayout rootView, @NonNull View btnEnterMerchant, @NonNull ImageView ivMerchantLogo, @NonNull TextView tvMerchantName) {
    this.rootView = rootView;
    this.btnEnterMerchant = btnEnterMerchant;
    this.ivMerchantLogo = ivMerchantLogo;
    this.tvMerchantName = tvMerchantName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailMerchantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root because attachToRoot is false; parent, when given, only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.view_detail_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailMerchantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. The first null stops the search and leaves id at that view.
      id = R.id.btn_enter_merchant;
      View btnEnterMerchant = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterMerchant == null) {
        break missingId;
      }

      id = R.id.iv_merchant_logo;
      ImageView ivMerchantLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMerchantLogo == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the view passed to bind is not a
      // ConstraintLayout.
      return new ViewDetailMerchantBinding((ConstraintLayout) rootView, btnEnterMerchant, ivMerchantLogo, tvMerchantName);
    }
    // Example: with btn_enter_merchant and iv_merchant_logo present but tv_merchant_name absent,
    // the thrown message names tv_merchant_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
