/*
 * Wraps the inflated fragment_cloud_warehouse_c_m_s layout: a LinearLayout root holding a
 * RadioGroup and a RecyclerView. inflate builds the tree from the layout and hands its root to
 * bind, which finds both children by id and returns an instance only if both exist. A fragment
 * would typically return getRoot from its view-creation callback.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.mine.R;

/** Binds fragment_cloud_warehouse_c_m_s. */
public final class FragmentCloudWarehouseCMSBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCloudWarehouseCMSBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup radioGroup, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudWarehouseCMSBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached, and its layout attributes are not
    // applied by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudWarehouseCMSBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is done below on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cloud_warehouse_c_m_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudWarehouseCMSBinding bind(@NonNull View rootView) {
    int id;
    // The radio group is looked up first. If both children are missing, only radio_group is named,
    // because the first null breaks out with id still set.
    missingId: {
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. A view of the wrong
      // class under either id would already have thrown ClassCastException above.
      return new FragmentCloudWarehouseCMSBinding((LinearLayout) rootView, radioGroup, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
