/*
 * Wraps the inflated activity_red_envelop_record layout and exposes its tool bar, two amount text
 * views, two text views used as buttons and a RecyclerView as final fields. inflate builds the
 * view tree from the layout resource and hands its root to bind. bind resolves the six children in
 * a fixed order and returns an instance only when all are present, otherwise it throws. The root
 * stays private and is reached through getRoot, which callers such as an activity pass on to
 * display the whole tree.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.mine.R;
import com.welvavan.common.base.CommonToolBar;

/** Binds activity_red_envelop_record. */
public final class ActivityRedEnvelopRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar toolBar;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView frozenAmount;

  @NonNull
  public final TextView btnAllRedEnvelop;

  @NonNull
  public final TextView btnFrozenRedEnvelop;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityRedEnvelopRecordBinding(@NonNull LinearLayout rootView, @NonNull CommonToolBar toolBar, @NonNull TextView totalAmount, @NonNull TextView frozenAmount, @NonNull TextView btnAllRedEnvelop, @NonNull TextView btnFrozenRedEnvelop, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.totalAmount = totalAmount;
    this.frozenAmount = frozenAmount;
    this.btnAllRedEnvelop = btnAllRedEnvelop;
    this.btnFrozenRedEnvelop = btnFrozenRedEnvelop;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedEnvelopRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root element's
    // layout attributes are not applied until a container supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedEnvelopRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the false flag keeps the inflater from
    // attaching, and the optional addView below does that step instead.
    View root = inflater.inflate(R.layout.activity_red_envelop_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedEnvelopRecordBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in field order, and the first null breaks out with id set to that missing
    // view's id. For example, if both frozen_amount and recycler_view are absent, only
    // frozen_amount is reported.
    missingId: {
      id = R.id.tool_bar;
      // findChildViewById searches the views under rootView, not rootView itself. If the found
      // view is not of the declared type, the assignment throws ClassCastException.
      CommonToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.frozen_amount;
      TextView frozenAmount = ViewBindings.findChildViewById(rootView, id);
      if (frozenAmount == null) {
        break missingId;
      }

      id = R.id.btn_all_red_envelop;
      TextView btnAllRedEnvelop = ViewBindings.findChildViewById(rootView, id);
      if (btnAllRedEnvelop == null) {
        break missingId;
      }

      id = R.id.btn_frozen_red_envelop;
      TextView btnFrozenRedEnvelop = ViewBindings.findChildViewById(rootView, id);
      if (btnFrozenRedEnvelop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All six lookups succeeded here. The root must be a LinearLayout for this cast to hold.
      return new ActivityRedEnvelopRecordBinding((LinearLayout) rootView, toolBar, totalAmount, frozenAmount, btnAllRedEnvelop, btnFrozenRedEnvelop, recyclerView);
    }
    // getResourceName gives the full package:type/name form, which is appended to the message so a
    // maintainer can find the absent id in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
