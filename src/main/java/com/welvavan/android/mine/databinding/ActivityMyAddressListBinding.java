/*
 * Wraps the inflated activity_my_address_list layout: a LinearLayout root plus typed references to
 * a tool bar, an add button and a SlideRecyclerView. Both inflate overloads inflate the layout and
 * pass its root to bind, and bind can also be called on a tree inflated elsewhere. bind looks up
 * each child by resource id and either returns a fully populated instance or throws, so every
 * public field is non-null once an instance exists.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.mine.R;
import com.welvavan.common.base.CommonToolBar;
import com.welvavan.common.widget.SlideRecyclerView;

/** Binds activity_my_address_list. */
public final class ActivityMyAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar toolBar;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final SlideRecyclerView recyclerView;

  private ActivityMyAddressListBinding(@NonNull LinearLayout rootView, @NonNull CommonToolBar toolBar, @NonNull Button btnAdd, @NonNull SlideRecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.btnAdd = btnAdd;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. Passing false
    // defers attaching, which happens only on request below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_my_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAddressListBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id that was not
    // found, so the exception below names the first missing view in lookup order.
    missingId: {
      id = R.id.tool_bar;
      CommonToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      SlideRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMyAddressListBinding((LinearLayout) rootView, toolBar, btnAdd, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
