/*
 * Gives typed, non-null references to the views of the activity_cart_one_click_buy layout, so
 * callers do not look each one up by id. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind finds each required view by id in a fixed order and hands
 * them all to the constructor. If any one is absent, bind throws instead, so a binding object
 * exists only when every listed view was found. getRoot returns the RelativeLayout that the whole
 * tree hangs from.
 */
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
 * All fields are public and final and are assigned once in the constructor. The views live as long
 * as the tree they came from, and the binding keeps no other state.
 */
public final class ActivityCartOneClickBuyBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it was given to RelativeLayout only after every
   * lookup has succeeded, so a layout root of another type fails there with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SuperTextView btnBuy;

  @NonNull
  public final ShapeRelativeLayout btnClose;

  @NonNull
  public final SuperTextView btnNo;

  @NonNull
  public final ConstraintLayout cPayAlipay;

  @NonNull
  public final ConstraintLayout cPayRedPack;

  @NonNull
  public final ConstraintLayout cPayWay;

  @NonNull
  public final ConstraintLayout cPayWeiXin;

  @NonNull
  public final ConstraintLayout cTotalInfo;

  @NonNull
  public final CheckBox cbRedPack;

  @NonNull
  public final CheckBox cbWx;

  @NonNull
  public final CheckBox cbZfb;

  /**
   * Found under the id constraint_bottom, not under a name that matches the field. A change to
   * either the id or the field must be mirrored in the lookup in bind.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout constraintSelectAddress;

  @NonNull
  public final ImageView ivSkuHead;

  /**
   * Found under the id ll_pay_weixin_and_ali.
   */
  @NonNull
  public final LinearLayout payWeixinAndAliLayout;

  /**
   * Found under the id ll_welfare, but typed as RelativeLayout. The view carrying that id must be
   * a RelativeLayout or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RelativeLayout welfareLayout;

  @NonNull
  public final NestedScrollView loadContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlShippingAddress;

  /**
   * Typed as ImageView, like stvLess, even though the same prefix is used for the SuperTextView
   * stvNumber. Found under stv_add.
   */
  @NonNull
  public final ImageView stvAdd;

  @NonNull
  public final ImageView stvLess;

  @NonNull
  public final SuperTextView stvNumber;

  /**
   * Found under the id tv_01, and text02 under tv_02.
   */
  @NonNull
  public final TextView text01;

  @NonNull
  public final TextView text02;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final SuperTextView tvCushionNumber;

  @NonNull
  public final SuperTextView tvDefault;

  @NonNull
  public final TextView tvFreightMoney;

  @NonNull
  public final TextView tvGoAddAddress;

  @NonNull
  public final SuperTextView tvInventoryNumber;

  /**
   * Found under tv_pay_01. payText02 and payText03 follow the same pattern with tv_pay_02 and
   * tv_pay_03.
   */
  @NonNull
  public final TextView payText01;

  @NonNull
  public final TextView payText02;

  @NonNull
  public final TextView payText03;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPersonMobile;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final SuperTextView tvSalesNumber;

  /**
   * Found under the id tv_title_sl.
   */
  @NonNull
  public final TextView titleSlText;

  @NonNull
  public final TextView tvTotalMoney;

  public ActivityCartOneClickBuyBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperTextView btnBuy, @NonNull ShapeRelativeLayout btnClose,
      @NonNull SuperTextView btnNo, @NonNull ConstraintLayout cPayAlipay,
      @NonNull ConstraintLayout cPayRedPack, @NonNull ConstraintLayout cPayWay,
      @NonNull ConstraintLayout cPayWeiXin, @NonNull ConstraintLayout cTotalInfo,
      @NonNull CheckBox cbRedPack, @NonNull CheckBox cbWx,
      @NonNull CheckBox cbZfb, @NonNull ConstraintLayout bottomLayout,
      @NonNull ConstraintLayout constraintSelectAddress, @NonNull ImageView ivSkuHead,
      @NonNull LinearLayout payWeixinAndAliLayout, @NonNull RelativeLayout welfareLayout,
      @NonNull NestedScrollView loadContent, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlShippingAddress,
      @NonNull ImageView stvAdd, @NonNull ImageView stvLess, @NonNull SuperTextView stvNumber,
      @NonNull TextView text01, @NonNull TextView text02, @NonNull TextView tvAddress,
      @NonNull SuperTextView tvCushionNumber, @NonNull SuperTextView tvDefault,
      @NonNull TextView tvFreightMoney, @NonNull TextView tvGoAddAddress,
      @NonNull SuperTextView tvInventoryNumber, @NonNull TextView payText01,
      @NonNull TextView payText02, @NonNull TextView payText03, @NonNull TextView tvPayMoney,
      @NonNull TextView tvPersonMobile, @NonNull TextView tvPersonName,
      @NonNull TextView tvProvince, @NonNull SuperTextView tvSalesNumber,
      @NonNull TextView titleSlText, @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnClose = btnClose;
    this.btnNo = btnNo;
    this.cPayAlipay = cPayAlipay;
    this.cPayRedPack = cPayRedPack;
    this.cPayWay = cPayWay;
    this.cPayWeiXin = cPayWeiXin;
    this.cTotalInfo = cTotalInfo;
    this.cbRedPack = cbRedPack;
    this.cbWx = cbWx;
    this.cbZfb = cbZfb;
    this.bottomLayout = bottomLayout;
    this.constraintSelectAddress = constraintSelectAddress;
    this.ivSkuHead = ivSkuHead;
    this.payWeixinAndAliLayout = payWeixinAndAliLayout;
    this.welfareLayout = welfareLayout;
    this.loadContent = loadContent;
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
    this.rlShippingAddress = rlShippingAddress;
    this.stvAdd = stvAdd;
    this.stvLess = stvLess;
    this.stvNumber = stvNumber;
    this.text01 = text01;
    this.text02 = text02;
    this.tvAddress = tvAddress;
    this.tvCushionNumber = tvCushionNumber;
    this.tvDefault = tvDefault;
    this.tvFreightMoney = tvFreightMoney;
    this.tvGoAddAddress = tvGoAddAddress;
    this.tvInventoryNumber = tvInventoryNumber;
    this.payText01 = payText01;
    this.payText02 = payText02;
    this.payText03 = payText03;
    this.tvPayMoney = tvPayMoney;
    this.tvPersonMobile = tvPersonMobile;
    this.tvPersonName = tvPersonName;
    this.tvProvince = tvProvince;
    this.tvSalesNumber = tvSalesNumber;
    this.titleSlText = titleSlText;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartOneClickBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root is not in any hierarchy. It
    // also gets no layout parameters from a parent; the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout parameters for the root during inflation. Passing
   * attachToParent as true with a null parent fails with a NullPointerException at addView.
   */
  @NonNull
  public static ActivityCartOneClickBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. bind must receive that root; searching from parent instead could match views with
    // the same ids elsewhere in the parent.
    View root = inflater.inflate(R.layout.activity_cart_one_click_buy, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation and before bind. The binding is therefore built the same
      // way whether or not the tree is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree that was inflated from this layout somewhere else. Each lookup is by id
   * within rootView, and all forty-two views are required; none is optional. The cost is one
   * search per view on each call, so a caller that needs the views repeatedly should keep the
   * returned binding.
   */
  @NonNull
  public static ActivityCartOneClickBuyBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A successful pass returns from inside the block, so the code after it runs only after a
    // break. The order of the lookups decides which id is reported. For example, if both btn_no
    // and tv_total_money are missing, the message names btn_no, and tv_total_money is never looked
    // up.
    missingId: {
      id = R.id.btn_buy;
      SuperTextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ShapeRelativeLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_no;
      SuperTextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.c_pay_alipay;
      ConstraintLayout cPayAlipay = ViewBindings.findChildViewById(rootView, id);
      if (cPayAlipay == null) {
        break missingId;
      }

      id = R.id.c_pay_red_pack;
      ConstraintLayout cPayRedPack = ViewBindings.findChildViewById(rootView, id);
      if (cPayRedPack == null) {
        break missingId;
      }

      id = R.id.c_pay_way;
      ConstraintLayout cPayWay = ViewBindings.findChildViewById(rootView, id);
      if (cPayWay == null) {
        break missingId;
      }

      id = R.id.c_pay_wei_xin;
      ConstraintLayout cPayWeiXin = ViewBindings.findChildViewById(rootView, id);
      if (cPayWeiXin == null) {
        break missingId;
      }

      id = R.id.c_total_info;
      ConstraintLayout cTotalInfo = ViewBindings.findChildViewById(rootView, id);
      if (cTotalInfo == null) {
        break missingId;
      }

      id = R.id.cb_red_pack;
      CheckBox cbRedPack = ViewBindings.findChildViewById(rootView, id);
      if (cbRedPack == null) {
        break missingId;
      }

      id = R.id.cb_wx;
      CheckBox cbWx = ViewBindings.findChildViewById(rootView, id);
      if (cbWx == null) {
        break missingId;
      }

      id = R.id.cb_zfb;
      CheckBox cbZfb = ViewBindings.findChildViewById(rootView, id);
      if (cbZfb == null) {
        break missingId;
      }

      // The id constraint_bottom binds to the field bottomLayout. This is one of several places
      // where the id and the field name differ.
      id = R.id.constraint_bottom;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.constraint_select_address;
      ConstraintLayout constraintSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (constraintSelectAddress == null) {
        break missingId;
      }

      id = R.id.iv_sku_head;
      ImageView ivSkuHead = ViewBindings.findChildViewById(rootView, id);
      if (ivSkuHead == null) {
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
      NestedScrollView loadContent = ViewBindings.findChildViewById(rootView, id);
      if (loadContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_shipping_address;
      RelativeLayout rlShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlShippingAddress == null) {
        break missingId;
      }

      id = R.id.stv_add;
      ImageView stvAdd = ViewBindings.findChildViewById(rootView, id);
      if (stvAdd == null) {
        break missingId;
      }

      id = R.id.stv_less;
      ImageView stvLess = ViewBindings.findChildViewById(rootView, id);
      if (stvLess == null) {
        break missingId;
      }

      id = R.id.stv_number;
      SuperTextView stvNumber = ViewBindings.findChildViewById(rootView, id);
      if (stvNumber == null) {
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
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_cushion_number;
      SuperTextView tvCushionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCushionNumber == null) {
        break missingId;
      }

      id = R.id.tv_default;
      SuperTextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_freight_money;
      TextView tvFreightMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvFreightMoney == null) {
        break missingId;
      }

      id = R.id.tv_go_add_address;
      TextView tvGoAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvGoAddAddress == null) {
        break missingId;
      }

      id = R.id.tv_inventory_number;
      SuperTextView tvInventoryNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInventoryNumber == null) {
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
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_person_mobile;
      TextView tvPersonMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonMobile == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_sales_number;
      SuperTextView tvSalesNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesNumber == null) {
        break missingId;
      }

      id = R.id.tv_title_sl;
      TextView titleSlText = ViewBindings.findChildViewById(rootView, id);
      if (titleSlText == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order. The cast of rootView is the
      // last step that can fail before the binding is returned.
      return new ActivityCartOneClickBuyBinding((RelativeLayout) rootView, btnBuy, btnClose,
          btnNo, cPayAlipay, cPayRedPack, cPayWay, cPayWeiXin,
          cTotalInfo, cbRedPack, cbWx, cbZfb, bottomLayout,
          constraintSelectAddress, ivSkuHead, payWeixinAndAliLayout, welfareLayout,
          loadContent, recyclerView, rlBottom, rlShippingAddress, stvAdd, stvLess,
          stvNumber, text01, text02, tvAddress, tvCushionNumber, tvDefault, tvFreightMoney,
          tvGoAddAddress, tvInventoryNumber, payText01, payText02, payText03, tvPayMoney,
          tvPersonMobile, tvPersonName, tvProvince, tvSalesNumber, titleSlText,
          tvTotalMoney);
    }
    // getResourceName turns the numeric id left by the break into its package:type/name form. This
    // makes the error readable without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate need not catch it. A layout that
    // does not match this class fails at binding time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
