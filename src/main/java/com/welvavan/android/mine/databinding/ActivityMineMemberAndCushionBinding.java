/*
 * Binds the activity_mine_member_and_cushion layout, rooted in a RelativeLayout, to typed fields
 * for a header image, texts, a list, a refresh container and a toolbar, plus a nested
 * ItemMineMemberBinding for an included sub-layout. inflate creates the tree and hands its root to
 * bind. bind resolves the eleven IDs in order and stops at the first absent one with a
 * NullPointerException naming it. The included part is found by its include ID and then passed to
 * ItemMineMemberBinding.bind, so its own children are reached through that nested binding.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavan.android.mine.R;
import com.welvavan.common.base.CommonToolBar;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityMineMemberAndCushionBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * A nested binding rather than a view; it wraps the view found under included_member, and that
     * sub-layout's views are reached through it.
     */
    @NonNull
    public final ItemMineMemberBinding itemMineMember;

    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartrefreshlayout;

    @NonNull
    public final CommonToolBar toolBar;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final ShapeTextView tvIsCushion;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleList;

    /** The name the member screen reads for smartrefreshlayout. */
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * Receives the nested binding already built, so whoever calls this must create it from the
     * included view first, as bind does.
     */
    public ActivityMineMemberAndCushionBinding(@NonNull RelativeLayout rootView,
            @NonNull ItemMineMemberBinding itemMineMember, @NonNull CircleImageView ivHead,
            @NonNull LinearLayout llContent, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout smartrefreshlayout, @NonNull CommonToolBar toolBar,
            @NonNull TextView tvAccount, @NonNull ShapeTextView tvIsCushion, @NonNull TextView tvName,
            @NonNull TextView tvTitle, @NonNull TextView tvTitleList) {
        this.rootView = rootView;
        this.itemMineMember = itemMineMember;
        this.ivHead = ivHead;
        this.llContent = llContent;
        this.recyclerView = recyclerView;
        this.smartrefreshlayout = smartrefreshlayout;
        this.toolBar = toolBar;
        this.tvAccount = tvAccount;
        this.tvIsCushion = tvIsCushion;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.tvTitleList = tvTitleList;
        // smartRefreshLayout is set from the same argument as smartrefreshlayout, so both final
        // fields refer to one SmartRefreshLayout for the life of the binding; unlike the others,
        // this field carries no @NonNull annotation.
        this.smartRefreshLayout = smartrefreshlayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineMemberAndCushionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineMemberAndCushionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root, which bind casts to
        // RelativeLayout; a non-null parent only lends its layout parameters.
        View root = inflater.inflate(R.layout.activity_mine_member_and_cushion, parent, false);
        // attachToParent set to true needs a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineMemberAndCushionBinding bind(@NonNull View rootView) {
        // On a missing view, break out with id set to that view's ID.
        int id;
        missingId: {
            // The included layout is located by the ID on its include, and the view found is
            // handed on to the nested binding.
            id = R.id.included_member;
            View includedMember = ViewBindings.findChildViewById(rootView, id);
            if (includedMember == null) {
                break missingId;
            }
            // Any exception from ItemMineMemberBinding.bind is not caught here, so a failure
            // inside the included layout surfaces from that call rather than through the
            // missing-ID message below.
            ItemMineMemberBinding itemMineMember = ItemMineMemberBinding.bind(includedMember);

            id = R.id.iv_head;
            CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.smartrefreshlayout;
            SmartRefreshLayout smartrefreshlayout = ViewBindings.findChildViewById(rootView, id);
            if (smartrefreshlayout == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            CommonToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tv_account;
            TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }

            // tv_is_cushion must be a ShapeTextView or a subclass, or the typed assignment throws
            // ClassCastException instead of reporting it missing.
            id = R.id.tv_is_cushion;
            ShapeTextView tvIsCushion = ViewBindings.findChildViewById(rootView, id);
            if (tvIsCushion == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_list;
            TextView tvTitleList = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleList == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the cast requires the root to be a
            // RelativeLayout.
            return new ActivityMineMemberAndCushionBinding((RelativeLayout) rootView, itemMineMember, ivHead, llContent,
                    recyclerView, smartrefreshlayout, toolBar, tvAccount, tvIsCushion, tvName, tvTitle, tvTitleList);
        }
        // For example, a layout lacking tv_title breaks out after tv_name was found, with id equal
        // to R.id.tv_title, so the message ends in id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
