/*
 * Gives typed access to the views of the activity_pay_way layout. These are a CommonToolBar, an
 * amount line, three LinearLayout rows, six CheckBoxes, a RecyclerView and a pay button. inflate
 * builds the layout and passes the root to bind; bind can also be called on a root that was
 * inflated elsewhere. bind requires all fifteen children and stops at the first one it cannot
 * find. Which CheckBoxes are checked, and what the list shows, is left to whoever holds the
 * binding.
 */
package com.welvavan.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.common.base.CommonToolBar;
import com.welvavan.pay.R;

/** Binds activity_pay_way. */
public final class ActivityPayWayBinding implements ViewBinding {
  /**
   * Top element of the layout; getRoot returns it typed as LinearLayout, not plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Toolbar from the common module; it is looked up by type only, so its own API is whatever
   * CommonToolBar defines.
   */
  @NonNull
  public final CommonToolBar toolBar;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRedPackTitle;

  @NonNull
  public final LinearLayout cPayRedPack;

  @NonNull
  public final LinearLayout cPayWeiXin;

  @NonNull
  public final LinearLayout cPayAlipay;

  @NonNull
  public final CheckBox cbRedPack;

  @NonNull
  public final CheckBox cbWx;

  @NonNull
  public final CheckBox cbZfb;

  @NonNull
  public final CheckBox cbYsf;

  @NonNull
  public final CheckBox cbFriend;

  @NonNull
  public final CheckBox cbQuan;

  /**
   * Only the RecyclerView itself is bound here; its adapter and layout manager must be set by the
   * caller before it shows anything.
   */
  @NonNull
  public final RecyclerView rvBankCard;

  @NonNull
  public final Button btnPay;

  private ActivityPayWayBinding(@NonNull LinearLayout rootView, @NonNull CommonToolBar toolBar, @NonNull LinearLayout layoutContent, @NonNull TextView tvMoney, @NonNull TextView tvRedPackTitle, @NonNull LinearLayout cPayRedPack, @NonNull LinearLayout cPayWeiXin, @NonNull LinearLayout cPayAlipay, @NonNull CheckBox cbRedPack, @NonNull CheckBox cbWx, @NonNull CheckBox cbZfb, @NonNull CheckBox cbYsf, @NonNull CheckBox cbFriend, @NonNull CheckBox cbQuan, @NonNull RecyclerView rvBankCard, @NonNull Button btnPay) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.layoutContent = layoutContent;
    this.tvMoney = tvMoney;
    this.tvRedPackTitle = tvRedPackTitle;
    this.cPayRedPack = cPayRedPack;
    this.cPayWeiXin = cPayWeiXin;
    this.cPayAlipay = cPayAlipay;
    this.cbRedPack = cbRedPack;
    this.cbWx = cbWx;
    this.cbZfb = cbZfb;
    this.cbYsf = cbYsf;
    this.cbFriend = cbFriend;
    this.cbQuan = cbQuan;
    this.rvBankCard = rvBankCard;
    this.btnPay = btnPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityPayWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the inflater returns the layout root instead of parent,
    // and bind always receives that root.
    View root = inflater.inflate(R.layout.activity_pay_way, parent, false);
    // A true flag needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayWayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and each missing view breaks out at once. If both cb_wx
    // and btn_pay were absent, the message would name cb_wx, because it is checked first.
    missingId: {
      id = R.id.tool_bar;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches, which the check below turns into a break.
      CommonToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_red_pack_title;
      TextView tvRedPackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPackTitle == null) {
        break missingId;
      }

      id = R.id.c_pay_red_pack;
      LinearLayout cPayRedPack = ViewBindings.findChildViewById(rootView, id);
      if (cPayRedPack == null) {
        break missingId;
      }

      id = R.id.c_pay_wei_xin;
      LinearLayout cPayWeiXin = ViewBindings.findChildViewById(rootView, id);
      if (cPayWeiXin == null) {
        break missingId;
      }

      id = R.id.c_pay_alipay;
      LinearLayout cPayAlipay = ViewBindings.findChildViewById(rootView, id);
      if (cPayAlipay == null) {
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

      id = R.id.cb_ysf;
      CheckBox cbYsf = ViewBindings.findChildViewById(rootView, id);
      if (cbYsf == null) {
        break missingId;
      }

      id = R.id.cb_friend;
      CheckBox cbFriend = ViewBindings.findChildViewById(rootView, id);
      if (cbFriend == null) {
        break missingId;
      }

      id = R.id.cb_quan;
      CheckBox cbQuan = ViewBindings.findChildViewById(rootView, id);
      if (cbQuan == null) {
        break missingId;
      }

      id = R.id.rv_bank_card;
      RecyclerView rvBankCard = ViewBindings.findChildViewById(rootView, id);
      if (rvBankCard == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast requires the layout's top
      // element to be a LinearLayout.
      return new ActivityPayWayBinding((LinearLayout) rootView, toolBar, layoutContent, tvMoney, tvRedPackTitle, cPayRedPack, cPayWeiXin, cPayAlipay, cbRedPack, cbWx, cbZfb, cbYsf, cbFriend, cbQuan, rvBankCard, btnPay);
    }
    // id still holds the id that failed last, and getResourceName turns it into a readable
    // resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
