/*
 * Holds the views of activity_mine_bank_card_add under a LinearLayout root: a toolbar, a commit
 * Button, and six EditTexts for account name, bank name, account number, bank code, phone number
 * and id number. Callers get it via inflate, which inflates the layout and passes the root to
 * bind, or by calling bind on a view that already contains the layout. bind returns only when all
 * eight child ids resolve.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.mine.R;
import com.welvavan.common.base.CommonToolBar;

/** Binds activity_mine_bank_card_add. */
public final class ActivityMineBankCardAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar toolBar;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etAccountName;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etAccountNumber;

  /**
   * Six of the eight fields share the EditText type, so only the ids used in bind keep etBankCode
   * apart from its neighbours.
   */
  @NonNull
  public final EditText etBankCode;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etIdNumber;

  /**
   * Argument order mirrors bind's final constructor call; swapping two EditText parameters would
   * compile and attach the wrong input to a field.
   */
  private ActivityMineBankCardAddBinding(@NonNull LinearLayout rootView, @NonNull CommonToolBar toolBar, @NonNull Button btnCommit, @NonNull EditText etAccountName, @NonNull EditText etBankName, @NonNull EditText etAccountNumber, @NonNull EditText etBankCode, @NonNull EditText etPhoneNum, @NonNull EditText etIdNumber) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.btnCommit = btnCommit;
    this.etAccountName = etAccountName;
    this.etBankName = etBankName;
    this.etAccountNumber = etAccountNumber;
    this.etBankCode = etBankCode;
    this.etPhoneNum = etPhoneNum;
    this.etIdNumber = etIdNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineBankCardAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBankCardAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine_bank_card_add, parent, false);
    // A non-null parent is required whenever attachToParent is true, since the root is added with
    // parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBankCardAddBinding bind(@NonNull View rootView) {
    // Each step overwrites id before searching. For example, with et_phone_num absent, six lookups
    // pass, id becomes R.id.et_phone_num, and that name ends up in the exception while
    // et_id_number is never checked.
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

      id = R.id.et_account_name;
      EditText etAccountName = ViewBindings.findChildViewById(rootView, id);
      if (etAccountName == null) {
        break missingId;
      }

      id = R.id.et_bank_name;
      EditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.et_account_number;
      EditText etAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.et_bank_code;
      EditText etBankCode = ViewBindings.findChildViewById(rootView, id);
      if (etBankCode == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.et_id_number;
      EditText etIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdNumber == null) {
        break missingId;
      }

      // Runs only after every lookup above returned non-null; the root is cast to LinearLayout,
      // matching getRoot's type.
      return new ActivityMineBankCardAddBinding((LinearLayout) rootView, toolBar, btnCommit, etAccountName, etBankName, etAccountNumber, etBankCode, etPhoneNum, etIdNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
