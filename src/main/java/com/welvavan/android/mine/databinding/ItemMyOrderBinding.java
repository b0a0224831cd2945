/*
 * Binds the order list item layout, a ConstraintLayout root, to seventeen child views: seven
 * SuperTextView buttons, a ShapeImageView more button, a HorizontalScrollView, a MultiImageView
 * and seven text views. Both inflate methods inflate item_my_order and pass the new root to bind,
 * and bind can also be called on a root inflated elsewhere. bind looks up the children by id in a
 * fixed order and stops at the first one not found, throwing a NullPointerException with its
 * resource name. Only when every lookup succeeds does it cast the root and build the binding.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.welvavan.android.mine.R;
import com.welvavan.common.widget.MultiImageView;
import com.hjq.shape.view.ShapeImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemMyOrderBinding implements ViewBinding {
  /**
   * This is the object getRoot returns; it is typed as ConstraintLayout so callers can use it
   * without a cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView buyAgainButton;

  @NonNull
  public final SuperTextView cushionShareButton;

  @NonNull
  public final SuperTextView deleteButton;

  /**
   * The more button is the only button typed as a ShapeImageView while the others are
   * SuperTextView, so code that treats all buttons alike must use a common View type.
   */
  @NonNull
  public final ShapeImageView moreButton;

  @NonNull
  public final SuperTextView payButton;

  @NonNull
  public final SuperTextView returnButton;

  @NonNull
  public final SuperTextView showCodeButton;

  @NonNull
  public final SuperTextView signForButton;

  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * This view is bound from id ll_content but typed as MultiImageView, so the view at ll_content
   * must be a MultiImageView or binding fails with ClassCastException.
   */
  @NonNull
  public final MultiImageView contentImages;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView storeNameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView yangText;

  public ItemMyOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView buyAgainButton, @NonNull SuperTextView cushionShareButton,
      @NonNull SuperTextView deleteButton, @NonNull ShapeImageView moreButton,
      @NonNull SuperTextView payButton, @NonNull SuperTextView returnButton,
      @NonNull SuperTextView showCodeButton, @NonNull SuperTextView signForButton,
      @NonNull HorizontalScrollView scrollView, @NonNull MultiImageView contentImages,
      @NonNull TextView countText, @NonNull TextView nameText, @NonNull TextView priceText,
      @NonNull TextView statusText, @NonNull TextView storeNameText, @NonNull TextView timeText,
      @NonNull TextView yangText) {
    this.rootView = rootView;
    this.buyAgainButton = buyAgainButton;
    this.cushionShareButton = cushionShareButton;
    this.deleteButton = deleteButton;
    this.moreButton = moreButton;
    this.payButton = payButton;
    this.returnButton = returnButton;
    this.showCodeButton = showCodeButton;
    this.signForButton = signForButton;
    this.scrollView = scrollView;
    this.contentImages = contentImages;
    this.countText = countText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.storeNameText = storeNameText;
    this.timeText = timeText;
    this.yangText = yangText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from the parent
    // while keeping the item root as the return value for bind.
    View root = inflater.inflate(R.layout.item_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderBinding bind(@NonNull View rootView) {
    // id tracks the current lookup; a break leaves it on the failing id, which the code after the
    // block turns into the error message.
    int id;
    missingId: {
      // The eight button lookups run first, so a layout missing both a button and a text view
      // reports the button.
      id = R.id.btn_buy_again;
      SuperTextView buyAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (buyAgainButton == null) {
        break missingId;
      }

      id = R.id.btn_cushion_share;
      SuperTextView cushionShareButton = ViewBindings.findChildViewById(rootView, id);
      if (cushionShareButton == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      SuperTextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ShapeImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      SuperTextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.btn_return;
      SuperTextView returnButton = ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      id = R.id.btn_show_code;
      SuperTextView showCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (showCodeButton == null) {
        break missingId;
      }

      id = R.id.btn_sign_for;
      SuperTextView signForButton = ViewBindings.findChildViewById(rootView, id);
      if (signForButton == null) {
        break missingId;
      }

      // The scroll view and the image strip are required as well; an order item layout without
      // them cannot be bound at all.
      id = R.id.hsv;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      MultiImageView contentImages = ViewBindings.findChildViewById(rootView, id);
      if (contentImages == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_status_name;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView storeNameText = ViewBindings.findChildViewById(rootView, id);
      if (storeNameText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_yang;
      TextView yangText = ViewBindings.findChildViewById(rootView, id);
      if (yangText == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups succeed, so a root of the wrong type
      // fails with ClassCastException rather than the missing-view error.
      return new ItemMyOrderBinding((ConstraintLayout) rootView, buyAgainButton, cushionShareButton,
          deleteButton, moreButton, payButton, returnButton, showCodeButton, signForButton,
          scrollView, contentImages, countText, nameText, priceText, statusText, storeNameText,
          timeText, yangText);
    }
    // For example, a layout that lacks tv_status_name but has every earlier id stops at that
    // lookup, and the message ends with its id/tv_status_name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
