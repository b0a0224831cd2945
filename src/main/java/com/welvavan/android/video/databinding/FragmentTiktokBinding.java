/*
 * Binds the TikTok fragment layout, whose FrameLayout root holds a ViewPager2 under id vp2.
 * inflate creates the view tree and hands it to bind, which throws a NullPointerException naming
 * vp2 when that pager is not found among the root's descendants.
 */
package com.welvavan.android.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavan.android.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentTiktokBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final ViewPager2 viewPager;

   public FragmentTiktokBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 viewPager) {
      this.rootView = rootView;
      this.viewPager = viewPager;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentTiktokBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static FragmentTiktokBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only supplies layout params here. Attaching is done separately below, so
      // attachToParent true needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_tiktok, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static FragmentTiktokBinding bind(@NonNull View rootView) {
      // Only one view is looked up, so a failure always names vp2.
      int id = R.id.vp2;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         // A root that is not a FrameLayout fails this cast with a ClassCastException.
         return new FragmentTiktokBinding((FrameLayout)rootView, viewPager);
      }
   }
}
