/*
 * Inflates item_notification for every string in the list but binds none of them. Each row shows
 * only the layout's fixed content.
 */
package ui.home.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.home.R
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Home 滚动的消息通知 Adapter
 */
class NotificationAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_notification
) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // 不绑定任何数据
    }
}
