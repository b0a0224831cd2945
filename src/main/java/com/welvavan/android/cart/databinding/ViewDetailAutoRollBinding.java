/*
 * Holds the views of the view_detail_auto_roll layout: a ConstraintLayout root with one
 * RecyclerView, auto_recycler_view. Both inflate overloads load the layout and pass its root to
 * bind. bind finds the list and builds the holder, so a holder exists only once that list was
 * found.
 */
package com.welvavan.android.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.cart.R;

/** Binds view_detail_auto_roll. */
public final class ViewDetailAutoRollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView autoRecyclerView;

  private ViewDetailAutoRollBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView autoRecyclerView) {
    this.rootView = rootView;
    this.autoRecyclerView = autoRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailAutoRollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailAutoRollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root instead of parent, while parent still
    // shapes its layout params. When attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.view_detail_auto_roll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailAutoRollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.auto_recycler_view;
      RecyclerView autoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (autoRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ViewDetailAutoRollBinding((ConstraintLayout) rootView, autoRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
