/*
 * Holds typed references to twelve views of the activity_hotel_store_home_page layout, whose root
 * is a CoordinatorLayout: six ImageViews, two TextViews, an AppBarLayout, a RecyclerView and two
 * plain Views. Callers get an instance only through bind, directly or via inflate. bind looks up
 * the views in a fixed order and the private constructor stores them. The first missing id ends
 * binding with an exception that names it.
 */
package com.welvavan.android.hotel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.welvavan.android.hotel.R;

/** Binds activity_hotel_store_home_page. */
public final class ActivityHotelStoreHomePageBinding implements ViewBinding {
  /**
   * Root typed as CoordinatorLayout to match bind's cast; if the layout's top element changes
   * class, this type and the cast must change together.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivStorePic;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivXiaoFeiBao;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView rvRooms;

  /**
   * Kept as a plain View, like toolbar, so only View methods are available without a cast; its
   * concrete class comes from the layout.
   */
  @NonNull
  public final View loadView;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final View toolbar;

  /**
   * Private; bind is its only caller, so each field is set exactly once and is never null after
   * construction.
   */
  private ActivityHotelStoreHomePageBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView ivStorePic, @NonNull TextView tvStoreName, @NonNull TextView tvAddress, @NonNull ImageView ivCall, @NonNull ImageView ivCar, @NonNull ImageView ivXiaoFeiBao, @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView rvRooms, @NonNull View loadView, @NonNull ImageView ivFinish, @NonNull ImageView ivShare, @NonNull View toolbar) {
    this.rootView = rootView;
    this.ivStorePic = ivStorePic;
    this.tvStoreName = tvStoreName;
    this.tvAddress = tvAddress;
    this.ivCall = ivCall;
    this.ivCar = ivCar;
    this.ivXiaoFeiBao = ivXiaoFeiBao;
    this.appBarLayout = appBarLayout;
    this.rvRooms = rvRooms;
    this.loadView = loadView;
    this.ivFinish = ivFinish;
    this.ivShare = ivShare;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelStoreHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelStoreHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but attach false, so layout params come from parent while the
    // returned view is the CoordinatorLayout root that bind expects. Attaching is then done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hotel_store_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelStoreHomePageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each assigns id first, so a break leaves the first absent
    // view's id; with both iv_car and rv_rooms missing, for example, iv_car is reported.
    missingId: {
      id = R.id.iv_store_pic;
      ImageView ivStorePic = ViewBindings.findChildViewById(rootView, id);
      if (ivStorePic == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_car;
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.iv_xiao_fei_bao;
      ImageView ivXiaoFeiBao = ViewBindings.findChildViewById(rootView, id);
      if (ivXiaoFeiBao == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.rv_rooms;
      RecyclerView rvRooms = ViewBindings.findChildViewById(rootView, id);
      if (rvRooms == null) {
        break missingId;
      }

      id = R.id.load_view;
      View loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout throws ClassCastException if the layout's top element is any
      // other type, even with every child present.
      return new ActivityHotelStoreHomePageBinding((CoordinatorLayout) rootView, ivStorePic, tvStoreName, tvAddress, ivCall, ivCar, ivXiaoFeiBao, appBarLayout, rvRooms, loadView, ivFinish, ivShare, toolbar);
    }
    // Converts the stored id to its resource name for the message; this line is reached only
    // through a break, so id always refers to a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
