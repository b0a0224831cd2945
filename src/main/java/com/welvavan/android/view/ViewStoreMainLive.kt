/*
 * Inflates the store-page live-room card layout into itself once, at construction, and exposes the
 * result so callers can fill in its views.
 */
package com.welvavan.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvavan.android.databinding.ViewStoreMainLiveBinding

/**
 * The store page's live-room card (picture, name, "look" button).
 */
class ViewStoreMainLive @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Passing this view as parent with attach true makes the inflated layout its child at once.
     */
    val binding: ViewStoreMainLiveBinding = ViewStoreMainLiveBinding.inflate(LayoutInflater.from(context), this, true)
}
