package com.welvavan.android.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.welvavan.android.cart.R;
import com.hjq.shape.layout.ShapeFrameLayout;

/**
 * Holds typed references to the views of R.layout.activity_cart_sku. When built through bind, all
 * twenty-one child fields are non-null, because bind throws rather than return with a lookup
 * missing.
 */
public final class ActivityCartSkuBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SuperTextView b;

  @NonNull
  public final SuperTextView c;

  @NonNull
  public final ShapeFrameLayout d;

  @NonNull
  public final Button e;

  @NonNull
  public final SuperTextView f;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView h;

  @NonNull
  public final ImageView titleBgImage;

  @NonNull
  public final NestedScrollView j;

  @NonNull
  public final RecyclerView k;

  @NonNull
  public final RelativeLayout l;

  @NonNull
  public final ImageView m;

  @NonNull
  public final ImageView n;

  @NonNull
  public final SuperTextView o;

  @NonNull
  public final SuperTextView p;

  @NonNull
  public final TextView q;

  @NonNull
  public final SuperTextView r;

  @NonNull
  public final TextView s;

  @NonNull
  public final SuperTextView t;

  @NonNull
  public final TextView titleSlText;

  @NonNull
  public final TextView titleWgText;

  /**
   * Assigns without checks. Only bind guarantees that the views come from one inflated
   * activity_cart_sku tree.
   */
  public ActivityCartSkuBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperTextView addButton, @NonNull SuperTextView buyButton,
      @NonNull ShapeFrameLayout closeLayout, @NonNull Button modifyCommitButton,
      @NonNull SuperTextView noButton, @NonNull ConstraintLayout bottomLayout,
      @NonNull ImageView skuHeadImage, @NonNull ImageView titleBgImage,
      @NonNull NestedScrollView contentScrollView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout bottomBar, @NonNull ImageView addImage, @NonNull ImageView lessImage,
      @NonNull SuperTextView numberView, @NonNull SuperTextView cushionNumberView,
      @NonNull TextView goodsTypeNameText, @NonNull SuperTextView inventoryNumberView,
      @NonNull TextView payMoneyText, @NonNull SuperTextView salesNumberView,
      @NonNull TextView titleSlText, @NonNull TextView titleWgText) {
    this.rootView = rootView;
    this.b = addButton;
    this.c = buyButton;
    this.d = closeLayout;
    this.e = modifyCommitButton;
    this.f = noButton;
    this.bottomLayout = bottomLayout;
    this.h = skuHeadImage;
    this.titleBgImage = titleBgImage;
    this.j = contentScrollView;
    this.k = recyclerView;
    this.l = bottomBar;
    this.m = addImage;
    this.n = lessImage;
    this.o = numberView;
    this.p = cushionNumberView;
    this.q = goodsTypeNameText;
    this.r = inventoryNumberView;
    this.s = payMoneyText;
    this.t = salesNumberView;
    this.titleSlText = titleSlText;
    this.titleWgText = titleWgText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are generated, so layout_ attributes on the root element are
    // not applied until the view is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which bind needs. A
    // given parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_cart_sku, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. Otherwise this throws
      // NullPointerException before binding.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout holding all twenty-one ids. A missing id gives
   * NullPointerException naming the first absent one. A wrong root class gives ClassCastException
   * at the final cast.
   */
  @NonNull
  public static ActivityCartSkuBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_add;
      SuperTextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      SuperTextView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.btn_close;
      // btn_close is typed ShapeFrameLayout here. A view of another class under that id throws
      // ClassCastException at this assignment rather than taking the missing-view path.
      ShapeFrameLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.btn_modify_commit;
      // Bound as a plain Button, unlike the SuperTextView buttons around it. Its type here must
      // track the layout.
      Button modifyCommitButton = ViewBindings.findChildViewById(rootView, id);
      if (modifyCommitButton == null) {
        break missingId;
      }

      id = R.id.btn_no;
      SuperTextView noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.constraint_bottom;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.iv_sku_head;
      ImageView skuHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (skuHeadImage == null) {
        break missingId;
      }

      id = R.id.iv_title_bg;
      ImageView titleBgImage = ViewBindings.findChildViewById(rootView, id);
      if (titleBgImage == null) {
        break missingId;
      }

      id = R.id.load_content;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.stv_add;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.stv_less;
      ImageView lessImage = ViewBindings.findChildViewById(rootView, id);
      if (lessImage == null) {
        break missingId;
      }

      id = R.id.stv_number;
      SuperTextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.tv_cushion_number;
      SuperTextView cushionNumberView = ViewBindings.findChildViewById(rootView, id);
      if (cushionNumberView == null) {
        break missingId;
      }

      id = R.id.tv_goods_type_name;
      TextView goodsTypeNameText = ViewBindings.findChildViewById(rootView, id);
      if (goodsTypeNameText == null) {
        break missingId;
      }

      id = R.id.tv_inventory_number;
      SuperTextView inventoryNumberView = ViewBindings.findChildViewById(rootView, id);
      if (inventoryNumberView == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView payMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (payMoneyText == null) {
        break missingId;
      }

      id = R.id.tv_sales_number;
      SuperTextView salesNumberView = ViewBindings.findChildViewById(rootView, id);
      if (salesNumberView == null) {
        break missingId;
      }

      id = R.id.tv_title_sl;
      TextView titleSlText = ViewBindings.findChildViewById(rootView, id);
      if (titleSlText == null) {
        break missingId;
      }

      id = R.id.tv_title_wg;
      TextView titleWgText = ViewBindings.findChildViewById(rootView, id);
      if (titleWgText == null) {
        break missingId;
      }

      // Arguments follow constructor order. Neighbouring views of the same type would still
      // compile if swapped, binding the wrong view.
      return new ActivityCartSkuBinding((RelativeLayout) rootView, addButton, buyButton,
          closeLayout, modifyCommitButton, noButton, bottomLayout, skuHeadImage, titleBgImage,
          contentScrollView, recyclerView, bottomBar, addImage, lessImage, numberView,
          cushionNumberView, goodsTypeNameText, inventoryNumberView, payMoneyText, salesNumberView,
          titleSlText, titleWgText);
    }
    // Reports only the first absent id, as a full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
