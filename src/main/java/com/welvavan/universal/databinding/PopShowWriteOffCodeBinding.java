/*
 * Gives typed access to the two views of the pop_show_write_off_code layout, a close control and a
 * code text. bind requires both, throws on the first one missing, and casts the root to
 * LinearLayout. Its ids and layout come from this module's R.
 */
package com.welvavan.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.universal.R;

/** Binds pop_show_write_off_code. */
public final class PopShowWriteOffCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The close control is typed as TextView, not Button, so it only has TextView methods.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView tvCode;

  private PopShowWriteOffCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose, @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShowWriteOffCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShowWriteOffCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when asked for, attaching happens through addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.pop_show_write_off_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShowWriteOffCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_close is checked first, so if both views are missing the message names btn_close.
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      return new PopShowWriteOffCodeBinding((LinearLayout) rootView, btnClose, tvCode);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
