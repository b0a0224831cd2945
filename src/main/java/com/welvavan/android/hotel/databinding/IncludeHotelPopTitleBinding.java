/*
 * Holds the return ImageView and title TextView of the include_hotel_pop_title layout, rooted at a
 * LinearLayout. It can be bound on its own through inflate or bind.
 * PopHotelSelectPriceGradeBinding also calls bind on the included view, so this class's id checks
 * run inside that binding too.
 */
package com.welvavan.android.hotel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.hotel.R;

/** Binds include_hotel_pop_title. */
public final class IncludeHotelPopTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitleReturn;

  @NonNull
  public final TextView tvTitle;

  private IncludeHotelPopTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitleReturn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTitleReturn = ivTitleReturn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHotelPopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHotelPopTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_hotel_pop_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHotelPopTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves the first missing view's id; without
    // iv_title_return the message names it even if tv_title is also missing.
    missingId: {
      id = R.id.iv_title_return;
      ImageView ivTitleReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleReturn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout means the included layout's root must be that class wherever it is
      // used, or binding fails with ClassCastException.
      return new IncludeHotelPopTitleBinding((LinearLayout) rootView, ivTitleReturn, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
