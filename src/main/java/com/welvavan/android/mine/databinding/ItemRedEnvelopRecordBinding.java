/*
 * Gives typed access to an item layout with a ConstraintLayout root, a ShapeButton, an ImageView,
 * three TextViews and a MultipleTextView. The inflate overloads create the tree and delegate to
 * bind, which resolves six children by id in a fixed order and stores them through the
 * constructor. The first child not found stops the binding with a NullPointerException naming its
 * id.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavan.android.mine.R;
import com.welvavan.common.widget.MultipleTextView;
import com.hjq.shape.view.ShapeButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemRedEnvelopRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnUnfreeze;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MultipleTextView tvOrderNumber;

  @NonNull
  public final TextView tvTime;

  public ItemRedEnvelopRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton btnUnfreeze, @NonNull ImageView ivImage, @NonNull TextView tvBalance,
      @NonNull TextView tvContent, @NonNull MultipleTextView tvOrderNumber,
      @NonNull TextView tvTime) {
    // No lookup or validation here; only bind ensures each argument is a found child of rootView.
    this.rootView = rootView;
    this.btnUnfreeze = btnUnfreeze;
    this.ivImage = ivImage;
    this.tvBalance = tvBalance;
    this.tvContent = tvContent;
    this.tvOrderNumber = tvOrderNumber;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedEnvelopRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedEnvelopRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done by hand after inflation, so the result is the inflated root; a null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_red_envelop_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedEnvelopRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.btn_unfreeze;
      ShapeButton btnUnfreeze = ViewBindings.findChildViewById(rootView, id);
      if (btnUnfreeze == null) {
        break missingId;
      }

      // The id read here is iv_, so the layout must carry that id for ivImage to be found.
      id = R.id.iv_;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      // A view under tv_order_number that is not a MultipleTextView fails this typed assignment
      // with ClassCastException.
      MultipleTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ItemRedEnvelopRecordBinding((ConstraintLayout) rootView, btnUnfreeze, ivImage,
          tvBalance, tvContent, tvOrderNumber, tvTime);
    }
    // Example: with only tv_time absent, the five earlier lookups pass, id holds the tv_time id,
    // and the message ends with its package:id/tv_time name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
