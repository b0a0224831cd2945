/*
 * Binds the views of the inlayout_title_choice_location layout, a LinearLayout root with five
 * required children, into final fields. inflate always ends in bind, which looks each child up by
 * ID in order and throws an exception naming the first missing one. Otherwise bind builds the
 * binding with the root cast to LinearLayout. Each field is assigned once and points at the view
 * found when bind ran.
 */
package com.welvavan.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavan.android.home.R;
import com.welvavan.common.widget.FlowLayout;
import com.welvavan.common.widget.MultipleTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class InlayoutTitleChoiceLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FlowLayout flowCity;

  @NonNull
  public final MultipleTextView mtvCurAddress;

  @NonNull
  public final RecyclerView recyclerViewHotCity;

  @NonNull
  public final TextView tvCurCity;

  @NonNull
  public final TextView tvSelectDistricts;

  public InlayoutTitleChoiceLocationBinding(@NonNull LinearLayout rootLayout,
      @NonNull FlowLayout flowCity, @NonNull MultipleTextView mtvCurAddress,
      @NonNull RecyclerView recyclerViewHotCity, @NonNull TextView tvCurCity,
      @NonNull TextView tvSelectDistricts) {
    this.rootLayout = rootLayout;
    this.flowCity = flowCity;
    this.mtvCurAddress = mtvCurAddress;
    this.recyclerViewHotCity = recyclerViewHotCity;
    this.tvCurCity = tvCurCity;
    this.tvSelectDistricts = tvSelectDistricts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Leaves the root detached and without layout parameters derived from a parent.
   */
  @NonNull
  public static InlayoutTitleChoiceLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlayoutTitleChoiceLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root itself, which bind casts.
    // A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.inlayout_title_choice_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if flow_city and mtv_cur_address are found but recycler_view_hot_city is not, id
   * still holds R.id.recycler_view_hot_city when the break runs, and the exception names that
   * entry.
   */
  @NonNull
  public static InlayoutTitleChoiceLocationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.flow_city;
      FlowLayout flowCity = ViewBindings.findChildViewById(rootView, id);
      if (flowCity == null) {
        break missingId;
      }

      id = R.id.mtv_cur_address;
      MultipleTextView mtvCurAddress = ViewBindings.findChildViewById(rootView, id);
      if (mtvCurAddress == null) {
        break missingId;
      }

      id = R.id.recycler_view_hot_city;
      RecyclerView recyclerViewHotCity = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHotCity == null) {
        break missingId;
      }

      id = R.id.tv_cur_city;
      TextView tvCurCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCurCity == null) {
        break missingId;
      }

      id = R.id.tv_select_districts;
      TextView tvSelectDistricts = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDistricts == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. Throws ClassCastException if the root is not
      // a LinearLayout.
      return new InlayoutTitleChoiceLocationBinding((LinearLayout) rootView, flowCity,
          mtvCurAddress, recyclerViewHotCity, tvCurCity, tvSelectDistricts);
    }
    // getResourceName maps the last ID tried to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
