/*
 * Calls the push receiver's callbacks directly with hand-built messages and checks each effect
 * through Robolectric shadows. A store_earnings custom message is spoken through text-to-speech
 * and a lottery_win is posted on the default EventBus. An arriving notification is posted on a
 * channel, or replaced by a toast when notifications are disabled. The registration id is stored
 * in shared preferences. Opening a notification either starts the welcome screen or, while
 * AppManager tracks the main screen, sends a broadcast instead.
 */
package com.welvavan.android.jpush

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.speech.tts.TextToSpeech
import androidx.test.core.app.ApplicationProvider
import app.log.AppManager
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import com.welvavan.android.MainActivity
import com.welvavan.base.entity.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MyJPushReceiverTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val receiver = MyJPushReceiver()

    private fun custom(json: String) = CustomMessage().apply { message = json }
    private fun notification(title: String, extras: String? = null) =
        NotificationMessage().apply { notificationTitle = title; notificationExtras = extras }

    @Test
    fun aStoreEarningsMessageIsAnnouncedAloud() {
        // Creating the player creates the text-to-speech engine. The shadow never initialises on
        // its own, so the test fires onInit with SUCCESS before the message arrives; without it
        // nothing would be spoken.
        VoicePlayer.getInstance(app)
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        receiver.onMessage(app, custom("""{"type":"store_earnings","content":"收款到账88.50元"}"""))
        assertEquals("收款到账88.50元", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        // Shuts this engine down so its instance does not carry into later tests as the last one.
        ShadowTextToSpeech.getLastTextToSpeechInstance().shutdown()
    }

    @Test
    fun aLotteryWinIsPostedAsAnEvent() {
        val events = mutableListOf<MessageEvent>()
        // EventBus delivers on the posting thread by default, so the event is already in the list
        // when onMessage returns, and the subscriber can be unregistered right away.
        val subscriber = object { @Subscribe fun on(event: MessageEvent) { events += event } }
        EventBus.getDefault().register(subscriber)
        val win = """{"type":"lottery_win","orderId":"9"}"""
        receiver.onMessage(app, custom(win))
        EventBus.getDefault().unregister(subscriber)
        assertEquals("consume_group_lottery", events.single().code)
        // The event carries the whole raw message text, not just the order id.
        assertEquals(win, events.single().msg)
    }

    @Test
    fun anArrivingNotificationIsPostedOnTheAppChannelOrToastedWhenNotificationsAreOff() {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        receiver.onNotifyMessageArrived(app, notification("您有新的订单").apply { notificationContent = "订单20240001待发货" })
        // The notification is looked up by the id 1012 it was posted under.
        val posted = shadowOf(manager).getNotification(1012)
        assertEquals("appUpdate", posted.channelId)
        assertEquals("您有新的订单", shadowOf(posted).contentTitle)
        assertEquals("订单20240001待发货", shadowOf(posted).contentText)
        // The ongoing flag must be clear, so the user can dismiss the notification.
        assertEquals(0, posted.flags and Notification.FLAG_ONGOING_EVENT)

        shadowOf(manager).setNotificationsEnabled(false)
        receiver.onNotifyMessageArrived(app, notification("第二条"))
        assertEquals("通知权限未打开", ShadowToast.getTextOfLatestToast())
        // The count is still one: the second message produced only the toast.
        assertEquals(1, shadowOf(manager).allNotifications.size)
    }

    @Test
    fun theRegistrationIdIsStored() {
        receiver.onRegister(app, "1a0018970a1b2c3d")
        assertEquals("1a0018970a1b2c3d",
            app.getSharedPreferences("app_config", Context.MODE_PRIVATE).getString("sp_user_jp_registration_id", null))
    }

    @Test
    fun openingANotificationColdStartsTheWelcomeScreenWithItsExtras() {
        val extras = """{"action":"tuantuan_award","data":"1"}"""
        // With null extras, opening the notification starts nothing.
        receiver.onNotifyMessageOpened(app, notification("团团返利", null))
        assertNull(shadowOf(app).nextStartedActivity)

        receiver.onNotifyMessageOpened(app, notification("团团返利", extras))
        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.welvavan.android.WelcomeActivity", started.component?.className)
        assertEquals(extras, started.getStringExtra("notification_extras"))
        // The start comes from an application context, which Android only allows with
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue(started.flags and android.content.Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun openingANotificationWhileTheMainScreenRunsBroadcastsItsExtras() {
        val main = Robolectric.buildActivity(MainActivity::class.java).get()
        // Registers the never-started main activity with AppManager as if it had been created, so
        // the receiver treats the main screen as running.
        AppManager.getInstance().onActivityCreated(main, null)
        try {
            val extras = """{"action":"tuantuan_award","data":"1"}"""
            receiver.onNotifyMessageOpened(app, notification("团团返利", extras))
            val sent = shadowOf(app).broadcastIntents.last()
            assertEquals("com.welvavan.android.jPush_extras_data", sent.action)
            assertEquals(extras, sent.getStringExtra("notification_extras"))
            assertNull(shadowOf(app).nextStartedActivity)
        } finally {
            // Done in finally so that a failed assertion does not leave the main screen registered
            // for later tests.
            AppManager.getInstance().onActivityDestroyed(main)
        }
    }
}
