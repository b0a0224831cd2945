/*
 * Gives typed access to the dialog_reserve_success layout: its close image, the to_wallet and
 * tv_content text views, and its root. inflate creates the views and forwards the root to bind,
 * which finds each child and builds the instance; a missing child ends in an exception naming it.
 */
package com.welvavan.android.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.ticket.R;

/** Binds dialog_reserve_success. */
public final class DialogReserveSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView toWallet;

  @NonNull
  public final TextView tvContent;

  /**
   * Only bind calls this, after confirming that all three children exist.
   */
  private DialogReserveSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView close, @NonNull TextView toWallet, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.close = close;
    this.toWallet = toWallet;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReserveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReserveSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent still shapes the layout
    // parameters, and addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_reserve_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReserveSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The checks run close, to_wallet, tv_content; id always holds the ID being checked, so the
    // exception names the first one that is missing.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.to_wallet;
      TextView toWallet = ViewBindings.findChildViewById(rootView, id);
      if (toWallet == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root itself is cast, so it must be a LinearLayout or this throws ClassCastException.
      return new DialogReserveSuccessBinding((LinearLayout) rootView, close, toWallet, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
