/*
 * Holds typed references to the six children of activity_choice_location under a RelativeLayout
 * root: search field, back icon, cancel text, a SideBar, the area list and a letter label. Both
 * inflate overloads end in bind, which looks up each id in a fixed order. It builds the binding
 * only when every view is found, and otherwise throws with the first missing id's name.
 */
package com.welvavan.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.home.R;
import com.welvavan.common.widget.SideBar;

/** Binds activity_choice_location. */
public final class ActivityChoiceLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final RecyclerView rvArea;

  @NonNull
  public final TextView tvLetter;

  private ActivityChoiceLocationBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull TextView tvCancel, @NonNull SideBar sideBar, @NonNull RecyclerView rvArea, @NonNull TextView tvLetter) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.tvCancel = tvCancel;
    this.sideBar = sideBar;
    this.rvArea = rvArea;
    this.tvLetter = tvLetter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, and the root is added afterwards only on request. parent
    // must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_choice_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceLocationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing id, which
    // the code after the block reports.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.side_bar;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      // The id here is recycler_view while the field is rvArea, so the layout has to use
      // recycler_view for this list.
      id = R.id.recycler_view;
      RecyclerView rvArea = ViewBindings.findChildViewById(rootView, id);
      if (rvArea == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      TextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityChoiceLocationBinding((RelativeLayout) rootView, etSearch, ivBack, tvCancel, sideBar, rvArea, tvLetter);
    }
    // The id is turned back into its resource name, so a layout lacking side_bar reports that name
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
