/*
 * Holds typed references to twenty-one views of the activity_hotel_room_detail layout under a
 * LinearLayout root: a CommonToolBar, a Banner, fourteen TextViews, a MultipleTextView, a WebView
 * and three plain Views. Instances come only from bind, reached directly or through either inflate
 * method. bind looks the views up in a fixed order and the private constructor stores them, so
 * every public field is set and non-null once an object exists. Any absent id aborts binding with
 * an exception naming that id.
 */
package com.welvavan.android.hotel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.hotel.R;
import com.welvavan.common.base.CommonToolBar;
import com.welvavan.common.widget.MultipleTextView;
import com.youth.banner.Banner;

/** Binds activity_hotel_room_detail. */
public final class ActivityHotelRoomDetailBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns it typed as LinearLayout, which holds because bind casts the
   * root to that type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar toolBar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvDailySale;

  /**
   * Typed as MultipleTextView, not TextView; if the view under tv_sales_volume is another class,
   * the assignment in bind fails with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final MultipleTextView tvSalesVolume;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvRedEnvelopeStr;

  @NonNull
  public final TextView tvPriceInfo;

  @NonNull
  public final TextView tvRoomArea;

  @NonNull
  public final TextView tvRoomFloor;

  @NonNull
  public final TextView tvRoomWifi;

  @NonNull
  public final TextView tvRoomWindow;

  @NonNull
  public final TextView tvRoomSmoke;

  /**
   * Held as a plain View, so code using it gets only View methods unless it casts;
   * xlsLayoutContainer and flPayment are held the same way.
   */
  @NonNull
  public final View llMobile;

  @NonNull
  public final WebView webView;

  @NonNull
  public final View xlsLayoutContainer;

  @NonNull
  public final TextView tvTotalDay;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Bound as a TextView despite its name, so the element under btn_commit must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final View flPayment;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check.
   */
  private ActivityHotelRoomDetailBinding(@NonNull LinearLayout rootView, @NonNull CommonToolBar toolBar, @NonNull Banner banner, @NonNull TextView tvGoodsName, @NonNull TextView tvPrice, @NonNull TextView tvDailySale, @NonNull MultipleTextView tvSalesVolume, @NonNull TextView tvActionName, @NonNull TextView tvRedEnvelopeStr, @NonNull TextView tvPriceInfo, @NonNull TextView tvRoomArea, @NonNull TextView tvRoomFloor, @NonNull TextView tvRoomWifi, @NonNull TextView tvRoomWindow, @NonNull TextView tvRoomSmoke, @NonNull View llMobile, @NonNull WebView webView, @NonNull View xlsLayoutContainer, @NonNull TextView tvTotalDay, @NonNull TextView tvTotalPrice, @NonNull TextView btnCommit, @NonNull View flPayment) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.banner = banner;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
    this.tvDailySale = tvDailySale;
    this.tvSalesVolume = tvSalesVolume;
    this.tvActionName = tvActionName;
    this.tvRedEnvelopeStr = tvRedEnvelopeStr;
    this.tvPriceInfo = tvPriceInfo;
    this.tvRoomArea = tvRoomArea;
    this.tvRoomFloor = tvRoomFloor;
    this.tvRoomWifi = tvRoomWifi;
    this.tvRoomWindow = tvRoomWindow;
    this.tvRoomSmoke = tvRoomSmoke;
    this.llMobile = llMobile;
    this.webView = webView;
    this.xlsLayoutContainer = xlsLayoutContainer;
    this.tvTotalDay = tvTotalDay;
    this.tvTotalPrice = tvTotalPrice;
    this.btnCommit = btnCommit;
    this.flPayment = flPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelRoomDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, inflate returns the inflated root instead of parent; the manual addView
    // then attaches it when asked, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_hotel_room_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelRoomDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every lookup first records its id, and any null breaks out with id still
    // naming that view. Only the first missing view in this order is reported even when several
    // are absent; with both tv_price and web_view missing, for instance, the message names
    // tv_price.
    missingId: {
      id = R.id.tool_bar;
      CommonToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_daily_sale;
      TextView tvDailySale = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySale == null) {
        break missingId;
      }

      id = R.id.tv_sales_volume;
      MultipleTextView tvSalesVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesVolume == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tv_red_envelope_str;
      TextView tvRedEnvelopeStr = ViewBindings.findChildViewById(rootView, id);
      if (tvRedEnvelopeStr == null) {
        break missingId;
      }

      id = R.id.tv_price_info;
      TextView tvPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceInfo == null) {
        break missingId;
      }

      id = R.id.tv_room_area;
      TextView tvRoomArea = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomArea == null) {
        break missingId;
      }

      id = R.id.tv_room_floor;
      TextView tvRoomFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomFloor == null) {
        break missingId;
      }

      id = R.id.tv_room_wifi;
      TextView tvRoomWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomWifi == null) {
        break missingId;
      }

      id = R.id.tv_room_window;
      TextView tvRoomWindow = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomWindow == null) {
        break missingId;
      }

      id = R.id.tv_room_smoke;
      TextView tvRoomSmoke = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomSmoke == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      View llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The WebView is found like the others; binding only locates it and configures nothing, so
      // settings and content loading stay with the caller.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.xls_layout_container;
      View xlsLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (xlsLayoutContainer == null) {
        break missingId;
      }

      id = R.id.tv_total_day;
      TextView tvTotalDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDay == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.fl_payment;
      View flPayment = ViewBindings.findChildViewById(rootView, id);
      if (flPayment == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout whose top element is another type
      // throws ClassCastException even when all twenty-one views are found.
      return new ActivityHotelRoomDetailBinding((LinearLayout) rootView, toolBar, banner, tvGoodsName, tvPrice, tvDailySale, tvSalesVolume, tvActionName, tvRedEnvelopeStr, tvPriceInfo, tvRoomArea, tvRoomFloor, tvRoomWifi, tvRoomWindow, tvRoomSmoke, llMobile, webView, xlsLayoutContainer, tvTotalDay, tvTotalPrice, btnCommit, flPayment);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as one ending in
    // id/tv_price, so the message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
