/*
 * Shows the top notice rows, each with the entry's name next to an icon that is chosen from the
 * entry's flag.
 */
package ticket.detail

import com.chad.library.adapter.base.BaseQuickAdapter
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.ticket.R
import com.welvavan.android.ticket.entity.NoticesEntry

class TopNoticeAdapter : BaseQuickAdapter<NoticesEntry, BaseViewHolder>(R.layout.ticket_item_detail_top_notice) {
    override fun convert(holder: BaseViewHolder, item: NoticesEntry) {
        holder.setText(R.id.text, item.name)
        holder.getView<ImageView>(R.id.image)
            .setImageResource(if (item.flag) com.welvavan.common.R.drawable.ic_checkbox_true else R.drawable.ic_close)
    }
}
