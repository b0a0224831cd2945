/*
 * Controls system bar and IME visibility, light or dark bar icons, edge-to-edge layout and alpha
 * for a Window. The visibility helpers all go through setInsetsVisible with a different
 * WindowInsetsCompat type mask. Icon-appearance and visibility changes use the compat insets
 * controller taken from the window's decorView. With no argument, the visibility helpers hide
 * their bars and the light-bar helpers switch to dark icons.
 */
package app.util2

import android.view.Window
import androidx.annotation.FloatRange
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

fun Window.setInsetsVisible(isShow: Boolean = false, types: Int = WindowInsetsCompat.Type.systemBars()) {
    getInsetsControllerCompat().apply {
        if (isShow) {
            show(types)
        } else {
            hide(types)
        }
    }
}

fun Window.setStatusBarVisible(isShow: Boolean = false) {
    setInsetsVisible(
        isShow,
        WindowInsetsCompat.Type.statusBars()
    )
}

fun Window.setDecorFitsSystemWindows(decorFitsSystemWindows: Boolean = false) {
    WindowCompat.setDecorFitsSystemWindows(this, decorFitsSystemWindows)
}

fun Window.hideSystemBars() {
    // Lets content draw under the bars, so hiding them does not leave empty space.
    setDecorFitsSystemWindows(false)
    with(WindowCompat.getInsetsController(this, decorView)) {
        hide(WindowInsetsCompat.Type.systemBars())
        // Hidden bars reappear briefly on an edge swipe and then hide again, rather than staying
        // shown.
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

fun Window.setNavigationBarVisible(isShow: Boolean = false) {
    setInsetsVisible(
        isShow,
        WindowInsetsCompat.Type.navigationBars()
    )
}

/**
 * 设置 statusBar 颜色
 */
fun Window.setLightStatusBar(isLight: Boolean = true) {
    getInsetsControllerCompat().apply {
        isAppearanceLightStatusBars = isLight
    }
}

/**
 * 设置 navigationBar 颜色
 */
fun Window.setLightNavigationBar(isLight: Boolean = true) {
    getInsetsControllerCompat().apply {
        isAppearanceLightNavigationBars = isLight
    }
}

fun Window.setImeVisible(isShow: Boolean = false) {
    setInsetsVisible(
        isShow,
        WindowInsetsCompat.Type.ime()
    )
}

fun Window.setWindowAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float) {
    val attributes = attributes
    attributes.alpha = alpha
    // Assigning the object back through the setter makes the window apply the new alpha; changing
    // the returned object alone does not notify the window.
    this.attributes = attributes
}

fun Window.setCaptionBarVisible(isShow: Boolean = false) {
    setInsetsVisible(
        isShow,
        WindowInsetsCompat.Type.captionBar()
    )
}

fun Window.getInsetsControllerCompat(): WindowInsetsControllerCompat =
    WindowCompat.getInsetsController(this, decorView)
