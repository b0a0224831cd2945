/*
 * Binds R.layout.view_store_main_live, a ConstraintLayout root with an image, a SuperTextView and
 * a name TextView. Both inflate overloads end in bind, which looks up iv_live_img, stv_look_live
 * and tv_live_name in that order and passes them to the constructor. If an id is not found, bind
 * throws a NullPointerException naming the first missing one.
 */
package com.welvavan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.welvavan.android.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewStoreMainLiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView liveImage;

  @NonNull
  public final SuperTextView lookLiveButton;

  @NonNull
  public final TextView liveName;

  /**
   * liveImage is iv_live_img, lookLiveButton is stv_look_live and liveName is tv_live_name; the
   * argument order matches bind's lookups.
   */
  public ViewStoreMainLiveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLiveImg,
      @NonNull SuperTextView stvLookLive, @NonNull TextView tvLiveName) {
    this.root = rootView;
    this.liveImage = ivLiveImg;
    this.lookLiveButton = stvLookLive;
    this.liveName = tvLiveName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewStoreMainLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreMainLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the layout root rather than parent; parent
    // only lends its layout params until addView, which runs only when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_store_main_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreMainLiveBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_live_img;
      ImageView ivLiveImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveImg == null) {
        break missingId;
      }

      id = R.id.stv_look_live;
      // The lookup result is cast to the declared SuperTextView type, so a view of another class
      // with this id throws ClassCastException.
      SuperTextView stvLookLive = ViewBindings.findChildViewById(rootView, id);
      if (stvLookLive == null) {
        break missingId;
      }

      id = R.id.tv_live_name;
      TextView tvLiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveName == null) {
        break missingId;
      }

      return new ViewStoreMainLiveBinding((ConstraintLayout) rootView, ivLiveImg, stvLookLive,
          tvLiveName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
