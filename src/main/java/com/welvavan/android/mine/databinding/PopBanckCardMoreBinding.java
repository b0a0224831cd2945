/*
 * Gives typed access to a layout with a LinearLayout root and two TextViews. Inflation and bind
 * share one path: bind finds both children by id and builds the binding, or throws a
 * NullPointerException naming the first one missing.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavan.android.mine.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PopBanckCardMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvJb;

  @NonNull
  public final TextView tvMx;

  public PopBanckCardMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvJb,
      @NonNull TextView tvMx) {
    // Stores the references unchecked; bind is what ensures both were found.
    this.rootView = rootView;
    this.tvJb = tvJb;
    this.tvMx = tvMx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBanckCardMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBanckCardMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only on request, so the return is always
    // the inflated root.
    View root = inflater.inflate(R.layout.pop_banck_card_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBanckCardMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.tv_jb;
      TextView tvJb = ViewBindings.findChildViewById(rootView, id);
      if (tvJb == null) {
        break missingId;
      }

      id = R.id.tv_mx;
      TextView tvMx = ViewBindings.findChildViewById(rootView, id);
      if (tvMx == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PopBanckCardMoreBinding((LinearLayout) rootView, tvJb, tvMx);
    }
    // With tv_jb present and tv_mx absent, id holds the tv_mx id and its full name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
