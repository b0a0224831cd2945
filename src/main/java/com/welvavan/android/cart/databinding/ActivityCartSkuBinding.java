/*
 * Gives typed, non-null references to the views of the activity_cart_sku layout. It follows the
 * same inflate, bind and constructor path as the one-click-buy binding: inflate builds the tree
 * without attaching it to parent, and optionally adds it afterwards. bind then looks up twenty-one
 * required views in a fixed order and either builds the binding or throws a NullPointerException
 * naming the first missing id. getRoot returns the RelativeLayout at the root of the tree.
 */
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
 * All fields are final and set once, in the constructor called from bind.
 */
public final class ActivityCartSkuBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SuperTextView btnAdd;

  @NonNull
  public final SuperTextView btnBuy;

  /**
   * Typed as ShapeFrameLayout, so the view with id btn_close in this layout must be that type or a
   * subclass. Otherwise bind throws a ClassCastException at the assignment.
   */
  @NonNull
  public final ShapeFrameLayout btnClose;

  /**
   * This is the only plain android Button among the fields. It is found under btn_modify_commit.
   */
  @NonNull
  public final Button btnModifyCommit;

  @NonNull
  public final SuperTextView btnNo;

  /**
   * Found under the id constraint_bottom, not a name matching the field.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView ivSkuHead;

  /**
   * Found under the id iv_title_bg.
   */
  @NonNull
  public final ImageView titleBgImage;

  @NonNull
  public final NestedScrollView loadContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final ImageView stvAdd;

  @NonNull
  public final ImageView stvLess;

  @NonNull
  public final SuperTextView stvNumber;

  @NonNull
  public final SuperTextView tvCushionNumber;

  @NonNull
  public final TextView tvGoodsTypeName;

  @NonNull
  public final SuperTextView tvInventoryNumber;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final SuperTextView tvSalesNumber;

  /**
   * Found under tv_title_sl. titleWgText below is found under tv_title_wg.
   */
  @NonNull
  public final TextView titleSlText;

  @NonNull
  public final TextView titleWgText;

  /**
   * Assigns the arguments as given, with no checks of its own. Because many parameters share a
   * type, the argument order in the call from bind must match this list exactly.
   */
  public ActivityCartSkuBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperTextView btnAdd, @NonNull SuperTextView btnBuy,
      @NonNull ShapeFrameLayout btnClose, @NonNull Button btnModifyCommit,
      @NonNull SuperTextView btnNo, @NonNull ConstraintLayout bottomLayout,
      @NonNull ImageView ivSkuHead, @NonNull ImageView titleBgImage,
      @NonNull NestedScrollView loadContent, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlBottom, @NonNull ImageView stvAdd, @NonNull ImageView stvLess,
      @NonNull SuperTextView stvNumber, @NonNull SuperTextView tvCushionNumber,
      @NonNull TextView tvGoodsTypeName, @NonNull SuperTextView tvInventoryNumber,
      @NonNull TextView tvPayMoney, @NonNull SuperTextView tvSalesNumber,
      @NonNull TextView titleSlText, @NonNull TextView titleWgText) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBuy = btnBuy;
    this.btnClose = btnClose;
    this.btnModifyCommit = btnModifyCommit;
    this.btnNo = btnNo;
    this.bottomLayout = bottomLayout;
    this.ivSkuHead = ivSkuHead;
    this.titleBgImage = titleBgImage;
    this.loadContent = loadContent;
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
    this.stvAdd = stvAdd;
    this.stvLess = stvLess;
    this.stvNumber = stvNumber;
    this.tvCushionNumber = tvCushionNumber;
    this.tvGoodsTypeName = tvGoodsTypeName;
    this.tvInventoryNumber = tvInventoryNumber;
    this.tvPayMoney = tvPayMoney;
    this.tvSalesNumber = tvSalesNumber;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root that bind
    // expects rather than parent. With a null parent and attachToParent true, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_cart_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartSkuBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The lookups run in field order, and only the first missing id is reported. For example, with
    // both btn_add and tv_title_wg absent, the message names btn_add.
    missingId: {
      id = R.id.btn_add;
      SuperTextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      SuperTextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ShapeFrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_modify_commit;
      Button btnModifyCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyCommit == null) {
        break missingId;
      }

      id = R.id.btn_no;
      SuperTextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.constraint_bottom;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.iv_sku_head;
      ImageView ivSkuHead = ViewBindings.findChildViewById(rootView, id);
      if (ivSkuHead == null) {
        break missingId;
      }

      id = R.id.iv_title_bg;
      ImageView titleBgImage = ViewBindings.findChildViewById(rootView, id);
      if (titleBgImage == null) {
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

      id = R.id.tv_cushion_number;
      SuperTextView tvCushionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCushionNumber == null) {
        break missingId;
      }

      id = R.id.tv_goods_type_name;
      TextView tvGoodsTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTypeName == null) {
        break missingId;
      }

      id = R.id.tv_inventory_number;
      SuperTextView tvInventoryNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInventoryNumber == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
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

      id = R.id.tv_title_wg;
      TextView titleWgText = ViewBindings.findChildViewById(rootView, id);
      if (titleWgText == null) {
        break missingId;
      }

      // The constructor is reached only after all twenty-one lookups have returned a view. The
      // cast of rootView to RelativeLayout is the final point at which bind can fail.
      return new ActivityCartSkuBinding((RelativeLayout) rootView, btnAdd, btnBuy,
          btnClose, btnModifyCommit, btnNo, bottomLayout, ivSkuHead, titleBgImage,
          loadContent, recyclerView, rlBottom, stvAdd, stvLess, stvNumber,
          tvCushionNumber, tvGoodsTypeName, tvInventoryNumber, tvPayMoney, tvSalesNumber,
          titleSlText, titleWgText);
    }
    // getResourceName resolves the id saved before the break into its resource name for the
    // message. The unchecked exception then stops binding for a layout that does not match this
    // class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
