/*
 * Holds direct references to every view in the online-recommend home layout, so callers do not
 * repeat view lookups. A binding is created only through bind, either on a view the caller already
 * has or through the inflate overloads, which inflate the layout and then hand its root to bind.
 * bind looks up each child ID in a fixed order and either returns a fully populated binding or
 * throws. Every field of a returned binding is therefore non-null. getRoot exposes the outer
 * LinearLayout that the constructor stores as rootView.
 */
package com.welvavan.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavan.android.home.R;
import com.youth.banner.Banner;

/**
 * All fields are public and final, assigned once in the constructor from views that bind has
 * already found.
 */
public final class ViewHomeOnlineRecoomendBinding implements ViewBinding {
    /**
     * The layout's outermost view; bind gets it by casting the view it is given, so that view must
     * itself be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds a Banner, matching the cast in bind, even though the name mentions a recycler view.
     */
    @NonNull
    public final Banner ivOnlineRecommendRecyclerView;

    /**
     * One of four container layouts whose names share a suffix (Chs, Cms, Ghs, Gms) with a title
     * layout and a RecyclerView below.
     */
    @NonNull
    public final LinearLayout llHomeOnlineChs;

    @NonNull
    public final LinearLayout llHomeOnlineCms;

    @NonNull
    public final LinearLayout llHomeOnlineGhs;

    @NonNull
    public final LinearLayout llHomeOnlineGms;

    @NonNull
    public final LinearLayout llOnlineTitleChs;

    @NonNull
    public final LinearLayout llOnlineTitleCms;

    @NonNull
    public final LinearLayout llOnlineTitleGhs;

    @NonNull
    public final LinearLayout llOnlineTitleGms;

    @NonNull
    public final LinearLayout lotteryLayout;

    @NonNull
    public final TextView lotteryMax;

    @NonNull
    public final TextView lotteryNumber;

    /**
     * The binding attaches no adapter or layout manager to these four RecyclerViews; it only holds
     * the references.
     */
    @NonNull
    public final RecyclerView recyclerViewChs;

    @NonNull
    public final RecyclerView recyclerViewCms;

    @NonNull
    public final RecyclerView recyclerViewGhs;

    @NonNull
    public final RecyclerView recyclerViewGms;

    @NonNull
    public final TextView tv01;

    /**
     * Typed as a plain View because bind does not cast it, so any view class with this ID
     * satisfies the lookup.
     */
    @NonNull
    public final View viewLine01;

    /**
     * Parameters map by position onto the fields. Ten LinearLayout and four RecyclerView
     * parameters share types, so swapping two in this signature or in the call in bind still
     * compiles but binds the wrong views.
     */
    public ViewHomeOnlineRecoomendBinding(@NonNull LinearLayout linearLayout, @NonNull Banner banner, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7, @NonNull LinearLayout linearLayout8, @NonNull LinearLayout linearLayout9, @NonNull LinearLayout linearLayout10, @NonNull TextView textView, @NonNull TextView textView2, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2, @NonNull RecyclerView recyclerView3, @NonNull RecyclerView recyclerView4, @NonNull TextView textView3, @NonNull View view) {
        this.rootView = linearLayout;
        this.ivOnlineRecommendRecyclerView = banner;
        this.llHomeOnlineChs = linearLayout2;
        this.llHomeOnlineCms = linearLayout3;
        this.llHomeOnlineGhs = linearLayout4;
        this.llHomeOnlineGms = linearLayout5;
        this.llOnlineTitleChs = linearLayout6;
        this.llOnlineTitleCms = linearLayout7;
        this.llOnlineTitleGhs = linearLayout8;
        this.llOnlineTitleGms = linearLayout9;
        this.lotteryLayout = linearLayout10;
        this.lotteryMax = textView;
        this.lotteryNumber = textView2;
        this.recyclerViewChs = recyclerView;
        this.recyclerViewCms = recyclerView2;
        this.recyclerViewGhs = recyclerView3;
        this.recyclerViewGms = recyclerView4;
        this.tv01 = textView3;
        this.viewLine01 = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Satisfies ViewBinding by returning the root assigned in the constructor.
        return this.rootView;
    }

    @NonNull
    public static ViewHomeOnlineRecoomendBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflated root gets no layout params from a parent and is attached
        // nowhere; the caller must add it to a hierarchy.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewHomeOnlineRecoomendBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here. A given parent only supplies layout params, and
        // attaching is done by the explicit addView below. This way bind receives the inflated
        // layout root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.view_home_online_recoomend, viewGroup, false);
        // When z is true the parent must be non-null, because addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ViewHomeOnlineRecoomendBinding bind(@NonNull View view) {
        // i always holds the ID being looked up, so when a lookup fails the exception below names
        // that ID. Lookups stop at the first missing view. For example, if lottery_max is absent,
        // i is R.id.lottery_max and the later recycler views are never searched.
        int i = R.id.iv_online_recommend_recycler_view;
        Banner banner = (Banner) ViewBindings.findChildViewById(view, i);
        if (banner != null) {
            i = R.id.ll_home_online_chs;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = R.id.ll_home_online_cms;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout2 != null) {
                    i = R.id.ll_home_online_ghs;
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout3 != null) {
                        i = R.id.ll_home_online_gms;
                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout4 != null) {
                            i = R.id.ll_online_title_chs;
                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (linearLayout5 != null) {
                                i = R.id.ll_online_title_cms;
                                LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                if (linearLayout6 != null) {
                                    i = R.id.ll_online_title_ghs;
                                    LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                    if (linearLayout7 != null) {
                                        i = R.id.ll_online_title_gms;
                                        LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                        if (linearLayout8 != null) {
                                            i = R.id.lottery_layout;
                                            LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                            if (linearLayout9 != null) {
                                                i = R.id.lottery_max;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView != null) {
                                                    i = R.id.lottery_number;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView2 != null) {
                                                        i = R.id.recycler_view_chs;
                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                        if (recyclerView != null) {
                                                            i = R.id.recycler_view_cms;
                                                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                            if (recyclerView2 != null) {
                                                                i = R.id.recycler_view_ghs;
                                                                RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                                if (recyclerView3 != null) {
                                                                    i = R.id.recycler_view_gms;
                                                                    RecyclerView recyclerView4 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                                    if (recyclerView4 != null) {
                                                                        i = R.id.tv_01;
                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (textView3 != null) {
                                                                            i = R.id.view_line_01;
                                                                            View lineView = ViewBindings.findChildViewById(view, i);
                                                                            if (lineView != null) {
                                                                                // Reached only when all eighteen child lookups
                                                                                // succeeded. The root cast throws ClassCastException
                                                                                // if the given view is not a LinearLayout.
                                                                                return new ViewHomeOnlineRecoomendBinding((LinearLayout) view, banner, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, textView, textView2, recyclerView, recyclerView2, recyclerView3, recyclerView4, textView3, lineView);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here with i naming the missing ID, and
        // getResourceName turns it into a readable resource name for the message.
        String resourceName = view.getResources().getResourceName(i);
        // A missing layout view surfaces as an unchecked NullPointerException at bind time instead
        // of as a null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
