/*
 * Binds R.layout.view_store_main_title, a ConstraintLayout root holding a Guideline, three
 * ImageViews, two ShapeLinearLayouts, a MultipleTextView and a TextView. Either inflate overload
 * creates the layout root and passes it to bind. bind checks the eight child ids one by one in a
 * fixed order and passes the found views to the constructor in that same order. The first id that
 * cannot be found ends the lookups, and bind throws a NullPointerException carrying that id's
 * resource name, so every field of a built binding is non-null.
 */
package com.welvavan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavan.android.R;
import com.welvavan.common.widget.MultipleTextView;
import com.hjq.shape.layout.ShapeLinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewStoreMainTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final ImageView storeLogo;

  @NonNull
  public final ShapeLinearLayout addressLayout;

  @NonNull
  public final ShapeLinearLayout collectedLayout;

  @NonNull
  public final MultipleTextView collectNumber;

  @NonNull
  public final TextView storeName;

  /**
   * Field names differ from the ids: addressIcon is iv_address, collectIcon iv_collect, storeLogo
   * iv_store_logo, addressLayout ll_address, collectedLayout ll_collected, collectNumber
   * tv_collect_number and storeName tv_store_name; the constructor does no checks of its own.
   */
  public ViewStoreMainTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivAddress, @NonNull ImageView ivCollect,
      @NonNull ImageView ivStoreLogo, @NonNull ShapeLinearLayout llAddress,
      @NonNull ShapeLinearLayout llCollected, @NonNull MultipleTextView tvCollectNumber,
      @NonNull TextView tvStoreName) {
    this.root = rootView;
    this.guideline = guideline;
    this.addressIcon = ivAddress;
    this.collectIcon = ivCollect;
    this.storeLogo = ivStoreLogo;
    this.addressLayout = llAddress;
    this.collectedLayout = llCollected;
    this.collectNumber = tvCollectNumber;
    this.storeName = tvStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewStoreMainTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreMainTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root for bind instead of parent; addView then
    // attaches it when requested, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_store_main_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreMainTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The Guideline is required like every other child; removing it from the layout makes bind
      // throw.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_store_logo;
      ImageView ivStoreLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreLogo == null) {
        break missingId;
      }

      id = R.id.ll_address;
      ShapeLinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_collected;
      ShapeLinearLayout llCollected = ViewBindings.findChildViewById(rootView, id);
      if (llCollected == null) {
        break missingId;
      }

      id = R.id.tv_collect_number;
      MultipleTextView tvCollectNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNumber == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      return new ViewStoreMainTitleBinding((ConstraintLayout) rootView, guideline, ivAddress,
          ivCollect, ivStoreLogo, llAddress, llCollected, tvCollectNumber, tvStoreName);
    }
    // For example, a root with the first four views but no ll_address leaves id at ll_address, and
    // that is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
