/*
 * Holds typed references to the twenty-two id-bearing views of the activity_detail_goods layout
 * and to its LinearLayout root, so callers reach each view through a field instead of a lookup. An
 * instance comes from inflate, which builds the view tree and passes its root to bind, or from
 * bind alone on a tree already inflated from that layout. bind resolves every id in a fixed order
 * and either returns a fully filled binding or throws before any instance exists, so no public
 * field is ever null. All fields are final and set only in the private constructor.
 */
package com.welvavan.android.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.cart.R;
import com.welvavan.android.cart.view.AutoRollDetail;
import com.welvavan.android.cart.view.GoodsDescription;
import com.welvavan.android.cart.view.GoodsGroupBooking;
import com.welvavan.android.cart.view.MerchantDetail;
import com.welvavan.android.cart.view.SkuAddressDetail;
import com.youth.banner.Banner;

/** Binds activity_detail_goods. */
public final class ActivityDetailGoodsBinding implements ViewBinding {
  /**
   * The layout root itself: bind receives it as a View and casts it, and it is never looked up by
   * id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final TextView btnCreatePinTuan;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MerchantDetail detailInfo;

  @NonNull
  public final GoodsDescription goodsInfo;

  @NonNull
  public final GoodsGroupBooking groupBooking;

  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final AutoRollDetail headerView;

  @NonNull
  public final ImageView ivTitleReturn;

  @NonNull
  public final ImageView ivTitleShare;

  @NonNull
  public final RadioGroup rbGroup;

  @NonNull
  public final RadioButton rbImg;

  @NonNull
  public final RadioButton rbVideo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SkuAddressDetail skuView;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvCallService;

  @NonNull
  public final TextView tvGoCart;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only caller, and bind passes values only after checking each lookup
   * for null.
   */
  private ActivityDetailGoodsBinding(@NonNull LinearLayout rootView, @NonNull Banner banner, @NonNull FrameLayout bannerLayout, @NonNull TextView btnAdd, @NonNull TextView btnCommit, @NonNull TextView btnCreatePinTuan, @NonNull LinearLayout contentLayout, @NonNull MerchantDetail detailInfo, @NonNull GoodsDescription goodsInfo, @NonNull GoodsGroupBooking groupBooking, @NonNull LinearLayout groupLayout, @NonNull AutoRollDetail headerView, @NonNull ImageView ivTitleReturn, @NonNull ImageView ivTitleShare, @NonNull RadioGroup rbGroup, @NonNull RadioButton rbImg, @NonNull RadioButton rbVideo, @NonNull NestedScrollView scrollView, @NonNull SkuAddressDetail skuView, @NonNull LinearLayout titleBar, @NonNull TextView tvCallService, @NonNull TextView tvGoCart, @NonNull WebView webView) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerLayout = bannerLayout;
    this.btnAdd = btnAdd;
    this.btnCommit = btnCommit;
    this.btnCreatePinTuan = btnCreatePinTuan;
    this.contentLayout = contentLayout;
    this.detailInfo = detailInfo;
    this.goodsInfo = goodsInfo;
    this.groupBooking = groupBooking;
    this.groupLayout = groupLayout;
    this.headerView = headerView;
    this.ivTitleReturn = ivTitleReturn;
    this.ivTitleShare = ivTitleShare;
    this.rbGroup = rbGroup;
    this.rbImg = rbImg;
    this.rbVideo = rbVideo;
    this.scrollView = scrollView;
    this.skuView = skuView;
    this.titleBar = titleBar;
    this.tvCallService = tvCallService;
    this.tvGoCart = tvGoCart;
    this.webView = webView;
  }

  /**
   * Returns the same root on every call; every public field is a view found underneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no LayoutParams from a container
   * and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityDetailGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves two roles: the inflater uses it to turn the layout root's layout_ attributes
   * into LayoutParams of the parent's type, and, only when attachToParent is true, it receives the
   * root through addView; in that case parent must be non-null.
   */
  @NonNull
  public static ActivityDetailGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root; with true, inflate returns parent
    // instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_detail_goods, parent, false);
    if (attachToParent) {
      // addView appends the root as the last child of parent, keeping the LayoutParams already set
      // by the inflate call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from activity_detail_goods whose root is a LinearLayout. The ids are
   * checked in the order below, so when several views are missing only the first is reported, for
   * example banner before web_view.
   */
  @NonNull
  public static ActivityDetailGoodsBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the id whose lookup
    // failed.
    int id;
    // Labeled block: each failed lookup breaks to the error path below it, and success returns
    // from inside, so the lines after the block run only when a view is missing.
    missingId: {
      id = R.id.banner;
      // findChildViewById returns null when no view under rootView has this id; a view with the id
      // but of another class fails on this assignment with ClassCastException instead.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_create_pin_tuan;
      TextView btnCreatePinTuan = ViewBindings.findChildViewById(rootView, id);
      if (btnCreatePinTuan == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.detail_info;
      MerchantDetail detailInfo = ViewBindings.findChildViewById(rootView, id);
      if (detailInfo == null) {
        break missingId;
      }

      id = R.id.goods_info;
      GoodsDescription goodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (goodsInfo == null) {
        break missingId;
      }

      id = R.id.group_booking;
      GoodsGroupBooking groupBooking = ViewBindings.findChildViewById(rootView, id);
      if (groupBooking == null) {
        break missingId;
      }

      id = R.id.group_layout;
      LinearLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.header_view;
      AutoRollDetail headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.iv_title_return;
      ImageView ivTitleReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleReturn == null) {
        break missingId;
      }

      id = R.id.iv_title_share;
      ImageView ivTitleShare = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleShare == null) {
        break missingId;
      }

      id = R.id.rb_group;
      RadioGroup rbGroup = ViewBindings.findChildViewById(rootView, id);
      if (rbGroup == null) {
        break missingId;
      }

      id = R.id.rb_img;
      RadioButton rbImg = ViewBindings.findChildViewById(rootView, id);
      if (rbImg == null) {
        break missingId;
      }

      id = R.id.rb_video;
      RadioButton rbVideo = ViewBindings.findChildViewById(rootView, id);
      if (rbVideo == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sku_view;
      SkuAddressDetail skuView = ViewBindings.findChildViewById(rootView, id);
      if (skuView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_call_service;
      TextView tvCallService = ViewBindings.findChildViewById(rootView, id);
      if (tvCallService == null) {
        break missingId;
      }

      id = R.id.tv_go_cart;
      TextView tvGoCart = ViewBindings.findChildViewById(rootView, id);
      if (tvGoCart == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast is the only check on the root's type, so a root that is not a LinearLayout throws
      // ClassCastException here after all lookups passed.
      return new ActivityDetailGoodsBinding((LinearLayout) rootView, banner, bannerLayout, btnAdd, btnCommit, btnCreatePinTuan, contentLayout, detailInfo, goodsInfo, groupBooking, groupLayout, headerView, ivTitleReturn, ivTitleShare, rbGroup, rbImg, rbVideo, scrollView, skuView, titleBar, tvCallService, tvGoCart, webView);
    }
    // Reached only through a break. Example: if banner is found but banner_layout is not, id
    // equals R.id.banner_layout and getResourceName gives its full name, of the form
    // package:id/banner_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; a caller that wants to recover from a layout lacking a view
    // must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
