// Stand-in for the JPush Android SDK's JPushMessageReceiver (cn.jpush.android.service), which no registry here
// serves: the push service sends the app's receiver a broadcast (ACTION, which the manifest registers it for) and
// this receiver turns it into the callback of its KIND; every callback does nothing unless the app overrides it.
// No push service runs here: a run's host sends these broadcasts (src/test/java/host/PushService.kt).
package cn.jpush.android.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage

abstract class JPushMessageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val notification = NotificationMessage().apply {
            notificationTitle = intent.getStringExtra(TITLE)
            notificationContent = notificationTitle
            notificationExtras = intent.getStringExtra(EXTRAS)
        }
        when (intent.getStringExtra(KIND)) {
            MESSAGE -> onMessage(context, CustomMessage().apply { message = intent.getStringExtra(CONTENT).orEmpty() })
            ARRIVED -> onNotifyMessageArrived(context, notification)
            OPENED -> onNotifyMessageOpened(context, notification)
        }
    }

    open fun onCommandResult(context: Context?, cmdMessage: CmdMessage) {}
    open fun onConnected(context: Context?, isConnected: Boolean) {}
    open fun onMessage(context: Context, customMessage: CustomMessage) {}
    open fun onNotificationSettingsCheck(context: Context?, isOn: Boolean, source: Int) {}
    open fun onNotifyMessageArrived(context: Context, message: NotificationMessage) {}
    open fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {}
    open fun onRegister(context: Context, registrationId: String) {}
    open fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {}
    open fun onCheckTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {}
    open fun onMobileNumberOperatorResult(context: Context?, jPushMessage: JPushMessage?) {}
    open fun onTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {}

    companion object {
        const val ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE"
        const val KIND = "kind"
        const val MESSAGE = "message"
        const val ARRIVED = "notification_arrived"
        const val OPENED = "notification_opened"
        const val CONTENT = "content"
        const val TITLE = "title"
        const val EXTRAS = "extras"
    }
}
