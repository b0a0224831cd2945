/*
 * Makes an image view square by measuring it with the width's constraint for both sides.
 */
package com.welvavan.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 正方形图片（高度等于宽度）
 */
class SquareImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is passed as the height spec, so an exact width yields an equal height
        // whatever the parent offered for height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
