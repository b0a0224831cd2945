/*
 * Wraps view_detail_sundry, whose binding exposes only its ConstraintLayout root and no child
 * views. inflate loads the layout and passes the root to bind.
 */
package com.welvavan.android.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.welvavan.android.cart.R;

/** Binds view_detail_sundry. */
public final class ViewDetailSundryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewDetailSundryBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailSundryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailSundryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root.
    View root = inflater.inflate(R.layout.view_detail_sundry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There are no child lookups, so bind never throws NullPointerException. The only check is the
   * cast, which throws ClassCastException when rootView is not a ConstraintLayout.
   */
  @NonNull
  public static ViewDetailSundryBinding bind(@NonNull View rootView) {
    return new ViewDetailSundryBinding((ConstraintLayout) rootView);
  }
}
