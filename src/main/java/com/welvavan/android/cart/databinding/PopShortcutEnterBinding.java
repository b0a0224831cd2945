/*
 * Holds typed references to the six id-bearing views of the pop_shortcut_enter layout, a
 * LinearLayout, four ImageButtons and an ImageView, under a FrameLayout root. inflate builds the
 * tree and passes its root to bind; bind resolves the ids in order, returning a binding with every
 * field set or throwing with the name of the first missing id.
 */
package com.welvavan.android.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.cart.R;

/** Binds pop_shortcut_enter. */
public final class PopShortcutEnterBinding implements ViewBinding {
  /**
   * Root typed FrameLayout; bind casts the incoming view to it without a lookup.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final ImageButton ibHome;

  @NonNull
  public final ImageButton ibNotification;

  @NonNull
  public final ImageButton ibSearch;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final ImageView ivClose;

  private PopShortcutEnterBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout clContent, @NonNull ImageButton ibHome, @NonNull ImageButton ibNotification, @NonNull ImageButton ibSearch, @NonNull ImageButton ibShare, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ibHome = ibHome;
    this.ibNotification = ibNotification;
    this.ibSearch = ibSearch;
    this.ibShare = ibShare;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShortcutEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for LayoutParams and always returns the root detached; addView
   * then attaches it when asked, which needs a non-null parent.
   */
  @NonNull
  public static PopShortcutEnterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_shortcut_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs six lookups from cl_content to iv_close; if, say, ib_search and iv_close are both absent,
   * only ib_search is reported.
   */
  @NonNull
  public static PopShortcutEnterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view under cl_content must be a LinearLayout or subclass; a view of another class here
      // fails on assignment with ClassCastException.
      id = R.id.cl_content;
      LinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ib_home;
      ImageButton ibHome = ViewBindings.findChildViewById(rootView, id);
      if (ibHome == null) {
        break missingId;
      }

      id = R.id.ib_notification;
      ImageButton ibNotification = ViewBindings.findChildViewById(rootView, id);
      if (ibNotification == null) {
        break missingId;
      }

      id = R.id.ib_search;
      ImageButton ibSearch = ViewBindings.findChildViewById(rootView, id);
      if (ibSearch == null) {
        break missingId;
      }

      id = R.id.ib_share;
      ImageButton ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws after every lookup has passed.
      return new PopShortcutEnterBinding((FrameLayout) rootView, clContent, ibHome, ibNotification, ibSearch, ibShare, ivClose);
    }
    // id is the failed lookup left in place by the break, converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
