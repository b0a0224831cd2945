/*
 * Collects typed references to fifteen views of the activity_mine_order_detail layout: the
 * toolbar, twelve TextViews, a share Button and the shopImage ImageView. Both inflate methods
 * build the layout and pass its root to bind, and bind can also be called directly on a root
 * inflated elsewhere. bind resolves the views one by one in a fixed order. It constructs the
 * binding only when every lookup succeeds; otherwise it throws, naming the first missing id.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.mine.R;
import com.welvavan.common.base.CommonToolBar;

/** Binds activity_mine_order_detail. */
public final class ActivityMineOrderDetailBinding implements ViewBinding {
  /**
   * This is the root the binding was built from. It is kept private and exposed only through
   * getRoot, while the fifteen public fields are views found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar toolBar;

  @NonNull
  public final TextView statusName;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView shopPrice;

  @NonNull
  public final TextView piece;

  @NonNull
  public final TextView sellPiece;

  @NonNull
  public final TextView remainPiece;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView payType;

  @NonNull
  public final TextView businessMobile;

  /**
   * This is the only Button among the bound views; the other text-bearing views are plain
   * TextViews, so bind accepts any TextView for their ids.
   */
  @NonNull
  public final Button shareButton;

  @NonNull
  public final ImageView shopImage;

  /**
   * Private and called from bind alone after all fifteen lookups have returned non-null, so
   * callers may use every field without null checks.
   */
  private ActivityMineOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull CommonToolBar toolBar, @NonNull TextView statusName, @NonNull TextView storeName, @NonNull TextView shopName, @NonNull TextView shopPrice, @NonNull TextView piece, @NonNull TextView sellPiece, @NonNull TextView remainPiece, @NonNull TextView priceText, @NonNull TextView orderTime, @NonNull TextView orderId, @NonNull TextView payType, @NonNull TextView businessMobile, @NonNull Button shareButton, @NonNull ImageView shopImage) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.statusName = statusName;
    this.storeName = storeName;
    this.shopName = shopName;
    this.shopPrice = shopPrice;
    this.piece = piece;
    this.sellPiece = sellPiece;
    this.remainPiece = remainPiece;
    this.priceText = priceText;
    this.orderTime = orderTime;
    this.orderId = orderId;
    this.payType = payType;
    this.businessMobile = businessMobile;
    this.shareButton = shareButton;
    this.shopImage = shopImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so no layout params come from a parent
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is passed only so the inflater can create matching layout params.
    // Attaching is left to the addView below, so it happens only when requested and then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_mine_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id on the view that was
    // not found. If the first nine views exist but order_time is absent, id equals
    // R.id.order_time, the five later lookups are skipped, and the message names order_time.
    missingId: {
      id = R.id.tool_bar;
      CommonToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.status_name;
      TextView statusName = ViewBindings.findChildViewById(rootView, id);
      if (statusName == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.shop_price;
      TextView shopPrice = ViewBindings.findChildViewById(rootView, id);
      if (shopPrice == null) {
        break missingId;
      }

      id = R.id.piece;
      TextView piece = ViewBindings.findChildViewById(rootView, id);
      if (piece == null) {
        break missingId;
      }

      id = R.id.sell_piece;
      TextView sellPiece = ViewBindings.findChildViewById(rootView, id);
      if (sellPiece == null) {
        break missingId;
      }

      id = R.id.remain_piece;
      TextView remainPiece = ViewBindings.findChildViewById(rootView, id);
      if (remainPiece == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.order_time;
      TextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.pay_type;
      TextView payType = ViewBindings.findChildViewById(rootView, id);
      if (payType == null) {
        break missingId;
      }

      id = R.id.business_mobile;
      TextView businessMobile = ViewBindings.findChildViewById(rootView, id);
      if (businessMobile == null) {
        break missingId;
      }

      id = R.id.share_button;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shop_image;
      ImageView shopImage = ViewBindings.findChildViewById(rootView, id);
      if (shopImage == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many of them share the
      // TextView type, so swapping two of them would still compile and would silently point fields
      // at the wrong views.
      return new ActivityMineOrderDetailBinding((LinearLayout) rootView, toolBar, statusName, storeName, shopName, shopPrice, piece, sellPiece, remainPiece, priceText, orderTime, orderId, payType, businessMobile, shareButton, shopImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the bare integer id, so it identifies
    // which view is absent from the inflated tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
