/*
 * A bottom navigation bar that shows menu icons in their own colours and consumes long presses on
 * five menu items. Setting itemIconTintList to null removes the default tint. Each long-click
 * listener returns true, so the press is handled and no default long-press behaviour follows.
 * Every lookup expects its id to be in the menu by the time init runs.
 */
package com.welvavan.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.welvavan.android.R
import com.google.android.material.bottomnavigation.BottomNavigationView

class OriginalTasteBottomNavigationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BottomNavigationView(context, attrs, defStyleAttr) {

    init {
        itemIconTintList = null

        // 长按事件直接消费
        findViewById<View>(R.id.navigation_home).setOnLongClickListener {
            true
        }
        findViewById<View>(R.id.navigation_dashboard).setOnLongClickListener {
            true
        }
        findViewById<View>(R.id.navigation_live).setOnLongClickListener {
            true
        }
        findViewById<View>(R.id.navigation_cart).setOnLongClickListener {
            true
        }
        findViewById<View>(R.id.navigation_mine).setOnLongClickListener {
            true
        }


    }
}
