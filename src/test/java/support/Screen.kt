package support

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.assertEquals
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

/** The row at [position] of this list, scrolled onto the screen as a user would; fails if it is not then on the screen. */
fun RecyclerView.shownRow(position: Int): View {
    ShadowLooper.idleMainLooper()
    scrollToPosition(position)
    ShadowLooper.idleMainLooper()
    val row = requireNotNull(findViewHolderForAdapterPosition(position)) { "row $position is not laid out" }.itemView
    row.requestRectangleOnScreen(Rect(0, 0, row.width, row.height), true)
    ShadowLooper.idleMainLooper()
    assertTrue("row $position is not on the screen", row.getGlobalVisibleRect(Rect()))
    return row
}

/** Waits until the rows of this list show [texts] in their view [id], one a row, each scrolled onto the screen; fails if they don't. */
fun RecyclerView.assertShows(id: Int, vararg texts: String) {
    fun shown() = (0 until (adapter as BaseQuickAdapter<*, *>).data.size).map { shownRow(it).findViewById<TextView>(id).text.toString() }
    TestBackend.idleUntil { runCatching { shown() }.getOrNull() == texts.toList() }
    assertEquals(texts.toList(), shown())
}

/** Taps [text] where it shows, as a finger does: the nearest clickable view under it takes the tap. */
fun View.tapText(text: String) {
    val shown = shownText(text)
    (generateSequence(shown as View) { it.parent as? View }.firstOrNull { it.isClickable } ?: shown).performClick()
}

/** Two quick taps at ([x], [y]) in this view as a finger's touches (down and up, twice), for what reads gestures (a double tap). */
fun View.doubleTap(x: Float = width / 2f, y: Float = height / 2f) {
    val start = SystemClock.uptimeMillis()
    for (down in listOf(start, start + 150)) {
        dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
    }
}

private fun textViews(view: View): List<TextView> = when (view) {
    is TextView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
    else -> emptyList()
}
