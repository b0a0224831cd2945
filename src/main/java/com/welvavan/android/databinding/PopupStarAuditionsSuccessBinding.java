/*
 * Holds the two ImageViews of R.layout.popup_star_auditions_success, with ids iv_close and
 * iv_return, under their LinearLayout root. inflate produces the layout root and passes it to
 * bind. bind looks up iv_close and then iv_return, and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.welvavan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavan.android.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PopupStarAuditionsSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView returnImage;

  /**
   * returnImage is the view with id iv_return, and close is the one with iv_close.
   */
  public PopupStarAuditionsSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivReturn) {
    this.root = rootView;
    this.close = ivClose;
    this.returnImage = ivReturn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupStarAuditionsSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupStarAuditionsSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root for bind, while parent
    // still supplies layout params; attachToParent true requires parent to be non-null for
    // addView.
    View root = inflater.inflate(R.layout.popup_star_auditions_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupStarAuditionsSuccessBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      return new PopupStarAuditionsSuccessBinding((LinearLayout) rootView, ivClose, ivReturn);
    }
    // If both ids are absent only iv_close is reported, since the lookups stop at the first
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
