/*
 * Gives typed access to the views of activity_store_home_page, rooted in a CoordinatorLayout.
 * inflate builds the layout and passes the root to bind. bind resolves sixteen children by id in a
 * fixed order and throws, naming the first that is absent, so each field of a returned instance is
 * non-null. The fields hold the app bar and title bar, two content containers, the store logo,
 * name and address, a CartView, five further ImageViews, a pay-the-bill label and a pair of
 * RecyclerViews.
 */
package com.welvavan.android.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.welvavan.android.food.R;
import com.welvavan.android.food.widget.CartView;

/** Binds activity_store_home_page. */
public final class ActivityStoreHomePageBinding implements ViewBinding {
  /**
   * Returned by getRoot. The root passed to bind must be a CoordinatorLayout, since it is cast to
   * one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout titleBar;

  /**
   * contentLayout (content_layout) and layoutContent (layout_content) are separate views with
   * separate ids, despite the similar names.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final CartView cartView;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivXiaoFeiBao;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvPayTheBill;

  /**
   * rvLeft and rvRight are independent RecyclerViews. This class sets no adapter or layout manager
   * on either.
   */
  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  private ActivityStoreHomePageBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout titleBar, @NonNull FrameLayout contentLayout, @NonNull LinearLayout layoutContent, @NonNull ImageView ivLogo, @NonNull TextView tvStoreName, @NonNull TextView tvStoreAddress, @NonNull CartView cartView, @NonNull ImageView ivFinish, @NonNull ImageView ivCar, @NonNull ImageView ivCall, @NonNull ImageView ivXiaoFeiBao, @NonNull ImageView ivMore, @NonNull TextView tvPayTheBill, @NonNull RecyclerView rvLeft, @NonNull RecyclerView rvRight) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.titleBar = titleBar;
    this.contentLayout = contentLayout;
    this.layoutContent = layoutContent;
    this.ivLogo = ivLogo;
    this.tvStoreName = tvStoreName;
    this.tvStoreAddress = tvStoreAddress;
    this.cartView = cartView;
    this.ivFinish = ivFinish;
    this.ivCar = ivCar;
    this.ivCall = ivCall;
    this.ivXiaoFeiBao = ivXiaoFeiBao;
    this.ivMore = ivMore;
    this.tvPayTheBill = tvPayTheBill;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form. The three-argument overload is called with attachToParent false, so addView
    // is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the root is added with addView
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_store_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreHomePageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the failure path can report it.
    int id;
    // The first lookup returning null leaves this block. For example, if iv_car is missing, nine
    // views were found and id is R.id.iv_car when the throw below runs.
    missingId: {
      id = R.id.app_bar_layout;
      // Lookups search views beneath rootView, so each id must be on a descendant of the root.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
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

      id = R.id.cart_view;
      CartView cartView = ViewBindings.findChildViewById(rootView, id);
      if (cartView == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_car;
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_xiao_fei_bao;
      ImageView ivXiaoFeiBao = ViewBindings.findChildViewById(rootView, id);
      if (ivXiaoFeiBao == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_pay_the_bill;
      TextView tvPayTheBill = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTheBill == null) {
        break missingId;
      }

      id = R.id.rv_left;
      RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rv_right;
      RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups are non-null.
      return new ActivityStoreHomePageBinding((CoordinatorLayout) rootView, appBarLayout, titleBar, contentLayout, layoutContent, ivLogo, tvStoreName, tvStoreAddress, cartView, ivFinish, ivCar, ivCall, ivXiaoFeiBao, ivMore, tvPayTheBill, rvLeft, rvRight);
    }
    // getResourceName gives a package:id/entry string, so the error identifies the missing view by
    // its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
