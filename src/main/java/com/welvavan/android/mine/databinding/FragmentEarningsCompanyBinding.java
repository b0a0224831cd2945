/*
 * Wraps the inflated fragment_earnings_company layout, exposing two text views and a RecyclerView
 * beneath a LinearLayout root. inflate turns the layout resource into a tree and passes its root
 * to bind. bind looks up all three children by id and returns an instance only if each exists,
 * otherwise it throws with the name of the first missing id. The root is private and available
 * through getRoot.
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

/** Binds fragment_earnings_company. */
public final class FragmentEarningsCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStoreNum;

  @NonNull
  public final TextView tvRevenue;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentEarningsCompanyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStoreNum, @NonNull TextView tvRevenue, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.tvStoreNum = tvStoreNum;
    this.tvRevenue = tvRevenue;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarningsCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached and its layout attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEarningsCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to the addView below, which
    // runs only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_earnings_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarningsCompanyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as tv_store_num, tv_revenue, recycler_view; the first null breaks out with id
    // pointing at it, and later ids are not checked.
    missingId: {
      id = R.id.tv_store_num;
      // This searches the views under rootView, not the root itself; a view of another class under
      // this id throws ClassCastException when assigned.
      TextView tvStoreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreNum == null) {
        break missingId;
      }

      id = R.id.tv_revenue;
      TextView tvRevenue = ViewBindings.findChildViewById(rootView, id);
      if (tvRevenue == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only with all three views found. The cast requires the layout's root element to be
      // a LinearLayout.
      return new FragmentEarningsCompanyBinding((LinearLayout) rootView, tvStoreNum, tvRevenue, recyclerView);
    }
    // Turns the id left by the failed lookup into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
