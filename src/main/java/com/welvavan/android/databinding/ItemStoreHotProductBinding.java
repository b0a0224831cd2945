/*
 * Holds references to the views of the item_store_hot_product layout, which has a RelativeLayout
 * root, a SquareImageView, a SuperTextView and three TextViews. The inflate overloads build the
 * view tree and hand its root to bind. bind finds the five children by ID in field order and stops
 * at the first one missing, reporting it in a NullPointerException, so an instance it returns has
 * every field set.
 */
package com.welvavan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.welvavan.android.R;
import com.welvavan.common.widget.SquareImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemStoreHotProductBinding implements ViewBinding {
  /**
   * getRoot returns this. Because bind casts to RelativeLayout, a root of any other type throws
   * ClassCastException there.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SquareImageView ivProduct;

  @NonNull
  public final SuperTextView stvTypeName;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvYang;

  /**
   * Assigns the references without checks; bind is where each one is confirmed non-null.
   */
  public ItemStoreHotProductBinding(@NonNull RelativeLayout rootView,
      @NonNull SquareImageView ivProduct, @NonNull SuperTextView stvTypeName,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice, @NonNull TextView tvYang) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.stvTypeName = stvTypeName;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvYang = tvYang;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreHotProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreHotProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with parent's layout params but left detached. It is added below only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_store_hot_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreHotProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // id is updated before every lookup so the exception below can name whichever view stopped
      // the search. With iv_product and tv_yang both absent, iv_product is reported because it
      // comes first.
      id = R.id.iv_product;
      SquareImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.stv_type_name;
      SuperTextView stvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (stvTypeName == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_yang;
      TextView tvYang = ViewBindings.findChildViewById(rootView, id);
      if (tvYang == null) {
        break missingId;
      }

      return new ItemStoreHotProductBinding((RelativeLayout) rootView, ivProduct, stvTypeName,
          tvProductName, tvProductPrice, tvYang);
    }
    // Resource names come in package:type/entry form, so a missing price view yields a message
    // ending in id/tv_product_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
