// Stand-in for the LoadSir fork (com.kingja.loadsir) the app was built with; no registry here serves it.
// A callback is one page state (loading, empty, error, ...) drawn from a layout over the registered view.
package com.kingja.loadsir.callback

import android.content.Context
import android.view.LayoutInflater
import android.view.View

abstract class Callback {

    interface OnReloadListener {
        fun onReload(v: View?)

        fun onReturn(v: View?) {}
    }

    protected abstract fun onCreateView(): Int

    /** Views of the page that retry. */
    open fun onRetryIds(): IntArray = intArrayOf()

    /** The view of the page that goes back, 0 for none. */
    open fun onReturnId(): Int = 0

    /** Whether the registered view stays visible beneath this page. */
    open fun getSuccessVisible(): Boolean = false

    open fun onAttach(context: Context, view: View) {}

    open fun onDetach() {}

    /** True consumes a retry tap, so the reload listener is not told. */
    open fun onReloadEvent(context: Context, view: View): Boolean = false

    fun createView(context: Context, listener: OnReloadListener?): View {
        val root = LayoutInflater.from(context).inflate(onCreateView(), null, false)
        for (id in onRetryIds()) {
            root.findViewById<View>(id)?.setOnClickListener { v ->
                if (!onReloadEvent(context, root)) listener?.onReload(v)
            }
        }
        if (onReturnId() != 0) root.findViewById<View>(onReturnId())?.setOnClickListener { v -> listener?.onReturn(v) }
        return root
    }
}
