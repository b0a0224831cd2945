/*
 * Binds the activity_mine_push_code layout, exposing its title bar, two TextViews, the
 * loadSirContainer FrameLayout, the posterLayout LinearLayout and the qrCodeImage ImageView.
 * Either inflate overload builds the layout and forwards the root to bind, which can also wrap a
 * root inflated elsewhere. bind looks up the six views in a fixed order and constructs the binding
 * only if all are found; otherwise it throws, naming the first missing id.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.mine.R;
import com.welvavan.common.base.CommonToolBar;

/** Binds activity_mine_push_code. */
public final class ActivityMinePushCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The toolbar here is looked up by R.id.title_bar, so this field is named titleBar and the bar
   * needs that id in the layout.
   */
  @NonNull
  public final CommonToolBar titleBar;

  /**
   * btnShare and btnClose are typed TextView, so bind accepts any TextView carrying these ids.
   */
  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final FrameLayout loadSirContainer;

  @NonNull
  public final LinearLayout posterLayout;

  @NonNull
  public final ImageView qrCodeImage;

  /**
   * Private; bind calls it only after all six lookups have returned non-null.
   */
  private ActivityMinePushCodeBinding(@NonNull LinearLayout rootView, @NonNull CommonToolBar titleBar, @NonNull TextView btnShare, @NonNull TextView btnClose, @NonNull FrameLayout loadSirContainer, @NonNull LinearLayout posterLayout, @NonNull ImageView qrCodeImage) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.btnShare = btnShare;
    this.btnClose = btnClose;
    this.loadSirContainer = loadSirContainer;
    this.posterLayout = posterLayout;
    this.qrCodeImage = qrCodeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMinePushCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMinePushCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the root is attached below only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_mine_push_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMinePushCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. If poster_layout is
    // absent but the four views before it exist, id is R.id.poster_layout, qr_code_image is never
    // looked up, and the message names poster_layout.
    missingId: {
      id = R.id.title_bar;
      CommonToolBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.load_sir_container;
      FrameLayout loadSirContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadSirContainer == null) {
        break missingId;
      }

      id = R.id.poster_layout;
      LinearLayout posterLayout = ViewBindings.findChildViewById(rootView, id);
      if (posterLayout == null) {
        break missingId;
      }

      id = R.id.qr_code_image;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast is the final check, after every child has been
      // found.
      return new ActivityMinePushCodeBinding((LinearLayout) rootView, titleBar, btnShare, btnClose, loadSirContainer, posterLayout, qrCodeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the first missing id is appended to the message, making the failing
    // view identifiable.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
