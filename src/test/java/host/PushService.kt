package host

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import cn.jpush.android.service.JPushMessageReceiver
import org.robolectric.Shadows.shadowOf

/**
 * The push service's part of a run: it hands a message or a notification to the app's push receiver the way the push
 * service does, by the broadcast the manifest registers the receiver for, and opens the last notification when the
 * user taps it.
 */
class PushService {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    private var last: Intent? = null

    fun message(json: String) = send(JPushMessageReceiver.MESSAGE) { putExtra(JPushMessageReceiver.CONTENT, json) }

    fun notify(title: String, extras: String) {
        last = send(JPushMessageReceiver.ARRIVED) { putExtra(JPushMessageReceiver.TITLE, title).putExtra(JPushMessageReceiver.EXTRAS, extras) }
    }

    /** The titles of the notifications the phone shows. */
    fun shown() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .map { it.extras.getCharSequence("android.title") }

    fun open() = last?.let { app.sendBroadcast(Intent(it).putExtra(JPushMessageReceiver.KIND, JPushMessageReceiver.OPENED)) }
        ?: println("RUN: no notification to open")

    private fun send(kind: String, fill: Intent.() -> Intent): Intent =
        Intent(JPushMessageReceiver.ACTION).setPackage(app.packageName).putExtra(JPushMessageReceiver.KIND, kind).fill()
            .also { app.sendBroadcast(it) }
}
