/*
 * Holds the views of the share popup: a loading view, four share actions, cancel, and title and
 * subtitle texts. inflate creates the layout and calls bind. bind finds each view by id and builds
 * the binding only if all eight exist. A missing one ends the search and throws with its resource
 * name. The popup's root has to be a LinearLayout.
 */
package com.welvavan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.common.R;

/** Binds popup_share. */
public final class PopupShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so whatever view class sits under loading_view is accepted without a
   * cast.
   */
  @NonNull
  public final View loadingView;

  @NonNull
  public final ImageView ivShareFriend;

  @NonNull
  public final ImageView ivShareCircle;

  @NonNull
  public final ImageView ivCopyUrl;

  @NonNull
  public final ImageView ivCreatePoster;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Private; bind is the only caller, once every field can be non-null.
   */
  private PopupShareBinding(@NonNull LinearLayout rootView, @NonNull View loadingView, @NonNull ImageView ivShareFriend, @NonNull ImageView ivShareCircle, @NonNull ImageView ivCopyUrl, @NonNull ImageView ivCreatePoster, @NonNull TextView tvCancel, @NonNull TextView tvTitle, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.ivShareFriend = ivShareFriend;
    this.ivShareCircle = ivShareCircle;
    this.ivCopyUrl = ivCopyUrl;
    this.ivCreatePoster = ivCreatePoster;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here on purpose: the parent supplies layout params, and attaching happens in
    // the next step only when asked.
    View root = inflater.inflate(R.layout.popup_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShareBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in the order written below. id always holds the one being checked, so a
    // break leaves the missing id in it.
    missingId: {
      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.iv_share_friend;
      ImageView ivShareFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivShareFriend == null) {
        break missingId;
      }

      id = R.id.iv_share_circle;
      ImageView ivShareCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivShareCircle == null) {
        break missingId;
      }

      id = R.id.iv_copy_url;
      ImageView ivCopyUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyUrl == null) {
        break missingId;
      }

      id = R.id.iv_create_poster;
      ImageView ivCreatePoster = ViewBindings.findChildViewById(rootView, id);
      if (ivCreatePoster == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // All views found; the root is cast to LinearLayout, which the popup layout's root has to
      // be.
      return new PopupShareBinding((LinearLayout) rootView, loadingView, ivShareFriend, ivShareCircle, ivCopyUrl, ivCreatePoster, tvCancel, tvTitle, tvSubTitle);
    }
    // For example, a layout without iv_copy_url passes the first three checks and throws with
    // iv_copy_url's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
