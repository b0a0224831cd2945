/*
 * Binds the views of the activity_cushion_merchant_share layout to typed public fields, so callers
 * can reach each widget without looking it up themselves. Both inflate overloads end in bind, and
 * a caller holding an already inflated root can call bind directly. bind checks all twenty
 * required child ids in a fixed order and builds the object only after every lookup succeeds, so
 * any instance it returns holds only non-null references. The outermost view must be a
 * LinearLayout, because bind casts to that type and getRoot returns it.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.welvavan.android.mine.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCushionMerchantShareBinding implements ViewBinding {
  /**
   * The outermost view of the layout. It is the same instance bind received, and getRoot returns
   * it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnEnterShop;

  @NonNull
  public final SuperTextView btnMoneyRob;

  @NonNull
  public final ConstraintLayout constraint01;

  @NonNull
  public final ConstraintLayout constraint02;

  /**
   * The three guidelines are looked up and checked like any visible widget, so removing one from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView iv01;

  @NonNull
  public final ImageView ivPlaceHolder;

  @NonNull
  public final ImageView ivTitleReturn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final ImageView viewNone;

  @NonNull
  public final ConstraintLayout viewOne;

  @NonNull
  public final ConstraintLayout viewTwo;

  /**
   * Only stores the references it is given and does no lookups or null checks, so a caller that
   * skips bind must supply views that already meet the non-null annotations.
   */
  public ActivityCushionMerchantShareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnEnterShop, @NonNull SuperTextView btnMoneyRob,
      @NonNull ConstraintLayout constraint01, @NonNull ConstraintLayout constraint02,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull ImageView iv01, @NonNull ImageView ivPlaceHolder, @NonNull ImageView ivTitleReturn,
      @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout, @NonNull TextView tv01,
      @NonNull TextView tv02, @NonNull TextView tv03, @NonNull TextView tvStoreAddress,
      @NonNull TextView tvStoreName, @NonNull ImageView viewNone,
      @NonNull ConstraintLayout viewOne, @NonNull ConstraintLayout viewTwo) {
    this.rootView = rootView;
    this.btnEnterShop = btnEnterShop;
    this.btnMoneyRob = btnMoneyRob;
    this.constraint01 = constraint01;
    this.constraint02 = constraint02;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.iv01 = iv01;
    this.ivPlaceHolder = ivPlaceHolder;
    this.ivTitleReturn = ivTitleReturn;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
    this.viewNone = viewNone;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  /**
   * Returns the root typed as LinearLayout, which is narrower than the plain View that the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching, so the caller must
   * place the returned root in a container itself.
   */
  @NonNull
  public static ActivityCushionMerchantShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCushionMerchantShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit the
    // parent without adding the view. The explicit addView below does the adding.
    View root = inflater.inflate(R.layout.activity_cushion_merchant_share, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. When it is false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception is thrown while
    // the root stays added to parent.
    return bind(root);
  }

  /**
   * Finds each required id among the descendants of rootView and leaves the labelled block at the
   * first null, so only a complete set of views reaches the constructor.
   */
  @NonNull
  public static ActivityCushionMerchantShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labelled block is the single failure exit. Any break skips the constructor call and
    // lands on the error code below, with id still holding the lookup that failed.
    missingId: {
      // Ids are checked in this fixed order. If both tv_02 and view_two were missing, the
      // exception would name tv_02, because its check comes first and stops the search.
      id = R.id.btn_enter_shop;
      TextView btnEnterShop = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterShop == null) {
        break missingId;
      }

      // The typed local adds a cast, so the element at btn_money_rob must be a SuperTextView (or a
      // subclass), or this line throws a ClassCastException instead of the missing-view error.
      id = R.id.btn_money_rob;
      SuperTextView btnMoneyRob = ViewBindings.findChildViewById(rootView, id);
      if (btnMoneyRob == null) {
        break missingId;
      }

      id = R.id.constraint_01;
      ConstraintLayout constraint01 = ViewBindings.findChildViewById(rootView, id);
      if (constraint01 == null) {
        break missingId;
      }

      id = R.id.constraint_02;
      ConstraintLayout constraint02 = ViewBindings.findChildViewById(rootView, id);
      if (constraint02 == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.iv_01;
      ImageView iv01 = ViewBindings.findChildViewById(rootView, id);
      if (iv01 == null) {
        break missingId;
      }

      id = R.id.iv_place_holder;
      ImageView ivPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceHolder == null) {
        break missingId;
      }

      id = R.id.iv_title_return;
      ImageView ivTitleReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleReturn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_01;
      TextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_02;
      TextView tv02 = ViewBindings.findChildViewById(rootView, id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tv_03;
      TextView tv03 = ViewBindings.findChildViewById(rootView, id);
      if (tv03 == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // viewNone is typed as ImageView while viewOne and viewTwo are ConstraintLayouts. Each
      // local's type must match the class declared for that id in the layout.
      id = R.id.view_none;
      ImageView viewNone = ViewBindings.findChildViewById(rootView, id);
      if (viewNone == null) {
        break missingId;
      }

      id = R.id.view_one;
      ConstraintLayout viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_two;
      ConstraintLayout viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a LinearLayout. A root of any other
      // type fails here with a ClassCastException after all twenty lookups have passed.
      return new ActivityCushionMerchantShareBinding((LinearLayout) rootView, btnEnterShop,
          btnMoneyRob, constraint01, constraint02, guideline1, guideline2, guideline3, iv01,
          ivPlaceHolder, ivTitleReturn, recyclerView, tabLayout, tv01, tv02, tv03, tvStoreAddress,
          tvStoreName, viewNone, viewOne, viewTwo);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message says which view is missing in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull contract that callers of bind
    // rely on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
