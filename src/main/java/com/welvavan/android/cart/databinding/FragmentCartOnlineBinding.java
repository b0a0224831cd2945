/*
 * Holds typed references to the ten id-bearing views of the fragment_cart_online layout, including
 * a SmartRefreshLayout, a SlideRecyclerView, two Buttons and three TextViews, under a
 * RelativeLayout root. It has the same shape as the offline cart binding except for the id
 * tv_red_envelope and its field. inflate builds the tree and calls bind, which checks every id in
 * order and either returns a binding with no null field or throws naming the first id it could not
 * resolve.
 */
package com.welvavan.android.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welvavan.android.cart.R;
import com.welvavan.common.widget.SlideRecyclerView;

/** Binds fragment_cart_online. */
public final class FragmentCartOnlineBinding implements ViewBinding {
  /**
   * Layout root; getRoot returns it, and the cast in bind is the only check that it is a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ImageView checkAll;

  @NonNull
  public final SlideRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final LinearLayout rlJieSuan;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvRedEnvelope;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private; each argument comes from bind after its null check, so the fields never hold null.
   */
  private FragmentCartOnlineBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCommit, @NonNull Button btnDelete, @NonNull ImageView checkAll, @NonNull SlideRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlBottom, @NonNull LinearLayout rlJieSuan, @NonNull TextView tvAll, @NonNull TextView tvRedEnvelope, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnDelete = btnDelete;
    this.checkAll = checkAll;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlBottom = rlBottom;
    this.rlJieSuan = rlJieSuan;
    this.tvAll = tvAll;
    this.tvRedEnvelope = tvRedEnvelope;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent only shapes the root's LayoutParams; with true, the root is
   * also appended by addView, which requires a non-null parent.
   */
  @NonNull
  public static FragmentCartOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cart_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of a fragment_cart_online tree. The ten ids are checked from btn_commit to
   * tv_total_price, and the first one without a view decides the message.
   */
  @NonNull
  public static FragmentCartOnlineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search only below rootView, so btn_commit here is found independently of the
      // btn_commit in activity_detail_goods, where it is a TextView rather than a Button.
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.check_all;
      ImageView checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      SlideRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_jie_suan;
      LinearLayout rlJieSuan = ViewBindings.findChildViewById(rootView, id);
      if (rlJieSuan == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // Requires the id tv_red_envelope; a layout that uses tv_red_envelop, as
      // fragment_cart_offline does, has no view under this id and fails here.
      id = R.id.tv_red_envelope;
      TextView tvRedEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (tvRedEnvelope == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Every lookup passed; the RelativeLayout cast is the last point that can throw.
      return new FragmentCartOnlineBinding((RelativeLayout) rootView, btnCommit, btnDelete, checkAll, recyclerView, refreshLayout, rlBottom, rlJieSuan, tvAll, tvRedEnvelope, tvTotalPrice);
    }
    // The break left id on the failed lookup, e.g. R.id.check_all if check_all is absent, and
    // getResourceName gives its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
