package helper

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/** Knows whether a lifecycle owner is destroyed only to be recreated (a configuration change). */
object ProcessHelper {
    private lateinit var application: Application

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun isRetained(owner: LifecycleOwner): Boolean = when (owner) {
        is Activity -> owner.isChangingConfigurations
        is Fragment -> owner.activity?.isChangingConfigurations == true
        else -> false
    }
}
