package com.welvavan.android.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import c4.c_2;
import c4.d_2;

import com.welvavan.android.food.R;
import com.welvavan.android.food.widget.GoodsTypeView;

import e.o0_2;
import e.q0_2;

/**
 * 综合推荐商品
 */
public final class ViewHomeSynthesizeItemGoodsBinding implements c_2 {
  /**
   * Every field is final, set once in the constructor, and non-null when the binding is built
   * through bind.
   */
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final GoodsTypeView goodsType;

  @o0_2
  public final TextView goodsName;

  @o0_2
  public final TextView price;

  @o0_2
  public final TextView serialNumber;

  @o0_2
  public final TextView yang;

  /**
   * Stores the views as given with no null check; only bind makes sure each one exists.
   */
  public ViewHomeSynthesizeItemGoodsBinding(@o0_2 ConstraintLayout rootView,
      @o0_2 GoodsTypeView goodsType, @o0_2 TextView goodsName, @o0_2 TextView price,
      @o0_2 TextView serialNumber, @o0_2 TextView yang) {
    this.rootView = rootView;
    this.goodsType = goodsType;
    this.goodsName = goodsName;
    this.price = price;
    this.serialNumber = serialNumber;
    this.yang = yang;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ViewHomeSynthesizeItemGoodsBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ViewHomeSynthesizeItemGoodsBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, so bind gets the
    // root, while parent still supplies its layout params.
    View root = inflater.inflate(R.layout.view_home_synthesize_item_goods, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ViewHomeSynthesizeItemGoodsBinding bind(@o0_2 View rootView) {
    // Leaving the block means a required child view was missing; id holds its resource id.
    int id;
    // Lookups run in field order, so when several views are missing only the first is named.
    missingId: {
      id = R.ViewId.goods_type;
      GoodsTypeView goodsType = (GoodsTypeView) d_2.a(rootView, id);
      if (goodsType == null) {
        break missingId;
      }

      id = R.ViewId.tv_goods_name;
      TextView goodsName = (TextView) d_2.a(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.ViewId.tv_price;
      TextView price = (TextView) d_2.a(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.ViewId.tv_serial_number;
      TextView serialNumber = (TextView) d_2.a(rootView, id);
      if (serialNumber == null) {
        break missingId;
      }

      id = R.ViewId.tv_yang;
      TextView yang = (TextView) d_2.a(rootView, id);
      if (yang == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewHomeSynthesizeItemGoodsBinding((ConstraintLayout) rootView, goodsType,
          goodsName, price, serialNumber, yang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
