/*
 * Holds typed references to the seven id-bearing views of the fragment_cart_all layout, among them
 * a TabLayout and a ViewPager2, under a LinearLayout root. inflate builds the tree and hands its
 * root to bind; bind resolves each id in order and either returns a binding with every field set
 * or throws, naming the first id it could not find.
 */
package com.welvavan.android.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.welvavan.android.cart.R;

/** Binds fragment_cart_all. */
public final class FragmentCartAllBinding implements ViewBinding {
  /**
   * Layout root; bind casts the passed view to LinearLayout and never looks it up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShortcutEnter;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvShoppingCar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentCartAllBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivShortcutEnter, @NonNull LinearLayout llTitleBar, @NonNull TabLayout tabLayout, @NonNull TextView tvEdit, @NonNull TextView tvShoppingCar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShortcutEnter = ivShortcutEnter;
    this.llTitleBar = llTitleBar;
    this.tabLayout = tabLayout;
    this.tvEdit = tvEdit;
    this.tvShoppingCar = tvShoppingCar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams during inflation unless attachToParent is true; then the
   * root is added with addView, so parent must be non-null.
   */
  @NonNull
  public static FragmentCartAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cart_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of a fragment_cart_all tree. Lookups run from iv_back to view_pager in the
   * order below, so only the first missing view is reported even if several are absent.
   */
  @NonNull
  public static FragmentCartAllBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and lands on the error path with id still holding the failed
    // lookup.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_shortcut_enter;
      ImageView ivShortcutEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivShortcutEnter == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_shopping_car;
      TextView tvShoppingCar = ViewBindings.findChildViewById(rootView, id);
      if (tvShoppingCar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The view under view_pager must be a ViewPager2 or a subclass, or this assignment throws
      // ClassCastException.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentCartAllBinding((LinearLayout) rootView, ivBack, ivShortcutEnter, llTitleBar, tabLayout, tvEdit, tvShoppingCar, viewPager);
    }
    // Maps the numeric id to its resource name for the message; a missing tab_layout, for
    // instance, yields a name ending in id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
