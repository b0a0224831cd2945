/*
 * Wraps the activity_mine_order_express layout with typed references to its toolbar, four
 * TextViews, a RecyclerView and the contentLayout LinearLayout. Callers obtain an instance through
 * either inflate overload or through bind on an existing root. bind checks the views in a fixed
 * order and throws on the first one that is missing, so any returned binding has all seven fields
 * set.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.mine.R;
import com.welvavan.common.base.CommonToolBar;

/** Binds activity_mine_order_express. */
public final class ActivityMineOrderExpressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar toolBar;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvExpressName;

  @NonNull
  public final TextView tvExpressNo;

  /**
   * btnCopy is typed TextView, so bind accepts any TextView carrying the btn_copy id.
   */
  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * contentLayout is a LinearLayout found under the root and is held separately from rootView.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Only bind constructs instances, and only once all seven child views are non-null.
   */
  private ActivityMineOrderExpressBinding(@NonNull LinearLayout rootView, @NonNull CommonToolBar toolBar, @NonNull TextView tvOrderStatus, @NonNull TextView tvExpressName, @NonNull TextView tvExpressNo, @NonNull TextView btnCopy, @NonNull RecyclerView recyclerView, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.tvOrderStatus = tvOrderStatus;
    this.tvExpressName = tvExpressName;
    this.tvExpressNo = tvExpressNo;
    this.btnCopy = btnCopy;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineOrderExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineOrderExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater derive layout params without
    // attaching; the optional addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mine_order_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineOrderExpressBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so that the failure path can report it. If btn_copy is
    // absent while the four views before it exist, id stays R.id.btn_copy, recycler_view and
    // content_layout are never looked up, and the exception names btn_copy.
    missingId: {
      id = R.id.tool_bar;
      CommonToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_express_name;
      TextView tvExpressName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressName == null) {
        break missingId;
      }

      id = R.id.tv_express_no;
      TextView tvExpressNo = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressNo == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a LinearLayout; this cast runs only after
      // every child lookup has succeeded.
      return new ActivityMineOrderExpressBinding((LinearLayout) rootView, toolBar, tvOrderStatus, tvExpressName, tvExpressNo, btnCopy, recyclerView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, rather than the integer id, is appended so the message identifies the
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
