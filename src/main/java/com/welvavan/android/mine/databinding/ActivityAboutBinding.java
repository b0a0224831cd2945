/*
 * Typed view holder for activity_about: a toolbar plus content, agreement and privacy text views
 * under a LinearLayout root. bind runs four lookups in a fixed order and builds the object only
 * when all four succeed. The inflate overloads only produce the root view and delegate to bind.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.mine.R;
import com.welvavan.common.base.CommonToolBar;

/** Binds activity_about. */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar toolBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLookAgreement;

  @NonNull
  public final TextView tvLookPrivate;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull CommonToolBar toolBar, @NonNull TextView tvContent, @NonNull TextView tvLookAgreement, @NonNull TextView tvLookPrivate) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.tvContent = tvContent;
    this.tvLookAgreement = tvLookAgreement;
    this.tvLookPrivate = tvLookPrivate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent, so the root gets no layout params
    // from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the shared error path after it,
    // without nested ifs.
    missingId: {
      id = R.id.tool_bar;
      CommonToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_look_agreement;
      TextView tvLookAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvLookAgreement == null) {
        break missingId;
      }

      id = R.id.tv_look_private;
      TextView tvLookPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvLookPrivate == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, toolBar, tvContent, tvLookAgreement, tvLookPrivate);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
