package receiver

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util.TaskScheduler
import com.welvavan.android.MainActivity
import com.welvavan.android.jpush.MyJPushReceiver
import com.welvavan.android.user.LoginActivity
import com.welvavan.base.BaseConstant
import com.welvavan.base.entity.MessageEvent
import org.greenrobot.eventbus.EventBus
import user2.UserSession

/**
 * The app's own broadcasts, received while the main screen lives: the login ones open the login
 * screen, a logout drops the stored user and token, a login's success runs the work put off until
 * then, an opened push notification goes to the main screen, and every one goes on to the screens
 * as a MessageEvent of the same code.
 */
class AppForegroundReceiver(private val activity: Activity) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action ?: return
        if (action == BaseConstant.loginGoAction || action == BaseConstant.loginGoOnlyAction) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        }
        if (action == BaseConstant.logoutAction) {
            UserSession.getInstance().clearSession()
        }
        if (action == BaseConstant.loginSuccessAction) {
            TaskScheduler.getInstance().runTasks()
        }
        if (action == MyJPushReceiver.BROADCAST_JPUSH_NOTIFY_EXTRAS_DATA) {
            (activity as? MainActivity)?.handleIntentExtras(intent)
        }
        EventBus.getDefault().post(MessageEvent(action, intent.extras))
    }

    companion object {
        @JvmStatic
        fun actions(): List<String> = listOf(
            BaseConstant.registerAction, BaseConstant.switchForegroundAction, BaseConstant.logoutAction,
            BaseConstant.loginSuccessAction, BaseConstant.loginRefreshAction, BaseConstant.loginGoAction,
            BaseConstant.loginGoOnlyAction, BaseConstant.netChangeAction, MyJPushReceiver.BROADCAST_JPUSH_NOTIFY_EXTRAS_DATA
        )
    }
}
