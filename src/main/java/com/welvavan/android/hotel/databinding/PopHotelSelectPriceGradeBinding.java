/*
 * Holds the views of the pop_hotel_select_price_grade layout under a LinearLayout root: a title
 * block bound through its own binding class, plus two TextViews under btn_clear and btn_ok. bind
 * finds the title root, binds it, then finds the two TextViews, so a failure can come from either
 * class.
 */
package com.welvavan.android.hotel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.hotel.R;

/** Binds pop_hotel_select_price_grade. */
public final class PopHotelSelectPriceGradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view; its ivTitleReturn and tvTitle reach the title's children, and
   * includeTitle.getRoot() gives the title's LinearLayout.
   */
  @NonNull
  public final IncludeHotelPopTitleBinding includeTitle;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final TextView btnOk;

  private PopHotelSelectPriceGradeBinding(@NonNull LinearLayout rootView, @NonNull IncludeHotelPopTitleBinding includeTitle,
      @NonNull TextView btnClear, @NonNull TextView btnOk) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.btnClear = btnClear;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopHotelSelectPriceGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopHotelSelectPriceGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_hotel_select_price_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopHotelSelectPriceGradeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      // The title block is found by include_title as a plain View; its class and children are
      // checked by the nested bind.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException for a missing iv_title_return or
      // tv_title, outside this label, so that message names the inner id rather than
      // include_title; it runs before btn_clear is checked.
      IncludeHotelPopTitleBinding binding_includeTitle = IncludeHotelPopTitleBinding.bind(includeTitle);

      id = R.id.btn_clear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      return new PopHotelSelectPriceGradeBinding((LinearLayout) rootView, binding_includeTitle, btnClear, btnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
