/*
 * Binds the refund list item layout, rooted at a CardView, to typed fields for its flow layout,
 * goods logo, divider, tag image and five text views. Both inflate methods inflate
 * item_mine_refund and pass the new view to bind, which looks up each child by id in a fixed
 * order. The binding is built only when all nine children are found. If one is missing, bind
 * throws a NullPointerException whose message carries that id's full resource name, so a layout
 * change shows up at bind time.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavan.android.mine.R;
import com.welvavan.common.widget.FlowLayout;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemMineRefundBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ShapeableImageView goodsLogo;

  @NonNull
  public final TextView goodsNameText;

  @NonNull
  public final TextView goodsPriceText;

  @NonNull
  public final TextView orderTimeText;

  @NonNull
  public final TextView shopNameText;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final TextView yangText;

  @NonNull
  public final View divider;

  public ItemMineRefundBinding(@NonNull CardView rootView, @NonNull FlowLayout flowLayout,
      @NonNull ShapeableImageView goodsLogo, @NonNull TextView goodsNameText,
      @NonNull TextView goodsPriceText, @NonNull TextView orderTimeText,
      @NonNull TextView shopNameText, @NonNull ImageView tagImage, @NonNull TextView yangText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.goodsLogo = goodsLogo;
    this.goodsNameText = goodsNameText;
    this.goodsPriceText = goodsPriceText;
    this.orderTimeText = orderTimeText;
    this.shopNameText = shopNameText;
    this.tagImage = tagImage;
    this.yangText = yangText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so it can resolve layout params; attaching happens
    // separately through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mine_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineRefundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labeled block exits early with id still set to the lookup that failed, and no lookup
      // after it is tried.
      id = R.id.flow_layout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.iv_goods_logo;
      ShapeableImageView goodsLogo = ViewBindings.findChildViewById(rootView, id);
      if (goodsLogo == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView goodsNameText = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameText == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView goodsPriceText = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceText == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView orderTimeText = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeText == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView shopNameText = ViewBindings.findChildViewById(rootView, id);
      if (shopNameText == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      // The tv_tag view is assigned to an ImageView here, so the layout must hold an ImageView at
      // that id or the assignment throws ClassCastException.
      ImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.tv_yang;
      TextView yangText = ViewBindings.findChildViewById(rootView, id);
      if (yangText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root itself is cast to CardView, so bind requires a CardView root; a root of another
      // type throws ClassCastException after the child lookups have passed.
      return new ItemMineRefundBinding((CardView) rootView, flowLayout, goodsLogo, goodsNameText,
          goodsPriceText, orderTimeText, shopNameText, tagImage, yangText, divider);
    }
    // getResourceName yields the package:type/entry form, so a missing view_line gives a message
    // ending in id/view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
