/*
 * Binding for activity_cushion_merchant_confirm_order, with a LinearLayout root and seventeen
 * required child views. These are a toolbar, an address selection area and its texts, a goods
 * list, a check box, a commit text, amount and count texts, and a loadedView container. bind
 * checks each id in declaration order and either builds the whole object or throws on the first
 * absent view. The two inflate methods only create the root and call bind.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.mine.R;
import com.welvavan.common.base.CommonToolBar;

/** Binds activity_cushion_merchant_confirm_order. */
public final class ActivityCushionMerchantConfirmOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar toolBar;

  /**
   * Despite the similar names, this field is a ConstraintLayout while consSelectAddress below is a
   * LinearLayout. Each must match its element type in the layout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout constraintSelectAddress;

  @NonNull
  public final TextView tvSelectAddressTitle;

  @NonNull
  public final LinearLayout consSelectAddress;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvAddressRegion;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvReceiverMobile;

  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final CheckBox cbHighLightGoods;

  /**
   * Typed as TextView here, while the address edit and bank card bindings type their btn_commit as
   * Button; the same id maps to different view types in different layouts.
   */
  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final TextView tvGoodsAmount;

  @NonNull
  public final TextView tvGoodsFreight;

  @NonNull
  public final TextView tvAmountPayable;

  @NonNull
  public final TextView tvCountAll;

  @NonNull
  public final LinearLayout loadedView;

  /**
   * Eighteen parameters, root first, in the same order as bind's final call. Many of them are
   * TextView, so a reordering would compile and assign the wrong fields.
   */
  private ActivityCushionMerchantConfirmOrderBinding(@NonNull LinearLayout rootView, @NonNull CommonToolBar toolBar, @NonNull ConstraintLayout constraintSelectAddress, @NonNull TextView tvSelectAddressTitle, @NonNull LinearLayout consSelectAddress, @NonNull TextView tvDefault, @NonNull TextView tvAddressRegion, @NonNull TextView tvAddressDetail, @NonNull TextView tvReceiver, @NonNull TextView tvReceiverMobile, @NonNull RecyclerView rvGoodsList, @NonNull CheckBox cbHighLightGoods, @NonNull TextView btnCommit, @NonNull TextView tvGoodsAmount, @NonNull TextView tvGoodsFreight, @NonNull TextView tvAmountPayable, @NonNull TextView tvCountAll, @NonNull LinearLayout loadedView) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.constraintSelectAddress = constraintSelectAddress;
    this.tvSelectAddressTitle = tvSelectAddressTitle;
    this.consSelectAddress = consSelectAddress;
    this.tvDefault = tvDefault;
    this.tvAddressRegion = tvAddressRegion;
    this.tvAddressDetail = tvAddressDetail;
    this.tvReceiver = tvReceiver;
    this.tvReceiverMobile = tvReceiverMobile;
    this.rvGoodsList = rvGoodsList;
    this.cbHighLightGoods = cbHighLightGoods;
    this.btnCommit = btnCommit;
    this.tvGoodsAmount = tvGoodsAmount;
    this.tvGoodsFreight = tvGoodsFreight;
    this.tvAmountPayable = tvAmountPayable;
    this.tvCountAll = tvCountAll;
    this.loadedView = loadedView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCushionMerchantConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCushionMerchantConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return parent instead of the new view, so inflating
    // detached guarantees bind receives the layout's own root. When attachToParent is true, the
    // root is added afterwards.
    View root = inflater.inflate(R.layout.activity_cushion_merchant_confirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCushionMerchantConfirmOrderBinding bind(@NonNull View rootView) {
    // Each step assigns it before its lookup, so whenever the block is left early it names the
    // lookup that just failed.
    int id;
    missingId: {
      id = R.id.tool_bar;
      CommonToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.constraint_select_address;
      ConstraintLayout constraintSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (constraintSelectAddress == null) {
        break missingId;
      }

      id = R.id.tv_select_address_title;
      TextView tvSelectAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAddressTitle == null) {
        break missingId;
      }

      id = R.id.cons_select_address;
      LinearLayout consSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (consSelectAddress == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_address_region;
      TextView tvAddressRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressRegion == null) {
        break missingId;
      }

      id = R.id.tv_address_detail;
      TextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_receiver;
      TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tv_receiver_mobile;
      TextView tvReceiverMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverMobile == null) {
        break missingId;
      }

      id = R.id.rv_goods_list;
      RecyclerView rvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsList == null) {
        break missingId;
      }

      // Lookups run in sequence. If tv_default is absent, it is reported even when later ids such
      // as cb_high_light_goods are also absent, because those are never reached.
      id = R.id.cb_high_light_goods;
      CheckBox cbHighLightGoods = ViewBindings.findChildViewById(rootView, id);
      if (cbHighLightGoods == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.tv_goods_amount;
      TextView tvGoodsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAmount == null) {
        break missingId;
      }

      id = R.id.tv_goods_freight;
      TextView tvGoodsFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsFreight == null) {
        break missingId;
      }

      id = R.id.tv_amount_payable;
      TextView tvAmountPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPayable == null) {
        break missingId;
      }

      id = R.id.tv_count_all;
      TextView tvCountAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCountAll == null) {
        break missingId;
      }

      id = R.id.loaded_view;
      LinearLayout loadedView = ViewBindings.findChildViewById(rootView, id);
      if (loadedView == null) {
        break missingId;
      }

      // Reached only after seventeen non-null lookups; the root cast requires the layout root to
      // be a LinearLayout.
      return new ActivityCushionMerchantConfirmOrderBinding((LinearLayout) rootView, toolBar, constraintSelectAddress, tvSelectAddressTitle, consSelectAddress, tvDefault, tvAddressRegion, tvAddressDetail, tvReceiver, tvReceiverMobile, rvGoodsList, cbHighLightGoods, btnCommit, tvGoodsAmount, tvGoodsFreight, tvAmountPayable, tvCountAll, loadedView);
    }
    // The message uses the resource name of the failed id, so the thrown NullPointerException
    // identifies the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
