/*
 * Holds the four views of the share-picture screen's layout: a return icon, share and save text
 * buttons, and the picture. bind finds each by id in a fixed order and builds the binding only
 * when all are present. Otherwise it throws with the first missing id's resource name. The inflate
 * overloads build the layout and pass its root to bind.
 */
package com.welvavan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.coorchice.library.SuperTextView;
import com.welvavan.common.R;

/** Binds activity_vcr_show_share_picture. */
public final class ActivityVcrShowSharePictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitleReturn;

  @NonNull
  public final SuperTextView stvTitleShare;

  @NonNull
  public final SuperTextView stvTitleSave;

  @NonNull
  public final ImageView ivPicture;

  /**
   * Private, so instances come only from bind, after every view was found.
   */
  private ActivityVcrShowSharePictureBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitleReturn, @NonNull SuperTextView stvTitleShare, @NonNull SuperTextView stvTitleSave, @NonNull ImageView ivPicture) {
    this.rootView = rootView;
    this.ivTitleReturn = ivTitleReturn;
    this.stvTitleShare = stvTitleShare;
    this.stvTitleSave = stvTitleSave;
    this.ivPicture = ivPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVcrShowSharePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVcrShowSharePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to the parent only when asked. This needs a non-null parent
    // in that case.
    View root = inflater.inflate(R.layout.activity_vcr_show_share_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVcrShowSharePictureBinding bind(@NonNull View rootView) {
    int id;
    // Checks run return icon, share, save, picture. If several views are absent, the exception
    // names the first in that order.
    missingId: {
      id = R.id.iv_title_return;
      ImageView ivTitleReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleReturn == null) {
        break missingId;
      }

      id = R.id.stv_title_share;
      SuperTextView stvTitleShare = ViewBindings.findChildViewById(rootView, id);
      if (stvTitleShare == null) {
        break missingId;
      }

      id = R.id.stv_title_save;
      SuperTextView stvTitleSave = ViewBindings.findChildViewById(rootView, id);
      if (stvTitleSave == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which the layout's root element has to be.
      return new ActivityVcrShowSharePictureBinding((LinearLayout) rootView, ivTitleReturn, stvTitleShare, stvTitleSave, ivPicture);
    }
    // getResourceName gives the id's full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
