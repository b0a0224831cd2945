package host

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.config.DomainConfig
import com.welvavan.base.BaseApplication
import http.ClientRegistry
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowToast
import support.Gallery
import support.ShadowAMapLocationClient
import support.ShadowGeocodeSearch
import support.ShadowPoiSearchV2
import support.TestBackend
import support.deviceGeocodes
import support.deviceLocatedAt
import support.doubleTap

/**
 * The host's part of a run (build/run.sh): it plays the phone. It starts the app the way a phone does (Robolectric
 * creates the Application from the manifest, then the launcher activity, or the screen a first step's link opens), with the
 * app's server setting pointed at the backend stand-in (-Dserver, default http://127.0.0.1:8099/). The phone allows the
 * permissions the manifest asks for, has a GPS fix (-Dfix=lat,lng) that its geocoder places (-Dplace=province,city,district),
 * plays any media URL and has a picture and a short video in its gallery. It takes the steps
 * target/run/steps.txt names, one a line (see act), prints the texts on screen and writes the screen to target/run/screen.png.
 * Activities stack as on a phone: a screen that finishes uncovers the one below it, which gets its result.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi", shadows = [ShadowAMapLocationClient::class, ShadowGeocodeSearch::class, ShadowPoiSearchV2::class])
class RunApp {
    private val app get() = ApplicationProvider.getApplicationContext<BaseApplication>()

    /** The task's activities, the top last, with the request each was started by. */
    private val stack = mutableListOf<Pair<ActivityController<out Activity>, IntentForResult?>>()
    private var first: Activity? = null
    private val push = PushService()

    @Test
    fun run() {
        BaseApplication.isDebug = true
        DomainConfig.versionCode = 0
        DomainConfig.HOST_DEV_LOCAL = System.getProperty("server", "http://127.0.0.1:8099/")
        ClientRegistry.getInstance().clearAll()
        TestBackend.setOnline(true)
        phone()
        val steps = File("target/run/steps.txt").takeIf { it.exists() }?.readLines().orEmpty().filter { it.isNotBlank() }
        // a run whose first step is a link starts the app from it, as a browser would
        if (steps.firstOrNull()?.startsWith("link:") != true) launch(IntentForResult(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, -1, null))
        steps.forEach { step ->
            println("RUN: $step")
            val toasts = ShadowToast.shownToastCount()
            val notifications = push.shown()
            act(step)
            follow()
            if (ShadowToast.shownToastCount() > toasts) println("RUN: toast: ${ShadowToast.getTextOfLatestToast()}")
            if (push.shown() != notifications) println("RUN: notifications: ${push.shown()}")
        }
        println("RUN: on screen:")
        shown().forEach { view ->
            if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
            // a video view that plays says so
            if (runCatching { view.javaClass.getMethod("isPlaying").invoke(view) == true }.getOrDefault(false)) println("  [playing: ${view.javaClass.simpleName}]")
        }
        val bitmap = Bitmap.createBitmap(1080, 2340, Bitmap.Config.ARGB_8888)
        roots().forEach { root ->
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2340)
            root.draw(Canvas(bitmap))
        }
        val out = File("target/run/screen.png").apply { parentFile.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("RUN: ${stack.lastOrNull()?.first?.get()?.javaClass?.simpleName} (${roots().last().javaClass.simpleName}) drawn to ${out.absolutePath}")
    }

    /** The phone: its user allows what the manifest asks for, it knows where it is, it plays any media, it has a gallery. */
    private fun phone() {
        val asked = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        shadowOf(app).grantPermissions(*asked.orEmpty())
        val (lat, lng) = System.getProperty("fix", "30.6598,104.0633").split(',').map { it.trim().toDouble() }
        deviceLocatedAt(lat, lng)
        val (province, city, district) = System.getProperty("place", "四川省,成都市,锦江区").split(',')
        deviceGeocodes(province, city, district, lat, lng)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // its gallery (the media store, support.Gallery): a picture and a short video (8 KB: the selector lists no file
        // under 1 KB); its players play any file, and its retriever finds a frame in any video it opens
        val gallery = Gallery.install()
        val dir = File("target/run/gallery").absoluteFile.apply { mkdirs() }
        fun image(color: Int) = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        val picture = File(dir, "IMG_0001.png").apply { outputStream().use { image(Color.rgb(90, 140, 200)).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        gallery.add(picture, "image/png", 640, 480)
        gallery.add(File(dir, "VID_0001.mp4").apply { writeBytes(ByteArray(8 * 1024)) }, "video/mp4", 640, 480, 5_000)
        DataSource.setFileDescriptorTransform { _, _ -> "video" }
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource("video"), -1, image(Color.rgb(200, 120, 60)))
    }

    /**
     * One step: `back` presses the back key; `#id` taps the view with that id; `field=value` types the value into the
     * field whose hint (or `#id`) is named, `=value` into the last field on screen (one with neither); `enter:field` presses the keyboard's enter (or search) key on it;
     * `push:json` and `notify:title|extras` deliver a push message or a notification, `open-notification` opens the
     * last one; `link:uri` opens a link as a browser would; `double:` before a text or `#id` double-taps that view with
     * touches; any other step taps the view that shows that text.
     */
    private fun act(step: String) {
        when {
            step == "back" -> key(roots().last(), KeyEvent.KEYCODE_BACK)
            step.startsWith("push:") -> push.message(step.removePrefix("push:"))
            step.startsWith("notify:") -> push.notify(step.removePrefix("notify:").substringBefore('|'), step.substringAfter('|', ""))
            step == "open-notification" -> push.open()
            step.startsWith("link:") -> launch(IntentForResult(Intent(Intent.ACTION_VIEW, Uri.parse(step.removePrefix("link:"))), -1, null))
            step.startsWith("enter:") -> field(step.removePrefix("enter:"))?.let { it.requestFocus(); it.onEditorAction(it.imeOptions and EditorInfo.IME_MASK_ACTION) }
            '=' in step -> field(step.substringBefore('='))?.let { it.requestFocus(); it.setText(step.substringAfter('=')) }
            step.startsWith("double:") -> find(step.removePrefix("double:"))?.doubleTap()
            else -> find(step)?.let { tap(it, step) }
        }
    }

    private fun find(step: String): View? =
        shown().lastOrNull { if (step.startsWith("#")) idName(it) == step.drop(1) else it is TextView && it.text.toString() == step }
            ?: null.also { println("RUN: nothing on screen is \"$step\"") }

    /**
     * Taps the view, or the first of its parents that takes taps or is a list's row, or else its first child on screen that
     * does (the page a banner shows), as a finger would: a disabled view takes none.
     */
    private fun tap(view: View, step: String) {
        val target = generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable || it.parent is AdapterView<*> }
            ?: views(view).firstOrNull { it.isClickable && it.isShown && it.getGlobalVisibleRect(Rect()) } ?: view
        val list = target.parent as? AdapterView<*>
        when {
            !target.isEnabled -> println("RUN: \"$step\" is disabled")
            // a row of a list (a dialog's items) is clicked through its list
            list != null && !target.isClickable -> list.getPositionForView(target).let { list.performItemClick(target, it, list.getItemIdAtPosition(it)) }
            else -> target.performClick()
        }
    }

    private fun field(name: String): TextView? =
        shown().filterIsInstance<TextView>().lastOrNull {
            if (name.startsWith("#")) idName(it) == name.drop(1) else if (name.isEmpty()) it is EditText else it.hint?.toString() == name
        }
            ?: null.also { println("RUN: no field \"$name\" on screen") }

    private fun key(view: View, code: Int) {
        val now = SystemClock.uptimeMillis()
        view.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0))
        view.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_UP, code, 0))
    }

    /**
     * Takes the screens the app started and closes the ones that finished, as soon as the phone would (a screen
     * uncovered comes back before the app's short delays end), then lets the app run 100 ms, until 3 s pass with
     * nothing more happening.
     */
    private fun follow() {
        var quiet = 0
        while (true) {
            do {
                val next = first?.let { shadowOf(it).nextStartedActivityForResult }
                next?.let { launch(it) }
                val done = stack.lastOrNull { it.first.get().isFinishing }
                done?.let { close(it) }
                if (next != null || done != null) quiet = 0
            } while (next != null || done != null)
            if (quiet++ == 30) break
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(30)
        }
    }

    private fun launch(request: IntentForResult) {
        val intent = request.intent
        if (intent.action == Intent.ACTION_GET_CONTENT) return pick(request)
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
        if (info == null || info.packageName != app.packageName) return println("RUN: leaves the app: $intent")
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.toList().forEach { it.first.get().finish(); close(it) }
        val reuse = stack.lastOrNull { it.first.get().javaClass.name == info.name }?.takeIf {
            info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 ||
                it == stack.last() && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0)
        }
        if (reuse != null) {
            stack.drop(stack.indexOf(reuse) + 1).forEach { it.first.get().finish(); close(it) }
            reuse.first.newIntent(intent)
            return
        }
        val below = stack.lastOrNull()?.first?.pause()
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, intent.setClassName(app, info.name)).setup().windowFocusChanged(true)
        below?.stop()?.get()?.window?.decorView?.visibility = View.INVISIBLE
        first = first ?: controller.get()
        stack += controller to request
    }

    /** The phone's user picks a picture for the screen that asks for one (a gray 64x40 image), as a gallery answers. */
    private fun pick(request: IntentForResult) {
        val picture = File("target/run/picked.png").absoluteFile
        picture.outputStream().use { Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("RUN: picked a picture")
        shadowOf(stack.last().first.get()).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
    }

    /** Closes a finished screen; the one below comes back and gets its result. */
    private fun close(entry: Pair<ActivityController<out Activity>, IntentForResult?>, running: Boolean = entry == stack.last()) {
        val top = entry == stack.last()
        stack.remove(entry)
        val finished = entry.first.get()
        if (running) entry.first.pause().stop()
        entry.first.destroy()
        finished.window?.decorView?.takeIf { it.isAttachedToWindow }?.let { finished.windowManager.removeViewImmediate(it) }
        val below = stack.lastOrNull()?.first ?: return
        if (!top) return
        // a finished screen below is not shown again: it closes too, and the first one still open comes back
        if (below.get().isFinishing) return close(stack.last(), running = false)
        below.restart()
        below.get().window.decorView.visibility = View.VISIBLE
        entry.second?.takeIf { it.requestCode >= 0 }?.let {
            shadowOf(below.get()).receiveResult(it.intent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
        }
        below.resume().windowFocusChanged(true)
    }

    /** The app's windows, the activity's first and its popups and dialogs above it. */
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).filter { it.isShown }
    }

    private fun shown() = roots().flatMap { views(it) }.filter { it.isShown }

    private fun idName(view: View) = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
