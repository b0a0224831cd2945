/*
 * Binds the pay-success share dialog layout to final typed references: a LinearLayout root with a
 * share button, two images, three text views and a guideline. inflate builds
 * R.layout.clutter_dialog_pay_success_share and hands it to bind. bind finds all seven children by
 * ID in a fixed order and builds the binding only when none is missing; otherwise it throws,
 * naming the first absent ID.
 */
package com.welvavan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavan.android.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ClutterDialogPaySuccessShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView moneyText;

  /**
   * Assigns the views in the order bind passes them, so tv01 becomes firstText and tv02 becomes
   * secondText. Because three parameters are TextView, the order of those arguments decides which
   * field gets which view.
   */
  public ClutterDialogPaySuccessShareBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnShare, @NonNull Guideline guideLine, @NonNull ImageView ivClose,
      @NonNull ImageView ivTitle, @NonNull TextView tv01, @NonNull TextView tv02,
      @NonNull TextView tvMoney) {
    this.root = rootView;
    this.shareButton = btnShare;
    this.guideline = guideLine;
    this.closeImage = ivClose;
    this.titleImage = ivTitle;
    this.firstText = tv01;
    this.secondText = tv02;
    this.moneyText = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ClutterDialogPaySuccessShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClutterDialogPaySuccessShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the dialog layout's root, not parent.
    // Attaching, when requested, is done separately below.
    View root = inflater.inflate(R.layout.clutter_dialog_pay_success_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up seven required children. For example, if btn_share and guide_line exist but iv_close
   * does not, id ends as R.id.iv_close and the remaining four are never checked.
   */
  @NonNull
  public static ClutterDialogPaySuccessShareBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id set to the first view that was not found.
    missingId: {
      id = R.id.btn_share;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.tv_01;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_02;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views. The root cast throws
      // ClassCastException if the dialog layout's top element is not a LinearLayout.
      return new ClutterDialogPaySuccessShareBinding((LinearLayout) rootView, shareButton,
          guideline, closeImage, titleImage, firstText, secondText, moneyText);
    }
    // Turns the failing integer ID into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
