/*
 * View binding for live_activity_authentication: inflate builds the layout, and bind looks up all
 * thirteen required children and stores each in a final field. Lookups run in field order, and the
 * first null one leaves the labelled block, so the exception names exactly that view's resource.
 * The root must be a ScrollView because bind casts it, and getRoot returns it.
 */
package com.welvavan.android.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.live.R;

/** Binds live_activity_authentication. */
public final class LiveActivityAuthenticationBinding implements ViewBinding {
  /**
   * Root of the layout, cast from the inflated view in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etName;

  /**
   * Both radio buttons must exist for bind to succeed.
   */
  @NonNull
  public final RadioButton rbSexMan;

  @NonNull
  public final RadioButton rbSexWoman;

  @NonNull
  public final EditText etNation;

  /**
   * A TextView rather than an EditText: the activity fills it from a date picker as yyyy-MM-dd.
   */
  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etIdCardNumber;

  /**
   * Also filled by the date picker, with the ID card's validity date.
   */
  @NonNull
  public final TextView tvCardIndate;

  /**
   * Shows the uploaded front image from its URL; ivCardBack does the same for the back.
   */
  @NonNull
  public final ImageView ivCardFront;

  @NonNull
  public final ImageView ivCardBack;

  /**
   * Each select button records which side is being picked before it opens the gallery.
   */
  @NonNull
  public final TextView btnSelectCardFront;

  @NonNull
  public final TextView btnSelectCardBack;

  /**
   * Commit copies the form into the record and sends it.
   */
  @NonNull
  public final TextView btnCommit;

  /**
   * Only bind calls this, once every view has been found.
   */
  private LiveActivityAuthenticationBinding(@NonNull ScrollView rootView, @NonNull EditText etName, @NonNull RadioButton rbSexMan, @NonNull RadioButton rbSexWoman, @NonNull EditText etNation, @NonNull TextView tvBirthday, @NonNull EditText etAddress, @NonNull EditText etIdCardNumber, @NonNull TextView tvCardIndate, @NonNull ImageView ivCardFront, @NonNull ImageView ivCardBack, @NonNull TextView btnSelectCardFront, @NonNull TextView btnSelectCardBack, @NonNull TextView btnCommit) {
    this.rootView = rootView;
    this.etName = etName;
    this.rbSexMan = rbSexMan;
    this.rbSexWoman = rbSexWoman;
    this.etNation = etNation;
    this.tvBirthday = tvBirthday;
    this.etAddress = etAddress;
    this.etIdCardNumber = etIdCardNumber;
    this.tvCardIndate = tvCardIndate;
    this.ivCardFront = ivCardFront;
    this.ivCardBack = ivCardBack;
    this.btnSelectCardFront = btnSelectCardFront;
    this.btnSelectCardBack = btnSelectCardBack;
    this.btnCommit = btnCommit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true needs a non-null parent; the view is inflated detached and added
    // afterwards, so the parent's layout params are still generated.
    View root = inflater.inflate(R.layout.live_activity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityAuthenticationBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks to the code after this block, leaving id set to the view that was
    // not found.
    missingId: {
      id = R.id.et_name;
      // Searches the root's children and their subtrees, never the root view itself.
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.rb_sex_man;
      RadioButton rbSexMan = ViewBindings.findChildViewById(rootView, id);
      if (rbSexMan == null) {
        break missingId;
      }

      id = R.id.rb_sex_woman;
      RadioButton rbSexWoman = ViewBindings.findChildViewById(rootView, id);
      if (rbSexWoman == null) {
        break missingId;
      }

      id = R.id.et_nation;
      EditText etNation = ViewBindings.findChildViewById(rootView, id);
      if (etNation == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_id_card_number;
      EditText etIdCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_card_indate;
      TextView tvCardIndate = ViewBindings.findChildViewById(rootView, id);
      if (tvCardIndate == null) {
        break missingId;
      }

      id = R.id.iv_card_front;
      ImageView ivCardFront = ViewBindings.findChildViewById(rootView, id);
      if (ivCardFront == null) {
        break missingId;
      }

      id = R.id.iv_card_back;
      ImageView ivCardBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBack == null) {
        break missingId;
      }

      id = R.id.btn_select_card_front;
      TextView btnSelectCardFront = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCardFront == null) {
        break missingId;
      }

      id = R.id.btn_select_card_back;
      TextView btnSelectCardBack = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCardBack == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; a root of another type throws
      // ClassCastException here.
      return new LiveActivityAuthenticationBinding((ScrollView) rootView, etName, rbSexMan, rbSexWoman, etNation, tvBirthday, etAddress, etIdCardNumber, tvCardIndate, ivCardFront, ivCardBack, btnSelectCardFront, btnSelectCardBack, btnCommit);
    }
    // getResourceName gives the full name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
