/*
 * Wraps the inflated activit_offline_verification_code layout and holds typed references to its
 * toolbar, its store name, create time and write-off code texts, and its list. Callers reach it
 * through either inflate method, both of which end in bind, or they call bind directly on a view
 * that already holds the layout. bind either returns a fully populated instance or throws, so no
 * field is null afterwards.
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

/** Binds activit_offline_verification_code. */
public final class ActivitOfflineVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar toolBar;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvWriteOffCode;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * view.
   */
  private ActivitOfflineVerificationCodeBinding(@NonNull LinearLayout rootView, @NonNull CommonToolBar toolBar, @NonNull TextView tvStoreName, @NonNull RecyclerView recyclerView, @NonNull TextView tvCreateTime, @NonNull TextView tvWriteOffCode) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.tvStoreName = tvStoreName;
    this.recyclerView = recyclerView;
    this.tvCreateTime = tvCreateTime;
    this.tvWriteOffCode = tvWriteOffCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitOfflineVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitOfflineVerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so parent only supplies layout params and
    // the view is added below by hand.
    View root = inflater.inflate(R.layout.activit_offline_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitOfflineVerificationCodeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. When a lookup fails, the labelled block is left with it still
    // set, which is how the error message names the exact view that was not found.
    int id;
    missingId: {
      id = R.id.tool_bar;
      CommonToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_write_off_code;
      TextView tvWriteOffCode = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteOffCode == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, and getRoot returns it with that
      // type.
      return new ActivitOfflineVerificationCodeBinding((LinearLayout) rootView, toolBar, tvStoreName, recyclerView, tvCreateTime, tvWriteOffCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
