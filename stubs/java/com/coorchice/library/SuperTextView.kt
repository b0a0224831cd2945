// Stand-in for SuperTextView (com.coorchice.library), which no registry here serves: a TextView that
// draws a solid, rounded background with an optional stroke.
package com.coorchice.library

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class SuperTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    private val shape = GradientDrawable()

    fun setSolid(color: Int): SuperTextView {
        shape.setColor(color)
        background = shape
        return this
    }

    fun setCorner(corner: Float): SuperTextView {
        shape.cornerRadius = corner
        background = shape
        return this
    }

    fun setStrokeColor(color: Int): SuperTextView {
        shape.setStroke((resources.displayMetrics.density + 0.5f).toInt(), color)
        background = shape
        return this
    }
}
