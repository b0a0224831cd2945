/*
 * Looks up the views of the share-poster layout by id once and keeps them as fields, so callers
 * reach them without findViewById. inflate builds the layout and passes its root to bind. bind
 * checks each required id in turn and either returns a binding or throws, naming the first id it
 * could not find. The layout's root has to be a LinearLayout.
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

/** Binds activity_share_poster. */
public final class ActivitySharePosterBinding implements ViewBinding {
  /**
   * The layout's root view, handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivShareFriend;

  @NonNull
  public final ImageView ivShareCircle;

  @NonNull
  public final TextView tvCancel;

  private ActivitySharePosterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent, @NonNull ImageView ivPoster, @NonNull TextView tvTitle, @NonNull TextView tvSubTitle, @NonNull ImageView ivQrCode, @NonNull ImageView ivShareFriend, @NonNull ImageView ivShareCircle, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.ivPoster = ivPoster;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.ivQrCode = ivQrCode;
    this.ivShareFriend = ivShareFriend;
    this.ivShareCircle = ivShareCircle;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's layout_ attributes have no container to
    // be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharePosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true. The parent still supplies
    // layout params, and the root is added by hand below.
    View root = inflater.inflate(R.layout.activity_share_poster, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharePosterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left at the first view not found. id then still holds that view's id,
    // which the code after the block turns into a resource name.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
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

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The cast needs the layout's root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ActivitySharePosterBinding((LinearLayout) rootView, llContent, ivPoster, tvTitle, tvSubTitle, ivQrCode, ivShareFriend, ivShareCircle, tvCancel);
    }
    // For example, if tv_sub_title is absent, the checks before it passed and id is
    // R.id.tv_sub_title. The message then ends with that id's full name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
