/*
 * Holds typed references to the three child views of the view_goods_type layout: a
 * ShapeLinearLayout content container and two text views under a LinearLayout root. Both inflate
 * overloads end in bind, which looks up each child id in a fixed order. It builds the binding only
 * when every lookup succeeds, and otherwise throws with the name of the first id it could not
 * find.
 */
package com.welvavan.android.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.welvavan.android.food.R;

/** Binds view_goods_type. */
public final class ViewGoodsTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout layoutContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRed;

  private ViewGoodsTypeBinding(@NonNull LinearLayout rootView, @NonNull ShapeLinearLayout layoutContent, @NonNull TextView tvName, @NonNull TextView tvRed) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tvName = tvName;
    this.tvRed = tvRed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout attributes against, so
    // the caller must supply layout params when adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so bind always receives the layout's own root rather than
    // the parent. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.view_goods_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that was not
    // found. Reaching the return means all three children exist.
    missingId: {
      id = R.id.layout_content;
      ShapeLinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_red;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new ViewGoodsTypeBinding((LinearLayout) rootView, layoutContent, tvName, tvRed);
    }
    // The numeric id is turned back into its resource name for the message, so a layout lacking
    // tv_red reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
