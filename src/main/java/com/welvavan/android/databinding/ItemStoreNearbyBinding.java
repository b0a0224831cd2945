/*
 * Wraps the views of R.layout.item_store_nearby, a CardView root holding an image, two text views
 * and a MultipleTextView, in one object with a final field per view. Both inflate overloads build
 * the layout and pass its root to bind. bind looks up the four child ids in a fixed order and
 * hands the found views to the constructor. It stops at the first absent id and throws a
 * NullPointerException naming it, so no instance is built with a null field.
 */
package com.welvavan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavan.android.R;
import com.welvavan.common.widget.MultipleTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemStoreNearbyBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView name;

  @NonNull
  public final MultipleTextView sellNumber;

  /**
   * Field names differ from the layout ids: image holds iv_img, distance holds tv_distance, name
   * holds tv_name and sellNumber holds tv_sell_number.
   */
  public ItemStoreNearbyBinding(@NonNull CardView rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvDistance, @NonNull TextView tvName,
      @NonNull MultipleTextView tvSellNumber) {
    this.root = rootView;
    this.image = ivImg;
    this.distance = tvDistance;
    this.name = tvName;
    this.sellNumber = tvSellNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemStoreNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent, so bind gets the
    // CardView; attaching is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_store_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreNearbyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sell_number;
      MultipleTextView tvSellNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSellNumber == null) {
        break missingId;
      }

      // rootView must be a CardView, or this cast throws ClassCastException.
      return new ItemStoreNearbyBinding((CardView) rootView, ivImg, tvDistance, tvName,
          tvSellNumber);
    }
    // getResourceName turns the id still held in id into its full resource name, e.g. the tv_name
    // entry when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
