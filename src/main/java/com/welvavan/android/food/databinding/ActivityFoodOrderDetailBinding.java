/*
 * Gives typed access to the views of activity_food_order_detail, which FoodOrderDetailActivity
 * fills. The store, status, time, price and code labels receive a FoodOrderDetail's fields,
 * recyclerView shows its goods, and layoutContent is handed to the loading layer. inflate creates
 * the layout and passes its root to bind. bind resolves each child by id in turn and throws on the
 * first one missing, so no instance exists with an unset field.
 */
package com.welvavan.android.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.food.R;
import com.welvavan.common.base.CommonToolBar;

/** Binds activity_food_order_detail. */
public final class ActivityFoodOrderDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires the given root to be a LinearLayout because it casts to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar toolBar;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStatusName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityFoodOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull CommonToolBar toolBar, @NonNull LinearLayout layoutContent, @NonNull TextView tvStoreName, @NonNull TextView tvStatusName, @NonNull TextView tvTime, @NonNull TextView tvPrice, @NonNull TextView tvCode, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.layoutContent = layoutContent;
    this.tvStoreName = tvStoreName;
    this.tvStatusName = tvStatusName;
    this.tvTime = tvTime;
    this.tvPrice = tvPrice;
    this.tvCode = tvCode;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoodOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the three-argument overload never reaches addView from here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given attachToParent false. Attaching, when wanted, happens through
    // addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_food_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoodOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // On the first lookup that returns null, the block is left with id still set to that lookup's
    // id. For example, id is R.id.tv_price if only the price label is missing.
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

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_status_name;
      TextView tvStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Only reached once all eight children were found.
      return new ActivityFoodOrderDetailBinding((LinearLayout) rootView, toolBar, layoutContent, tvStoreName, tvStatusName, tvTime, tvPrice, tvCode, recyclerView);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
