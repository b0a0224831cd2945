/*
 * Binds the views of the fragment_mine layout to typed final fields so callers can reach them
 * without their own lookups. The inflate overloads turn the layout into a view tree and pass its
 * root to bind. bind fetches each required child by id under that root, stops at the first one
 * that is absent and throws with that id's resource name; otherwise it hands every view to the
 * constructor. The constructor stores them, gives a second field name to eleven of the same
 * objects and fetches three more views by id from the root. The root is a SmartRefreshLayout and
 * is held twice, as rootView and as swipeRefreshLayout.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.welvavan.android.mine.R;
import com.welvavan.common.widget.MultipleTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * <p>::说明:: 我的首页布局文件</p>
 *
 */
public final class FragmentMineBinding implements ViewBinding {

    /**
     * Top of the inflated tree. bind casts the root it receives to SmartRefreshLayout and passes
     * it here, and getRoot returns this field.
     */
    @NonNull
    public final SmartRefreshLayout rootView;

    /**
     * From app_layout. Like every field filled from a bind parameter, it is non-null only because
     * bind tests each lookup before calling the constructor.
     */
    @NonNull
    public final AppBarLayout appLayout;

    @NonNull
    public final ShapeButton btnCushion;

    @NonNull
    public final ShapeButton btnEarning;

    @NonNull
    public final ShapeButton btnMember;

    @NonNull
    public final SuperTextView btnOpenCnl;

    @NonNull
    public final ShapeButton btnRefund;

    /**
     * From constrain_layout_order. The constructor also stores this same object in layoutMyOrder.
     */
    @NonNull
    public final ConstraintLayout constrainLayoutOrder;

    @NonNull
    public final ConstraintLayout constrainUser;

    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final LinearLayout ivCmOrgin;

    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final ImageView ivMineInfo;

    @NonNull
    public final ImageView ivNotification;

    @NonNull
    public final ImageView ivSetting;

    /**
     * Typed as plain View, so any view class carrying line1 satisfies bind; only the id's presence
     * is checked. The same holds for line2.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final CollapsingToolbarLayout mineCollapsing;

    @NonNull
    public final NestedScrollView nsl;

    @NonNull
    public final RecyclerView recyclerViewCommonUse;

    @NonNull
    public final RecyclerView recyclerViewLive;

    @NonNull
    public final RecyclerView recyclerViewOrder;

    @NonNull
    public final RelativeLayout rlCushion;

    @NonNull
    public final RelativeLayout rlEarnings;

    @NonNull
    public final RelativeLayout rlMember;

    @NonNull
    public final RelativeLayout rlRefund;

    @NonNull
    public final ShapeLinearLayout shapeLl01;

    @NonNull
    public final ShapeLinearLayout shapeLl02;

    @NonNull
    public final ShapeLinearLayout shapeLl03;

    @NonNull
    public final ShapeLinearLayout shapeLl04;

    @NonNull
    public final ShapeLinearLayout shapeLl05;

    @NonNull
    public final ShapeLinearLayout shapeLl06;

    @NonNull
    public final ShapeLinearLayout shapeLl07;

    /**
     * Same object as rootView. bind fills both from the one root view rather than looking this up
     * by id.
     */
    @NonNull
    public final SmartRefreshLayout swipeRefreshLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tv01;

    @NonNull
    public final TextView tv02;

    @NonNull
    public final TextView tv04;

    @NonNull
    public final TextView tvBonusIncome;

    @NonNull
    public final TextView tvBonusIncomeSum;

    /**
     * From tv_cm_orgin. It is also stored as itemSuperPower, so changes made through either name
     * affect one view.
     */
    @NonNull
    public final MultipleTextView tvCmOrgin;

    /**
     * From tv_cushion, also reachable as itemMyMiddleman.
     */
    @NonNull
    public final MultipleTextView tvCushion;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvDiscountSum;

    /**
     * From tv_earning, also reachable as itemMyCommission.
     */
    @NonNull
    public final MultipleTextView tvEarning;

    /**
     * A plain TextView, unlike the MultipleTextView earnings fields around it. It is given no
     * second name in the constructor.
     */
    @NonNull
    public final TextView tvEarningsCityManager;

    @NonNull
    public final MultipleTextView tvEarningsCnl;

    @NonNull
    public final MultipleTextView tvEarningsLive;

    @NonNull
    public final MultipleTextView tvEarningsShare;

    @NonNull
    public final MultipleTextView tvEarningsTdp;

    @NonNull
    public final MultipleTextView tvEarningsThy;

    @NonNull
    public final MultipleTextView tvEarningsTqy;

    @NonNull
    public final TextView tvMark;

    /**
     * From tv_member, also reachable as itemMyVip.
     */
    @NonNull
    public final MultipleTextView tvMember;

    @NonNull
    public final TextView tvMyLive;

    @NonNull
    public final TextView tvMyOrder;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRedPackGeneral;

    @NonNull
    public final TextView tvRedPackGeneralSum;

    /**
     * From tv_refund, also reachable as itemMyRefund.
     */
    @NonNull
    public final MultipleTextView tvRefund;

    @NonNull
    public final TextView tvTitleCushion;

    @NonNull
    public final TextView tvTitleEarnings;

    @NonNull
    public final TextView tvTitleMember;

    @NonNull
    public final TextView tvTitleRefund;

    @NonNull
    public final ConstraintLayout viewLiveParent;

    /**
     * A second name for constrainLayoutOrder, not a separate view. It is not a constructor
     * parameter and is set from that argument.
     */
    @NonNull
    public final ConstraintLayout layoutMyOrder;

    /**
     * itemMyCommission through itemLive are second names for MultipleTextView fields declared
     * above. The constructor shows how each one is paired.
     */
    @NonNull
    public final MultipleTextView itemMyCommission;

    @NonNull
    public final MultipleTextView itemMyVip;

    @NonNull
    public final MultipleTextView itemMyRefund;

    @NonNull
    public final MultipleTextView itemMyMiddleman;

    @NonNull
    public final MultipleTextView itemSuperPower;

    @NonNull
    public final MultipleTextView itemBusiness;

    @NonNull
    public final MultipleTextView itemStore;

    @NonNull
    public final MultipleTextView itemVip;

    @NonNull
    public final MultipleTextView itemShare;

    @NonNull
    public final MultipleTextView itemLive;

    /**
     * Fetched in the constructor from the root by item_invite_code. bind does not check it, so its
     * presence depends only on the layout.
     */
    @NonNull
    public final MultipleTextView itemInviteCode;

    /**
     * Fetched in the constructor from the root by tv_role, outside bind's missing-id checks.
     */
    @NonNull
    public final TextView tvRole;

    /**
     * Fetched in the constructor from the root by iv_role_icon, outside bind's missing-id checks.
     */
    @NonNull
    public final ImageView ivRoleIcon;

    /**
     * Takes every view that bind verified, in bind's argument order. The root arrives twice, once
     * as rootView and once as swipeRefreshLayout, because bind passes the same object for both.
     * Besides storing its parameters, it sets eleven more fields to reuse objects it was already
     * given and fetches three views by id.
     */
    public FragmentMineBinding(@NonNull SmartRefreshLayout rootView, @NonNull AppBarLayout appLayout,
                                  @NonNull ShapeButton btnCushion, @NonNull ShapeButton btnEarning,
                                  @NonNull ShapeButton btnMember, @NonNull SuperTextView btnOpenCnl,
                                  @NonNull ShapeButton btnRefund, @NonNull ConstraintLayout constrainLayoutOrder,
                                  @NonNull ConstraintLayout constrainUser, @NonNull ImageView ivBanner,
                                  @NonNull LinearLayout ivCmOrgin, @NonNull CircleImageView ivHead,
                                  @NonNull ImageView ivMineInfo, @NonNull ImageView ivNotification,
                                  @NonNull ImageView ivSetting, @NonNull View line1, @NonNull View line2,
                                  @NonNull CollapsingToolbarLayout mineCollapsing, @NonNull NestedScrollView nsl,
                                  @NonNull RecyclerView recyclerViewCommonUse, @NonNull RecyclerView recyclerViewLive,
                                  @NonNull RecyclerView recyclerViewOrder, @NonNull RelativeLayout rlCushion,
                                  @NonNull RelativeLayout rlEarnings, @NonNull RelativeLayout rlMember,
                                  @NonNull RelativeLayout rlRefund, @NonNull ShapeLinearLayout shapeLl01,
                                  @NonNull ShapeLinearLayout shapeLl02, @NonNull ShapeLinearLayout shapeLl03,
                                  @NonNull ShapeLinearLayout shapeLl04, @NonNull ShapeLinearLayout shapeLl05,
                                  @NonNull ShapeLinearLayout shapeLl06, @NonNull ShapeLinearLayout shapeLl07,
                                  @NonNull SmartRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar,
                                  @NonNull TextView tv01, @NonNull TextView tv02, @NonNull TextView tv04,
                                  @NonNull TextView tvBonusIncome, @NonNull TextView tvBonusIncomeSum,
                                  @NonNull MultipleTextView tvCmOrgin, @NonNull MultipleTextView tvCushion,
                                  @NonNull TextView tvDiscount, @NonNull TextView tvDiscountSum,
                                  @NonNull MultipleTextView tvEarning, @NonNull TextView tvEarningsCityManager,
                                  @NonNull MultipleTextView tvEarningsCnl, @NonNull MultipleTextView tvEarningsLive,
                                  @NonNull MultipleTextView tvEarningsShare, @NonNull MultipleTextView tvEarningsTdp,
                                  @NonNull MultipleTextView tvEarningsThy, @NonNull MultipleTextView tvEarningsTqy,
                                  @NonNull TextView tvMark, @NonNull MultipleTextView tvMember,
                                  @NonNull TextView tvMyLive, @NonNull TextView tvMyOrder, @NonNull TextView tvName,
                                  @NonNull TextView tvRedPackGeneral, @NonNull TextView tvRedPackGeneralSum,
                                  @NonNull MultipleTextView tvRefund, @NonNull TextView tvTitleCushion,
                                  @NonNull TextView tvTitleEarnings, @NonNull TextView tvTitleMember,
                                  @NonNull TextView tvTitleRefund, @NonNull ConstraintLayout viewLiveParent) {
        // Each parameter is stored as given. Nothing here tests for null, so the non-null fields
        // rely on bind having checked each lookup first.
        this.rootView = rootView;
        this.appLayout = appLayout;
        this.btnCushion = btnCushion;
        this.btnEarning = btnEarning;
        this.btnMember = btnMember;
        this.btnOpenCnl = btnOpenCnl;
        this.btnRefund = btnRefund;
        this.constrainLayoutOrder = constrainLayoutOrder;
        this.constrainUser = constrainUser;
        this.ivBanner = ivBanner;
        this.ivCmOrgin = ivCmOrgin;
        this.ivHead = ivHead;
        this.ivMineInfo = ivMineInfo;
        this.ivNotification = ivNotification;
        this.ivSetting = ivSetting;
        this.line1 = line1;
        this.line2 = line2;
        this.mineCollapsing = mineCollapsing;
        this.nsl = nsl;
        this.recyclerViewCommonUse = recyclerViewCommonUse;
        this.recyclerViewLive = recyclerViewLive;
        this.recyclerViewOrder = recyclerViewOrder;
        this.rlCushion = rlCushion;
        this.rlEarnings = rlEarnings;
        this.rlMember = rlMember;
        this.rlRefund = rlRefund;
        this.shapeLl01 = shapeLl01;
        this.shapeLl02 = shapeLl02;
        this.shapeLl03 = shapeLl03;
        this.shapeLl04 = shapeLl04;
        this.shapeLl05 = shapeLl05;
        this.shapeLl06 = shapeLl06;
        this.shapeLl07 = shapeLl07;
        // When built through bind, this holds the same object as rootView above.
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.tv01 = tv01;
        this.tv02 = tv02;
        this.tv04 = tv04;
        this.tvBonusIncome = tvBonusIncome;
        this.tvBonusIncomeSum = tvBonusIncomeSum;
        this.tvCmOrgin = tvCmOrgin;
        this.tvCushion = tvCushion;
        this.tvDiscount = tvDiscount;
        this.tvDiscountSum = tvDiscountSum;
        this.tvEarning = tvEarning;
        this.tvEarningsCityManager = tvEarningsCityManager;
        this.tvEarningsCnl = tvEarningsCnl;
        this.tvEarningsLive = tvEarningsLive;
        this.tvEarningsShare = tvEarningsShare;
        this.tvEarningsTdp = tvEarningsTdp;
        this.tvEarningsThy = tvEarningsThy;
        this.tvEarningsTqy = tvEarningsTqy;
        this.tvMark = tvMark;
        this.tvMember = tvMember;
        this.tvMyLive = tvMyLive;
        this.tvMyOrder = tvMyOrder;
        this.tvName = tvName;
        this.tvRedPackGeneral = tvRedPackGeneral;
        this.tvRedPackGeneralSum = tvRedPackGeneralSum;
        this.tvRefund = tvRefund;
        this.tvTitleCushion = tvTitleCushion;
        this.tvTitleEarnings = tvTitleEarnings;
        this.tvTitleMember = tvTitleMember;
        this.tvTitleRefund = tvTitleRefund;
        this.viewLiveParent = viewLiveParent;
        // The fragment's names for the figures: the first eight are the views above, the role
        // badge and the invite code are looked up by id.
        this.layoutMyOrder = constrainLayoutOrder;
        // itemMyCommission and tvEarning are one object, so text or listeners set through either
        // name land on the tv_earning view.
        this.itemMyCommission = tvEarning;
        // itemMyVip shares the tv_member view with tvMember.
        this.itemMyVip = tvMember;
        // itemMyRefund shares the tv_refund view with tvRefund.
        this.itemMyRefund = tvRefund;
        // itemMyMiddleman shares the tv_cushion view with tvCushion.
        this.itemMyMiddleman = tvCushion;
        // itemSuperPower shares the tv_cm_orgin view with tvCmOrgin.
        this.itemSuperPower = tvCmOrgin;
        // The next five reuse earnings views: tvEarningsTqy, Tdp, Thy, Share and Live each gain a
        // second name. tvEarningsCnl and tvEarningsCityManager gain none.
        this.itemBusiness = tvEarningsTqy;
        this.itemStore = tvEarningsTdp;
        this.itemVip = tvEarningsThy;
        this.itemShare = tvEarningsShare;
        this.itemLive = tvEarningsLive;
        // These three are read from the root with View.findViewById during construction, so bind
        // never tests them. findViewById searches the root and its whole subtree and returns null
        // when no view there carries the id; the field then holds that null.
        this.tvRole = rootView.findViewById(R.id.tv_role);
        this.ivRoleIcon = rootView.findViewById(R.id.iv_role_icon);
        // itemInviteCode is the only item field that does not share an object with a constructor
        // parameter.
        this.itemInviteCode = rootView.findViewById(R.id.item_invite_code);
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        // Returns the same SmartRefreshLayout that swipeRefreshLayout holds, the top of the
        // inflated tree.
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching. The root gets no layout params from a
        // container, and the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached, and any attaching happens below with addView.
        // parent is still passed so that LayoutInflater builds the root's layout params for that
        // container.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        // With attachToParent true, parent must be non-null; a null parent fails at addView with
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both overloads run bind on the freshly inflated root, so a layout missing a required id
        // fails here at creation time.
        return bind(root);
    }

    /**
     * Checks the given tree for every required id in a fixed order and builds the binding.
     * rootView must be the SmartRefreshLayout at the top of fragment_mine, or the casts below
     * throw ClassCastException.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. It is set before each lookup, so after a break
        // it names the lookup that failed.
        int id;
        // Labelled block: any missing view breaks out to the throw after the block, and only a
        // pass in which every lookup succeeds reaches the return inside.
        missingId: {
            id = R.id.app_layout;
            // findChildViewById searches the children of rootView and their subtrees, not rootView
            // itself. A null result means no descendant carries app_layout.
            AppBarLayout appLayout = ViewBindings.findChildViewById(rootView, id);
            if (appLayout == null) {
                break missingId;
            }

            id = R.id.btn_cushion;
            // The result is cast to the declared type on assignment. A view of another class under
            // btn_cushion throws ClassCastException instead of taking the missing-id path.
            ShapeButton btnCushion = ViewBindings.findChildViewById(rootView, id);
            if (btnCushion == null) {
                break missingId;
            }

            id = R.id.btn_earning;
            ShapeButton btnEarning = ViewBindings.findChildViewById(rootView, id);
            if (btnEarning == null) {
                break missingId;
            }

            // Trace: if btn_member is absent, app_layout, btn_cushion and btn_earning pass, id now
            // holds R.id.btn_member, and the break skips every later lookup. The message then
            // names btn_member even if later ids are missing too.
            id = R.id.btn_member;
            ShapeButton btnMember = ViewBindings.findChildViewById(rootView, id);
            if (btnMember == null) {
                break missingId;
            }

            id = R.id.btn_open_cnl;
            SuperTextView btnOpenCnl = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenCnl == null) {
                break missingId;
            }

            id = R.id.btn_refund;
            ShapeButton btnRefund = ViewBindings.findChildViewById(rootView, id);
            if (btnRefund == null) {
                break missingId;
            }

            id = R.id.constrain_layout_order;
            ConstraintLayout constrainLayoutOrder = ViewBindings.findChildViewById(rootView, id);
            if (constrainLayoutOrder == null) {
                break missingId;
            }

            id = R.id.constrain_user;
            ConstraintLayout constrainUser = ViewBindings.findChildViewById(rootView, id);
            if (constrainUser == null) {
                break missingId;
            }

            id = R.id.iv_banner;
            ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.iv_cm_orgin;
            LinearLayout ivCmOrgin = ViewBindings.findChildViewById(rootView, id);
            if (ivCmOrgin == null) {
                break missingId;
            }

            id = R.id.iv_head;
            CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_mine_info;
            ImageView ivMineInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivMineInfo == null) {
                break missingId;
            }

            id = R.id.iv_notification;
            ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
            if (ivNotification == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.line1;
            // Requested as plain View, so the assignment never fails on class; only a null result
            // breaks.
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.mine_collapsing;
            CollapsingToolbarLayout mineCollapsing = ViewBindings.findChildViewById(rootView, id);
            if (mineCollapsing == null) {
                break missingId;
            }

            id = R.id.nsl;
            NestedScrollView nsl = ViewBindings.findChildViewById(rootView, id);
            if (nsl == null) {
                break missingId;
            }

            id = R.id.recycler_view_common_use;
            RecyclerView recyclerViewCommonUse = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCommonUse == null) {
                break missingId;
            }

            id = R.id.recycler_view_live;
            RecyclerView recyclerViewLive = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewLive == null) {
                break missingId;
            }

            id = R.id.recycler_view_order;
            RecyclerView recyclerViewOrder = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewOrder == null) {
                break missingId;
            }

            id = R.id.rl_cushion;
            RelativeLayout rlCushion = ViewBindings.findChildViewById(rootView, id);
            if (rlCushion == null) {
                break missingId;
            }

            id = R.id.rl_earnings;
            RelativeLayout rlEarnings = ViewBindings.findChildViewById(rootView, id);
            if (rlEarnings == null) {
                break missingId;
            }

            id = R.id.rl_member;
            RelativeLayout rlMember = ViewBindings.findChildViewById(rootView, id);
            if (rlMember == null) {
                break missingId;
            }

            id = R.id.rl_refund;
            RelativeLayout rlRefund = ViewBindings.findChildViewById(rootView, id);
            if (rlRefund == null) {
                break missingId;
            }

            // The seven ShapeLinearLayout checks run from 01 to 07, and the first absent one is
            // the one reported.
            id = R.id.shape_ll_01;
            ShapeLinearLayout shapeLl01 = ViewBindings.findChildViewById(rootView, id);
            if (shapeLl01 == null) {
                break missingId;
            }

            id = R.id.shape_ll_02;
            ShapeLinearLayout shapeLl02 = ViewBindings.findChildViewById(rootView, id);
            if (shapeLl02 == null) {
                break missingId;
            }

            id = R.id.shape_ll_03;
            ShapeLinearLayout shapeLl03 = ViewBindings.findChildViewById(rootView, id);
            if (shapeLl03 == null) {
                break missingId;
            }

            id = R.id.shape_ll_04;
            ShapeLinearLayout shapeLl04 = ViewBindings.findChildViewById(rootView, id);
            if (shapeLl04 == null) {
                break missingId;
            }

            id = R.id.shape_ll_05;
            ShapeLinearLayout shapeLl05 = ViewBindings.findChildViewById(rootView, id);
            if (shapeLl05 == null) {
                break missingId;
            }

            id = R.id.shape_ll_06;
            ShapeLinearLayout shapeLl06 = ViewBindings.findChildViewById(rootView, id);
            if (shapeLl06 == null) {
                break missingId;
            }

            id = R.id.shape_ll_07;
            ShapeLinearLayout shapeLl07 = ViewBindings.findChildViewById(rootView, id);
            if (shapeLl07 == null) {
                break missingId;
            }

            // The root is reused as swipeRefreshLayout by a cast, with no id lookup and no null
            // check. A root of another class throws ClassCastException here, before the remaining
            // ids are tested.
            SmartRefreshLayout swipeRefreshLayout = (SmartRefreshLayout) rootView;

            id = R.id.toolbar;
            // Lookups resume after the cast. The Toolbar type is the androidx.appcompat class, so
            // a toolbar id on a view of another class fails the cast.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_01;
            TextView tv01 = ViewBindings.findChildViewById(rootView, id);
            if (tv01 == null) {
                break missingId;
            }

            id = R.id.tv_02;
            TextView tv02 = ViewBindings.findChildViewById(rootView, id);
            if (tv02 == null) {
                break missingId;
            }

            id = R.id.tv_04;
            // No tv_03 is looked up; tv_04 follows tv_02 directly.
            TextView tv04 = ViewBindings.findChildViewById(rootView, id);
            if (tv04 == null) {
                break missingId;
            }

            id = R.id.tv_bonus_income;
            TextView tvBonusIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvBonusIncome == null) {
                break missingId;
            }

            id = R.id.tv_bonus_income_sum;
            TextView tvBonusIncomeSum = ViewBindings.findChildViewById(rootView, id);
            if (tvBonusIncomeSum == null) {
                break missingId;
            }

            id = R.id.tv_cm_orgin;
            MultipleTextView tvCmOrgin = ViewBindings.findChildViewById(rootView, id);
            if (tvCmOrgin == null) {
                break missingId;
            }

            id = R.id.tv_cushion;
            MultipleTextView tvCushion = ViewBindings.findChildViewById(rootView, id);
            if (tvCushion == null) {
                break missingId;
            }

            id = R.id.tv_discount;
            TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tv_discount_sum;
            TextView tvDiscountSum = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountSum == null) {
                break missingId;
            }

            id = R.id.tv_earning;
            MultipleTextView tvEarning = ViewBindings.findChildViewById(rootView, id);
            if (tvEarning == null) {
                break missingId;
            }

            id = R.id.tv_earnings_city_manager;
            // Requested as a plain TextView, while the earnings lookups after it request
            // MultipleTextView.
            TextView tvEarningsCityManager = ViewBindings.findChildViewById(rootView, id);
            if (tvEarningsCityManager == null) {
                break missingId;
            }

            id = R.id.tv_earnings_cnl;
            MultipleTextView tvEarningsCnl = ViewBindings.findChildViewById(rootView, id);
            if (tvEarningsCnl == null) {
                break missingId;
            }

            id = R.id.tv_earnings_live;
            MultipleTextView tvEarningsLive = ViewBindings.findChildViewById(rootView, id);
            if (tvEarningsLive == null) {
                break missingId;
            }

            id = R.id.tv_earnings_share;
            MultipleTextView tvEarningsShare = ViewBindings.findChildViewById(rootView, id);
            if (tvEarningsShare == null) {
                break missingId;
            }

            id = R.id.tv_earnings_tdp;
            MultipleTextView tvEarningsTdp = ViewBindings.findChildViewById(rootView, id);
            if (tvEarningsTdp == null) {
                break missingId;
            }

            id = R.id.tv_earnings_thy;
            MultipleTextView tvEarningsThy = ViewBindings.findChildViewById(rootView, id);
            if (tvEarningsThy == null) {
                break missingId;
            }

            id = R.id.tv_earnings_tqy;
            MultipleTextView tvEarningsTqy = ViewBindings.findChildViewById(rootView, id);
            if (tvEarningsTqy == null) {
                break missingId;
            }

            id = R.id.tv_mark;
            TextView tvMark = ViewBindings.findChildViewById(rootView, id);
            if (tvMark == null) {
                break missingId;
            }

            id = R.id.tv_member;
            MultipleTextView tvMember = ViewBindings.findChildViewById(rootView, id);
            if (tvMember == null) {
                break missingId;
            }

            id = R.id.tv_my_live;
            TextView tvMyLive = ViewBindings.findChildViewById(rootView, id);
            if (tvMyLive == null) {
                break missingId;
            }

            id = R.id.tv_my_order;
            TextView tvMyOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvMyOrder == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_red_pack_general;
            TextView tvRedPackGeneral = ViewBindings.findChildViewById(rootView, id);
            if (tvRedPackGeneral == null) {
                break missingId;
            }

            id = R.id.tv_red_pack_general_sum;
            TextView tvRedPackGeneralSum = ViewBindings.findChildViewById(rootView, id);
            if (tvRedPackGeneralSum == null) {
                break missingId;
            }

            id = R.id.tv_refund;
            MultipleTextView tvRefund = ViewBindings.findChildViewById(rootView, id);
            if (tvRefund == null) {
                break missingId;
            }

            id = R.id.tv_title_cushion;
            TextView tvTitleCushion = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleCushion == null) {
                break missingId;
            }

            id = R.id.tv_title_earnings;
            TextView tvTitleEarnings = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleEarnings == null) {
                break missingId;
            }

            id = R.id.tv_title_member;
            TextView tvTitleMember = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleMember == null) {
                break missingId;
            }

            id = R.id.tv_title_refund;
            TextView tvTitleRefund = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleRefund == null) {
                break missingId;
            }

            id = R.id.view_live_parent;
            // This is the last required id. Reaching the return below means every lookup in the
            // block returned non-null.
            ConstraintLayout viewLiveParent = ViewBindings.findChildViewById(rootView, id);
            if (viewLiveParent == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, with the root passed twice: cast here as
            // rootView and earlier as swipeRefreshLayout.
            return new FragmentMineBinding((SmartRefreshLayout) rootView, appLayout, btnCushion,
                    btnEarning, btnMember, btnOpenCnl, btnRefund, constrainLayoutOrder, constrainUser,
                    ivBanner, ivCmOrgin, ivHead, ivMineInfo, ivNotification, ivSetting, line1, line2,
                    mineCollapsing, nsl, recyclerViewCommonUse, recyclerViewLive, recyclerViewOrder,
                    rlCushion, rlEarnings, rlMember, rlRefund, shapeLl01, shapeLl02, shapeLl03, shapeLl04,
                    shapeLl05, shapeLl06, shapeLl07, swipeRefreshLayout, toolbar, tv01, tv02, tv04,
                    tvBonusIncome, tvBonusIncomeSum, tvCmOrgin, tvCushion, tvDiscount, tvDiscountSum,
                    tvEarning, tvEarningsCityManager, tvEarningsCnl, tvEarningsLive, tvEarningsShare,
                    tvEarningsTdp, tvEarningsThy, tvEarningsTqy, tvMark, tvMember, tvMyLive, tvMyOrder,
                    tvName, tvRedPackGeneral, tvRedPackGeneralSum, tvRefund, tvTitleCushion, tvTitleEarnings,
                    tvTitleMember, tvTitleRefund, viewLiveParent);
        }
        // Reached only through a break. getResourceName turns the failing id into its
        // package:type/entry form; for example, with tv_name absent, the name ends in id/tv_name.
        // An id unknown to these resources makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name is appended with concat, and the failure surfaces as a
        // NullPointerException from bind, or from whichever inflate overload called it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
