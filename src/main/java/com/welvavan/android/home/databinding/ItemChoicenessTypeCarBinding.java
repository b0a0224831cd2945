/*
 * Binds the item_choiceness_type_car layout into final fields: a LinearLayout root and twelve
 * required children. Most of the children are MultipleTextView; the rest are shape layouts, a
 * SquareImageView, a plain TextView and a SuperTextView. Both inflate methods route into bind,
 * which looks the children up by ID in a fixed order and throws an exception naming the first
 * missing one. A returned binding therefore holds a non-null view in every field, each assigned
 * once.
 */
package com.welvavan.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.welvavan.android.home.R;
import com.welvavan.common.widget.MultipleTextView;
import com.welvavan.common.widget.SquareImageView;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemChoicenessTypeCarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ShapeLinearLayout btnQiangGou;

  @NonNull
  public final SquareImageView ivImg;

  @NonNull
  public final ShapeFrameLayout sflDingPrice;

  @NonNull
  public final MultipleTextView tvCushionNumber;

  @NonNull
  public final MultipleTextView tvDingNumber;

  @NonNull
  public final MultipleTextView tvDingPrice;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final MultipleTextView tvGuidePrice;

  @NonNull
  public final MultipleTextView tvPrice;

  /**
   * tvPrice01 is the only price view typed as SuperTextView, so code that sets it works with that
   * class's API rather than MultipleTextView's.
   */
  @NonNull
  public final SuperTextView tvPrice01;

  @NonNull
  public final MultipleTextView tvRedPacket;

  @NonNull
  public final MultipleTextView tvSellNumber;

  /**
   * Stores the views without checking them. Only bind guarantees they are non-null, by calling
   * this after all twelve lookups succeed.
   */
  public ItemChoicenessTypeCarBinding(@NonNull LinearLayout rootLayout,
      @NonNull ShapeLinearLayout btnQiangGou, @NonNull SquareImageView ivImg,
      @NonNull ShapeFrameLayout sflDingPrice, @NonNull MultipleTextView tvCushionNumber,
      @NonNull MultipleTextView tvDingNumber, @NonNull MultipleTextView tvDingPrice,
      @NonNull TextView tvGoodsName, @NonNull MultipleTextView tvGuidePrice,
      @NonNull MultipleTextView tvPrice, @NonNull SuperTextView tvPrice01,
      @NonNull MultipleTextView tvRedPacket, @NonNull MultipleTextView tvSellNumber) {
    this.rootLayout = rootLayout;
    this.btnQiangGou = btnQiangGou;
    this.ivImg = ivImg;
    this.sflDingPrice = sflDingPrice;
    this.tvCushionNumber = tvCushionNumber;
    this.tvDingNumber = tvDingNumber;
    this.tvDingPrice = tvDingPrice;
    this.tvGoodsName = tvGoodsName;
    this.tvGuidePrice = tvGuidePrice;
    this.tvPrice = tvPrice;
    this.tvPrice01 = tvPrice01;
    this.tvRedPacket = tvRedPacket;
    this.tvSellNumber = tvSellNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Leaves the inflated root detached, with no layout parameters taken from a parent.
   */
  @NonNull
  public static ItemChoicenessTypeCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoicenessTypeCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind casts to
    // LinearLayout. A true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_choiceness_type_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With twelve lookups, a missing tv_goods_name is reported even if tv_sell_number is also
   * missing, because bind stops at the seventh lookup and never tries the rest.
   */
  @NonNull
  public static ItemChoicenessTypeCarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_qiang_gou;
      // The found view is cast to the type of the local variable, so an ID that refers to a view
      // of another class throws ClassCastException here instead of being skipped.
      ShapeLinearLayout btnQiangGou = ViewBindings.findChildViewById(rootView, id);
      if (btnQiangGou == null) {
        break missingId;
      }

      id = R.id.iv_img;
      SquareImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.sfl_ding_price;
      ShapeFrameLayout sflDingPrice = ViewBindings.findChildViewById(rootView, id);
      if (sflDingPrice == null) {
        break missingId;
      }

      id = R.id.tv_cushion_number;
      MultipleTextView tvCushionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCushionNumber == null) {
        break missingId;
      }

      id = R.id.tv_ding_number;
      MultipleTextView tvDingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDingNumber == null) {
        break missingId;
      }

      id = R.id.tv_ding_price;
      MultipleTextView tvDingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDingPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_guide_price;
      MultipleTextView tvGuidePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidePrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      MultipleTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_01;
      SuperTextView tvPrice01 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice01 == null) {
        break missingId;
      }

      id = R.id.tv_red_packet;
      MultipleTextView tvRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacket == null) {
        break missingId;
      }

      id = R.id.tv_sell_number;
      MultipleTextView tvSellNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSellNumber == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The root cast fails with
      // ClassCastException if the layout root is not a LinearLayout.
      return new ItemChoicenessTypeCarBinding((LinearLayout) rootView, btnQiangGou, ivImg,
          sflDingPrice, tvCushionNumber, tvDingNumber, tvDingPrice, tvGoodsName, tvGuidePrice,
          tvPrice, tvPrice01, tvRedPacket, tvSellNumber);
    }
    // id still holds the lookup that failed, and getResourceName turns it into its
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
