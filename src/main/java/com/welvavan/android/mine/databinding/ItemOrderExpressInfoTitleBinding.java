/*
 * Gives typed access to an item layout whose root is a RelativeLayout holding a SuperTextView, a
 * LinearLayout, a plain View and a TextView. Both inflate overloads end in bind, which checks the
 * four children in order and builds the binding only when none is missing. Otherwise it throws a
 * NullPointerException that names the first absent id.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.welvavan.android.mine.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemOrderExpressInfoTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SuperTextView dotIv;

  @NonNull
  public final LinearLayout llCms;

  @NonNull
  public final View timeLineView;

  @NonNull
  public final TextView tvAddress;

  public ItemOrderExpressInfoTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperTextView dotIv, @NonNull LinearLayout llCms, @NonNull View timeLineView,
      @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.dotIv = dotIv;
    this.llCms = llCms;
    this.timeLineView = timeLineView;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderExpressInfoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root, whose layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderExpressInfoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_express_info_title, parent, false);
    if (attachToParent) {
      // The returned root is the item view, not the parent; attachToParent true with a null parent
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderExpressInfoTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.dot_iv;
      // The dot_iv id is expected as a SuperTextView here, so a view of another class under that
      // id fails this assignment with ClassCastException.
      SuperTextView dotIv = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // All four lookups must have succeeded to get here; a root that is not a RelativeLayout
      // fails the cast with ClassCastException.
      return new ItemOrderExpressInfoTitleBinding((RelativeLayout) rootView, dotIv, llCms,
          timeLineView, tvAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
