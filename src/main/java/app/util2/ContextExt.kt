/*
 * Wraps common Android chores as extension functions: reading colors and drawables, getting system
 * services, measuring the status and navigation bars, checking permissions, location and
 * notification state, and opening the dialer or settings screens. One ARouter helper resolves a
 * route and starts it for a result from a Fragment. Each function stands alone and holds no state.
 * Null-receiver variants return 0 rather than failing. Functions that start activities add
 * FLAG_ACTIVITY_NEW_TASK so they also work from a non-Activity Context.
 */
package app.util2

import com.alibaba.android.arouter.launcher.ARouter
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.net.Uri
import android.os.Process
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.log.Logger
import androidx.core.app.NotificationManagerCompat
import com.alibaba.android.arouter.facade.Postcard
import com.hjq.toast.Toaster
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.core.LogisticsCenter

fun Context.getColorCompat(@ColorRes id: Int): Int {
    return ContextCompat.getColor(this, id)
}

fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? {
    return ContextCompat.getDrawable(this, id)
}


fun ARouter.navigateForResult(fragment: Fragment, postcard: Postcard, requestCode: Int) {
    // Fills in the route's destination class and extras from the ARouter registry, so it must run
    // before destination is read to build the Intent.
    LogisticsCenter.completion(postcard)
    val intent = Intent(fragment.activity, postcard.destination)
    intent.putExtras(postcard.extras)
    // The fragment, not the activity, starts it, so the result is delivered to the fragment's
    // onActivityResult.
    fragment.startActivityForResult(intent, requestCode)
}


fun Context.getAudioManager(): AudioManager {
    return getSystemService(Context.AUDIO_SERVICE) as AudioManager
}

fun Context.getClipboardManager(): ClipboardManager =
    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

fun Context.getLayoutInflater(): LayoutInflater =
    getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

@SuppressLint("InternalInsetResource", "DiscouragedApi")
fun Context?.getNavigationBarHeight(): Int {
    if (this == null) return 0
    // Looks up the framework's own dimen by name; an id of 0 means the device does not define it,
    // and 0 is returned.
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    var result = 0
    if (resourceId > 0) {
        result = resources.getDimensionPixelSize(resourceId)
    }
    return result
}

@SuppressLint("InternalInsetResource", "DiscouragedApi")
fun Context?.getStatusBarHeight(): Int {
    if (this == null) return 0
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else {
        // 取不到系统资源时按 24dp 计算
        val dpValue = 24F
        val dpFactor = TypedValue.COMPLEX_UNIT_DIP
        val res = Resources.getSystem()
        val displayMetrics = res.displayMetrics
        val px = TypedValue.applyDimension(dpFactor, dpValue, displayMetrics)
        px.toInt()
    }
}

fun Fragment?.getStatusBarHeight(): Int {
    if (this == null) return 0
    if (activity == null) return 0
    // Delegates to the nullable Context version, which falls back to 24dp when the system dimen is
    // absent.
    return activity.getStatusBarHeight()
}

fun Activity.isPermissionGranted(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

fun Context.runInMainProcess(block: () -> Unit) {
    val am: ActivityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val myPId = Process.myPid()
    // The default process of an app is named after its package, so a secondary process such as
    // "package:remote" never matches.
    val mainProcessName = packageName
    Logger.v("mainProcess", "myPId=$myPId,mainProcessName=$mainProcessName")
    for (info in am.runningAppProcesses) {
        Logger.v("mainProcess", "it.pid=${info.pid},it.processName=${info.processName}")
        // A pid appears once in the list, so block runs at most once, and only when the calling
        // process is the main one.
        if (info.pid == myPId && info.processName == mainProcessName) {
            block()
        }
    }
}

/**
 * 是否开启定位
 */

fun Context.isLocationEnabled(): Boolean {
    // If the setting is missing, the mode stays LOCATION_MODE_OFF, so location reads as disabled.
    var locationMode = Settings.Secure.LOCATION_MODE_OFF
    try {
        locationMode =
            Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE)
    } catch (e: Settings.SettingNotFoundException) {
    }
    return locationMode != Settings.Secure.LOCATION_MODE_OFF
}


/**
 * 是否有通知权限
 */
fun Context.isNotificationEnabled(): Boolean {
    return try {
        // Any exception while reading the setting is reported as notifications being disabled.
        NotificationManagerCompat.from(this).areNotificationsEnabled()
    } catch (e: Exception) {
        false
    }
}

/**
 * 拨打[phoneNumber]
 */
fun Context.callPhone(phoneNumber: String?, toastMsg: String = "电话号码为空") {
    if (phoneNumber.isNullOrEmpty()) {
        Toaster.show(toastMsg)
        return
    }
    // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
    Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            // Without an app able to handle the dial Intent, the error is logged and nothing is
            // shown.
            this@callPhone.startActivity(this)
        } catch (e: ActivityNotFoundException) {
            Logger.e("callPhone", e)
        }
    }
}

/**
 * 打开定位设置界面
 */
fun Context.openLocationSettings(showToast: Boolean = true) {
    if (showToast) Toaster.show("请开启定位服务")
    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    startActivity(intent)
}

/**
 * 应用信息界面
 */
fun Context.openAppSettings() {
    // The "package:" scheme URI tells the settings screen which app's detail page to open.
    val uri = Uri.parse("package:$packageName")
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(this)
    }
}

fun Fragment.addBackPressedCallback(
    finishActivity: Boolean = true,
    onBack: (() -> Unit)? = null
) {
    // Passing the fragment as LifecycleOwner ties the callback to its lifecycle, so it stops
    // intercepting Back once the fragment is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(
        this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When finishActivity is true, onBack is never called; otherwise a null onBack
                // swallows the Back press.
                if (finishActivity) {
                    return this@addBackPressedCallback.requireActivity().finish()
                } else onBack?.invoke()
            }
        }
    )
}
