/*
 * Lists shops for a ticket grade, with paging through LoadMoreModule. Each row shows the logo with
 * rounding, the name, and a distance label built from a string field.
 */
package ticket.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.ticket.R
import com.welvavan.android.ticket.entity.TicketGradeShopEntity
import app.util2.formatDistance
import app.util2.loadRoundedOrCircle

class TicketGradeShopAdapter : BaseQuickAdapter<TicketGradeShopEntity, BaseViewHolder>(R.layout.ticket_item_grade_shop_list),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: TicketGradeShopEntity) {
        holder.getView<ImageView>(R.id.image).loadRoundedOrCircle(item.logo, 10F)
        // The distance is parsed as a Double. Text that is not a number falls back to "0m";
        // otherwise formatDistance builds the label.
        holder.setText(R.id.name, item.name)
            .setText(R.id.location, item.distance.toDoubleOrNull()?.formatDistance() ?: "0m")
    }
}
