/*
 * Wraps the views of the activity_login layout, whose root must be a LinearLayout, in one object
 * with a typed field per child. The inflate overloads build the view tree and hand its root to
 * bind, which finds each child by ID and passes them all to the private constructor. bind fails
 * with an exception naming the first ID it cannot find, so a binding object exists only when every
 * view is present.
 */
package com.welvavan.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.user.R;

/** Binds activity_login. */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView ivLoginWx;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvDisclaimer;

  /**
   * Private, so an instance comes only from bind, after every lookup has found its view.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivPrevious, @NonNull LinearLayout llPhone, @NonNull LinearLayout llCode, @NonNull EditText etPhone, @NonNull EditText etCode, @NonNull TextView tvGetCode, @NonNull Button btnNext, @NonNull Button btnLogin, @NonNull ImageView ivLoginWx, @NonNull CheckBox cbAgreement, @NonNull TextView tvAppName, @NonNull TextView tvDisclaimer) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPrevious = ivPrevious;
    this.llPhone = llPhone;
    this.llCode = llCode;
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.tvGetCode = tvGetCode;
    this.btnNext = btnNext;
    this.btnLogin = btnLogin;
    this.ivLoginWx = ivLoginWx;
    this.cbAgreement = cbAgreement;
    this.tvAppName = tvAppName;
    this.tvDisclaimer = tvDisclaimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds getRoot() to the screen
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so inflate returns the
    // layout's own root rather than the parent, and bind searches that root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw after it; the return at
    // its end is reached only when all thirteen views were found.
    missingId: {
      id = R.id.iv_back;
      // Searches the children of rootView for this ID and gives null when none matches.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.iv_login_wx;
      ImageView ivLoginWx = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginWx == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, ivBack, ivPrevious, llPhone, llCode, etPhone, etCode, tvGetCode, btnNext, btnLogin, ivLoginWx, cbAgreement, tvAppName, tvDisclaimer);
    }
    // Turns the missing ID into its resource name, so the message names the view rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
