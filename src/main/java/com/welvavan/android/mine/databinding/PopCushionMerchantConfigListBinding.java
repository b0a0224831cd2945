/*
 * Gives typed access to the views of the pop_cushion_merchant_config_list layout: a LinearLayout
 * root with a close ImageView, confirm and refresh TextViews and the configList RecyclerView. The
 * inflate overloads build the views and defer to bind, which finds the four children by id in
 * order and throws on the first absent one, naming it. A binding is created only through bind, so
 * every public field holds a found view.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.mine.R;

/** Binds pop_cushion_merchant_config_list. */
public final class PopCushionMerchantConfigListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView refresh;

  @NonNull
  public final RecyclerView configList;

  private PopCushionMerchantConfigListBinding(@NonNull LinearLayout rootView, @NonNull ImageView close, @NonNull TextView confirm, @NonNull TextView refresh, @NonNull RecyclerView configList) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.refresh = refresh;
    this.configList = configList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCushionMerchantConfigListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCushionMerchantConfigListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies the root's layout params. Attaching to it is left to the check
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_cushion_merchant_config_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCushionMerchantConfigListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close, confirm, refresh, then config_list. If confirm is missing, id holds
    // confirm's id at the break, and refresh and config_list are never looked up.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.refresh;
      TextView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.config_list;
      RecyclerView configList = ViewBindings.findChildViewById(rootView, id);
      if (configList == null) {
        break missingId;
      }

      return new PopCushionMerchantConfigListBinding((LinearLayout) rootView, close, confirm, refresh, configList);
    }
    // getResourceName turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
