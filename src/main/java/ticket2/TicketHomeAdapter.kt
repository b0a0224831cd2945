/*
 * Binds each TicketHomeListEntity to a ticket_item_home_list row. The row shows a rounded logo and
 * a title, plus status, time, address and a city-prefixed name taken from the entity's first site.
 * LoadMoreModule adds the quick-adapter library's load-more paging to the list.
 */
package ticket2

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.ticket.R
import com.welvavan.android.ticket.entity.TicketHomeListEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import app.util2.formatWithWeekday
import app.util2.loadRoundedOrCircle

class TicketHomeAdapter : BaseQuickAdapter<TicketHomeListEntity, BaseViewHolder>(R.layout.ticket_item_home_list),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: TicketHomeListEntity) {
        holder.getView<ImageView>(R.id.image).loadRoundedOrCircle(item.logo, 10f)
        // Only the first site is shown. With no site, just the bare name is set and mark, time and
        // address are cleared.
        val site = item.sites.firstOrNull()
        if (site != null) {
            val city = site.city
            val activityStatus = site.isFinish
            // isFinish maps 0 to presale, 1 to started and 2 to ended. Any other value leaves the
            // mark blank.
            val text = when (activityStatus) {
                0 -> "预售中"
                1 -> "已开始"
                2 -> "已结束"
                else -> ""
            }
            holder.setText(R.id.mark, text)
                .setText(R.id.time, site.startTime.formatWithWeekday())
                .setText(R.id.address, "${site.city} | ${site.venueName}")
            // With city "Shanghai" and name "Concert", the row shows "Shanghai | Concert". An
            // empty city shows just "Concert".
            holder.setText(R.id.name, if (city.isNotEmpty()) "$city | ${item.name}" else item.name)
        } else {
            holder.setText(R.id.mark, "")
                .setText(R.id.time, "")
                .setText(R.id.address, "")
            holder.setText(R.id.name, item.name)
        }
        holder.setText(R.id.title, item.title)
    }
}
