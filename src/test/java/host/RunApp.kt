package host

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import support.TestBackend

/**
 * The host's part of a run (build/run.sh): it starts the app the way a phone does (Robolectric creates the
 * Application from the manifest, then the launcher activity), with the app's server setting pointed at the
 * backend stand-in (-Dserver, default http://127.0.0.1:8099/). It taps the views whose texts -Dtap names
 * (comma separated), prints the texts on screen and writes the screen to target/run/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {
    @Test
    fun run() {
        BaseApplication.isDebug = true
        DomainConfig.versionCode = 0
        DomainConfig.HOST_DEV_LOCAL = System.getProperty("server", "http://127.0.0.1:8099/")
        ClientRegistry.getInstance().clearAll()
        TestBackend.setOnline(true)
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var top = start(launch)
        System.getProperty("tap", "").split(',').filter { it.isNotBlank() }.forEach { text ->
            roots().flatMap { views(it) }.lastOrNull { it is TextView && it.text.toString() == text && it.isShown }
                ?.let { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } ?: v }?.performClick()
                ?: println("RUN: nothing on screen reads \"$text\"")
            settle()
            top = follow(top)
        }
        println("RUN: on screen:")
        roots().flatMap { views(it) }.filter { it is TextView && it.isShown && it.text.isNotBlank() }
            .forEach { println("  " + (it as TextView).text) }
        val window = roots().last()
        val bitmap = Bitmap.createBitmap(1080, 2340, Bitmap.Config.ARGB_8888)
        roots().forEach { root ->
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2340)
            root.draw(Canvas(bitmap))
        }
        val out = File("target/run/screen.png").apply { parentFile.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("RUN: ${top.javaClass.simpleName} (${window.javaClass.simpleName}) drawn to ${out.absolutePath}")
    }

    /** Starts the activity [intent] names, as the system would, and the ones it starts in turn. */
    private fun start(intent: Intent): android.app.Activity {
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent)
            .setup().get()
        settle()
        return follow(activity)
    }

    private fun follow(top: android.app.Activity): android.app.Activity {
        val next = org.robolectric.Shadows.shadowOf(top).nextStartedActivity
            ?: org.robolectric.Shadows.shadowOf(ApplicationProvider.getApplicationContext<BaseApplication>()).nextStartedActivity
            ?: return top
        return start(next)
    }

    /** Lets the app's timers and background calls run for a few seconds of its time. */
    private fun settle() {
        repeat(30) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(30)
        }
    }

    /** The app's windows, the activity's first and its popups and dialogs above it. */
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).filter { it.isShown }
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
