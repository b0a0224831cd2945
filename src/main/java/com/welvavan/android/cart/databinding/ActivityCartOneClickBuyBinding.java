package com.welvavan.android.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.hjq.shape.layout.ShapeRelativeLayout;

/**
 * Holds typed references to the views of R.layout.activity_cart_one_click_buy. When built through
 * bind, all forty-one child fields are non-null, because bind throws rather than return while any
 * lookup has failed.
 */
public final class ActivityCartOneClickBuyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SuperTextView b;

  @NonNull
  public final ShapeRelativeLayout c;

  @NonNull
  public final SuperTextView d;

  @NonNull
  public final ConstraintLayout e;

  @NonNull
  public final ConstraintLayout f;

  @NonNull
  public final ConstraintLayout g;

  @NonNull
  public final ConstraintLayout h;

  @NonNull
  public final ConstraintLayout i;

  @NonNull
  public final CheckBox j;

  @NonNull
  public final CheckBox k;

  @NonNull
  public final CheckBox l;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout n;

  @NonNull
  public final ImageView o;

  @NonNull
  public final LinearLayout payWeixinAndAliLayout;

  @NonNull
  public final RelativeLayout welfareLayout;

  @NonNull
  public final NestedScrollView r;

  @NonNull
  public final RecyclerView s;

  @NonNull
  public final RelativeLayout t;

  @NonNull
  public final RelativeLayout u;

  @NonNull
  public final ImageView v;

  @NonNull
  public final ImageView w;

  @NonNull
  public final SuperTextView x;

  @NonNull
  public final TextView text01;

  @NonNull
  public final TextView text02;

  @NonNull
  public final TextView A;

  @NonNull
  public final SuperTextView B;

  @NonNull
  public final SuperTextView C;

  @NonNull
  public final TextView D;

  @NonNull
  public final TextView E;

  @NonNull
  public final SuperTextView F;

  @NonNull
  public final TextView payText01;

  @NonNull
  public final TextView payText02;

  @NonNull
  public final TextView payText03;

  @NonNull
  public final TextView J;

  @NonNull
  public final TextView K;

  @NonNull
  public final TextView L;

  @NonNull
  public final TextView M;

  @NonNull
  public final SuperTextView N;

  @NonNull
  public final TextView titleSlText;

  @NonNull
  public final TextView P;

  /**
   * Stores the views as given, without checks. Only bind guarantees that they all come from one
   * inflated tree of this layout; other callers must keep that rule themselves.
   */
  public ActivityCartOneClickBuyBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperTextView buyButton, @NonNull ShapeRelativeLayout closeButton,
      @NonNull SuperTextView noButton, @NonNull ConstraintLayout alipayPayLayout,
      @NonNull ConstraintLayout redPackPayLayout, @NonNull ConstraintLayout payWayLayout,
      @NonNull ConstraintLayout weixinPayLayout, @NonNull ConstraintLayout totalInfoLayout,
      @NonNull CheckBox redPackCheckBox, @NonNull CheckBox weixinCheckBox,
      @NonNull CheckBox alipayCheckBox, @NonNull ConstraintLayout bottomLayout,
      @NonNull ConstraintLayout selectAddressLayout, @NonNull ImageView skuHeadImage,
      @NonNull LinearLayout payWeixinAndAliLayout, @NonNull RelativeLayout welfareLayout,
      @NonNull NestedScrollView contentScrollView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout bottomBar, @NonNull RelativeLayout shippingAddressLayout,
      @NonNull ImageView addImage, @NonNull ImageView lessImage, @NonNull SuperTextView numberView,
      @NonNull TextView text01, @NonNull TextView text02, @NonNull TextView addressText,
      @NonNull SuperTextView cushionNumberView, @NonNull SuperTextView defaultView,
      @NonNull TextView freightMoneyText, @NonNull TextView goAddAddressText,
      @NonNull SuperTextView inventoryNumberView, @NonNull TextView payText01,
      @NonNull TextView payText02, @NonNull TextView payText03, @NonNull TextView payMoneyText,
      @NonNull TextView personMobileText, @NonNull TextView personNameText,
      @NonNull TextView provinceText, @NonNull SuperTextView salesNumberView,
      @NonNull TextView titleSlText, @NonNull TextView totalMoneyText) {
    this.rootView = rootView;
    this.b = buyButton;
    this.c = closeButton;
    this.d = noButton;
    this.e = alipayPayLayout;
    this.f = redPackPayLayout;
    this.g = payWayLayout;
    this.h = weixinPayLayout;
    this.i = totalInfoLayout;
    this.j = redPackCheckBox;
    this.k = weixinCheckBox;
    this.l = alipayCheckBox;
    this.bottomLayout = bottomLayout;
    this.n = selectAddressLayout;
    this.o = skuHeadImage;
    this.payWeixinAndAliLayout = payWeixinAndAliLayout;
    this.welfareLayout = welfareLayout;
    this.r = contentScrollView;
    this.s = recyclerView;
    this.t = bottomBar;
    this.u = shippingAddressLayout;
    this.v = addImage;
    this.w = lessImage;
    this.x = numberView;
    this.text01 = text01;
    this.text02 = text02;
    this.A = addressText;
    this.B = cushionNumberView;
    this.C = defaultView;
    this.D = freightMoneyText;
    this.E = goAddAddressText;
    this.F = inventoryNumberView;
    this.payText01 = payText01;
    this.payText02 = payText02;
    this.payText03 = payText03;
    this.J = payMoneyText;
    this.K = personMobileText;
    this.L = personNameText;
    this.M = provinceText;
    this.N = salesNumberView;
    this.titleSlText = titleSlText;
    this.P = totalMoneyText;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, so this is the view a caller shows or
   * attaches.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartOneClickBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build LayoutParams from, so layout_
    // attributes on the root element are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartOneClickBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent, which bind
    // needs. A given parent still supplies LayoutParams for the root's layout_ attributes.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_cart_one_click_buy, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. With null, this call throws
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child of an already inflated tree. rootView must be a RelativeLayout,
   * or the final cast throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static ActivityCartOneClickBuyBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Success returns from inside the block. Falling out of it means a lookup returned null and id
    // still holds that view's id.
    missingId: {
      id = R.id.btn_buy;
      // findChildViewById returns a generic type, so a view under this id that is not a
      // SuperTextView throws ClassCastException at this assignment instead of yielding null.
      // Changing a view's class in the layout requires the matching field, parameter and local
      // here to change with it.
      SuperTextView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.btn_close;
      // This layout's btn_close is bound as a ShapeRelativeLayout, while the sku binding takes the
      // same id name as a ShapeFrameLayout. Each binding follows its own layout.
      ShapeRelativeLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_no;
      SuperTextView noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.c_pay_alipay;
      ConstraintLayout alipayPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (alipayPayLayout == null) {
        break missingId;
      }

      id = R.id.c_pay_red_pack;
      ConstraintLayout redPackPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (redPackPayLayout == null) {
        break missingId;
      }

      id = R.id.c_pay_way;
      ConstraintLayout payWayLayout = ViewBindings.findChildViewById(rootView, id);
      if (payWayLayout == null) {
        break missingId;
      }

      id = R.id.c_pay_wei_xin;
      ConstraintLayout weixinPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (weixinPayLayout == null) {
        break missingId;
      }

      id = R.id.c_total_info;
      ConstraintLayout totalInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalInfoLayout == null) {
        break missingId;
      }

      id = R.id.cb_red_pack;
      CheckBox redPackCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (redPackCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_wx;
      CheckBox weixinCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (weixinCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_zfb;
      CheckBox alipayCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (alipayCheckBox == null) {
        break missingId;
      }

      id = R.id.constraint_bottom;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.constraint_select_address;
      ConstraintLayout selectAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressLayout == null) {
        break missingId;
      }

      id = R.id.iv_sku_head;
      ImageView skuHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (skuHeadImage == null) {
        break missingId;
      }

      id = R.id.ll_pay_weixin_and_ali;
      LinearLayout payWeixinAndAliLayout = ViewBindings.findChildViewById(rootView, id);
      if (payWeixinAndAliLayout == null) {
        break missingId;
      }

      id = R.id.ll_welfare;
      RelativeLayout welfareLayout = ViewBindings.findChildViewById(rootView, id);
      if (welfareLayout == null) {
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

      id = R.id.rl_shipping_address;
      RelativeLayout shippingAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressLayout == null) {
        break missingId;
      }

      id = R.id.stv_add;
      // stv_add and stv_less are bound as ImageView, so the views under those ids must be
      // ImageView or a subclass whatever their prefix says.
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

      id = R.id.tv_01;
      TextView text01 = ViewBindings.findChildViewById(rootView, id);
      if (text01 == null) {
        break missingId;
      }

      id = R.id.tv_02;
      TextView text02 = ViewBindings.findChildViewById(rootView, id);
      if (text02 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_cushion_number;
      SuperTextView cushionNumberView = ViewBindings.findChildViewById(rootView, id);
      if (cushionNumberView == null) {
        break missingId;
      }

      id = R.id.tv_default;
      SuperTextView defaultView = ViewBindings.findChildViewById(rootView, id);
      if (defaultView == null) {
        break missingId;
      }

      id = R.id.tv_freight_money;
      TextView freightMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (freightMoneyText == null) {
        break missingId;
      }

      id = R.id.tv_go_add_address;
      TextView goAddAddressText = ViewBindings.findChildViewById(rootView, id);
      if (goAddAddressText == null) {
        break missingId;
      }

      id = R.id.tv_inventory_number;
      SuperTextView inventoryNumberView = ViewBindings.findChildViewById(rootView, id);
      if (inventoryNumberView == null) {
        break missingId;
      }

      id = R.id.tv_pay_01;
      TextView payText01 = ViewBindings.findChildViewById(rootView, id);
      if (payText01 == null) {
        break missingId;
      }

      id = R.id.tv_pay_02;
      TextView payText02 = ViewBindings.findChildViewById(rootView, id);
      if (payText02 == null) {
        break missingId;
      }

      id = R.id.tv_pay_03;
      TextView payText03 = ViewBindings.findChildViewById(rootView, id);
      if (payText03 == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView payMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (payMoneyText == null) {
        break missingId;
      }

      id = R.id.tv_person_mobile;
      TextView personMobileText = ViewBindings.findChildViewById(rootView, id);
      if (personMobileText == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView personNameText = ViewBindings.findChildViewById(rootView, id);
      if (personNameText == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView provinceText = ViewBindings.findChildViewById(rootView, id);
      if (provinceText == null) {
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

      id = R.id.tv_total_money;
      TextView totalMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (totalMoneyText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many neighbours share a type, so
      // a swap still compiles and quietly wires the wrong view to a field.
      return new ActivityCartOneClickBuyBinding((RelativeLayout) rootView, buyButton, closeButton,
          noButton, alipayPayLayout, redPackPayLayout, payWayLayout, weixinPayLayout,
          totalInfoLayout, redPackCheckBox, weixinCheckBox, alipayCheckBox, bottomLayout,
          selectAddressLayout, skuHeadImage, payWeixinAndAliLayout, welfareLayout,
          contentScrollView, recyclerView, bottomBar, shippingAddressLayout, addImage, lessImage,
          numberView, text01, text02, addressText, cushionNumberView, defaultView, freightMoneyText,
          goAddAddressText, inventoryNumberView, payText01, payText02, payText03, payMoneyText,
          personMobileText, personNameText, provinceText, salesNumberView, titleSlText,
          totalMoneyText);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // id in the layout. Only the first missing view is reported, even when others are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding keeps every @NonNull field non-null for
    // callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
