/*
 * Parses a push message's JSON content into NotificationExtrasData and, when its action is
 * "tuantuan_award", opens the group lottery screen through ARouter, while content that fails to
 * parse is logged and dropped.
 */
package app.launch

import android.app.Activity
import com.welvavan.android.entity.NotificationExtrasData
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.alibaba.android.arouter.launcher.ARouter
import app.log.Logger

object PushNotificationOpenHelper {
    private val TAG = "JPushNotificationOpenHelper"
    fun handleMessage(mainActivity: Activity, content: String){
        Logger.log(TAG,"消息处理："+content)
        // A JsonParseException turns the result into null, so malformed content is logged instead
        // of crashing the caller.
        val extras = try {
            GsonBuilder().create().fromJson<NotificationExtrasData>(content,
                object : TypeToken<NotificationExtrasData>() {}.type)
        } catch (e: JsonParseException) {
            Logger.log(TAG,"消息解析失败："+content)
            null
        }
        // Null extras skip routing entirely, and any action other than the one matched below does
        // nothing.
        extras?.apply {
                when(action){
                    "tuantuan_award" -> {
                        ARouter.getInstance().build("/consume/group_lottery_activity").navigation()
                    }
                    else -> {}
                }

        }
    }
}
