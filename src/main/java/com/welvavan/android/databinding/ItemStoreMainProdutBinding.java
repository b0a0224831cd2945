/*
 * Provides typed access to the ten child views of the item_store_main_produt layout, whose root is
 * a CardView. Both inflate overloads inflate the layout and delegate to bind. bind looks up each
 * child by ID in field order and throws a NullPointerException for the first one it cannot find,
 * so a returned instance has no null fields. The constructor only stores what it receives.
 */
package com.welvavan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.welvavan.android.R;
import com.welvavan.common.widget.MultipleTextView;
import com.hjq.shape.layout.ShapeFrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemStoreMainProdutBinding implements ViewBinding {
  /**
   * bind casts the view it is given to CardView, so a root of any other type throws
   * ClassCastException before the instance is built.
   */
  @NonNull
  public final CardView rootView;

  /**
   * A ConstraintLayout Group: setting its visibility also applies to the views it references.
   */
  @NonNull
  public final Group cGCenter;

  @NonNull
  public final ImageView ivImg;

  /**
   * Looked up separately from tvRedPacket; both must exist for bind to succeed.
   */
  @NonNull
  public final ShapeFrameLayout sflRedPacket;

  @NonNull
  public final SuperTextView stvTypeName;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRedPacket;

  /**
   * Typed as the project's MultipleTextView rather than a plain TextView, so the found view must
   * be that class for the assignment in bind to work.
   */
  @NonNull
  public final MultipleTextView tvSellNumber;

  @NonNull
  public final TextView tvYang;

  /**
   * Assigns all eleven references as given with no checks; bind is the path that makes sure each
   * one is present.
   */
  public ItemStoreMainProdutBinding(@NonNull CardView rootView, @NonNull Group cGCenter,
      @NonNull ImageView ivImg, @NonNull ShapeFrameLayout sflRedPacket,
      @NonNull SuperTextView stvTypeName, @NonNull TextView tvAddress,
      @NonNull TextView tvGoodsName, @NonNull TextView tvPrice, @NonNull TextView tvRedPacket,
      @NonNull MultipleTextView tvSellNumber, @NonNull TextView tvYang) {
    this.rootView = rootView;
    this.cGCenter = cGCenter;
    this.ivImg = ivImg;
    this.sflRedPacket = sflRedPacket;
    this.stvTypeName = stvTypeName;
    this.tvAddress = tvAddress;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
    this.tvRedPacket = tvRedPacket;
    this.tvSellNumber = tvSellNumber;
    this.tvYang = tvYang;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreMainProdutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreMainProdutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so the root takes its layout params, but not attached here. The
    // block below attaches it when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_store_main_produt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreMainProdutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // Each step writes id before its lookup, so when a check breaks out, id still holds the
      // failing ID. With c_g_center and tv_yang both absent, c_g_center is reported because it is
      // tried first.
      id = R.id.c_g_center;
      Group cGCenter = ViewBindings.findChildViewById(rootView, id);
      if (cGCenter == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.sfl_red_packet;
      ShapeFrameLayout sflRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (sflRedPacket == null) {
        break missingId;
      }

      id = R.id.stv_type_name;
      SuperTextView stvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (stvTypeName == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_red_packet;
      TextView tvRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacket == null) {
        break missingId;
      }

      // Must resolve to a MultipleTextView. A view of another type under this ID would fail the
      // assignment instead of reaching the null check.
      id = R.id.tv_sell_number;
      MultipleTextView tvSellNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSellNumber == null) {
        break missingId;
      }

      id = R.id.tv_yang;
      TextView tvYang = ViewBindings.findChildViewById(rootView, id);
      if (tvYang == null) {
        break missingId;
      }

      return new ItemStoreMainProdutBinding((CardView) rootView, cGCenter, ivImg, sflRedPacket,
          stvTypeName, tvAddress, tvGoodsName, tvPrice, tvRedPacket, tvSellNumber, tvYang);
    }
    // The resource name has the package:type/entry form, so a missing red packet text yields a
    // message ending in id/tv_red_packet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
