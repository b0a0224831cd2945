/*
 * Adds an edit flag to a RecyclerView; enableEdit sets it and closeMenu clears it, and nothing
 * else here reads it.
 */
package com.welvavan.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * 可侧滑编辑的列表：长按开启编辑，closeMenu 收起
 */
class SlideRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /** Whether rows are open for editing. */
    var isEditEnabled = false
        /**
         * The setter is private, so only the two methods below change the flag.
         */
        private set

    fun enableEdit() {
        isEditEnabled = true
    }

    fun closeMenu() {
        isEditEnabled = false
    }
}
