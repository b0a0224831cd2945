// Stand-in for the ShapeView library (com.hjq.shape), which no registry here serves: the builder paints
// its view's background as a solid shape.
package com.hjq.shape.builder

import android.graphics.drawable.GradientDrawable
import android.view.View

class ShapeDrawableBuilder(private val view: View) {
    private val shape = GradientDrawable()

    fun setSolidColor(color: Int): ShapeDrawableBuilder {
        shape.setColor(color)
        view.background = shape
        return this
    }
}
