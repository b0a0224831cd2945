/*
 * Gives typed access to the views of the activity_store_pay layout: a CommonToolBar, store logo,
 * name and address, an EditText for the amount, a money TextView and a pay button. inflate builds
 * the layout and passes its root to bind, and bind requires all eight children, throwing on the
 * first missing one. The layout and ids are resolved through the R class of com.welvavan.android
 * imported above, not through this module's own R.
 */
package com.welvavan.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.R;
import com.welvavan.common.base.CommonToolBar;

/** Binds activity_store_pay. */
public final class ActivityStorePayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar toolBar;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ImageView ivStoreLogo;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreAddress;

  /**
   * EditText for the amount; its text is raw user input, so parsing and range checks belong to the
   * caller.
   */
  @NonNull
  public final EditText etPayMoney;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final Button btnPay;

  private ActivityStorePayBinding(@NonNull LinearLayout rootView, @NonNull CommonToolBar toolBar, @NonNull LinearLayout layoutContent, @NonNull ImageView ivStoreLogo, @NonNull TextView tvStoreName, @NonNull TextView tvStoreAddress, @NonNull EditText etPayMoney, @NonNull TextView tvMoney, @NonNull Button btnPay) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.layoutContent = layoutContent;
    this.ivStoreLogo = ivStoreLogo;
    this.tvStoreName = tvStoreName;
    this.tvStoreAddress = tvStoreAddress;
    this.etPayMoney = etPayMoney;
    this.tvMoney = tvMoney;
    this.btnPay = btnPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the root's layout_* attributes give no layout params.
   */
  @NonNull
  public static ActivityStorePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument stays false, so the result is the layout root, which bind needs; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_store_pay, parent, false);
    // A true flag requires a non-null parent for the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorePayBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that view's id. Lookups run in written
    // order, so tool_bar is reported before any later view.
    missingId: {
      id = R.id.tool_bar;
      CommonToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.iv_store_logo;
      ImageView ivStoreLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreLogo == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.et_pay_money;
      EditText etPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (etPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast requires a LinearLayout at the top
      // of the layout.
      return new ActivityStorePayBinding((LinearLayout) rootView, toolBar, layoutContent, ivStoreLogo, tvStoreName, tvStoreAddress, etPayMoney, tvMoney, btnPay);
    }
    // getResourceName makes the error show the missing view's resource name instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
