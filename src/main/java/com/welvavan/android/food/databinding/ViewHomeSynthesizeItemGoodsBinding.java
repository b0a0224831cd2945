/*
 * Wraps one inflated goods row whose root is a ConstraintLayout and holds typed references to its
 * five child views, so callers look each one up only once. Both inflate overloads end in bind, and
 * callers that already have an inflated view can call bind directly. bind resolves every child
 * before it builds the instance, so every constructed binding has all its fields set. If any child
 * is missing, bind throws a NullPointerException and no instance is created.
 */
package com.welvavan.android.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavan.android.food.R;
import com.welvavan.android.food.widget.GoodsTypeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 综合推荐商品
 */
public final class ViewHomeSynthesizeItemGoodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GoodsTypeView goodsType;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView serialNumber;

  @NonNull
  public final TextView yang;

  public ViewHomeSynthesizeItemGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoodsTypeView goodsType, @NonNull TextView goodsName, @NonNull TextView price,
      @NonNull TextView serialNumber, @NonNull TextView yang) {
    this.rootView = rootView;
    this.goodsType = goodsType;
    this.goodsName = goodsName;
    this.price = price;
    this.serialNumber = serialNumber;
    this.yang = yang;
  }

  /**
   * Returns the view that bind passed to the constructor after casting it to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ViewHomeSynthesizeItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only to size the layout params, and attach stays false;
   * addView does the attaching here, so attachToParent set to true needs a non-null parent.
   */
  @NonNull
  public static ViewHomeSynthesizeItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_synthesize_item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeSynthesizeItemGoodsBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view was missing; id holds its resource id.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if goods_type and
    // tv_goods_name are found but tv_price is not, id still holds R.id.tv_price when the block is
    // left.
    missingId: {
      id = R.id.goods_type;
      // The cast throws ClassCastException if the view with this id is not a GoodsTypeView.
      GoodsTypeView goodsType = (GoodsTypeView) ViewBindings.findChildViewById(rootView, id);
      if (goodsType == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView goodsName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      TextView serialNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (serialNumber == null) {
        break missingId;
      }

      id = R.id.tv_yang;
      TextView yang = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yang == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ViewHomeSynthesizeItemGoodsBinding((ConstraintLayout) rootView, goodsType,
          goodsName, price, serialNumber, yang);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
