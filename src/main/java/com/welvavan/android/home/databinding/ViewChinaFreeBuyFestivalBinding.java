/*
 * Turns the view_china_free_buy_festival layout into typed fields. inflate builds the view tree
 * and hands its root to bind, which finds the tab strip, the list and the title by id and throws
 * if any of them is absent. The finished instance holds only references, and callers reach the
 * ConstraintLayout root through getRoot.
 */
package com.welvavan.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.welvavan.android.home.R;

/** Binds view_china_free_buy_festival. */
public final class ViewChinaFreeBuyFestivalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so every instance comes from bind after all three lookups have returned non-null.
   */
  private ViewChinaFreeBuyFestivalBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout, @NonNull RecyclerView recyclerView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChinaFreeBuyFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // so the container the view ends up in decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChinaFreeBuyFestivalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the parent's LayoutParams still shape the
    // root while addView below does the attaching. Passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_china_free_buy_festival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChinaFreeBuyFestivalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first view not
    // found. For example, a layout without tv_title passes the tab and list lookups and then
    // reports tv_title.
    missingId: {
      id = R.id.tab_layout_china_festival;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_china_festival;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewChinaFreeBuyFestivalBinding((ConstraintLayout) rootView, tabLayout, recyclerView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
