/*
 * Binds the store main screen layout to typed, final view references. Callers get an instance in
 * one of two ways: inflate builds the view tree from R.layout.activity_store_main and passes it to
 * bind, or bind is called directly on a tree that is already inflated. bind looks up thirty-five
 * required children by ID in a fixed order. Only when every one is found does it pass them, with
 * the cast root, to the constructor. The instance keeps no other state, so its fields point at the
 * same views for as long as it is held.
 */
package com.welvavan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavan.android.R;
import com.welvavan.android.view.ViewStoreMainLive;
import com.welvavan.android.view.ViewStoreMainTitle;
import com.welvavan.common.widget.MyBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. Every view field
 * is public and final and is assigned once, in the constructor.
 */
public final class ActivityStoreMainBinding implements ViewBinding {
  /**
   * The layout's top view. It is not looked up by ID; it is the View handed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MyBanner bannerCenter;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Both guidelines are looked up and required like the visible views, so removing either one from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelinePrice;

  @NonNull
  public final Guideline guidelineSale;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView finishImage;

  @NonNull
  public final ImageView finishErrorImage;

  @NonNull
  public final ImageView priceDownImage;

  @NonNull
  public final ImageView priceUpImage;

  @NonNull
  public final ImageView returnTopImage;

  @NonNull
  public final ImageView saleDownImage;

  @NonNull
  public final ImageView saleUpImage;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ImageView titleShareImage;

  @NonNull
  public final RoundedImageView xiaoFeiBaoImage;

  /**
   * The five radio buttons are stored as separate fields. bind finds each by its own ID anywhere
   * under the root and does not check that they sit inside categoryRadioGroup.
   */
  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbChs;

  @NonNull
  public final RadioButton rbCms;

  @NonNull
  public final RadioButton rbGhs;

  @NonNull
  public final RadioButton rbGms;

  /**
   * The two RecyclerViews are told apart only by ID: this one is R.id.recycler_view, and
   * categoryRecyclerView below is R.id.recycler_view_category.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final RadioGroup categoryRadioGroup;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView newProductText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView saleText;

  @NonNull
  public final TextView newTitleText;

  @NonNull
  public final TextView payTitleText;

  @NonNull
  public final TextView recommendTitleText;

  /**
   * These two fields hold the app's own view classes. If a view of another class sits under
   * R.id.view_main_live or R.id.view_main_title, bind fails with ClassCastException at the
   * matching assignment.
   */
  @NonNull
  public final ViewStoreMainLive mainLiveView;

  @NonNull
  public final ViewStoreMainTitle mainTitleView;

  public ActivityStoreMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appLayout, @NonNull MyBanner bannerCenter,
      @NonNull CollapsingToolbarLayout collapsing,
      @NonNull CoordinatorLayout coordinator, @NonNull Guideline guidelinePrice,
      @NonNull Guideline guidelineSale, @NonNull HorizontalScrollView hsv,
      @NonNull ImageView ivBg, @NonNull ImageView ivFinish,
      @NonNull ImageView ivFinishError, @NonNull ImageView ivPriceDown,
      @NonNull ImageView ivPriceUp, @NonNull ImageView ivReturnTop,
      @NonNull ImageView ivSaleDown, @NonNull ImageView ivSaleUp,
      @NonNull ImageView ivSearch, @NonNull ImageView ivTitleShare,
      @NonNull RoundedImageView ivXiaoFeiBao, @NonNull RadioButton rbAll,
      @NonNull RadioButton rbChs, @NonNull RadioButton rbCms, @NonNull RadioButton rbGhs,
      @NonNull RadioButton rbGms, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewCategory, @NonNull RadioGroup rgCategoryFixed,
      @NonNull Toolbar toolbar, @NonNull TextView tvNewProduct, @NonNull TextView tvPrice,
      @NonNull TextView tvSale, @NonNull TextView tvTitleNew, @NonNull TextView tvTitlePay,
      @NonNull TextView tvTitleRecommend, @NonNull ViewStoreMainLive viewMainLive,
      @NonNull ViewStoreMainTitle viewMainTitle) {
    // Parameter names follow the layout IDs while field names differ, for example appLayout goes
    // to appBarLayout and rgCategoryFixed to categoryRadioGroup. Adding a view therefore means
    // changing the parameter list, this block and the call in bind together.
    this.root = rootView;
    this.appBarLayout = appLayout;
    this.bannerCenter = bannerCenter;
    this.collapsingToolbar = collapsing;
    this.coordinatorLayout = coordinator;
    this.guidelinePrice = guidelinePrice;
    this.guidelineSale = guidelineSale;
    this.horizontalScroll = hsv;
    this.bgImage = ivBg;
    this.finishImage = ivFinish;
    this.finishErrorImage = ivFinishError;
    this.priceDownImage = ivPriceDown;
    this.priceUpImage = ivPriceUp;
    this.returnTopImage = ivReturnTop;
    this.saleDownImage = ivSaleDown;
    this.saleUpImage = ivSaleUp;
    this.searchImage = ivSearch;
    this.titleShareImage = ivTitleShare;
    this.xiaoFeiBaoImage = ivXiaoFeiBao;
    this.rbAll = rbAll;
    this.rbChs = rbChs;
    this.rbCms = rbCms;
    this.rbGhs = rbGhs;
    this.rbGms = rbGms;
    this.recyclerView = recyclerView;
    this.categoryRecyclerView = recyclerViewCategory;
    this.categoryRadioGroup = rgCategoryFixed;
    this.toolbar = toolbar;
    this.newProductText = tvNewProduct;
    this.priceText = tvPrice;
    this.saleText = tvSale;
    this.newTitleText = tvTitleNew;
    this.payTitleText = tvTitlePay;
    this.recommendTitleText = tvTitleRecommend;
    this.mainLiveView = viewMainLive;
    this.mainTitleView = viewMainTitle;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout and returns the same root object on
   * every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to resolve against,
   * and the result is left detached.
   */
  @NonNull
  public static ActivityStoreMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree and binds it. parent may be null only when attachToParent is false, because
   * the true branch calls parent.addView.
   */
  @NonNull
  public static ActivityStoreMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than parent, which is
    // what bind needs. A non-null parent is still used to generate layout params for that root.
    View root = inflater.inflate(R.layout.activity_store_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws here, after the root may already have been added
    // to parent in the step above.
    return bind(root);
  }

  /**
   * Checks each required child in declaration order and returns a binding only if all thirty-five
   * are present. The first missing one ends the search.
   */
  @NonNull
  public static ActivityStoreMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the code after it can still read the ID that
    // failed.
    int id;
    // Breaking out leaves id set to the first view that was not found.
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of rootView. These IDs may
      // therefore sit at any depth, but not on rootView itself.
      id = R.id.app_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        // Leaving the block skips the constructor call and falls through to the throw, with id
        // still equal to R.id.app_layout.
        break missingId;
      }

      id = R.id.banner_center;
      MyBanner bannerCenter = ViewBindings.findChildViewById(rootView, id);
      if (bannerCenter == null) {
        break missingId;
      }

      id = R.id.collapsing;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.guideline_price;
      Guideline guidelinePrice = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePrice == null) {
        break missingId;
      }

      id = R.id.guideline_sale;
      Guideline guidelineSale = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSale == null) {
        break missingId;
      }

      id = R.id.hsv;
      HorizontalScrollView horizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView finishImage = ViewBindings.findChildViewById(rootView, id);
      if (finishImage == null) {
        break missingId;
      }

      id = R.id.iv_finish_error;
      ImageView finishErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (finishErrorImage == null) {
        break missingId;
      }

      id = R.id.iv_price_down;
      ImageView priceDownImage = ViewBindings.findChildViewById(rootView, id);
      if (priceDownImage == null) {
        break missingId;
      }

      id = R.id.iv_price_up;
      ImageView priceUpImage = ViewBindings.findChildViewById(rootView, id);
      if (priceUpImage == null) {
        break missingId;
      }

      id = R.id.iv_return_top;
      ImageView returnTopImage = ViewBindings.findChildViewById(rootView, id);
      if (returnTopImage == null) {
        break missingId;
      }

      id = R.id.iv_sale_down;
      ImageView saleDownImage = ViewBindings.findChildViewById(rootView, id);
      if (saleDownImage == null) {
        break missingId;
      }

      id = R.id.iv_sale_up;
      ImageView saleUpImage = ViewBindings.findChildViewById(rootView, id);
      if (saleUpImage == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.iv_title_share;
      ImageView titleShareImage = ViewBindings.findChildViewById(rootView, id);
      if (titleShareImage == null) {
        break missingId;
      }

      id = R.id.iv_xiao_fei_bao;
      RoundedImageView xiaoFeiBaoImage = ViewBindings.findChildViewById(rootView, id);
      if (xiaoFeiBaoImage == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_chs;
      RadioButton rbChs = ViewBindings.findChildViewById(rootView, id);
      if (rbChs == null) {
        break missingId;
      }

      id = R.id.rb_cms;
      RadioButton rbCms = ViewBindings.findChildViewById(rootView, id);
      if (rbCms == null) {
        break missingId;
      }

      id = R.id.rb_ghs;
      RadioButton rbGhs = ViewBindings.findChildViewById(rootView, id);
      if (rbGhs == null) {
        break missingId;
      }

      id = R.id.rb_gms;
      RadioButton rbGms = ViewBindings.findChildViewById(rootView, id);
      if (rbGms == null) {
        break missingId;
      }

      // Example: if every view up to rb_gms is found but recycler_view is missing, id is
      // R.id.recycler_view when the break runs, and the exception names that entry. Views later in
      // the list are never checked.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_category;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.rg_category_fixed;
      RadioGroup categoryRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (categoryRadioGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_new_product;
      TextView newProductText = ViewBindings.findChildViewById(rootView, id);
      if (newProductText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextView saleText = ViewBindings.findChildViewById(rootView, id);
      if (saleText == null) {
        break missingId;
      }

      id = R.id.tv_title_new;
      TextView newTitleText = ViewBindings.findChildViewById(rootView, id);
      if (newTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title_pay;
      TextView payTitleText = ViewBindings.findChildViewById(rootView, id);
      if (payTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title_recommend;
      TextView recommendTitleText = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitleText == null) {
        break missingId;
      }

      id = R.id.view_main_live;
      ViewStoreMainLive mainLiveView = ViewBindings.findChildViewById(rootView, id);
      if (mainLiveView == null) {
        break missingId;
      }

      id = R.id.view_main_title;
      ViewStoreMainTitle mainTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleView == null) {
        break missingId;
      }

      // Runs only after every lookup has succeeded. The root cast throws ClassCastException if the
      // layout's top-level element is not a RelativeLayout.
      return new ActivityStoreMainBinding((RelativeLayout) rootView, appBarLayout, bannerCenter,
          collapsingToolbar, coordinatorLayout, guidelinePrice, guidelineSale, horizontalScroll,
          bgImage, finishImage, finishErrorImage, priceDownImage, priceUpImage, returnTopImage,
          saleDownImage, saleUpImage, searchImage, titleShareImage, xiaoFeiBaoImage, rbAll, rbChs,
          rbCms, rbGhs, rbGms, recyclerView, categoryRecyclerView, categoryRadioGroup, toolbar,
          newProductText, priceText, saleText, newTitleText, payTitleText, recommendTitleText,
          mainLiveView, mainTitleView);
    }
    // Resources.getResourceName returns the full package:type/entry form, so the message shows a
    // name ending in id/recycler_view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
