/*
 * Gates actions on login: the current user comes from UserSession, and when it is null each helper
 * sends the login_GO_only broadcast instead of running the block. The Activity, View and Fragment
 * variants differ only in which Context sends the broadcast, and setLoginClickListener adds a 500
 * ms click debounce.
 */
package user

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.welvavan.android.user.entity.User
import user2.UserSession

/**
 * 是否登录了
 */
fun isLoggedIn(): Boolean {
    return UserSession.getInstance().user != null
}

/**
 * 如果已经登录的情况下执行块，否则发送登录广播.
 * @param block 如果已登录则需要执行的块。
 */
inline fun Activity.runIfLoggedInActivity(block: (user: User) -> Unit) {
    val sessionInstance = UserSession.getInstance()
    // let(block) yields Unit for a logged-in user, so the elvis branch runs only when user is
    // null.
    sessionInstance.user?.let(block) ?: sendBroadcast(Intent("com.welvavan.app.login_GO_only"))
}

inline fun View.runIfLoggedInView(block: (user: User) -> Unit) {
    val sessionInstance = UserSession.getInstance()
    sessionInstance.user?.let(block) ?: context.sendBroadcast(Intent("com.welvavan.app.login_GO_only"))
}

/**
 * 如果已经登录的情况下执行块，否则发送登录广播.
 * @param block 如果已登录则需要执行的块。
 */
inline fun Fragment.runIfLoggedInFragment(block: (user: User) -> Unit) {
    val sessionInstance = UserSession.getInstance()
    // requireActivity throws IllegalStateException if the fragment is not attached.
    sessionInstance.user?.let(block) ?: requireActivity().sendBroadcast(Intent("com.welvavan.app.login_GO_only"))
}

/**
 * 设置按钮的点击监听器，如果已登录则处理块，未登录时发送登录广播。
 * @param v 需要设置点击监听器的按钮数组。
 * @param block 已登录用户执行的块。
 */
fun setLoginClickListener(vararg v: View?, block: (v: View, user: User) -> Unit) {
    // One listener instance is shared by every view passed in, so lastClickTime is shared: tapping
    // one button and then another within 500 ms drops the second tap.
    val loginClickListener = object : View.OnClickListener {
        var lastClickTime: Long = 0L

        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()

            // Clicks at 1000 and 1400 ms are 400 apart and the second is ignored; one at 1600 ms
            // (600 apart) is handled, and exactly 500 is ignored.
            if (currentTime - lastClickTime > 500L) {
                UserSession.getInstance().user?.let { user ->
                    v?.let { nonNullView ->
                        block.invoke(nonNullView, user)
                    }
                } ?: v?.context?.sendBroadcast(Intent("com.welvavan.app.login_GO_only"))
                // The time is read after the block or broadcast finishes, so a slow block extends
                // the ignored window.
                lastClickTime = System.currentTimeMillis()
            }
        }
    }
    // Null entries in the vararg are skipped.
    v.forEach { view -> view?.setOnClickListener(loginClickListener) }
}
