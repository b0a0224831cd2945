/*
 * Wraps the root LinearLayout of the pop_unlock_super_power_guizhe layout together with its
 * ivClose image and tvGuizheDectetion text children. The holder is created either through inflate
 * or by binding an existing tree. inflate always routes through bind, which resolves both children
 * by id and returns the holder only when both are present.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavan.android.mine.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PopUnlockSuperPowerGuizheBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvGuizheDectetion;

  public PopUnlockSuperPowerGuizheBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvGuizheDectetion) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvGuizheDectetion = tvGuizheDectetion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUnlockSuperPowerGuizheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUnlockSuperPowerGuizheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards keeps attaching under
    // this method's control. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_unlock_super_power_guizhe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUnlockSuperPowerGuizheBinding bind(@NonNull View rootView) {
    // Leaves the block when a required child view is missing; id then names that view.
    int id;
    missingId: {
      // ivClose is checked before tvGuizheDectetion, so when both are missing the exception
      // reports iv_close.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_guizhe_dectetion;
      TextView tvGuizheDectetion = ViewBindings.findChildViewById(rootView, id);
      if (tvGuizheDectetion == null) {
        break missingId;
      }

      // The root is cast without a check, so bind throws ClassCastException for any root that is
      // not a LinearLayout.
      return new PopUnlockSuperPowerGuizheBinding((LinearLayout) rootView, ivClose,
          tvGuizheDectetion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
