/*
 * Shows each notice entry as one row, putting the entry's name in the title view and its value in
 * the content view; NoticeListAdapter builds one of these for each notice group.
 */
package ticket.detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.ticket.R
import com.welvavan.android.ticket.entity.NoticesEntry

class NoticeAdapter(
    list: List<NoticesEntry>?
) : BaseQuickAdapter<NoticesEntry, BaseViewHolder>(
    R.layout.ticket_item_detail_notice,
    list?.toMutableList()
) {
    override fun convert(holder: BaseViewHolder, item: NoticesEntry) {
        holder.setText(R.id.title, item.name)
            .setText(R.id.content, item.value)
    }
}
