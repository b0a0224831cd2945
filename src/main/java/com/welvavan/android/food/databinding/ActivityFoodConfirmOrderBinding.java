/*
 * Gives typed access to the views of the activity_food_confirm_order layout. inflate builds the
 * layout and hands the root to bind. bind looks up each required child by id in a fixed order and
 * throws as soon as one is absent, so an instance only exists with every field set. Callers then
 * reach the toolbar, people-count controls, price and fee labels, store name, order time, goods
 * list and CartView through the public final fields.
 */
package com.welvavan.android.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.food.R;
import com.welvavan.android.food.widget.CartView;
import com.welvavan.common.base.CommonToolBar;

/** Binds activity_food_confirm_order. */
public final class ActivityFoodConfirmOrderBinding implements ViewBinding {
  /**
   * This is the layout root, exposed through getRoot. bind casts the passed view to LinearLayout,
   * so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar toolBar;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CartView cartView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnReduce;

  @NonNull
  public final TextView tvPeopleNumber;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTableFee;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvOrderTime;

  private ActivityFoodConfirmOrderBinding(@NonNull LinearLayout rootView, @NonNull CommonToolBar toolBar, @NonNull LinearLayout layoutContent, @NonNull RecyclerView recyclerView, @NonNull CartView cartView, @NonNull TextView btnAdd, @NonNull TextView btnReduce, @NonNull TextView tvPeopleNumber, @NonNull TextView tvTotalPrice, @NonNull TextView tvTableFee, @NonNull TextView tvStoreName, @NonNull TextView tvOrderTime) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.layoutContent = layoutContent;
    this.recyclerView = recyclerView;
    this.cartView = cartView;
    this.btnAdd = btnAdd;
    this.btnReduce = btnReduce;
    this.tvPeopleNumber = tvPeopleNumber;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTableFee = tvTableFee;
    this.tvStoreName = tvStoreName;
    this.tvOrderTime = tvOrderTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoodConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand afterwards. parent
    // still supplies layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_food_confirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoodConfirmOrderBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so after a break it names the view that
    // was not found.
    int id;
    // Each lookup runs in order, and the first missing view breaks out of this block. For example,
    // with tool_bar present and layout_content absent, id is R.id.layout_content when control
    // reaches the throw below.
    missingId: {
      id = R.id.tool_bar;
      CommonToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.cart_view;
      CartView cartView = ViewBindings.findChildViewById(rootView, id);
      if (cartView == null) {
        break missingId;
      }

      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_reduce;
      TextView btnReduce = ViewBindings.findChildViewById(rootView, id);
      if (btnReduce == null) {
        break missingId;
      }

      id = R.id.tv_people_number;
      TextView tvPeopleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleNumber == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_table_fee;
      TextView tvTableFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTableFee == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups succeeded.
      return new ActivityFoodConfirmOrderBinding((LinearLayout) rootView, toolBar, layoutContent, recyclerView, cartView, btnAdd, btnReduce, tvPeopleNumber, tvTotalPrice, tvTableFee, tvStoreName, tvOrderTime);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the failure message points at the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
