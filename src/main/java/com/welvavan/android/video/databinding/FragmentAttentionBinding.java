/*
 * Inflates or wraps the attention fragment layout and exposes its FrameLayout root, a RecyclerView
 * and a SmartRefreshLayout as public final fields. Both inflate overloads end in bind. bind looks
 * up each child by id in a fixed order and builds the binding only when every view is found.
 * Otherwise it throws with the first absent id.
 */
package com.welvavan.android.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavan.android.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentAttentionBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final SmartRefreshLayout smartrefreshlayout;

   public FragmentAttentionBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartreshlayout) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
      this.smartrefreshlayout = smartreshlayout;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentAttentionBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static FragmentAttentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is given so the inflater can make layout params for the root, but attaching
      // happens through addView below. Passing attachToParent true therefore needs a non-null
      // parent.
      View root = inflater.inflate(R.layout.fragment_attention, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static FragmentAttentionBinding bind(@NonNull View rootView) {
      // The single id variable is overwritten before each lookup, so the message below names the
      // last id tried: if recycler_view resolves and smartrefreshlayout does not, the message
      // carries the smartrefreshlayout resource name.
      int id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView != null) {
         id = R.id.smartrefreshlayout;
         SmartRefreshLayout smartrefreshlayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
         if (smartrefreshlayout != null) {
            // The cast requires the bound root to be a FrameLayout.
            return new FragmentAttentionBinding((FrameLayout)rootView, recyclerView, smartrefreshlayout);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
