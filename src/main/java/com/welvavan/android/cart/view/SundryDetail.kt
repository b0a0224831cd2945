/*
 * Custom ConstraintLayout that only inflates its sundry-detail layout into itself, with no
 * data-binding methods or listeners.
 */
package com.welvavan.android.cart.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.getLayoutInflater
import com.welvavan.android.cart.databinding.ViewDetailSundryBinding

class SundryDetail @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {


    /**
     * attachToParent true makes the inflated views direct children of this view.
     */
    private val binding: ViewDetailSundryBinding =
        ViewDetailSundryBinding.inflate(context.getLayoutInflater(), this, true)


}
