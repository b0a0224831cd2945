/*
 * Gives typed access to an item layout whose root is a RelativeLayout holding two TextViews, an
 * ImageView, a LinearLayout and a plain View. Inflation and an existing root both go through bind,
 * which finds the five children by id before the constructor stores them. A missing child ends in
 * a NullPointerException naming its resource.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavan.android.mine.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemOrderExpressInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView acceptStationTv;

  @NonNull
  public final TextView acceptTimeTv;

  @NonNull
  public final ImageView dotIv;

  @NonNull
  public final LinearLayout llCms;

  /**
   * Typed as plain View, so the child under time_line_view may be of any view class without
   * failing the lookup.
   */
  @NonNull
  public final View timeLineView;

  public ItemOrderExpressInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView acceptStationTv, @NonNull TextView acceptTimeTv, @NonNull ImageView dotIv,
      @NonNull LinearLayout llCms, @NonNull View timeLineView) {
    this.rootView = rootView;
    this.acceptStationTv = acceptStationTv;
    this.acceptTimeTv = acceptTimeTv;
    this.dotIv = dotIv;
    this.llCms = llCms;
    this.timeLineView = timeLineView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type narrows ViewBinding's View to RelativeLayout, so callers get the root
    // without casting.
    return rootView;
  }

  @NonNull
  public static ItemOrderExpressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderExpressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while inflating with attach false lets it supply layout params to the
    // root without adding it.
    View root = inflater.inflate(R.layout.item_order_express_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderExpressInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // id is set before each search so that, on a break, it names exactly the child that was not
      // found.
      id = R.id.accept_station_tv;
      TextView acceptStationTv = ViewBindings.findChildViewById(rootView, id);
      if (acceptStationTv == null) {
        break missingId;
      }

      id = R.id.accept_time_tv;
      TextView acceptTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (acceptTimeTv == null) {
        break missingId;
      }

      id = R.id.dot_iv;
      ImageView dotIv = ViewBindings.findChildViewById(rootView, id);
      if (dotIv == null) {
        break missingId;
      }

      id = R.id.ll_cms;
      LinearLayout llCms = ViewBindings.findChildViewById(rootView, id);
      if (llCms == null) {
        break missingId;
      }

      id = R.id.time_line_view;
      View timeLineView = ViewBindings.findChildViewById(rootView, id);
      if (timeLineView == null) {
        break missingId;
      }

      // Reached only after all five children were found; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ItemOrderExpressInfoBinding((RelativeLayout) rootView, acceptStationTv,
          acceptTimeTv, dotIv, llCms, timeLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
