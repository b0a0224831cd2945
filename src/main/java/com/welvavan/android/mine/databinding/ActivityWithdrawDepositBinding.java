/*
 * Wraps the inflated activity_withdraw_deposit layout, exposing a tool bar, a nested
 * card-selection LinearLayout, several text views for bank, card, amount, rate and fee, an
 * EditText for input and a Button. inflate creates the tree and passes its root to bind. bind
 * looks up all nine children by id in a fixed sequence and throws on the first that is missing, so
 * a returned instance always has every field set. The root is private and returned by getRoot.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.mine.R;
import com.welvavan.common.base.CommonToolBar;

/** Binds activity_withdraw_deposit. */
public final class ActivityWithdrawDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar toolBar;

  /**
   * Declared as LinearLayout like the root, but it is a separate nested view found by its own id.
   * Its children are reached through the fields below, not through it.
   */
  @NonNull
  public final LinearLayout layoutSelectCard;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCardTail;

  @NonNull
  public final TextView tvAvailableAmount;

  /**
   * Declared as EditText, so the view under et_get_money must be an EditText or a subclass of it.
   * A plain TextView there would throw ClassCastException in bind.
   */
  @NonNull
  public final EditText etGetMoney;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final Button btnWithdraw;

  private ActivityWithdrawDepositBinding(@NonNull LinearLayout rootView, @NonNull CommonToolBar toolBar, @NonNull LinearLayout layoutSelectCard, @NonNull TextView tvBankName, @NonNull TextView tvCardTail, @NonNull TextView tvAvailableAmount, @NonNull EditText etGetMoney, @NonNull TextView tvRate, @NonNull TextView tvFee, @NonNull Button btnWithdraw) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.layoutSelectCard = layoutSelectCard;
    this.tvBankName = tvBankName;
    this.tvCardTail = tvCardTail;
    this.tvAvailableAmount = tvAvailableAmount;
    this.etGetMoney = etGetMoney;
    this.tvRate = tvRate;
    this.tvFee = tvFee;
    this.btnWithdraw = btnWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and no attach, which leaves the returned root
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false stops the inflater from attaching. The
    // explicit addView below then attaches only when requested and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_withdraw_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawDepositBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so when one returns null and breaks out, id names
    // exactly that view. Later lookups are skipped.
    missingId: {
      id = R.id.tool_bar;
      CommonToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.layout_select_card;
      // This searches all views under rootView, so layout_select_card is found even though it is
      // itself a container of other bound views.
      LinearLayout layoutSelectCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectCard == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_card_tail;
      TextView tvCardTail = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTail == null) {
        break missingId;
      }

      id = R.id.tv_available_amount;
      TextView tvAvailableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableAmount == null) {
        break missingId;
      }

      id = R.id.et_get_money;
      EditText etGetMoney = ViewBindings.findChildViewById(rootView, id);
      if (etGetMoney == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.btn_withdraw;
      Button btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      // Reached only with all nine views present, and only if the layout's root element is a
      // LinearLayout, since the cast would fail otherwise.
      return new ActivityWithdrawDepositBinding((LinearLayout) rootView, toolBar, layoutSelectCard, tvBankName, tvCardTail, tvAvailableAmount, etGetMoney, tvRate, tvFee, btnWithdraw);
    }
    // Runs only after a failed lookup and turns the stored id into its package:type/name form for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
