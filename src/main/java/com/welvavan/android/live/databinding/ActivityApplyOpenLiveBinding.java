/*
 * View binding for activity_apply_open_live: inflate builds the layout, and bind resolves each
 * required child by its id into a final field. bind checks the views in field order and stops at
 * the first missing one. The labelled block lets every check jump to one place, where id still
 * holds the missing view's id, and that id's resource name goes into the thrown exception. The
 * root must be a LinearLayout, since bind casts it.
 */
package com.welvavan.android.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.live.R;

/** Binds activity_apply_open_live. */
public final class ActivityApplyOpenLiveBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSubject;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView btnSelectCover;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView btnSelectVideo;

  /**
   * Tapping it opens the start-time pickers in ApplyOpenLiveActivity, and tvStartYm shows the
   * result.
   */
  @NonNull
  public final LinearLayout rlSelectStartTime;

  /**
   * Holds the picked time as yyyy-MM-dd HH:mm:00, which submit reads back as the start time;
   * tvEndYm works the same way for the end time.
   */
  @NonNull
  public final TextView tvStartYm;

  @NonNull
  public final LinearLayout rlSelectEndTime;

  @NonNull
  public final TextView tvEndYm;

  /**
   * With a cover and a video picked it starts the upload; otherwise it submits at once.
   */
  @NonNull
  public final TextView btnCommit;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityApplyOpenLiveBinding(@NonNull LinearLayout rootView, @NonNull EditText etSubject, @NonNull ImageView ivCover, @NonNull TextView btnSelectCover, @NonNull ImageView ivVideo, @NonNull TextView btnSelectVideo, @NonNull LinearLayout rlSelectStartTime, @NonNull TextView tvStartYm, @NonNull LinearLayout rlSelectEndTime, @NonNull TextView tvEndYm, @NonNull TextView btnCommit) {
    this.rootView = rootView;
    this.etSubject = etSubject;
    this.ivCover = ivCover;
    this.btnSelectCover = btnSelectCover;
    this.ivVideo = ivVideo;
    this.btnSelectVideo = btnSelectVideo;
    this.rlSelectStartTime = rlSelectStartTime;
    this.tvStartYm = tvStartYm;
    this.rlSelectEndTime = rlSelectEndTime;
    this.tvEndYm = tvEndYm;
    this.btnCommit = btnCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyOpenLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyOpenLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the parent's layout params still apply, then added by hand when
    // attachToParent is true; asking to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_apply_open_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyOpenLiveBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches the root's children and their subtrees through
    // ViewBindings.findChildViewById, never the root view itself.
    missingId: {
      id = R.id.et_subject;
      EditText etSubject = ViewBindings.findChildViewById(rootView, id);
      if (etSubject == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.btn_select_cover;
      TextView btnSelectCover = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCover == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.btn_select_video;
      TextView btnSelectVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectVideo == null) {
        break missingId;
      }

      id = R.id.rl_select_start_time;
      LinearLayout rlSelectStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_ym;
      TextView tvStartYm = ViewBindings.findChildViewById(rootView, id);
      if (tvStartYm == null) {
        break missingId;
      }

      id = R.id.rl_select_end_time;
      LinearLayout rlSelectEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectEndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_ym;
      TextView tvEndYm = ViewBindings.findChildViewById(rootView, id);
      if (tvEndYm == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      // Reached only when all ten views exist.
      return new ActivityApplyOpenLiveBinding((LinearLayout) rootView, etSubject, ivCover, btnSelectCover, ivVideo, btnSelectVideo, rlSelectStartTime, tvStartYm, rlSelectEndTime, tvEndYm, btnCommit);
    }
    // Names the first missing view; for example, a layout without et_subject yields that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
