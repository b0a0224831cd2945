/*
 * Typed access to activity_invoice: a toolbar, the ImageView ivExpand and the LinearLayout
 * layoutMore under a LinearLayout root. bind resolves these three ids in order and constructs the
 * binding only when all of them exist. Otherwise it throws, naming the first one it could not
 * find.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.mine.R;
import com.welvavan.common.base.CommonToolBar;

/** Binds activity_invoice. */
public final class ActivityInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar toolBar;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout layoutMore;

  /**
   * Private; an instance is obtained only through bind, after all three views were found.
   */
  private ActivityInvoiceBinding(@NonNull LinearLayout rootView, @NonNull CommonToolBar toolBar, @NonNull ImageView ivExpand, @NonNull LinearLayout layoutMore) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.ivExpand = ivExpand;
    this.layoutMore = layoutMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent supplies layout params to the inflated root even though the root is not
    // attached here.
    View root = inflater.inflate(R.layout.activity_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tool_bar;
      CommonToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // If the layout had tool_bar but not iv_expand, this check breaks out with id set to
      // R.id.iv_expand, and layout_more is never searched.
      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.layout_more;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      return new ActivityInvoiceBinding((LinearLayout) rootView, toolBar, ivExpand, layoutMore);
    }
    // Converts the id left behind by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
