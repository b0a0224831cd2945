package support

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper

/**
 * The TextView under this view that reads [text], brought into view the way a user scrolls to it (its
 * scrolling parents move it onto the screen). Fails if it is not then on the screen of the laid-out window.
 */
fun View.shownText(text: String): TextView {
    ShadowLooper.idleMainLooper()
    val found = requireNotNull(textViews(this).firstOrNull { it.text.toString() == text && it.isShown }) { "no \"$text\" shown" }
    found.requestRectangleOnScreen(Rect(0, 0, found.width, found.height), true)
    ShadowLooper.idleMainLooper()
    val onScreen = Rect()
    assertTrue("\"$text\" is not on the screen", found.getGlobalVisibleRect(onScreen) && !onScreen.isEmpty)
    return found
}

/** Taps [text] where it shows, as a finger does: the nearest clickable view under it takes the tap. */
fun View.tapText(text: String) {
    val shown = shownText(text)
    (generateSequence(shown as View) { it.parent as? View }.firstOrNull { it.isClickable } ?: shown).performClick()
}

private fun textViews(view: View): List<TextView> = when (view) {
    is TextView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
    else -> emptyList()
}
