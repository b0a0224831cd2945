/*
 * Binds the view_online_title layout, a RelativeLayout root containing a banner image, a
 * notification image, an inner RelativeLayout, an address text and a hot-word SuperTextView.
 * inflate loads the layout and calls bind. bind looks up each view in turn and stops at the first
 * absent ID with a NullPointerException naming it.
 */
package com.welvavan.android.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.welvavan.android.goods.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewOnlineTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final ImageView ibNotification;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final SuperTextView tvHotWord;

  public ViewOnlineTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView banner,
      @NonNull ImageView ibNotification, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvAddress, @NonNull SuperTextView tvHotWord) {
    this.rootView = rootView;
    this.banner = banner;
    this.ibNotification = ibNotification;
    this.rlTop = rlTop;
    this.tvAddress = tvAddress;
    this.tvHotWord = tvHotWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnlineTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and does not attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnlineTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_online_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnlineTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order banner, ib_notification, rl_top, tv_address, tv_hot_word. A break
    // on any of them leaves id set to that ID and skips the rest, so only the first missing view
    // is reported.
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ib_notification;
      ImageView ibNotification = ViewBindings.findChildViewById(rootView, id);
      if (ibNotification == null) {
        break missingId;
      }

      // rl_top is a child found by ID and is a different view from the root, even though both are
      // RelativeLayouts.
      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_hot_word;
      SuperTextView tvHotWord = ViewBindings.findChildViewById(rootView, id);
      if (tvHotWord == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout. The fields are filled only after every lookup has
      // succeeded.
      return new ViewOnlineTitleBinding((RelativeLayout) rootView, banner, ibNotification, rlTop,
          tvAddress, tvHotWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
