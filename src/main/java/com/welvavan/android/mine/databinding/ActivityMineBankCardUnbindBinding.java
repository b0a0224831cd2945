/*
 * Gives typed access to the toolbar, the commit Button and five EditText fields of the
 * activity_mine_bank_card_unbind layout. Callers either inflate the layout through one of the two
 * inflate methods or wrap an already inflated root with bind; both paths end in bind. bind
 * resolves the views in a fixed order and stops at the first one that is absent, so a binding that
 * is returned always has every field filled.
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

/** Binds activity_mine_bank_card_unbind. */
public final class ActivityMineBankCardUnbindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar toolBar;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText cardNumber;

  @NonNull
  public final EditText bankName;

  @NonNull
  public final EditText bankBranchName;

  @NonNull
  public final EditText cardHolderName;

  @NonNull
  public final EditText mobilePhone;

  /**
   * Only bind calls this, after all seven lookups have returned non-null, so callers can use each
   * field without a null check.
   */
  private ActivityMineBankCardUnbindBinding(@NonNull LinearLayout rootView, @NonNull CommonToolBar toolBar, @NonNull Button btnCommit, @NonNull EditText cardNumber, @NonNull EditText bankName, @NonNull EditText bankBranchName, @NonNull EditText cardHolderName, @NonNull EditText mobilePhone) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.btnCommit = btnCommit;
    this.cardNumber = cardNumber;
    this.bankName = bankName;
    this.bankBranchName = bankBranchName;
    this.cardHolderName = cardHolderName;
    this.mobilePhone = mobilePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineBankCardUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root gets no layout params from a
    // parent and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBankCardUnbindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine_bank_card_unbind, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and parent must then be non-null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBankCardUnbindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tool_bar;
      CommonToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      // findChildViewById infers its return type from the assignment. A view with id btn_commit
      // that is not a Button therefore fails here with a ClassCastException rather than at a later
      // use, and the same holds for each EditText lookup below.
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.card_number;
      EditText cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.bank_name;
      EditText bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bank_branch_name;
      EditText bankBranchName = ViewBindings.findChildViewById(rootView, id);
      if (bankBranchName == null) {
        break missingId;
      }

      id = R.id.card_holder_name;
      EditText cardHolderName = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderName == null) {
        break missingId;
      }

      id = R.id.mobile_phone;
      EditText mobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (mobilePhone == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, and it runs only after every
      // child lookup has succeeded.
      return new ActivityMineBankCardUnbindBinding((LinearLayout) rootView, toolBar, btnCommit, cardNumber, bankName, bankBranchName, cardHolderName, mobilePhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
