/*
 * Binds the all-videos fragment layout: a FrameLayout root holding a top ConstraintLayout, a
 * search ImageView, a TabLayout, a location TextView and a ViewPager2. inflate builds the tree and
 * passes it to bind. bind checks five ids in order (constraint_top, iv_search, tab_layout,
 * tv_location, view_pager) and returns a binding only when all five resolve. The first absent id
 * stops the chain, and its resource name goes into a NullPointerException.
 */
package com.welvavan.android.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavan.android.video.R;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentVideoAllBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout constraintLayout;

   @NonNull
   public final ImageView searchIcon;

   @NonNull
   public final FrameLayout rootView;

   /**
    * Holds the same object as rootView; bind takes it by casting the root, not by an id lookup.
    */
   @NonNull
   public final FrameLayout rootFrame;

   @NonNull
   public final TabLayout tabLayout;

   @NonNull
   public final TextView locationText;

   @NonNull
   public final ViewPager2 viewPager;

   public FragmentVideoAllBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout constraintLayout, @NonNull ImageView searchIcon, @NonNull FrameLayout rootFrame, @NonNull TabLayout tabLayout, @NonNull TextView locationText, @NonNull ViewPager2 viewPager) {
      this.rootView = rootView;
      this.constraintLayout = constraintLayout;
      this.searchIcon = searchIcon;
      this.rootFrame = rootFrame;
      this.tabLayout = tabLayout;
      this.locationText = locationText;
      this.viewPager = viewPager;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentVideoAllBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static FragmentVideoAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The root gets layout params from the parent but is attached only through addView below, so
      // attachToParent true needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_video_all, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static FragmentVideoAllBinding bind(@NonNull View rootView) {
      int id = R.id.constraint_top;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout != null) {
         id = R.id.iv_search;
         ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (searchIcon != null) {
            // Taken from the root itself, so this step never fails a lookup. It is reached only
            // after constraint_top and iv_search resolve, and a root that is not a FrameLayout
            // throws ClassCastException here.
            FrameLayout rootFrame = (FrameLayout)rootView;
            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
               id = R.id.tv_location;
               TextView locationText = (TextView) ViewBindings.findChildViewById(rootView, id);
               if (locationText != null) {
                  id = R.id.view_pager;
                  ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                  if (viewPager != null) {
                     return new FragmentVideoAllBinding((FrameLayout)rootView, constraintLayout, searchIcon, rootFrame, tabLayout, locationText, viewPager);
                  }
               }
            }
         }
      }

      // Reached when any lookup returned null. For example, with tab_layout absent, id was last
      // set to R.id.tab_layout, so the message ends with that name, and tv_location and view_pager
      // were never searched.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
