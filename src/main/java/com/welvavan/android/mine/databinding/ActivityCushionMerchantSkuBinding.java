/*
 * Binds the views of the activity_cushion_merchant_sku layout to fourteen typed public fields
 * under a LinearLayout root. Both inflate overloads end in bind, which finds every required id
 * under the root in a fixed order. The object is created only after all lookups succeed, and
 * otherwise bind throws, naming the first id it could not find.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.welvavan.android.mine.R;
import com.welvavan.common.widget.MyDrawLineTextView;

public final class ActivityCushionMerchantSkuBinding implements ViewBinding {
  /**
   * The outermost view, cast to LinearLayout in bind. getRoot hands back this same instance.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SuperTextView btnAdd;

  @NonNull
  public final SuperTextView btnMinus;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHead;

  /**
   * Filled from the view whose id is ok, not ok_button. The field name and the layout id differ,
   * so searching the layout for the field name finds nothing.
   */
  @NonNull
  public final Button okButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SuperTextView stvNumber;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as the project's MyDrawLineTextView, so the element at tv_original_price must be of that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final MyDrawLineTextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final SuperTextView tvRed;

  @NonNull
  public final TextView tvTitleSl;

  /**
   * Stores the given references as they are, with no checking. bind is the only path in this class
   * that verifies them first.
   */
  public ActivityCushionMerchantSkuBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView btnAdd, @NonNull SuperTextView btnMinus,
      @NonNull ConstraintLayout content, @NonNull ImageView ivClose, @NonNull ImageView ivHead,
      @NonNull Button okButton, @NonNull RecyclerView recyclerView,
      @NonNull SuperTextView stvNumber, @NonNull RelativeLayout top, @NonNull TextView tvName,
      @NonNull MyDrawLineTextView tvOriginalPrice, @NonNull TextView tvPrice,
      @NonNull SuperTextView tvRed, @NonNull TextView tvTitleSl) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnMinus = btnMinus;
    this.content = content;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.okButton = okButton;
    this.recyclerView = recyclerView;
    this.stvNumber = stvNumber;
    this.top = top;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvRed = tvRed;
    this.tvTitleSl = tvTitleSl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The caller is left to add the returned root to a
   * container.
   */
  @NonNull
  public static ActivityCushionMerchantSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCushionMerchantSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given, so adding to parent happens
    // only through the explicit step below.
    View root = inflater.inflate(R.layout.activity_cushion_merchant_sku, parent, false);
    // Calling with attachToParent true and a null parent makes addView throw a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each id under rootView and leaves the labelled block at the first null. After the
   * block, id still names the lookup that failed, and it is used to build the exception.
   */
  @NonNull
  public static ActivityCushionMerchantSkuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every break jumps past the return to the error code, so the constructor never sees a null
    // view.
    missingId: {
      id = R.id.btn_add;
      SuperTextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_minus;
      SuperTextView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ok;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // recycler_view is the same R.id constant used by the share binding. Each binding searches
      // only under the root it is given, so the two never find each other's view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stv_number;
      SuperTextView stvNumber = ViewBindings.findChildViewById(rootView, id);
      if (stvNumber == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      MyDrawLineTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // tv_red must be a SuperTextView in the layout. The typed assignment adds a cast that throws
      // ClassCastException when the class does not match.
      id = R.id.tv_red;
      SuperTextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tv_title_sl;
      TextView tvTitleSl = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSl == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a LinearLayout. Any other root type
      // fails here with a ClassCastException, not the missing-view error.
      return new ActivityCushionMerchantSkuBinding((LinearLayout) rootView, btnAdd, btnMinus,
          content, ivClose, ivHead, okButton, recyclerView, stvNumber, top, tvName,
          tvOriginalPrice, tvPrice, tvRed, tvTitleSl);
    }
    // Turns the failed numeric id into its package:type/entry resource name, so the
    // NullPointerException message names the view. For example, if both btn_add and tv_price were
    // absent, only btn_add would be reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
