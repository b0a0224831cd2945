/*
 * Binds the home title bar layout. inflate inflates it and hands the root to bind, which looks up
 * four children and either returns a binding whose fields are all non-null or throws, naming the
 * first missing ID. The root RelativeLayout is stored twice, as rootView and as container.
 */
package com.welvavan.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.welvavan.android.home.R;

public final class ViewHomeTitleBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView cmanImage;

    @NonNull
    public final ImageView scanImage;

    /**
     * Same object as rootView, because bind passes the root for both constructor parameters.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final SuperTextView hotWordText;

    public ViewHomeTitleBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView, @NonNull SuperTextView superTextView) {
        this.rootView = relativeLayout;
        this.cmanImage = imageView;
        this.scanImage = imageView2;
        this.container = relativeLayout2;
        this.addressText = textView;
        this.hotWordText = superTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewHomeTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewHomeTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // As with the other bindings, attachToRoot is false and attaching happens through addView,
        // so bind receives the layout root. Passing z as true requires a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.view_home_title, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ViewHomeTitleBinding bind(@NonNull View view) {
        // IDs are checked in the order cman, scan, address, hot word, and i keeps the last ID
        // tried so the exception reports the first one not found.
        int i = R.id.ib_cman;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.ib_scan;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                // The root is cast only after both image lookups succeed, so a root that is not a
                // RelativeLayout fails with ClassCastException at this point.
                RelativeLayout relativeLayout = (RelativeLayout) view;
                i = R.id.tv_address;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.tv_hot_word;
                    SuperTextView superTextView = (SuperTextView) ViewBindings.findChildViewById(view, i);
                    if (superTextView != null) {
                        return new ViewHomeTitleBinding(relativeLayout, imageView, imageView2, relativeLayout, textView, superTextView);
                    }
                }
            }
        }
        // Reached when any lookup returned null; the message carries the resource name of ID i.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
