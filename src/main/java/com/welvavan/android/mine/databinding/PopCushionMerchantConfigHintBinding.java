/*
 * Gives typed access to the views of the pop_cushion_merchant_config_hint layout: a LinearLayout
 * root with three TextViews named content, cancel and ok. The inflate overloads create the view
 * tree and pass it to bind, which looks each one up by id and throws if any is missing. All three
 * fields are therefore non-null in a built binding.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.mine.R;

/** Binds pop_cushion_merchant_config_hint. */
public final class PopCushionMerchantConfigHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView ok;

  private PopCushionMerchantConfigHintBinding(@NonNull LinearLayout rootView, @NonNull TextView content, @NonNull TextView cancel, @NonNull TextView ok) {
    this.rootView = rootView;
    this.content = content;
    this.cancel = cancel;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCushionMerchantConfigHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCushionMerchantConfigHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The root is added to parent below only when requested, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_cushion_merchant_config_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCushionMerchantConfigHintBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends in a return, so reaching the code after it means a break happened. id
    // is then set to the view that was not found, for example ok when only it is missing.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      return new PopCushionMerchantConfigHintBinding((LinearLayout) rootView, content, cancel, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
