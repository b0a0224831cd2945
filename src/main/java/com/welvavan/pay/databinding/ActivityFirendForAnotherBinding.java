/*
 * View binding for the friend-pay layout: it inflates or takes the root and looks up the toolbar
 * and commit button by id. A failed lookup stops binding with an exception naming the missing id.
 */
package com.welvavan.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.common.base.CommonToolBar;
import com.welvavan.pay.R;

/** Binds activity_firend_for_another. */
public final class ActivityFirendForAnotherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar toolBar;

  @NonNull
  public final Button btnCommit;

  /**
   * Private; instances come only from inflate or bind.
   */
  private ActivityFirendForAnotherBinding(@NonNull LinearLayout rootView, @NonNull CommonToolBar toolBar, @NonNull Button btnCommit) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.btnCommit = btnCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirendForAnotherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirendForAnotherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds the root itself when asked; a parent is then required.
    View root = inflater.inflate(R.layout.activity_firend_for_another, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirendForAnotherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup records its id first, so a break leaves id naming the view not found.
      id = R.id.tool_bar;
      CommonToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; any other root fails the cast.
      return new ActivityFirendForAnotherBinding((LinearLayout) rootView, toolBar, btnCommit);
    }
    // Turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
