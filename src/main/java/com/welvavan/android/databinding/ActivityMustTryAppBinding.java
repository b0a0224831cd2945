/*
 * Holds typed references to the 26 child views of the activity_must_try_app layout, among them
 * three SuperTextView buttons, an EditText, two flexbox containers, two lists, a tab row and a
 * toolbar. inflate creates the layout and hands its root to bind, which looks up each child by id
 * in a fixed order. The first view found missing ends the lookup and is reported by resource name
 * in a NullPointerException, so a binding is built only when every view is present.
 */
package com.welvavan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.welvavan.android.R;
import com.welvavan.common.base.CommonToolBar;
import com.welvavan.common.widget.MultipleTextView;
import com.welvavan.universal.widget.LinePageIndicator;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMustTryAppBinding implements ViewBinding {
  /**
   * Unlike ActivityMainBinding, no child field aliases the root; it is reachable only here and
   * through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SuperTextView btnGoodsParticipation;

  @NonNull
  public final SuperTextView btnRecommendParticipation;

  @NonNull
  public final SuperTextView btnRedSearch;

  @NonNull
  public final ConstraintLayout contentGoods;

  @NonNull
  public final RelativeLayout contentInputRed;

  @NonNull
  public final ConstraintLayout contentStore;

  @NonNull
  public final EditText etRed;

  @NonNull
  public final FlexboxLayout flexItems;

  @NonNull
  public final FlexboxLayout flexItemsRecommend;

  @NonNull
  public final ImageView ivGoodsLogo;

  @NonNull
  public final ImageView ivPlaceHolder;

  @NonNull
  public final ImageView ivRecommendLogo;

  @NonNull
  public final ImageView ivStoreLogo;

  @NonNull
  public final LinePageIndicator linePageIndicator;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewStore;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvRecommendName;

  @NonNull
  public final TextView tvRecommendPrice;

  @NonNull
  public final MultipleTextView tvSellNumber;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Takes the views bind has already found and does no lookup or null check of its own, so a
   * caller passing views directly must supply every one.
   */
  public ActivityMustTryAppBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView btnGoodsParticipation, @NonNull SuperTextView btnRecommendParticipation,
      @NonNull SuperTextView btnRedSearch, @NonNull ConstraintLayout contentGoods,
      @NonNull RelativeLayout contentInputRed, @NonNull ConstraintLayout contentStore, @NonNull EditText etRed,
      @NonNull FlexboxLayout flexItems, @NonNull FlexboxLayout flexItemsRecommend, @NonNull ImageView ivGoodsLogo,
      @NonNull ImageView ivPlaceHolder, @NonNull ImageView ivRecommendLogo, @NonNull ImageView ivStoreLogo,
      @NonNull LinePageIndicator linePageIndicator, @NonNull NestedScrollView nsv,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewStore, @NonNull TabLayout tabLayout,
      @NonNull CommonToolBar toolbar, @NonNull TextView tvDistance, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvRecommendName, @NonNull TextView tvRecommendPrice,
      @NonNull MultipleTextView tvSellNumber, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.btnGoodsParticipation = btnGoodsParticipation;
    this.btnRecommendParticipation = btnRecommendParticipation;
    this.btnRedSearch = btnRedSearch;
    this.contentGoods = contentGoods;
    this.contentInputRed = contentInputRed;
    this.contentStore = contentStore;
    this.etRed = etRed;
    this.flexItems = flexItems;
    this.flexItemsRecommend = flexItemsRecommend;
    this.ivGoodsLogo = ivGoodsLogo;
    this.ivPlaceHolder = ivPlaceHolder;
    this.ivRecommendLogo = ivRecommendLogo;
    this.ivStoreLogo = ivStoreLogo;
    this.linePageIndicator = linePageIndicator;
    this.nsv = nsv;
    this.recyclerView = recyclerView;
    this.recyclerViewStore = recyclerViewStore;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvDistance = tvDistance;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvRecommendName = tvRecommendName;
    this.tvRecommendPrice = tvRecommendPrice;
    this.tvSellNumber = tvSellNumber;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMustTryAppBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() itself, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMustTryAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout parameters for
    // the root while still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_must_try_app, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMustTryAppBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order, and id is reassigned before each one, so when several views
      // are missing only the earliest in this order is reported.
      id = R.id.btn_goods_participation;
      // findChildViewById searches the root's descendants and returns null when nothing matches. A
      // match whose class is not SuperTextView throws ClassCastException at this assignment
      // instead of breaking out.
      SuperTextView btnGoodsParticipation = ViewBindings.findChildViewById(rootView, id);
      if (btnGoodsParticipation == null) {
        break missingId;
      }

      id = R.id.btn_recommend_participation;
      SuperTextView btnRecommendParticipation = ViewBindings.findChildViewById(rootView, id);
      if (btnRecommendParticipation == null) {
        break missingId;
      }

      id = R.id.btn_red_search;
      SuperTextView btnRedSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnRedSearch == null) {
        break missingId;
      }

      id = R.id.content_goods;
      ConstraintLayout contentGoods = ViewBindings.findChildViewById(rootView, id);
      if (contentGoods == null) {
        break missingId;
      }

      id = R.id.content_input_red;
      RelativeLayout contentInputRed = ViewBindings.findChildViewById(rootView, id);
      if (contentInputRed == null) {
        break missingId;
      }

      id = R.id.content_store;
      ConstraintLayout contentStore = ViewBindings.findChildViewById(rootView, id);
      if (contentStore == null) {
        break missingId;
      }

      id = R.id.et_red;
      // Breaking out skips every later lookup, so no view after the first missing one is searched
      // for.
      EditText etRed = ViewBindings.findChildViewById(rootView, id);
      if (etRed == null) {
        break missingId;
      }

      id = R.id.flex_items;
      FlexboxLayout flexItems = ViewBindings.findChildViewById(rootView, id);
      if (flexItems == null) {
        break missingId;
      }

      id = R.id.flex_items_recommend;
      FlexboxLayout flexItemsRecommend = ViewBindings.findChildViewById(rootView, id);
      if (flexItemsRecommend == null) {
        break missingId;
      }

      id = R.id.iv_goods_logo;
      ImageView ivGoodsLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsLogo == null) {
        break missingId;
      }

      id = R.id.iv_place_holder;
      ImageView ivPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceHolder == null) {
        break missingId;
      }

      id = R.id.iv_recommend_logo;
      ImageView ivRecommendLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendLogo == null) {
        break missingId;
      }

      id = R.id.iv_store_logo;
      ImageView ivStoreLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreLogo == null) {
        break missingId;
      }

      id = R.id.line_page_indicator;
      LinePageIndicator linePageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linePageIndicator == null) {
        break missingId;
      }

      id = R.id.nsv;
      // Nesting does not matter: every lookup searches all descendants of the root, so a view may
      // sit inside nsv or any other container.
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_store;
      RecyclerView recyclerViewStore = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStore == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_recommend_name;
      TextView tvRecommendName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendName == null) {
        break missingId;
      }

      id = R.id.tv_recommend_price;
      TextView tvRecommendPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendPrice == null) {
        break missingId;
      }

      id = R.id.tv_sell_number;
      // MultipleTextView is a custom type, so a view with this id that the layout declares as a
      // plain TextView fails the cast here.
      MultipleTextView tvSellNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSellNumber == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded. The root is cast to LinearLayout, so a root of
      // another type throws ClassCastException here rather than the missing-view error.
      return new ActivityMustTryAppBinding((LinearLayout) rootView, btnGoodsParticipation,
          btnRecommendParticipation, btnRedSearch, contentGoods, contentInputRed, contentStore,
          etRed, flexItems, flexItemsRecommend, ivGoodsLogo, ivPlaceHolder, ivRecommendLogo,
          ivStoreLogo, linePageIndicator, nsv, recyclerView, recyclerViewStore,
          tabLayout, toolbar, tvDistance, tvGoodsName, tvGoodsPrice, tvRecommendName,
          tvRecommendPrice, tvSellNumber, tvStoreName);
    }
    // id is the one whose lookup returned null; for example, a missing tv_store_name makes the
    // message end with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
