/*
 * Wraps the inflated fragment_earnings_member layout: a LinearLayout root with two revenue text
 * views and a RecyclerView. inflate builds the tree from the layout resource and passes its root
 * to bind. bind resolves the three children by id in a fixed order and returns an instance only if
 * none is missing, so all public fields are non-null. Callers use getRoot to obtain the top-level
 * view for display.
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

/** Binds fragment_earnings_member. */
public final class FragmentEarningsMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSettledRevenue;

  @NonNull
  public final TextView tvUnsettledRevenue;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentEarningsMemberBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSettledRevenue, @NonNull TextView tvUnsettledRevenue, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.tvSettledRevenue = tvSettledRevenue;
    this.tvUnsettledRevenue = tvUnsettledRevenue;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarningsMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and no attach, leaving the caller to add the
    // returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEarningsMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater build layout params for the root; false keeps it detached
    // until the optional addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_earnings_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarningsMemberBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return with id still set. If tv_settled_revenue and
    // tv_unsettled_revenue were both absent, only tv_settled_revenue would be reported, because it
    // is checked first.
    missingId: {
      id = R.id.tv_settled_revenue;
      // The search covers views under rootView; a matching id on a view that is not a TextView
      // throws ClassCastException here, not the missing-view exception.
      TextView tvSettledRevenue = ViewBindings.findChildViewById(rootView, id);
      if (tvSettledRevenue == null) {
        break missingId;
      }

      id = R.id.tv_unsettled_revenue;
      TextView tvUnsettledRevenue = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsettledRevenue == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All three lookups succeeded. The cast holds only when the layout's root element is a
      // LinearLayout.
      return new FragmentEarningsMemberBinding((LinearLayout) rootView, tvSettledRevenue, tvUnsettledRevenue, recyclerView);
    }
    // Reached only after a break. It maps the stored id to its package:type/name form so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
