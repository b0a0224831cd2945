/*
 * Replaces its children with one square ImageView per URL, loaded through Glide. The squares are
 * 72dp, with a gap of an eighth of that after each.
 */
package com.welvavan.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide

/** A row of images (the goods of an order). */
class MultiImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var canClick = true

    fun setCanClick(canClick: Boolean) {
        this.canClick = canClick
        isClickable = canClick
    }

    /**
     * A null list just clears the row; a null entry still adds an ImageView.
     */
    fun setList(urls: List<String?>?) {
        removeAllViews()
        val size = (resources.displayMetrics.density * 72).toInt()
        urls.orEmpty().forEach { url ->
            val iv = ImageView(context)
            // At density 3, each square is 216 px and the gap after it 27 px.
            addView(iv, LayoutParams(size, size).apply { marginEnd = size / 8 })
            Glide.with(this).load(url).into(iv)
        }
    }
}
