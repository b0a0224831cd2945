/*
 * Gives typed access to the views of the item_must_try_goods layout, which has a ConstraintLayout
 * root, a SuperTextView button, a FlexboxLayout, an image and two text views. The inflate
 * overloads create the tree and pass its root to bind. bind looks up the five children in a fixed
 * order and fails on the first one missing, so a returned instance never holds a null view.
 */
package com.welvavan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.welvavan.android.R;
import com.google.android.flexbox.FlexboxLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemMustTryGoodsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so any other root
   * type throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView btnBuy;

  /**
   * Only this container is looked up; any children it holds are not bound by this class.
   */
  @NonNull
  public final FlexboxLayout flexItems;

  @NonNull
  public final ImageView ivRecommendLogo;

  @NonNull
  public final TextView tvRecommendName;

  @NonNull
  public final TextView tvRecommendPrice;

  /**
   * Stores the references unchecked; bind is the path that makes sure they are all present.
   */
  public ItemMustTryGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView btnBuy, @NonNull FlexboxLayout flexItems,
      @NonNull ImageView ivRecommendLogo, @NonNull TextView tvRecommendName,
      @NonNull TextView tvRecommendPrice) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.flexItems = flexItems;
    this.ivRecommendLogo = ivRecommendLogo;
    this.tvRecommendName = tvRecommendName;
    this.tvRecommendPrice = tvRecommendPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMustTryGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMustTryGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root detached while still letting parent supply its layout params. The block
    // below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_must_try_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMustTryGoodsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // Each lookup first sets id, so a break leaves the failing ID in id. If flex_items and
      // tv_recommend_price are both absent, only flex_items is reported.
      id = R.id.btn_buy;
      SuperTextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.flex_items;
      FlexboxLayout flexItems = ViewBindings.findChildViewById(rootView, id);
      if (flexItems == null) {
        break missingId;
      }

      id = R.id.iv_recommend_logo;
      ImageView ivRecommendLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendLogo == null) {
        break missingId;
      }

      id = R.id.tv_recommend_name;
      TextView tvRecommendName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendName == null) {
        break missingId;
      }

      id = R.id.tv_recommend_price;
      TextView tvRecommendPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendPrice == null) {
        break missingId;
      }

      return new ItemMustTryGoodsBinding((ConstraintLayout) rootView, btnBuy, flexItems,
          ivRecommendLogo, tvRecommendName, tvRecommendPrice);
    }
    // The resource name has the package:type/entry form, so the message ends in, for example,
    // id/btn_buy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
