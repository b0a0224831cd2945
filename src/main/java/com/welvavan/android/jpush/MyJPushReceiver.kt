/*
 * Receives JPush callbacks and routes them. Custom messages are parsed as JSON and dispatched on
 * their type field. An arriving notification is posted again as a local system notification. An
 * opened notification's extras go either to the running app by broadcast or to a newly started
 * WelcomeActivity. Registration writes the registration ID through a Preference delegate, and
 * alias, tag and mobile-number results are passed on to JPushOperationHelper.
 */
package com.welvavan.android.jpush

import org.greenrobot.eventbus.EventBus

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import app.log.AppManager
import app.log.Logger
import app.log.TextUtils2
import app.util.ToastUtils
import androidx.core.app.NotificationCompat
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.welvavan.android.WelcomeActivity
import com.welvavan.android.entity.JPushEntity
import com.welvavan.android.entity.JPushStoreEarnings
import com.welvavan.android.jiangxi.R
import com.welvavan.base.entity.MessageEvent
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import androidx.annotation.RequiresApi
import app.util2.isNotificationEnabled
import preference.Preference

class MyJPushReceiver: JPushMessageReceiver() {

    companion object {
        private const val TAG = "MyJPushReceiver"

        /**
         * Channel and notification ID for the notifications posted here. Since the ID is fixed,
         * each new notification replaces the previous one if it is still shown.
         */
        private const val JPUSH_CHANNEL_ID = "appUpdate"
        private const val JPUSH_CHANNEL_NAME = "AppUpdate"
        private const val JPUSH_NOTIFY_ID = 1012

        // 广播带Bundle，data携带intent key
        const val SP_KEY_JPUSH_NOTIFY_EXTRAS_DATA = "jPush_extras_data"
        /**
         * Action of the broadcast sent when a notification is opened while MainActivity is held.
         * The extras travel under Intent_Put_Key, which is also the key used when starting
         * WelcomeActivity.
         */
        const val BROADCAST_JPUSH_NOTIFY_EXTRAS_DATA = "com.welvavan.android.jPush_extras_data"
        const val Intent_Put_Key = "notification_extras"
    }

    // 存储打开推送携带的extras
    private var mJpushExtrasData by Preference(SP_KEY_JPUSH_NOTIFY_EXTRAS_DATA, "")

    /**
     * AndroidO
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun afterO(notificationManager: NotificationManager){
        // High importance allows heads-up display. Creating a channel that already exists is
        // accepted by the platform and keeps the user's settings for it.
        val channel = NotificationChannel(JPUSH_CHANNEL_ID, JPUSH_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
        channel.enableLights(true)
        channel.setShowBadge(true)
        notificationManager.createNotificationChannel(channel)
    }

    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage) {
        Logger.d(TAG, "[onConnected] $cmdMessage")
    }

    override fun onConnected(context: Context?, isConnected: Boolean) {
        super.onConnected(context, isConnected)
        Logger.d(TAG, "[onConnected] $isConnected")

    }

    override fun onMessage(context: Context, customMessage: CustomMessage) {
        super.onMessage(context, customMessage)
        Logger.d(TAG, "[onMessage] $customMessage")

        // Empty payloads are ignored. The JSON is parsed twice: first into JPushEntity just to
        // read type, then into the class for that type. Malformed JSON makes Gson throw out of
        // this callback, and types other than the two below are dropped.
        if(customMessage.message.isNotEmpty()){
            val jPushEntity = GsonBuilder().create().fromJson<JPushEntity>(customMessage.message, object : TypeToken<JPushEntity>() {}.type)
            if(jPushEntity.type == "store_earnings"){
                // For store_earnings, the content field goes to the StoreEarningsHandler instance
                // got from this context.
                val jPushStoreEarnings = GsonBuilder().create().fromJson<JPushStoreEarnings>(customMessage.message, object : TypeToken<JPushStoreEarnings>() {}.type)
                val raise = jPushStoreEarnings.content
                context.let {
                    StoreEarningsHandler.getInstance(it).handle(raise)
                }
                return
            }
            if(jPushEntity.type == "lottery_win"){
                // For lottery_win, the raw JSON string is posted on the default EventBus under the
                // consume_group_lottery tag, and subscribers parse it.
                EventBus.getDefault().post(MessageEvent("consume_group_lottery", customMessage.message))
                return
            }


        }

    }

    override fun onNotificationSettingsCheck(context: Context?, isOn: Boolean, source: Int) {
        super.onNotificationSettingsCheck(context, isOn, source)
        Logger.d(TAG, "[onNotificationSettingsCheck] isOn:$isOn,source:$source")
    }

    override fun onNotifyMessageArrived(context: Context, message: NotificationMessage) {
        Logger.d(TAG, "[onNotifyMessageArrived] message:$message")
        // When notifications are turned off, the user sees a toast and nothing is posted.
        val isNotify = context.isNotificationEnabled()
        val logText = if(isNotify) "Notification switch status: opened"
        else " Notification switch status: closed"
        Logger.d(TAG, logText)
        if (!isNotify) {
            ToastUtils.show("通知权限未打开")
            return
        }

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // AndroidO
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            afterO(notificationManager)
        }
        val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) JPUSH_CHANNEL_ID else ""
        // Title and text come straight from the push. Auto-cancel removes the notification when
        // tapped, and only the default sound is applied.
        val pushNotification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_app_logo)
            .setContentTitle(message.notificationTitle)
            .setContentText(message.notificationContent)
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)
            .setOngoing(false)
            .setDefaults(Notification.DEFAULT_SOUND)
            .build()
        notificationManager.notify(JPUSH_NOTIFY_ID, pushNotification)
    }

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        Logger.d(TAG, "[onNotifyMessageOpened] message:$message")

        // Opens without extras are ignored, since the extras are the only data passed on.
        if(message.notificationExtras.isNullOrEmpty()){
            return
        }

        // 判断APP是否已经启动
        val isAlive = TextUtils2.isAppAlive(context)
        // The app counts as running only when it is alive and AppManager still holds MainActivity,
        // looked up by its class name.
        val ac = AppManager.getInstance().getActivity("com.welvavan.android.MainActivity")

        if(isAlive && ac != null){
            Logger.d(TAG, "APP启动了")
            val broadcastIntent = Intent(BROADCAST_JPUSH_NOTIFY_EXTRAS_DATA)
            broadcastIntent.putExtra(Intent_Put_Key, message.notificationExtras)
            context.sendBroadcast(broadcastIntent)
        }
        else{
            Logger.d(TAG, "APP未启动")
            val ac = Intent(context, WelcomeActivity::class.java)
            // NEW_TASK is required to start an activity from a receiver's non-activity context.
            ac.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            ac.putExtra(Intent_Put_Key, message.notificationExtras)
            context.startActivity(ac)
        }



    }

    override fun onRegister(context: Context, registrationId: String) {
        Logger.d(TAG, "[onRegister-->] $registrationId") // 注册成功走这里
        super.onRegister(context, registrationId)
        // A local property delegated to Preference under the key sp_user_jp_registration_id. The
        // assignment goes through the delegate, and the variable is not read afterwards.
        var myJpushRegistrationId by Preference("sp_user_jp_registration_id", "")
        myJpushRegistrationId = registrationId
    }

    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) { // 设置别名
        // This and the next three result callbacks do no work of their own; each hands its context
        // and message to the JPushOperationHelper instance.
        JPushOperationHelper.getInstance().onAliasOperatorResult(context, jPushMessage)
    }

    override fun onCheckTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) { // 验证标签
        JPushOperationHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage)
    }

    override fun onMobileNumberOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        JPushOperationHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage)
    }

    override fun onTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) { // 设置标签
        JPushOperationHelper.getInstance().onTagOperatorResult(context, jPushMessage)
    }


}
