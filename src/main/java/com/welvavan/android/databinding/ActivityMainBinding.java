/*
 * Holds typed references to the views of the activity_main layout. inflate creates the layout and
 * passes its root to bind, which looks up each required child by id and throws a
 * NullPointerException naming the first one missing. The root itself doubles as the container
 * field.
 */
package com.welvavan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavan.android.R;
import com.welvavan.android.widget.OriginalTasteBottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout fcvContent;

  @NonNull
  public final ImageView ivGoLive;

  @NonNull
  public final OriginalTasteBottomNavigationView navView;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FrameLayout fcvContent, @NonNull ImageView ivGoLive,
      @NonNull OriginalTasteBottomNavigationView navView) {
    this.rootView = rootView;
    this.container = container;
    this.fcvContent = fcvContent;
    this.ivGoLive = ivGoLive;
    this.navView = navView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false always returns the layout root, which bind needs;
    // attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root is reused as container, so the layout root must be a ConstraintLayout or this
      // cast throws.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fcv_content;
      // findChildViewById searches the root's descendants, and the result is cast to the declared
      // type, so a view with this id but another class throws ClassCastException.
      FrameLayout fcvContent = ViewBindings.findChildViewById(rootView, id);
      if (fcvContent == null) {
        break missingId;
      }

      id = R.id.iv_go_live;
      ImageView ivGoLive = ViewBindings.findChildViewById(rootView, id);
      if (ivGoLive == null) {
        break missingId;
      }

      id = R.id.nav_view;
      OriginalTasteBottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, container, fcvContent, ivGoLive,
          navView);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
