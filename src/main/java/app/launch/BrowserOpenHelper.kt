package app.launch

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.log.Logger
import app.util.TaskScheduler
import android.app.Activity
import com.welvavan.android.clutter.MustTryAppActivity
import com.welvavan.android.view_model.MainActivityViewModel
import com.welvavan.universal.entity.StartAppShareGoods
import user2.UserSession

/**
 * 外部浏览器/分享链接打开 App 的处理器。
 *
 * 解析 URI 参数，若为合法邀请/分享链接则跳转 MustTryAppActivity，
 * 否则引导用户去登录。
 */
object BrowserOpenHelper {

    const val TAG = "BrowserOpenHelper"

    /** Bundle 中存放 URI 字符串的 key */
    const val URI_KEY = "uriStr"

    /**
     * 处理来自外部的 App 打开请求。
     *
     * - appId=1001：若用户已登录则跳 MustTryAppActivity，未登录则安排绑定推荐人并广播登录。
     * - 其他 appId：Logger 记录未适配。
     *
     * @param mainActivity 当前主 Activity
     * @param viewModel    ViewModel，用于绑定推荐人
     * @param bundle       含 URI_KEY 的 Bundle
     */
    fun handleExternalOpen(
        mainActivity: Activity,
        viewModel: MainActivityViewModel,
        bundle: Bundle
    ) {
        Logger.log(TAG, "外部启动应用处理bundle数据：$bundle")

        // 1. 取出 URI 字符串，无则退出
        val uriStr = bundle.getString(URI_KEY) ?: return
        // Uri.parse does not validate, so a malformed string gives no query parameters and the
        // appId check exits.
        val uri = Uri.parse(uriStr)

        // 2. 取 appId 参数，无则退出
        val appId = uri.getQueryParameter("appId") ?: return

        Logger.log(TAG, "外部启动应用的数据:appId=$appId")

        // appId is matched as an exact string, so "01001" falls to the unhandled branch.
        when (appId) {
            "1001" -> {
                // 已登录用户：直接跳转 MustTryAppActivity
                if (UserSession.getInstance().user != null) {
                    val shareGoods = StartAppShareGoods().apply {
                        // A missing or non-numeric type defaults to 1.
                        type = uri.getQueryParameter("type")?.toIntOrNull() ?: 1
                        // Absent userId, inviteCode and unifiedId become empty strings, not null.
                        userId = uri.getQueryParameter("userId").orEmpty()
                        inviteCode = uri.getQueryParameter("inviteCode").orEmpty()
                        unifiedId = uri.getQueryParameter("unifiedId").orEmpty()
                    }
                    val intent = Intent(mainActivity, MustTryAppActivity::class.java).apply {
                        putExtra("start_content", shareGoods)
                    }
                    mainActivity.startActivity(intent)
                } else {
                    // 未登录：安排绑定推荐人，并引导登录
                    uri.getQueryParameter("inviteCode")?.let { inviteCode ->
                        TaskScheduler.getInstance().addTask {
                            // Binding is queued on TaskScheduler rather than run now, and is
                            // queued only when inviteCode is present.
                            viewModel.bindReferrer(inviteCode)
                        }
                    }
                    // The login broadcast is sent whether or not an inviteCode was found.
                    mainActivity.sendBroadcast(Intent("com.welvavan.app.login_GO"))
                }
            }

            else -> {
                Logger.log(TAG, "外部启动应用处理未适配")
            }
        }
    }
}
