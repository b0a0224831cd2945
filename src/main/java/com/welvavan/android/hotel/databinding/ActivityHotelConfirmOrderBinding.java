/*
 * Turns the activity_hotel_confirm_order layout into typed fields. inflate builds the tree, and
 * bind looks up fourteen child views by id in a fixed order, throwing on the first one absent. The
 * fields cover the toolbar, the stay date and nights, a description, minus and plus images around
 * a count, name and phone inputs, the total and the commit text, plus three containers typed only
 * as View. Callers add getRoot, a LinearLayout, to the screen.
 */
package com.welvavan.android.hotel.databinding;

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
import com.welvavan.android.hotel.R;
import com.welvavan.common.base.CommonToolBar;

/** Binds activity_hotel_confirm_order. */
public final class ActivityHotelConfirmOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar toolBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNights;

  /**
   * Typed as plain View, so any widget carrying constraint_01 passes bind. Code that needs a
   * particular layout type has to cast it.
   */
  @NonNull
  public final View constraint01;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final ImageView ivLess;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * A TextView rather than a Button: bind accepts any TextView subclass carrying btn_commit.
   */
  @NonNull
  public final TextView btnCommit;

  /**
   * Like constraint01, layout_content is checked only for presence and may be any view type.
   */
  @NonNull
  public final View layoutContent;

  /**
   * load_sir_container is also untyped, yet it must exist, or bind throws.
   */
  @NonNull
  public final View loadSirContainer;

  /**
   * Private, so instances come only from bind after all fourteen lookups returned non-null.
   */
  private ActivityHotelConfirmOrderBinding(@NonNull LinearLayout rootView, @NonNull CommonToolBar toolBar, @NonNull TextView tvDate, @NonNull TextView tvNights, @NonNull View constraint01, @NonNull TextView tvDescription, @NonNull ImageView ivLess, @NonNull TextView tvNum, @NonNull ImageView ivAdd, @NonNull EditText etName, @NonNull EditText etPhone, @NonNull TextView tvTotalPrice, @NonNull TextView btnCommit, @NonNull View layoutContent, @NonNull View loadSirContainer) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.tvDate = tvDate;
    this.tvNights = tvNights;
    this.constraint01 = constraint01;
    this.tvDescription = tvDescription;
    this.ivLess = ivLess;
    this.tvNum = tvNum;
    this.ivAdd = ivAdd;
    this.etName = etName;
    this.etPhone = etPhone;
    this.tvTotalPrice = tvTotalPrice;
    this.btnCommit = btnCommit;
    this.layoutContent = layoutContent;
    this.loadSirContainer = loadSirContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against until a
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only lends LayoutParams; addView attaches the view
    // when asked, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_hotel_confirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelConfirmOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the failed view. For example, a layout
    // without et_phone passes the first nine lookups and reports et_phone.
    missingId: {
      id = R.id.tool_bar;
      CommonToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_nights;
      TextView tvNights = ViewBindings.findChildViewById(rootView, id);
      if (tvNights == null) {
        break missingId;
      }

      id = R.id.constraint_01;
      View constraint01 = ViewBindings.findChildViewById(rootView, id);
      if (constraint01 == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.iv_less;
      ImageView ivLess = ViewBindings.findChildViewById(rootView, id);
      if (ivLess == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.layout_content;
      View layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The last lookup. A missing load_sir_container is reported only when all thirteen earlier
      // views were found.
      id = R.id.load_sir_container;
      View loadSirContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadSirContainer == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new ActivityHotelConfirmOrderBinding((LinearLayout) rootView, toolBar, tvDate, tvNights, constraint01, tvDescription, ivLess, tvNum, ivAdd, etName, etPhone, tvTotalPrice, btnCommit, layoutContent, loadSirContainer);
    }
    // getResourceName gives the package:type/entry form of the failed id, so the exception message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
