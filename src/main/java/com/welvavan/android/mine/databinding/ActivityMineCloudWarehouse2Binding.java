/*
 * Binds the back ImageView and the ViewPager2 of the activity_mine_cloud_warehouse2 layout. It
 * either inflates that layout or wraps an existing root through bind, which throws if either view
 * is absent.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.welvavan.android.mine.R;

/** Binds activity_mine_cloud_warehouse2. */
public final class ActivityMineCloudWarehouse2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private and reached from bind only once ivBack and viewPager have both been found, which keeps
   * both public fields non-null.
   */
  private ActivityMineCloudWarehouse2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineCloudWarehouse2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineCloudWarehouse2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and only on request,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mine_cloud_warehouse2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineCloudWarehouse2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_back is checked first, so when both views are missing the exception names iv_back and
      // view_pager is never looked up.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMineCloudWarehouse2Binding((LinearLayout) rootView, ivBack, viewPager);
    }
    // id is the last value assigned before the break, which is the view that was not found;
    // getResourceName turns it into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
