/*
 * Shows ticket sites as a selectable list, where each row has the site name and its start date cut
 * down to month and day. The isTrue flag picks one of two styles for the row, and each style sets
 * the background together with both text colours.
 */
package ticket.detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.ticket.R
import com.welvavan.android.ticket.entity.TicketSite
import app.util2.reformatDateTime

class SiteAdapter : BaseQuickAdapter<TicketSite, BaseViewHolder>(R.layout.ticket_item_site_list) {
    override fun convert(holder: BaseViewHolder, item: TicketSite) {
        holder.setText(R.id.site_name, item.site)
            .setText(R.id.site_time, item.startTime.reformatDateTime(newPattern = "MM.dd"))
        // Both branches set the same three attributes, because rows are recycled and a selected
        // style would otherwise stay on a row that is no longer selected.
        if (item.isTrue) {
            holder.setBackgroundResource(R.id.site_layout, R.drawable.shape_ticket_site_selected)
                .setTextColorRes(R.id.site_name, com.welvavan.base.R.color.text_red)
                .setTextColorRes(R.id.site_time, com.welvavan.base.R.color.text_red)
        } else {
            holder.setBackgroundResource(R.id.site_layout, R.drawable.shape_ticket_site_normal)
                .setTextColorRes(R.id.site_name, com.welvavan.base.R.color.text_black_333)
                .setTextColorRes(R.id.site_time, com.welvavan.base.R.color.text_gray_999)
        }
    }
}
