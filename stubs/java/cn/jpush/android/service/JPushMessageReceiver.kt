// Stand-in for the JPush Android SDK's JPushMessageReceiver (cn.jpush.android.service), which no registry here
// serves: the push service calls these callbacks on the app's receiver; without the service no push arrives, so
// the broadcast itself is not read and every callback does nothing unless the app overrides it.
package cn.jpush.android.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage

abstract class JPushMessageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}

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
}
