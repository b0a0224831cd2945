/*
 * Holds the views of view_detail_description under its LinearLayout root: a share button, six
 * TextViews and two MultipleTextViews. inflate loads the layout and delegates to bind. bind looks
 * each id up in a fixed order and either returns a holder with all eight views or throws naming
 * the first one absent. Callers read the public final fields after that, and none of them is null.
 */
package com.welvavan.android.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.cart.R;
import com.welvavan.common.widget.MultipleTextView;

/** Binds view_detail_description. */
public final class ViewDetailDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView tvActionType;

  @NonNull
  public final MultipleTextView tvBuyNumber;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRedPacket;

  @NonNull
  public final MultipleTextView tvSalesNumber;

  /**
   * Only bind calls this, after every argument has been found.
   */
  private ViewDetailDescriptionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnShare, @NonNull TextView tvActionType, @NonNull MultipleTextView tvBuyNumber, @NonNull TextView tvDescription, @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvRedPacket, @NonNull MultipleTextView tvSalesNumber) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.tvActionType = tvActionType;
    this.tvBuyNumber = tvBuyNumber;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRedPacket = tvRedPacket;
    this.tvSalesNumber = tvSalesNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root are not turned into layout params,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here makes inflate return the new root rather than parent. Attaching happens
    // afterwards with addView, so the same root reaches bind either way.
    View root = inflater.inflate(R.layout.view_detail_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so when a break leaves this block, id still names
    // the view that was not found.
    missingId: {
      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.tv_action_type;
      TextView tvActionType = ViewBindings.findChildViewById(rootView, id);
      if (tvActionType == null) {
        break missingId;
      }

      id = R.id.tv_buy_number;
      MultipleTextView tvBuyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNumber == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_red_packet;
      TextView tvRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacket == null) {
        break missingId;
      }

      id = R.id.tv_sales_number;
      MultipleTextView tvSalesNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesNumber == null) {
        break missingId;
      }

      // Reaching here means all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ViewDetailDescriptionBinding((LinearLayout) rootView, btnShare, tvActionType, tvBuyNumber, tvDescription, tvName, tvPrice, tvRedPacket, tvSalesNumber);
    }
    // Example: if btn_share through tv_price are found but tv_red_packet is not, id is
    // R.id.tv_red_packet. The message then ends with its full resource name, in the
    // package:id/tv_red_packet form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
