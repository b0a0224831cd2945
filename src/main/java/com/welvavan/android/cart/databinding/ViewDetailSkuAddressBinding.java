/*
 * Holds the views of view_detail_sku_address under a ConstraintLayout root: two nested
 * ConstraintLayouts, the address, freight and selected-SKU texts, a SKU count text and a
 * RecyclerView of SKUs. inflate loads the layout and calls bind, which looks the seven views up
 * one after another. bind either returns a holder with all of them or throws a
 * NullPointerException naming the first absent id. The holder keeps no other state.
 */
package com.welvavan.android.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.cart.R;

/** Binds view_detail_sku_address. */
public final class ViewDetailSkuAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressText;

  /**
   * A ConstraintLayout below the root, separate from rootView; getRoot returns the outer one.
   */
  @NonNull
  public final ConstraintLayout constraintAddress;

  @NonNull
  public final ConstraintLayout constraintGg;

  @NonNull
  public final TextView freightText;

  @NonNull
  public final TextView selectedSkuText;

  @NonNull
  public final RecyclerView skuRecyclerView;

  @NonNull
  public final TextView tvSkuCount;

  /**
   * Private, so instances come only from bind after all seven views were found.
   */
  private ViewDetailSkuAddressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addressText, @NonNull ConstraintLayout constraintAddress, @NonNull ConstraintLayout constraintGg, @NonNull TextView freightText, @NonNull TextView selectedSkuText, @NonNull RecyclerView skuRecyclerView, @NonNull TextView tvSkuCount) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.constraintAddress = constraintAddress;
    this.constraintGg = constraintGg;
    this.freightText = freightText;
    this.selectedSkuText = selectedSkuText;
    this.skuRecyclerView = skuRecyclerView;
    this.tvSkuCount = tvSkuCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailSkuAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailSkuAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the layout root rather than
    // parent. The addView below does the attaching, and it throws if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_detail_sku_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailSkuAddressBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the code after this block can report which view stopped the
    // binding.
    missingId: {
      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.constraint_address;
      ConstraintLayout constraintAddress = ViewBindings.findChildViewById(rootView, id);
      if (constraintAddress == null) {
        break missingId;
      }

      id = R.id.constraint_gg;
      ConstraintLayout constraintGg = ViewBindings.findChildViewById(rootView, id);
      if (constraintGg == null) {
        break missingId;
      }

      id = R.id.freight_text;
      TextView freightText = ViewBindings.findChildViewById(rootView, id);
      if (freightText == null) {
        break missingId;
      }

      id = R.id.selected_sku_text;
      TextView selectedSkuText = ViewBindings.findChildViewById(rootView, id);
      if (selectedSkuText == null) {
        break missingId;
      }

      id = R.id.sku_recycler_view;
      RecyclerView skuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (skuRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_sku_count;
      TextView tvSkuCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuCount == null) {
        break missingId;
      }

      // Only reached when none of the seven lookups broke out; a root that is not a
      // ConstraintLayout fails this cast.
      return new ViewDetailSkuAddressBinding((ConstraintLayout) rootView, addressText, constraintAddress, constraintGg, freightText, selectedSkuText, skuRecyclerView, tvSkuCount);
    }
    // Example: if address_text is found but constraint_address is not, id is
    // R.id.constraint_address and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
