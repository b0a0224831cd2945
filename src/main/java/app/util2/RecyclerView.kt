/*
 * Adds a solid-colour divider sized by the layout manager's orientation, and reads that
 * orientation from the common layout managers.
 */
package app.util2

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/** RecyclerView Divider**/
fun RecyclerView.addDivider(
    color: Int = Color.parseColor("#DEDEDE"),
    size: Int = 1,
    isReplace: Boolean = false,
): RecyclerView {
    // An unrecognised layout manager gives -1, which DividerItemDecoration rejects with
    // IllegalArgumentException.
    val orientation = this.orientation
    DividerItemDecoration(context, orientation).apply {
        val drawableDiv = GradientDrawable().apply {
            setColor(color)
            shape = GradientDrawable.RECTANGLE
            // The size sets both width and height, so it is the divider's thickness in pixels
            // whichever way the list runs.
            setSize(size, size)
        }
        setDrawable(drawableDiv)
    }.also {
        // Replacing removes whatever decoration sits at index 0, not necessarily an earlier
        // divider.
        if (isReplace && itemDecorationCount > 0) removeItemDecorationAt(0)
        addItemDecoration(it)
    }
    return this
}

/** 没有可识别的LayoutManager时为 -1 */
val RecyclerView.orientation: Int
    get() {
        return when (val lm = layoutManager) {
            is LinearLayoutManager -> lm.orientation
            is GridLayoutManager -> lm.orientation
            is StaggeredGridLayoutManager -> lm.orientation
            else -> -1
        }
    }
