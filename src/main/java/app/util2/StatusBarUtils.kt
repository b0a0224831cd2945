/*
 * Reads system bar heights in pixels from framework dimension resources and from the theme's
 * action bar size, returning 0 whenever the value can't be found.
 */
package app.util2

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

fun Resources.getStatusBarHeight(): Int =
    getIdentifier("status_bar_height", "dimen", "android")
        .takeIf { it > 0 }
        ?.let { getDimensionPixelSize(it) }
        ?: 0

fun Resources.getNavigationBarHeight(): Int =
    getIdentifier("navigation_bar_height", "dimen", "android")
        .takeIf { it > 0 }
        ?.let { getDimensionPixelSize(it) }
        ?: 0

/**
 * The attribute is resolved against the context's theme, but it is converted with this Resources'
 * display metrics.
 */
fun Resources.getActionBarHeight(context: Context): Int =
    TypedValue().takeIf { it ->
        context.theme.resolveAttribute(android.R.attr.actionBarSize, it, true)
    }?.let {
        TypedValue.complexToDimensionPixelSize(it.data, displayMetrics)
    } ?: 0
