/*
 * Gives typed access to the views of the pop_pay_pwd_view layout, whose root is a FrameLayout.
 * Inside it are a LinearLayout container, a close icon, an amount line, six TextViews numbered one
 * to six, a setPasswordView TextView and a keyboard RecyclerView. inflate builds the layout and
 * passes its root to bind. bind requires all eleven children and throws on the first one missing.
 * Filling the six number views and driving the keyboard list are left to the code that holds the
 * binding.
 */
package com.welvavan.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.pay.R;

/** Binds pop_pay_pwd_view. */
public final class PopPayPwdViewBinding implements ViewBinding {
  /**
   * Unlike the activity bindings in this package, the root here is a FrameLayout, and getRoot
   * returns that narrower type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView popClose;

  @NonNull
  public final TextView tvRedMoney;

  /**
   * Six separate fields, number1TextView to number6TextView, one per numbered view in the layout;
   * callers address them by index name, since no array or list is built.
   */
  @NonNull
  public final TextView number1TextView;

  @NonNull
  public final TextView number2TextView;

  @NonNull
  public final TextView number3TextView;

  @NonNull
  public final TextView number4TextView;

  @NonNull
  public final TextView number5TextView;

  @NonNull
  public final TextView number6TextView;

  @NonNull
  public final TextView setPasswordView;

  /**
   * Bound as a bare RecyclerView; the caller must supply its adapter and layout manager.
   */
  @NonNull
  public final RecyclerView keyboardRecyclerView;

  private PopPayPwdViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentContainer, @NonNull ImageView popClose, @NonNull TextView tvRedMoney, @NonNull TextView number1TextView, @NonNull TextView number2TextView, @NonNull TextView number3TextView, @NonNull TextView number4TextView, @NonNull TextView number5TextView, @NonNull TextView number6TextView, @NonNull TextView setPasswordView, @NonNull RecyclerView keyboardRecyclerView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.popClose = popClose;
    this.tvRedMoney = tvRedMoney;
    this.number1TextView = number1TextView;
    this.number2TextView = number2TextView;
    this.number3TextView = number3TextView;
    this.number4TextView = number4TextView;
    this.number5TextView = number5TextView;
    this.number6TextView = number6TextView;
    this.setPasswordView = setPasswordView;
    this.keyboardRecyclerView = keyboardRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach: the root's layout_* attributes are not turned into layout params.
   */
  @NonNull
  public static PopPayPwdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPayPwdViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false, so the returned view is the layout root and not parent;
    // attaching, when asked for, is done by the addView call below.
    View root = inflater.inflate(R.layout.pop_pay_pwd_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPayPwdViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a search returns null and breaks out, id
    // names that view.
    missingId: {
      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.pop_close;
      ImageView popClose = ViewBindings.findChildViewById(rootView, id);
      if (popClose == null) {
        break missingId;
      }

      id = R.id.tv_red_money;
      TextView tvRedMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRedMoney == null) {
        break missingId;
      }

      // The six number lookups run from 1 to 6; if several are absent, the lowest-numbered missing
      // one is reported.
      id = R.id.number_1_text_view;
      TextView number1TextView = ViewBindings.findChildViewById(rootView, id);
      if (number1TextView == null) {
        break missingId;
      }

      id = R.id.number_2_text_view;
      TextView number2TextView = ViewBindings.findChildViewById(rootView, id);
      if (number2TextView == null) {
        break missingId;
      }

      id = R.id.number_3_text_view;
      TextView number3TextView = ViewBindings.findChildViewById(rootView, id);
      if (number3TextView == null) {
        break missingId;
      }

      id = R.id.number_4_text_view;
      TextView number4TextView = ViewBindings.findChildViewById(rootView, id);
      if (number4TextView == null) {
        break missingId;
      }

      id = R.id.number_5_text_view;
      TextView number5TextView = ViewBindings.findChildViewById(rootView, id);
      if (number5TextView == null) {
        break missingId;
      }

      id = R.id.number_6_text_view;
      TextView number6TextView = ViewBindings.findChildViewById(rootView, id);
      if (number6TextView == null) {
        break missingId;
      }

      id = R.id.set_password_view;
      TextView setPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordView == null) {
        break missingId;
      }

      id = R.id.keyboard_recycler_view;
      RecyclerView keyboardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; a LinearLayout root here
      // would throw ClassCastException.
      return new PopPayPwdViewBinding((FrameLayout) rootView, contentContainer, popClose, tvRedMoney, number1TextView, number2TextView, number3TextView, number4TextView, number5TextView, number6TextView, setPasswordView, keyboardRecyclerView);
    }
    // Converts the failed id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
