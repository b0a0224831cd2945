/*
 * Binding for activity_address_edit that exposes the toolbar, the commit button, the location and
 * area texts, the area container, three check boxes, and edit texts for address, person name and
 * mobile. Instances come only from bind, which both inflate overloads reach and which can also be
 * called on an existing view. bind checks eleven child ids one by one under the LinearLayout root.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.mine.R;
import com.welvavan.common.base.CommonToolBar;

/** Binds activity_address_edit. */
public final class ActivityAddressEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar toolBar;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final LinearLayout layoutArea;

  @NonNull
  public final CheckBox cbTag;

  @NonNull
  public final CheckBox cbTagOther;

  @NonNull
  public final CheckBox cbDefault;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etPersonName;

  @NonNull
  public final EditText etMobile;

  /**
   * The parameter order matches the order in which bind finds the views and its final argument
   * list. Swapping two parameters of the same type, such as the three EditTexts, would still
   * compile but would mix up the fields.
   */
  private ActivityAddressEditBinding(@NonNull LinearLayout rootView, @NonNull CommonToolBar toolBar, @NonNull Button btnCommit, @NonNull TextView tvLocation, @NonNull LinearLayout layoutArea, @NonNull CheckBox cbTag, @NonNull CheckBox cbTagOther, @NonNull CheckBox cbDefault, @NonNull TextView tvArea, @NonNull EditText etAddress, @NonNull EditText etPersonName, @NonNull EditText etMobile) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.btnCommit = btnCommit;
    this.tvLocation = tvLocation;
    this.layoutArea = layoutArea;
    this.cbTag = cbTag;
    this.cbTagOther = cbTagOther;
    this.cbDefault = cbDefault;
    this.tvArea = tvArea;
    this.etAddress = etAddress;
    this.etPersonName = etPersonName;
    this.etMobile = etMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching; the next step adds it to parent only when asked.
    View root = inflater.inflate(R.layout.activity_address_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressEditBinding bind(@NonNull View rootView) {
    // If the tool_bar lookup fails first, id still equals R.id.tool_bar when control leaves the
    // block, so the message names tool_bar and the later views are never looked up.
    int id;
    missingId: {
      id = R.id.tool_bar;
      CommonToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.layout_area;
      LinearLayout layoutArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutArea == null) {
        break missingId;
      }

      // cbTag, cbTagOther and cbDefault are all CheckBox, so only their ids tell them apart, and
      // this lookup order must stay aligned with the constructor arguments.
      id = R.id.cb_tag;
      CheckBox cbTag = ViewBindings.findChildViewById(rootView, id);
      if (cbTag == null) {
        break missingId;
      }

      id = R.id.cb_tag_other;
      CheckBox cbTagOther = ViewBindings.findChildViewById(rootView, id);
      if (cbTagOther == null) {
        break missingId;
      }

      id = R.id.cb_default;
      CheckBox cbDefault = ViewBindings.findChildViewById(rootView, id);
      if (cbDefault == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_person_name;
      EditText etPersonName = ViewBindings.findChildViewById(rootView, id);
      if (etPersonName == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null, which is what makes every
      // @NonNull field hold.
      return new ActivityAddressEditBinding((LinearLayout) rootView, toolBar, btnCommit, tvLocation, layoutArea, cbTag, cbTagOther, cbDefault, tvArea, etAddress, etPersonName, etMobile);
    }
    // Runs only when a break left the block; the message ends with the resource name of the first
    // id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
