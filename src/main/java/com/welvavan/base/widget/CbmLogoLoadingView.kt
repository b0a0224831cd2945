/*
 * Loading view whose whole content comes from the cbm_view_logo_loading layout, inflated into this
 * FrameLayout during construction; @JvmOverloads supplies the constructors that XML inflation
 * needs.
 */
package com.welvavan.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.welvavan.base.R

class CbmLogoLoadingView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(
    context, attributeSet, defStyle
) {
    init {
        LayoutInflater.from(context).inflate(R.layout.cbm_view_logo_loading, this)
    }
}
