/*
 * Holds typed references to the nine children of activity_main_search under a LinearLayout root:
 * back and delete-history icons, cancel text, search field, three lists, a TabLayout and the
 * history container. Both inflate overloads end in bind. bind finds each id in a fixed order and
 * either builds the binding or throws with the first missing id's name.
 */
package com.welvavan.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.welvavan.android.home.R;

/** Binds activity_main_search. */
public final class ActivityMainSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDeleteHistory;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final RecyclerView rvBangDan;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout llHistory;

  private ActivityMainSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivDeleteHistory, @NonNull TextView tvCancel, @NonNull EditText etSearch, @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvHot, @NonNull RecyclerView rvBangDan, @NonNull TabLayout tabLayout, @NonNull LinearLayout llHistory) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDeleteHistory = ivDeleteHistory;
    this.tvCancel = tvCancel;
    this.etSearch = etSearch;
    this.rvHistory = rvHistory;
    this.rvHot = rvHot;
    this.rvBangDan = rvBangDan;
    this.tabLayout = tabLayout;
    this.llHistory = llHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the root is added afterwards only on request.
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_main_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this labeled block early while id still holds the id that was not
    // found. Later views are not looked up after the first miss.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete_history;
      ImageView ivDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteHistory == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // Several ids differ from the field names: recycler_view_search_history feeds rvHistory, and
      // the next two feed rvHot and rvBangDan. Renaming an id in the layout means changing it here
      // too.
      id = R.id.recycler_view_search_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.recycler_view_search_hot;
      RecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      // recycler_view_list is the id bound to rvBangDan; the layout must use exactly this id.
      id = R.id.recycler_view_list;
      RecyclerView rvBangDan = ViewBindings.findChildViewById(rootView, id);
      if (rvBangDan == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The history container is found by ll_search_history, not by the field name llHistory.
      id = R.id.ll_search_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityMainSearchBinding((LinearLayout) rootView, ivBack, ivDeleteHistory, tvCancel, etSearch, rvHistory, rvHot, rvBangDan, tabLayout, llHistory);
    }
    // getResourceName gives the missing view's resource name, so a layout without tab_layout
    // reports that name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
