package app.util2

import android.view.Window
import c2.u4_2
import c2.w3_2
import c2.x5_2
import e.x_2

/**
 * With isShow left false, a call hides the given types.
 */
fun Window.setInsetsVisible2(isShow: Boolean = false, types: Int = u4_2.m_2.i()) {
    getInsetsController2().apply {
        if (isShow) {
            k(types)
        } else {
            d(types)
        }
    }
}

fun Window.setStatusBarVisible(isShow: Boolean = false) {
    setInsetsVisible2(
        isShow,
        u4_2.m_2.b()
    )
}

fun Window.setDecorFitsSystemWindows(decorFitsSystemWindows: Boolean = false) {
    w3_2.c(this, decorFitsSystemWindows)
}

/**
 * The decor stops fitting system windows before the bars are hidden, so content is laid out under
 * the bar area.
 */
fun Window.hideSystemBars() {
    setDecorFitsSystemWindows(false)
    with(w3_2.a(this, decorView)) {
        d(u4_2.m_2.i())
        j(2)
    }
}

fun Window.setNavigationBarVisible(isShow: Boolean = false) {
    setInsetsVisible2(
        isShow,
        u4_2.m_2.d()
    )
}

/**
 * 设置 statusBar 颜色
 */
fun Window.setLightStatusBar(isLight: Boolean = true) {
    getInsetsController2().apply {
        h(isLight)
    }
}

/**
 * 设置 navigationBar 颜色
 */
fun Window.setLightNavigationBar(isLight: Boolean = true) {
    getInsetsController2().apply {
        i(isLight)
    }
}

fun Window.setImeVisible(isShow: Boolean = false) {
    setInsetsVisible2(
        isShow,
        u4_2.m_2.g()
    )
}

/**
 * The attributes are written back through the setter so the window applies the new alpha; changing
 * the fetched object alone would not.
 */
fun Window.setWindowAlpha(@x_2(from = 0.0, to = 1.0) alpha: Float) {
    val attributes = attributes
    attributes.alpha = alpha
    this.attributes = attributes
}

fun Window.setCaptionBarVisible(isShow: Boolean = false) {
    setInsetsVisible2(
        isShow,
        u4_2.m_2.h()
    )
}

fun Window.getInsetsController2(): x5_2 =
    w3_2.a(this, decorView)
