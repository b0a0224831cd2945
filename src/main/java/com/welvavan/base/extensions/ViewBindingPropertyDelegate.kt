/*
 * Lazily inflates an activity's view binding and installs it as the content view. Construction
 * registers the delegate as a lifecycle observer. On the first event seen while the activity is in
 * the CREATED state, it inflates if needed, calls setContentView and unregisters itself. Property
 * reads also inflate on demand and share that same binding instance, so the read and the lifecycle
 * callback never create two bindings.
 */
package com.welvavan.base.extensions

import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class ViewBindingPropertyDelegate<T : ViewBinding>(
        val activity: AppCompatActivity,
        private val bindingInflater: (LayoutInflater) -> T
) : ReadOnlyProperty<AppCompatActivity, T>, LifecycleEventObserver {

    init {
        activity.lifecycle.addObserver(this)
    }

    private var binding: T? = null

    override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): T {
        if (binding == null) {
            val looper = Looper.myLooper()
            if (looper != Looper.getMainLooper()) {
                // The thread check runs only on the read that inflates; later reads return the
                // cached binding from any thread.
                throw IllegalThreadStateException("This cannot be called from other threads. It should be on the main thread only.")
            }
            binding = bindingInflater.invoke(thisRef.layoutInflater)
        }
        return binding!!
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (source.lifecycle.currentState == Lifecycle.State.CREATED) {
            if (binding == null) {
                binding = bindingInflater.invoke(activity.layoutInflater)
            }
            activity.setContentView(binding?.root!!)
            activity.lifecycle.removeObserver(this)
        }
    }

}
