/*
 * Holds typed references into activity_cushion_merchant, whose root is a FrameLayout. The
 * references are the ImageViews ivBack, ivGuizhe, ivTest and ivPlaceHolder, the LinearLayouts
 * llChs and llCtg, two TextViews, an online list, a NestedScrollView, a SmartRefreshLayout and a
 * CushionMerchantHeadView. bind looks up these twelve ids in sequence and returns an instance only
 * if each one is present. The inflate overloads inflate the layout and hand the root to bind.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welvavan.android.mine.R;
import com.welvavan.android.mine.cushion_merchant.CushionMerchantHeadView;

/** Binds activity_cushion_merchant. */
public final class ActivityCushionMerchantBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGuizhe;

  @NonNull
  public final LinearLayout llChs;

  @NonNull
  public final LinearLayout llCtg;

  /**
   * Despite the btn prefix, both this field and btnCmShare are TextView here, and the assignment
   * in bind requires the layout elements to be TextViews as well.
   */
  @NonNull
  public final TextView btnCmEarning;

  @NonNull
  public final TextView btnCmShare;

  @NonNull
  public final ImageView ivTest;

  @NonNull
  public final ImageView ivPlaceHolder;

  @NonNull
  public final RecyclerView recyclerViewOnline;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * This is a custom view type. If the layout's cushion_view element were another class, the
   * assignment in bind would throw ClassCastException instead of the missing-id error.
   */
  @NonNull
  public final CushionMerchantHeadView cushionView;

  private ActivityCushionMerchantBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivGuizhe, @NonNull LinearLayout llChs, @NonNull LinearLayout llCtg, @NonNull TextView btnCmEarning, @NonNull TextView btnCmShare, @NonNull ImageView ivTest, @NonNull ImageView ivPlaceHolder, @NonNull RecyclerView recyclerViewOnline, @NonNull NestedScrollView scrollView, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull CushionMerchantHeadView cushionView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivGuizhe = ivGuizhe;
    this.llChs = llChs;
    this.llCtg = llCtg;
    this.btnCmEarning = btnCmEarning;
    this.btnCmShare = btnCmShare;
    this.ivTest = ivTest;
    this.ivPlaceHolder = ivPlaceHolder;
    this.recyclerViewOnline = recyclerViewOnline;
    this.scrollView = scrollView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.cushionView = cushionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returned as FrameLayout, the root type of this layout, unlike the LinearLayout roots of the
    // other bindings here.
    return rootView;
  }

  @NonNull
  public static ActivityCushionMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCushionMerchantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, the next step adds root to parent, so parent must not be null in
    // that case.
    View root = inflater.inflate(R.layout.activity_cushion_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCushionMerchantBinding bind(@NonNull View rootView) {
    // Tracks the current lookup. For a layout lacking iv_test, the first six lookups succeed, id
    // is set to R.id.iv_test, the null check breaks out, and the exception names iv_test.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_guizhe;
      ImageView ivGuizhe = ViewBindings.findChildViewById(rootView, id);
      if (ivGuizhe == null) {
        break missingId;
      }

      id = R.id.ll_chs;
      LinearLayout llChs = ViewBindings.findChildViewById(rootView, id);
      if (llChs == null) {
        break missingId;
      }

      id = R.id.ll_ctg;
      LinearLayout llCtg = ViewBindings.findChildViewById(rootView, id);
      if (llCtg == null) {
        break missingId;
      }

      id = R.id.btn_cm_earning;
      TextView btnCmEarning = ViewBindings.findChildViewById(rootView, id);
      if (btnCmEarning == null) {
        break missingId;
      }

      id = R.id.btn_cm_share;
      TextView btnCmShare = ViewBindings.findChildViewById(rootView, id);
      if (btnCmShare == null) {
        break missingId;
      }

      id = R.id.iv_test;
      ImageView ivTest = ViewBindings.findChildViewById(rootView, id);
      if (ivTest == null) {
        break missingId;
      }

      id = R.id.iv_place_holder;
      ImageView ivPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceHolder == null) {
        break missingId;
      }

      id = R.id.recycler_view_online;
      RecyclerView recyclerViewOnline = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOnline == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      // The refresh layout is searched from rootView like every other view, so only its presence
      // under that root matters, not how deeply it is nested.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.cushion_view;
      CushionMerchantHeadView cushionView = ViewBindings.findChildViewById(rootView, id);
      if (cushionView == null) {
        break missingId;
      }

      // The FrameLayout cast and the argument order must match the constructor; the twelve views
      // passed here are the ones confirmed non-null above.
      return new ActivityCushionMerchantBinding((FrameLayout) rootView, ivBack, ivGuizhe, llChs, llCtg, btnCmEarning, btnCmShare, ivTest, ivPlaceHolder, recyclerViewOnline, scrollView, smartRefreshLayout, cushionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
