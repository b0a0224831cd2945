/*
 * Extension helpers for Android views: visibility changes with or without an alpha fade, click
 * throttling, coroutine flows of text edits and clicks, delayed or countdown work in a lifecycle
 * scope, and focus, keyboard, margin, layout and synthetic-tap helpers. The visibility helpers
 * accept a nullable receiver and do nothing on null. setVisible, setGone and setInvisible all
 * route through show, hide and makeInvisible. Throttling comes in two forms: listeners that keep
 * their own timestamp, and launchThrottledClicks, which builds on clicks and offerSafely and
 * compares against one file-level timestamp shared by every view that uses it.
 */
package app.util2

import android.content.Context
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

fun TextView.setTextColorResource(@ColorRes id: Int) {
    setTextColor(context.getColorCompat(id))
}

fun View?.hide() {
    if (this == null) return
    // Skips the write when the view is already gone, so repeated calls leave visibility untouched.
    if (visibility != View.GONE) visibility = View.GONE
}

fun View?.makeInvisible() {
    if (this == null) return
    visibility = View.INVISIBLE
}

fun View?.fadeOut(duration: Long = 500) {
    // Visibility is set before the animation starts, so the view is already GONE when the fade
    // begins; a null receiver does nothing.
    if (this != null) visibility = View.GONE
    if (this == null) return
    val fadeOut = AlphaAnimation(1f, 0f)
    fadeOut.duration = duration
    // fillAfter keeps the final alpha of 0 applied after the animation ends.
    fadeOut.fillAfter = true
    this.startAnimation(fadeOut)
}

fun View?.fadeOutToInvisible(duration: Long = 500) {
    if (this != null) visibility = View.INVISIBLE
    if (this == null) return
    val fadeOut = AlphaAnimation(1f, 0f)
    fadeOut.duration = duration
    fadeOut.fillAfter = true
    this.startAnimation(fadeOut)
}

fun View?.show() {
    if (this == null) return
    if (visibility != View.VISIBLE) visibility = View.VISIBLE
}

fun View?.fadeIn(duration: Long = 500) {
    // The view is made visible first, then its alpha ramps from 0 to 1 over duration milliseconds.
    if (this != null) visibility = View.VISIBLE
    if (this == null) return
    val fadeIn = AlphaAnimation(0f, 1f)
    fadeIn.duration = duration
    fadeIn.fillAfter = true
    this.startAnimation(fadeIn)
}

/**
 * Perform [block] function when any of these views is clicked,
 * with one 500 ms throttle shared by all of them
 */
fun setThrottledClickAll(v: Array<View?>, block: (View) -> Unit){

    // One listener instance, and so one lastClickTime, serves every view in the array: an accepted
    // click on view A at t=1000 ms blocks clicks on view B until after t=1500 ms.
    val listener = object : View.OnClickListener {
        var lastClickTime: Long = 0
        override fun onClick(v: View?) {
            // The comparison is strictly greater, so a click exactly 500 ms after the last
            // accepted one is ignored; a null view skips block but still resets the timer.
            if (System.currentTimeMillis() - lastClickTime > 500) {
                if(v != null) block(v)
                lastClickTime = System.currentTimeMillis()
            }
        }
    }

    v.forEach {
        it?.setOnClickListener(listener)
    }
}


/**
 * File-level timestamp read and written only by launchThrottledClicks; the listeners here declare
 * their own field of the same name, which shadows it.
 */
private var lastClickTime: Long = 0
/**
 * Perform [block] function in throttled time
 * to prevent double or multi clicks on same view
 * [intervalMill]: Time-out to perform those tasks
 */
fun View.setThrottledClick(intervalMill: Int = 500, block: (View?) -> Unit) {

    this.setOnClickListener(object : View.OnClickListener {

        // Per-listener state, so each call to setThrottledClick throttles its own view
        // independently.
        var lastClickTime: Long = 0

        override fun onClick(v: View?) {
            if (System.currentTimeMillis() - lastClickTime > intervalMill ) {
                block(v)
                lastClickTime = System.currentTimeMillis()
            }
        }
    })
}

fun View.setVisible(beVisible: Boolean) {
    if (beVisible) {
        show()
    } else {
        hide()
    }
}

fun View.setGone(beGone: Boolean) {
    // Inverts the flag: setGone(true) hides the view with GONE, and setGone(false) shows it.
    setVisible(!beGone)
}

fun View.setInvisible(beInvisible: Boolean) {
    if (beInvisible) {
        makeInvisible()
    } else {
        show()
    }
}

/**
 * Emits the current text first, then every change
 */
fun EditText.textChangesFlow() : Flow<CharSequence> = callbackFlow {

    val listener : TextWatcher = object : TextWatcher{
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        // trySend does not suspend, so each change is pushed from the text callback without
        // blocking it.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            trySend(s)
        }

        override fun afterTextChanged(s: Editable) {}
    }
    addTextChangedListener(listener)

    // Keeps the flow open until the collector cancels, then detaches the watcher from the
    // EditText.
    awaitClose {
        removeTextChangedListener(listener)
    }
}.onStart { emit(text) }

/**
 * Observable function for on view click
 */
fun View.clicks(): Flow<View> = callbackFlow {
    // This replaces any existing click listener; collecting the flow twice leaves only the newer
    // listener, and either collection clears it to null on close.
    setOnClickListener { view ->
        offerSafely(view)
    }
    awaitClose { setOnClickListener(null) }
}

/**
 * Launches [onClick] in [lifecycle] for clicks on this view, ignoring clicks
 * within [intervalMillis] of the last accepted one (the last click time is shared by all views)
 */
fun View.launchThrottledClicks(lifecycle: LifecycleCoroutineScope,intervalMillis: Long = 500L,onClick: (View) -> Unit) {
    // With the default 500 ms, an accepted click at t=2000 makes a click at t=2400 on any view
    // using this function be dropped, while one at t=2500 passes because the check is >=.
    clicks()
        .onEach {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime >= intervalMillis) {
                lastClickTime = currentTime
                onClick(this)
            }
        }
        .launchIn(lifecycle)
}

fun <E> SendChannel<E>.offerSafely(value: E) : Boolean{
    // Returns false instead of throwing when the channel is closed or a CancellationException is
    // thrown; otherwise reports whether trySend delivered the value.
    return if (!isClosedForSend) {
        try {
            trySend(value).isSuccess
        } catch (e: CancellationException) {
            false
        }
    } else {
        false
    }
}

/**
 * Quick setMargins
 */
fun View.setMargins(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        // The cast throws ClassCastException if the layout params carry no margins; any side not
        // passed is reset to 0.
        setMargins(left, top, right, bottom)
    }.also {
        // Reassigning layoutParams makes the view request a new layout with the changed margins.
        layoutParams = it
    }
}

/**
 * Counts down from [countdownFrom] to 0, one tick per second
 */
fun View.startCountdown(
    lifecycleOwner: LifecycleOwner,
    countdownFrom: Int,
    onStart: () -> Unit,
    onTick: (Int) -> Unit,
    onFinish: () -> Unit,
) : Job {
    // Onstart
    onStart()
    // Emits countdownFrom+1 values: from 3 it ticks 3, 2, 1, 0 with a one-second delay after each,
    // including 0, so completion comes about 4 s after start. A negative start emits nothing.
    return flow {
        for (i in countdownFrom downTo 0) {
            emit(i)
            delay(1000)
        }
    }
        .flowOn(Dispatchers.Default) // Tick at background thread
        .onCompletion { onFinish() } // Onfinished
        .onEach {
            // onFinish runs through onCompletion, so it is also called when the job is cancelled,
            // such as when the owner's lifecycle is destroyed.
            onTick(it)
        }
        .flowOn(Dispatchers.Main) // launch on foreground
        .launchIn(lifecycleOwner.lifecycleScope) // launch in the owner's lifecycle
}

fun View?.runDelayed(
    delayMillis: Long = 500,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: () -> Unit
): Job? {
    // Returns null without running block when the view is null or has no lifecycle owner in its
    // tree; otherwise the job is cancelled together with that lifecycle.
    val scope = this?.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
    return scope?.launch(dispatcher) {
        delay(delayMillis)
        block()
    }
}

fun View.whenLaidOut(callback: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing the listener before calling back makes the callback fire once, on the first
            // layout pass after registration.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            callback()
        }
    })
}

fun View.tapAt(x: Float, y: Float) {
    val now = SystemClock.uptimeMillis()
    // One event is reused: it is dispatched as ACTION_DOWN, then switched to ACTION_UP with the
    // same time and view-local coordinates.
    val event = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0)
    dispatchTouchEvent(event)
    event.action = MotionEvent.ACTION_UP
    dispatchTouchEvent(event)
}

fun EditText.focusEditText(openKeyBoard: Boolean = false) {
    // Both focus flags are set before requestFocus, so the request can succeed on a view that was
    // not focusable.
    isFocusable = true
    isFocusableInTouchMode = true
    requestFocus()
    if (openKeyBoard) {
        showKeyboard()
    }
}

fun EditText.showKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun EditText.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Hides the keyboard for the window identified by this EditText's window token.
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}
