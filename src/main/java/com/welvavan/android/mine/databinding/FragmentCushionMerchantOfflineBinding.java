/*
 * Wraps the inflated fragment_cushion_merchant_offline layout: a LinearLayout root with a Material
 * Components TabLayout and a RecyclerView. inflate builds the tree and passes the root to bind.
 * bind resolves both children by id and returns an instance only when both are present, so neither
 * field is ever null. Callers reach the root through getRoot.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.welvavan.android.mine.R;

/** Binds fragment_cushion_merchant_offline. */
public final class FragmentCushionMerchantOfflineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCushionMerchantOfflineBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCushionMerchantOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached, without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCushionMerchantOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params built for that container; the false flag defers
    // attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_cushion_merchant_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCushionMerchantOfflineBinding bind(@NonNull View rootView) {
    int id;
    // tab_layout is looked up before recycler_view, so when both are absent the exception reports
    // tab_layout only.
    missingId: {
      id = R.id.tab_layout;
      // The found view must be a TabLayout or subclass; any other class under this id throws
      // ClassCastException on assignment.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; reaching here means both lookups returned
      // non-null.
      return new FragmentCushionMerchantOfflineBinding((LinearLayout) rootView, tabLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
