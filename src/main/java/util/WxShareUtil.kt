/*
 * Creates a new PopupShare on each call and passes it the same data again for a mini program
 * share.
 */
package util

import android.content.Context
import com.welvavan.common.entity.WXShareData
import com.welvavan.common.widget.PopupShare

/**
 * 微信分享：以小程序卡片分享给好友
 */
object WxShareUtil {
    fun share(context: Context, data: WXShareData) {
        PopupShare(context, data).shareMiniProgram(data)
    }
}
