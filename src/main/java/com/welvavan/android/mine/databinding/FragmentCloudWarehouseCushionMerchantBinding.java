/*
 * Wraps the inflated fragment_cloud_warehouse_cushion_merchant layout, exposing two text views,
 * one of them used as a button, and a RecyclerView. inflate creates the view tree and passes its
 * root to bind. bind checks the three ids in order and either returns an instance with all fields
 * set or throws naming the first absent id. The LinearLayout root is reached through getRoot.
 */
package com.welvavan.android.mine.databinding;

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
import com.welvavan.android.mine.R;

/** Binds fragment_cloud_warehouse_cushion_merchant. */
public final class FragmentCloudWarehouseCushionMerchantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMx;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCloudWarehouseCushionMerchantBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMx, @NonNull TextView tvPrice, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnMx = btnMx;
    this.tvPrice = tvPrice;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudWarehouseCushionMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is left null and attaching is off, so the caller receives a detached root and
    // places it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudWarehouseCushionMerchantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater yields correct layout params for the root without attaching
    // it, so attaching happens only through the explicit addView.
    View root = inflater.inflate(R.layout.fragment_cloud_warehouse_cushion_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudWarehouseCushionMerchantBinding bind(@NonNull View rootView) {
    int id;
    // btn_mx, tv_price and recycler_view are checked in that order. For example, with tv_price and
    // recycler_view both absent, the exception names tv_price.
    missingId: {
      id = R.id.btn_mx;
      // The search covers views under rootView, not rootView itself, and assignment to TextView
      // throws ClassCastException if the found view is another class.
      TextView btnMx = ViewBindings.findChildViewById(rootView, id);
      if (btnMx == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentCloudWarehouseCushionMerchantBinding((LinearLayout) rootView, btnMx, tvPrice, recyclerView);
    }
    // Reached only through a break, with id holding the missing view's id, and resolved to its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
