/*
 * Binds the earnings list item layout, rooted at a CardView, to typed fields: the goods logo, a
 * SuperTextView for the sku name, a tag image, a divider and six text views. Callers use either
 * inflate overload, which inflates item_mine_sp_earnings and forwards to bind, or they call bind
 * on a root they already have. bind resolves ten children by id in declaration order and
 * constructs the binding only after every one is found. The first miss raises a
 * NullPointerException naming that id.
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

import com.coorchice.library.SuperTextView;
import com.welvavan.android.mine.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemMineSpEarningsBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ShapeableImageView goodsLogo;

  @NonNull
  public final TextView goodsNameText;

  @NonNull
  public final TextView goodsPriceText;

  @NonNull
  public final TextView orderNumberText;

  @NonNull
  public final TextView orderTimeText;

  @NonNull
  public final TextView shopNameText;

  @NonNull
  public final SuperTextView skuNameText;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final TextView yangText;

  @NonNull
  public final View divider;

  public ItemMineSpEarningsBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView goodsLogo, @NonNull TextView goodsNameText,
      @NonNull TextView goodsPriceText, @NonNull TextView orderNumberText,
      @NonNull TextView orderTimeText, @NonNull TextView shopNameText,
      @NonNull SuperTextView skuNameText, @NonNull ImageView tagImage, @NonNull TextView yangText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.goodsLogo = goodsLogo;
    this.goodsNameText = goodsNameText;
    this.goodsPriceText = goodsPriceText;
    this.orderNumberText = orderNumberText;
    this.orderTimeText = orderTimeText;
    this.shopNameText = shopNameText;
    this.skuNameText = skuNameText;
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
  public static ItemMineSpEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineSpEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate is called with attachToRoot false even when attachToParent is true, so the view is
    // added once, by the addView below, and bind receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_mine_sp_earnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineSpEarningsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after the block can still read which
    // lookup failed.
    int id;
    missingId: {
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

      // Every lookup in this block is required and none is optional, so dropping any of these ids
      // from the layout makes bind throw.
      id = R.id.tv_order_number;
      TextView orderNumberText = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberText == null) {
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

      // The sku name view must be a SuperTextView, because the generic lookup is cast on
      // assignment; a plain TextView at tv_sku_name throws ClassCastException.
      id = R.id.tv_sku_name;
      SuperTextView skuNameText = ViewBindings.findChildViewById(rootView, id);
      if (skuNameText == null) {
        break missingId;
      }

      id = R.id.tv_tag;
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

      // The root cast to CardView runs only after all children are found, so a root of another
      // type still passes the lookups before failing here.
      return new ItemMineSpEarningsBinding((CardView) rootView, goodsLogo, goodsNameText,
          goodsPriceText, orderNumberText, orderTimeText, shopNameText, skuNameText, tagImage,
          yangText, divider);
    }
    // For example, if tv_goods_price is the first absent id, the message reads Missing required
    // view with ID: followed by its package:id/tv_goods_price name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
