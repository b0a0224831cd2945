/*
 * Binds the item_bang_dan layout, a ConstraintLayout root holding one ImageView and three
 * TextViews, into final fields. Both inflate methods end in bind, which finds the four children by
 * ID in a fixed order. bind throws an exception naming the first child that is missing, and
 * otherwise builds the binding.
 */
package com.welvavan.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavan.android.home.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemBangDanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPopularity;

  /**
   * Assigns the views without checks. The fields are non-null only because bind calls this after
   * every lookup has succeeded.
   */
  public ItemBangDanBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView ivHead,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvPopularity) {
    this.rootLayout = rootLayout;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPopularity = tvPopularity;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, narrowed from View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemBangDanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBangDanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root itself comes back for bind. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bang_dan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When several children are absent, only the first in lookup order is named; for example,
   * tv_name is reported ahead of tv_popularity.
   */
  @NonNull
  public static ItemBangDanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_popularity;
      TextView tvPopularity = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularity == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemBangDanBinding((ConstraintLayout) rootView, ivHead, tvName, tvNumber,
          tvPopularity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
