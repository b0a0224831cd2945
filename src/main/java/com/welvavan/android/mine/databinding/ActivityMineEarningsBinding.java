/*
 * Maps the activity_mine_earnings layout, rooted in a RelativeLayout, onto forty-one typed child
 * fields: buttons, amount and label texts, six constraint guidelines, a header image, a recycler
 * list, a toolbar and a divider. inflate builds the view tree from that layout and hands its root
 * to bind. bind looks up every child by ID one after another and, only if all are present, passes
 * them to the constructor in declaration order. A single absent view stops the lookups and raises
 * a NullPointerException naming that view, so a caller either gets every reference or none.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavan.android.mine.R;
import com.welvavan.common.base.CommonToolBar;
import com.welvavan.common.widget.MultipleTextView;
import com.hjq.shape.view.ShapeButton;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Every field is final and set once in the constructor, so a binding's references never change
 * after bind returns and stay tied to the one inflated tree.
 */
public final class ActivityMineEarningsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * The six btnAmount buttons and the six tvAmount texts further down are looked up as separate
     * IDs, so the layout must keep every one of the twelve or bind throws.
     */
    @NonNull
    public final ShapeButton btnAmountBusiness;

    @NonNull
    public final ShapeButton btnAmountLive;

    @NonNull
    public final ShapeButton btnAmountShare;

    @NonNull
    public final ShapeButton btnAmountStore;

    @NonNull
    public final ShapeButton btnAmountSuperPower;

    @NonNull
    public final ShapeButton btnAmountVip;

    @NonNull
    public final ShapeButton btnCk;

    @NonNull
    public final ConstraintLayout cTotal;

    /**
     * Guideline views are held like any other child, so the layout must keep all six IDs,
     * guideline1 to guideline6, or bind throws even though guidelines draw nothing.
     */
    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final Guideline guideline5;

    @NonNull
    public final Guideline guideline6;

    /**
     * Typed as CircleImageView from the de.hdodenhof library, so the view with ID iv_head must be
     * that class or a subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final LinearLayout llKtx;

    @NonNull
    public final LinearLayout llYtx;

    @NonNull
    public final RecyclerView recyclerViewOrder;

    @NonNull
    public final CommonToolBar toolBar;

    /**
     * Each of these is typed TextView, so a layout view with one of these IDs must be a TextView
     * or subclass; a different class fails with ClassCastException in bind, not with the
     * missing-view message.
     */
    @NonNull
    public final TextView tvAmountBusiness;

    @NonNull
    public final TextView tvAmountLive;

    @NonNull
    public final TextView tvAmountShare;

    @NonNull
    public final TextView tvAmountStore;

    @NonNull
    public final TextView tvAmountSuperPower;

    @NonNull
    public final TextView tvAmountVip;

    /**
     * Declared only as View although its name starts with tv, so callers get no TextView methods
     * on it; its lookup in bind is typed View as well.
     */
    @NonNull
    public final View tvLine;

    /**
     * MultipleTextView comes from the shared common widget package, not the platform, and is typed
     * as such in bind.
     */
    @NonNull
    public final MultipleTextView tvMineMemberNumber;

    @NonNull
    public final TextView tvMyCommission;

    @NonNull
    public final TextView tvMyRefund;

    @NonNull
    public final TextView tvMyTotal;

    @NonNull
    public final TextView tvName;

    /**
     * tvTiXian, tvWithdrawing and tvWithdrawn are three separate IDs, each checked on its own in
     * bind.
     */
    @NonNull
    public final TextView tvTiXian;

    @NonNull
    public final TextView tvWithdrawing;

    @NonNull
    public final TextView tvWithdrawn;

    @NonNull
    public final TextView tvYang1;

    @NonNull
    public final TextView tvYang2;

    @NonNull
    public final TextView tvYang3;

    @NonNull
    public final TextView tvYang4;

    @NonNull
    public final TextView tvYang5;

    @NonNull
    public final TextView tvYang6;

    @NonNull
    public final TextView tvZongSy;

    public ActivityMineEarningsBinding(@NonNull RelativeLayout rootView, @NonNull ShapeButton btnAmountBusiness,
            @NonNull ShapeButton btnAmountLive, @NonNull ShapeButton btnAmountShare,
            @NonNull ShapeButton btnAmountStore, @NonNull ShapeButton btnAmountSuperPower,
            @NonNull ShapeButton btnAmountVip, @NonNull ShapeButton btnCk, @NonNull ConstraintLayout cTotal,
            @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
            @NonNull Guideline guideline4, @NonNull Guideline guideline5, @NonNull Guideline guideline6,
            @NonNull CircleImageView ivHead, @NonNull LinearLayout llKtx, @NonNull LinearLayout llYtx,
            @NonNull RecyclerView recyclerViewOrder, @NonNull CommonToolBar toolBar,
            @NonNull TextView tvAmountBusiness, @NonNull TextView tvAmountLive, @NonNull TextView tvAmountShare,
            @NonNull TextView tvAmountStore, @NonNull TextView tvAmountSuperPower, @NonNull TextView tvAmountVip,
            @NonNull View tvLine, @NonNull MultipleTextView tvMineMemberNumber, @NonNull TextView tvMyCommission,
            @NonNull TextView tvMyRefund, @NonNull TextView tvMyTotal, @NonNull TextView tvName,
            @NonNull TextView tvTiXian, @NonNull TextView tvWithdrawing, @NonNull TextView tvWithdrawn,
            @NonNull TextView tvYang1, @NonNull TextView tvYang2, @NonNull TextView tvYang3, @NonNull TextView tvYang4,
            @NonNull TextView tvYang5, @NonNull TextView tvYang6, @NonNull TextView tvZongSy) {
        // Assigns each argument to the field of the same name with no null or type checks; a
        // caller other than bind must itself supply views from one tree.
        this.rootView = rootView;
        this.btnAmountBusiness = btnAmountBusiness;
        this.btnAmountLive = btnAmountLive;
        this.btnAmountShare = btnAmountShare;
        this.btnAmountStore = btnAmountStore;
        this.btnAmountSuperPower = btnAmountSuperPower;
        this.btnAmountVip = btnAmountVip;
        this.btnCk = btnCk;
        this.cTotal = cTotal;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.guideline6 = guideline6;
        this.ivHead = ivHead;
        this.llKtx = llKtx;
        this.llYtx = llYtx;
        this.recyclerViewOrder = recyclerViewOrder;
        this.toolBar = toolBar;
        this.tvAmountBusiness = tvAmountBusiness;
        this.tvAmountLive = tvAmountLive;
        this.tvAmountShare = tvAmountShare;
        this.tvAmountStore = tvAmountStore;
        this.tvAmountSuperPower = tvAmountSuperPower;
        this.tvAmountVip = tvAmountVip;
        this.tvLine = tvLine;
        this.tvMineMemberNumber = tvMineMemberNumber;
        this.tvMyCommission = tvMyCommission;
        this.tvMyRefund = tvMyRefund;
        this.tvMyTotal = tvMyTotal;
        this.tvName = tvName;
        this.tvTiXian = tvTiXian;
        this.tvWithdrawing = tvWithdrawing;
        this.tvWithdrawn = tvWithdrawn;
        this.tvYang1 = tvYang1;
        this.tvYang2 = tvYang2;
        this.tvYang3 = tvYang3;
        this.tvYang4 = tvYang4;
        this.tvYang5 = tvYang5;
        this.tvYang6 = tvYang6;
        this.tvZongSy = tvZongSy;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout the binding was built from; every child field sits somewhere
        // beneath this view.
        return rootView;
    }

    @NonNull
    public static ActivityMineEarningsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineEarningsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument is false whatever attachToParent says, so the inflater returns the
        // layout root rather than the parent; that root is what bind must cast to RelativeLayout.
        View root = inflater.inflate(R.layout.activity_mine_earnings, parent, false);
        // A true flag with a null parent calls addView on null and throws NullPointerException
        // before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineEarningsBinding bind(@NonNull View rootView) {
        // On a missing view, break out with id set to that view's ID.
        int id;
        missingId: {
            // Lookups run in this fixed order, buttons first and tv_zong_sy last; when several
            // views are missing, only the earliest in this sequence is named in the exception.
            id = R.id.btn_amountBusiness;
            ShapeButton btnAmountBusiness = ViewBindings.findChildViewById(rootView, id);
            if (btnAmountBusiness == null) {
                break missingId;
            }

            id = R.id.btn_amountLive;
            ShapeButton btnAmountLive = ViewBindings.findChildViewById(rootView, id);
            if (btnAmountLive == null) {
                break missingId;
            }

            id = R.id.btn_amountShare;
            ShapeButton btnAmountShare = ViewBindings.findChildViewById(rootView, id);
            if (btnAmountShare == null) {
                break missingId;
            }

            id = R.id.btn_amountStore;
            ShapeButton btnAmountStore = ViewBindings.findChildViewById(rootView, id);
            if (btnAmountStore == null) {
                break missingId;
            }

            id = R.id.btn_amountSuperPower;
            ShapeButton btnAmountSuperPower = ViewBindings.findChildViewById(rootView, id);
            if (btnAmountSuperPower == null) {
                break missingId;
            }

            id = R.id.btn_amountVip;
            ShapeButton btnAmountVip = ViewBindings.findChildViewById(rootView, id);
            if (btnAmountVip == null) {
                break missingId;
            }

            id = R.id.btn_ck;
            ShapeButton btnCk = ViewBindings.findChildViewById(rootView, id);
            if (btnCk == null) {
                break missingId;
            }

            id = R.id.c_total;
            ConstraintLayout cTotal = ViewBindings.findChildViewById(rootView, id);
            if (cTotal == null) {
                break missingId;
            }

            // The six guideline lookups each reuse id, so after a break id holds exactly the
            // guideline that was absent, for example R.id.guideline4 when only that one is
            // missing.
            id = R.id.guideline1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.guideline3;
            Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.guideline4;
            Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
            if (guideline4 == null) {
                break missingId;
            }

            id = R.id.guideline5;
            Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
            if (guideline5 == null) {
                break missingId;
            }

            id = R.id.guideline6;
            Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
            if (guideline6 == null) {
                break missingId;
            }

            // The result is assigned straight to a CircleImageView variable, so a view with this
            // ID of another class fails here with ClassCastException rather than as a missing
            // view.
            id = R.id.iv_head;
            CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.ll_ktx;
            LinearLayout llKtx = ViewBindings.findChildViewById(rootView, id);
            if (llKtx == null) {
                break missingId;
            }

            id = R.id.ll_ytx;
            LinearLayout llYtx = ViewBindings.findChildViewById(rootView, id);
            if (llYtx == null) {
                break missingId;
            }

            id = R.id.recycler_view_order;
            RecyclerView recyclerViewOrder = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewOrder == null) {
                break missingId;
            }

            // Each lookup is scoped to this rootView, so only the tool_bar view inside this tree
            // can be bound here.
            id = R.id.tool_bar;
            CommonToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tv_amountBusiness;
            TextView tvAmountBusiness = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountBusiness == null) {
                break missingId;
            }

            id = R.id.tv_amountLive;
            TextView tvAmountLive = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountLive == null) {
                break missingId;
            }

            id = R.id.tv_amountShare;
            TextView tvAmountShare = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountShare == null) {
                break missingId;
            }

            id = R.id.tv_amountStore;
            TextView tvAmountStore = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountStore == null) {
                break missingId;
            }

            id = R.id.tv_amountSuperPower;
            TextView tvAmountSuperPower = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountSuperPower == null) {
                break missingId;
            }

            id = R.id.tv_amountVip;
            TextView tvAmountVip = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountVip == null) {
                break missingId;
            }

            // Fetched as a plain View, so any view class in the layout is accepted for tv_line.
            id = R.id.tv_line;
            View tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            // Must resolve to a MultipleTextView or a subclass; a plain TextView with this ID
            // fails with ClassCastException.
            id = R.id.tv_mine_member_number;
            MultipleTextView tvMineMemberNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvMineMemberNumber == null) {
                break missingId;
            }

            id = R.id.tv_my_commission;
            TextView tvMyCommission = ViewBindings.findChildViewById(rootView, id);
            if (tvMyCommission == null) {
                break missingId;
            }

            id = R.id.tv_my_refund;
            TextView tvMyRefund = ViewBindings.findChildViewById(rootView, id);
            if (tvMyRefund == null) {
                break missingId;
            }

            id = R.id.tv_my_total;
            TextView tvMyTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvMyTotal == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_ti_xian;
            TextView tvTiXian = ViewBindings.findChildViewById(rootView, id);
            if (tvTiXian == null) {
                break missingId;
            }

            id = R.id.tv_withdrawing;
            TextView tvWithdrawing = ViewBindings.findChildViewById(rootView, id);
            if (tvWithdrawing == null) {
                break missingId;
            }

            id = R.id.tv_withdrawn;
            TextView tvWithdrawn = ViewBindings.findChildViewById(rootView, id);
            if (tvWithdrawn == null) {
                break missingId;
            }

            id = R.id.tv_yang1;
            TextView tvYang1 = ViewBindings.findChildViewById(rootView, id);
            if (tvYang1 == null) {
                break missingId;
            }

            id = R.id.tv_yang2;
            TextView tvYang2 = ViewBindings.findChildViewById(rootView, id);
            if (tvYang2 == null) {
                break missingId;
            }

            id = R.id.tv_yang3;
            TextView tvYang3 = ViewBindings.findChildViewById(rootView, id);
            if (tvYang3 == null) {
                break missingId;
            }

            id = R.id.tv_yang4;
            TextView tvYang4 = ViewBindings.findChildViewById(rootView, id);
            if (tvYang4 == null) {
                break missingId;
            }

            id = R.id.tv_yang5;
            TextView tvYang5 = ViewBindings.findChildViewById(rootView, id);
            if (tvYang5 == null) {
                break missingId;
            }

            id = R.id.tv_yang6;
            TextView tvYang6 = ViewBindings.findChildViewById(rootView, id);
            if (tvYang6 == null) {
                break missingId;
            }

            // The last check; getting past it means all forty-one children were found.
            id = R.id.tv_zong_sy;
            TextView tvZongSy = ViewBindings.findChildViewById(rootView, id);
            if (tvZongSy == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly. Many share the TextView
            // or ShapeButton type, so swapping two would still compile but would wire views to the
            // wrong fields. The root cast throws ClassCastException if the layout root is not a
            // RelativeLayout.
            return new ActivityMineEarningsBinding((RelativeLayout) rootView, btnAmountBusiness, btnAmountLive,
                    btnAmountShare, btnAmountStore, btnAmountSuperPower, btnAmountVip, btnCk, cTotal, guideline1,
                    guideline2, guideline3, guideline4, guideline5, guideline6, ivHead, llKtx, llYtx, recyclerViewOrder,
                    toolBar, tvAmountBusiness, tvAmountLive, tvAmountShare, tvAmountStore, tvAmountSuperPower,
                    tvAmountVip, tvLine, tvMineMemberNumber, tvMyCommission, tvMyRefund, tvMyTotal, tvName, tvTiXian,
                    tvWithdrawing, tvWithdrawn, tvYang1, tvYang2, tvYang3, tvYang4, tvYang5, tvYang6, tvZongSy);
        }
        // Reached only through a break, with id still holding the ID whose lookup returned null.
        // For example, if tv_yang3 is absent, id was set to R.id.tv_yang3 just before its lookup,
        // and the message ends with id/tv_yang3.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull contract on bind and on both
        // inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
