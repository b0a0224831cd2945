/*
 * Binds R.layout.view_store_main_hot_product, a ConstraintLayout root with a RecyclerView and a
 * title TextView. inflate creates the layout root and passes it to bind, which finds
 * recycler_view_hot_product and then tv_title_hot. Both must be present; otherwise bind throws a
 * NullPointerException naming the first missing id and no binding is made.
 */
package com.welvavan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavan.android.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewStoreMainHotProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView hotProductList;

  @NonNull
  public final TextView hotTitle;

  /**
   * hotProductList holds recycler_view_hot_product and hotTitle holds tv_title_hot, so the field
   * names differ from the ids.
   */
  public ViewStoreMainHotProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewHotProduct, @NonNull TextView tvTitleHot) {
    this.root = rootView;
    this.hotProductList = recyclerViewHotProduct;
    this.hotTitle = tvTitleHot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewStoreMainHotProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreMainHotProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root, which bind casts to ConstraintLayout; if
    // parent were returned instead, that cast and the lookups would apply to the wrong view.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_store_main_hot_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreMainHotProductBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler_view_hot_product;
      RecyclerView recyclerViewHotProduct = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHotProduct == null) {
        break missingId;
      }

      id = R.id.tv_title_hot;
      TextView tvTitleHot = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHot == null) {
        break missingId;
      }

      return new ViewStoreMainHotProductBinding((ConstraintLayout) rootView, recyclerViewHotProduct,
          tvTitleHot);
    }
    // With the RecyclerView present but tv_title_hot absent, id still holds tv_title_hot here, so
    // that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
