package app.util2

import android.view.View

/** Gives each of these views the same throttled click [block] (500 ms, see setThrottledClick). */
fun Array<out View>.setOnMultiClickListener(block: (View?) -> Unit) = forEach { it.setThrottledClick(block = block) }
