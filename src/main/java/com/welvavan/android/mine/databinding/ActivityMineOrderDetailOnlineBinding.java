/*
 * Holds typed references to twenty views of the activity_mine_order_detail_online layout: the
 * toolbar, two LinearLayouts, the rvGoods RecyclerView and sixteen TextViews, five of whose names
 * begin with btn. Both inflate overloads turn the layout into a view tree and pass its root to
 * bind, which can also wrap a root inflated elsewhere. bind resolves every view in a fixed order
 * under the root. It builds the binding only when all twenty are found; otherwise it throws a
 * NullPointerException naming the first missing id. Every field is final and set once, so the
 * binding reflects the tree exactly as it was when bound.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.mine.R;
import com.welvavan.common.base.CommonToolBar;

/** Binds activity_mine_order_detail_online. */
public final class ActivityMineOrderDetailOnlineBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot; bind requires it to be a LinearLayout, and
   * every public field refers to a view below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar toolBar;

  /**
   * A LinearLayout nested under the root, bound separately from rootView; both must be
   * LinearLayouts for bind to succeed.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvStatusName;

  @NonNull
  public final TextView tvStatusTips;

  @NonNull
  public final TextView tvStoreName;

  /**
   * The five btn fields are typed TextView, not Button, so a view with one of these ids only needs
   * to be a TextView for bind to accept it, and callers get only the TextView API through these
   * fields.
   */
  @NonNull
  public final TextView btnCopyOrderNumber;

  @NonNull
  public final TextView btnCallService;

  @NonNull
  public final TextView btnDeleteOrder;

  @NonNull
  public final TextView btnLogistics;

  @NonNull
  public final TextView btnBuyAgain;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvEarnRed;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvConsignee;

  @NonNull
  public final TextView tvAddress;

  /**
   * rlBottom is typed LinearLayout, so bind fails with a ClassCastException if the view with id
   * rl_bottom is of any other type.
   */
  @NonNull
  public final LinearLayout rlBottom;

  /**
   * The root comes first, followed by the twenty views in the same order in which bind looks them
   * up. bind is the only caller, and only after every lookup has succeeded.
   */
  private ActivityMineOrderDetailOnlineBinding(@NonNull LinearLayout rootView, @NonNull CommonToolBar toolBar, @NonNull LinearLayout layoutContent, @NonNull RecyclerView rvGoods, @NonNull TextView tvStatusName, @NonNull TextView tvStatusTips, @NonNull TextView tvStoreName, @NonNull TextView btnCopyOrderNumber, @NonNull TextView btnCallService, @NonNull TextView btnDeleteOrder, @NonNull TextView btnLogistics, @NonNull TextView btnBuyAgain, @NonNull TextView tvAmountTitle, @NonNull TextView tvAmount, @NonNull TextView tvEarnRed, @NonNull TextView tvOrderNumber, @NonNull TextView tvPaymentMethod, @NonNull TextView tvCreateTime, @NonNull TextView tvConsignee, @NonNull TextView tvAddress, @NonNull LinearLayout rlBottom) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.layoutContent = layoutContent;
    this.rvGoods = rvGoods;
    this.tvStatusName = tvStatusName;
    this.tvStatusTips = tvStatusTips;
    this.tvStoreName = tvStoreName;
    this.btnCopyOrderNumber = btnCopyOrderNumber;
    this.btnCallService = btnCallService;
    this.btnDeleteOrder = btnDeleteOrder;
    this.btnLogistics = btnLogistics;
    this.btnBuyAgain = btnBuyAgain;
    this.tvAmountTitle = tvAmountTitle;
    this.tvAmount = tvAmount;
    this.tvEarnRed = tvEarnRed;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvCreateTime = tvCreateTime;
    this.tvConsignee = tvConsignee;
    this.tvAddress = tvAddress;
    this.rlBottom = rlBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineOrderDetailOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller receives a detached root through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineOrderDetailOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. addView below attaches the root only
    // when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_mine_order_detail_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineOrderDetailOnlineBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and left unchanged on break, so it always names the failed
    // view. For example, if the first twelve views are found but tv_amount is missing, id is
    // R.id.tv_amount, the last seven lookups never run, and the message names tv_amount.
    missingId: {
      id = R.id.tool_bar;
      CommonToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.layout_content;
      // findChildViewById infers its result type from this declaration, so a view with id
      // layout_content that is not a LinearLayout fails here with a ClassCastException; each later
      // lookup behaves the same way for its own type.
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tv_status_name;
      TextView tvStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusName == null) {
        break missingId;
      }

      id = R.id.tv_status_tips;
      TextView tvStatusTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTips == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.btn_copy_order_number;
      TextView btnCopyOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyOrderNumber == null) {
        break missingId;
      }

      id = R.id.btn_call_service;
      TextView btnCallService = ViewBindings.findChildViewById(rootView, id);
      if (btnCallService == null) {
        break missingId;
      }

      id = R.id.btn_delete_order;
      TextView btnDeleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteOrder == null) {
        break missingId;
      }

      id = R.id.btn_logistics;
      TextView btnLogistics = ViewBindings.findChildViewById(rootView, id);
      if (btnLogistics == null) {
        break missingId;
      }

      id = R.id.btn_buy_again;
      TextView btnBuyAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyAgain == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_earn_red;
      TextView tvEarnRed = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnRed == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_consignee;
      TextView tvConsignee = ViewBindings.findChildViewById(rootView, id);
      if (tvConsignee == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      // This cast of rootView is the last check; a root that is not a LinearLayout fails only
      // after all twenty child lookups have succeeded.
      return new ActivityMineOrderDetailOnlineBinding((LinearLayout) rootView, toolBar, layoutContent, rvGoods, tvStatusName, tvStatusTips, tvStoreName, btnCopyOrderNumber, btnCallService, btnDeleteOrder, btnLogistics, btnBuyAgain, tvAmountTitle, tvAmount, tvEarnRed, tvOrderNumber, tvPaymentMethod, tvCreateTime, tvConsignee, tvAddress, rlBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, when id holds the first view that could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
