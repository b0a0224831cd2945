/*
 * Holds the views of view_detail_group_booking under a LinearLayout root: a show-all control, a
 * down-arrow image, a RecyclerView and a MultipleTextView count. inflate loads the layout and
 * calls bind, which finds the four views in order and throws on the first one missing.
 */
package com.welvavan.android.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.cart.R;
import com.welvavan.common.widget.MultipleTextView;

/** Binds view_detail_group_booking. */
public final class ViewDetailGroupBookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget carrying btn_show_all in the layout is accepted, and only
   * View methods are available on it.
   */
  @NonNull
  public final View btnShowAll;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MultipleTextView tvCount;

  private ViewDetailGroupBookingBinding(@NonNull LinearLayout rootView, @NonNull View btnShowAll, @NonNull ImageView ivDown, @NonNull RecyclerView recyclerView, @NonNull MultipleTextView tvCount) {
    this.rootView = rootView;
    this.btnShowAll = btnShowAll;
    this.ivDown = ivDown;
    this.recyclerView = recyclerView;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailGroupBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailGroupBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root. addView then attaches that
    // root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_detail_group_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailGroupBookingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id left
    // at that view.
    missingId: {
      id = R.id.btn_show_all;
      View btnShowAll = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAll == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_count;
      MultipleTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new ViewDetailGroupBookingBinding((LinearLayout) rootView, btnShowAll, ivDown, recyclerView, tvCount);
    }
    // getResourceName turns the id into its package:type/entry name. For example, the name ends in
    // id/tv_count when only the count view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
