package app.launch

import android.app.Activity
import com.welvavan.android.clutter.PaySuccessShare
import com.welvavan.base.entity.MessageEvent

/** After a payment succeeds (the pay result posts the order number) the main screen offers to share the order. */
object PaySuccessHandler {
    fun handle(activity: Activity, event: MessageEvent) {
        PaySuccessShare(activity, event.msg.toString()).showPopupWindow()
    }
}
