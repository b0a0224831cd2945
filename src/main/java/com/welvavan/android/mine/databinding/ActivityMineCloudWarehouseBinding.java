/*
 * Holds typed references to the tab strip, toolbar and pager inside the
 * activity_mine_cloud_warehouse layout, whose root is a LinearLayout. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up the three children by ID and either
 * returns a binding holding them or throws on the first one that is absent. Callers then reach the
 * views through the public final fields and getRoot.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavan.android.mine.R;
import com.welvavan.common.base.CommonToolBar;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityMineCloudWarehouseBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final CommonToolBar toolBar;

    @NonNull
    public final ViewPager2 viewPager;

    public ActivityMineCloudWarehouseBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull CommonToolBar toolBar, @NonNull ViewPager2 viewPager) {
        // Stores the given views as they are, with no checks of its own; bind is the path that
        // confirms each one was found before this runs.
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolBar = toolBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineCloudWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineCloudWarehouseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the inflater returns the layout root itself, which bind
        // casts. A non-null parent only supplies layout parameters, and attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.activity_mine_cloud_warehouse, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineCloudWarehouseBinding bind(@NonNull View rootView) {
        // On a missing view, break out with id set to that view's ID.
        int id;
        // Lookups run in the order tab_layout, tool_bar, view_pager, so when several are absent
        // only the first is reported.
        missingId: {
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            CommonToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all three were found; the cast throws ClassCastException if the
            // root passed in is not a LinearLayout.
            return new ActivityMineCloudWarehouseBinding((LinearLayout) rootView, tabLayout, toolBar, viewPager);
        }
        // getResourceName turns the numeric ID into its full resource name, so a missing
        // view_pager gives a message ending in id/view_pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
