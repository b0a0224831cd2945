/*
 * Filters out permissions already granted, then registers a one-off launcher under a unique key.
 * It asks for the rest and merges the answer with the permissions held before. Both callback lists
 * keep the order the permissions were given in.
 */
package app.permission

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * Asks for runtime permissions: with(activity).permissions(...).request { allGranted, granted, denied -> }.
 * Permissions already held are answered at once, the others through the system dialog.
 */
class PermissionRequester private constructor(private val activity: FragmentActivity) {
    fun interface ResultCallback {
        fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>)
    }

    private var permissions: List<String> = emptyList()

    fun permissions(vararg permissions: String): PermissionRequester {
        this.permissions = permissions.toList()
        return this
    }

    fun request(callback: ResultCallback) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callback.onResult(true, permissions, emptyList())
            return
        }
        // System.nanoTime gives each request its own registry key, so overlapping requests do not
        // replace each other's launcher.
        val key = "permission_requester_" + System.nanoTime()
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher?.unregister()
            // A permission absent from the result counts as granted only if it was held before.
            // For example, ask for camera and mic with camera held, get {mic=false}: granted
            // [camera], denied [mic].
            val granted = permissions.filter { result[it] ?: (it !in missing) }
            val denied = permissions - granted.toSet()
            callback.onResult(denied.isEmpty(), granted, denied)
        }
        launcher.launch(missing.toTypedArray())
    }

    companion object {
        @JvmStatic
        fun with(activity: FragmentActivity) = PermissionRequester(activity)
    }
}
