/*
 * Fills each notice list row with the entry's name as the title and its value as the content,
 * through BaseQuickAdapter's view holder.
 */
package notice

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.ticket.R
import com.welvavan.android.ticket.entity.NoticesEntry
import com.chad.library.adapter.base.BaseQuickAdapter

class NoticeAdapter : BaseQuickAdapter<NoticesEntry, BaseViewHolder>(R.layout.ticket_item_popup_detail_notice) {

    override fun convert(holder: BaseViewHolder, item: NoticesEntry) {

        holder.setText(R.id.title, item.name).setText(R.id.content, item.value)

    }

}
