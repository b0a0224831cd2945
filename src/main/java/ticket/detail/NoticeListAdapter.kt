/*
 * Shows notice groups, each as a row with a group title over a nested vertical list, and fills
 * that inner list with a new NoticeAdapter built from the group's entries.
 */
package ticket.detail

import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.ticket.R
import com.welvavan.android.ticket.entity.NoticesItem

class NoticeListAdapter(
    list: List<NoticesItem>?
) : BaseQuickAdapter<NoticesItem, BaseViewHolder>(
    R.layout.ticket_item_detail_notice_list,
    list?.toMutableList()
) {
    override fun convert(holder: BaseViewHolder, item: NoticesItem) {
        holder.setText(R.id.title, item.group)
        val list = holder.getView<RecyclerView>(R.id.list)
        // A new layout manager and adapter are set on every bind, so a recycled row never keeps
        // the entries of the group it showed before.
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = NoticeAdapter(item.entries)
    }
}
