// Stand-in for the LoadSir fork (com.kingja.loadsir) the app was built with; no registry here serves it.
package com.kingja.loadsir.core

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.kingja.loadsir.callback.Callback

class LoadSir private constructor(private val builder: Builder) {

    class Builder {
        internal val callbacks = mutableListOf<Callback>()
        internal var defaultCallback: Class<out Callback>? = null

        fun addCallback(callback: Callback): Builder = apply { callbacks += callback }

        fun setDefaultCallback(callback: Class<out Callback>): Builder = apply { defaultCallback = callback }

        fun commit() {
            default = LoadSir(this)
        }
    }

    /** Puts the target (an Activity's content or a view) inside a layout that shows the page states. */
    fun register(target: Any?, listener: Callback.OnReloadListener?): LoadService<Any?> {
        val view = when (target) {
            is Activity -> (target.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)
            is View -> target
            else -> throw IllegalArgumentException("LoadSir registers an Activity or a View")
        }
        val parent = view.parent as ViewGroup?
        val index = parent?.indexOfChild(view) ?: 0
        val params = view.layoutParams
        parent?.removeView(view)
        val layout = FrameLayout(view.context)
        layout.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if (parent != null) {
            if (params != null) parent.addView(layout, index, params) else parent.addView(layout, index)
        } else if (params != null) {
            layout.layoutParams = params
        }
        // Callbacks are remade by their no-argument constructor, so state set on the registered
        // instance is lost; LoadSir copies them by serialization instead.
        val service = LoadService<Any?>(layout, view, builder.callbacks.map { it.javaClass.getDeclaredConstructor().newInstance() }, listener)
        builder.defaultCallback?.let { service.showCallback(it) }
        return service
    }

    companion object {
        private var default = LoadSir(Builder())

        @JvmStatic
        fun beginBuilder(): Builder = Builder()

        @JvmStatic
        fun getDefault(): LoadSir = default
    }
}

class LoadService<T>(
    val loadLayout: FrameLayout,
    private val successView: View,
    private val callbacks: List<Callback>,
    private val listener: Callback.OnReloadListener?
) {
    private var current: Pair<Callback, View>? = null

    /**
     * An unregistered class throws NoSuchElementException here, not LoadSir's
     * IllegalArgumentException, and views change on the calling thread, where LoadSir posts calls
     * made off the main thread to it.
     */
    fun showCallback(callback: Class<out Callback>) {
        val next = callbacks.first { it.javaClass == callback }
        clear()
        val view = next.createView(loadLayout.context, listener)
        loadLayout.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        successView.visibility = if (next.getSuccessVisible()) View.VISIBLE else View.INVISIBLE
        next.onAttach(loadLayout.context, view)
        current = next to view
    }

    fun showSuccess() {
        clear()
        successView.visibility = View.VISIBLE
    }

    private fun clear() {
        current?.let { (callback, view) ->
            callback.onDetach()
            loadLayout.removeView(view)
        }
        current = null
    }
}
