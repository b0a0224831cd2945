/*
 * Binds each ticket session to a list row, showing its start time formatted with the weekday and
 * styling the row by the item's isTrue() result. BaseQuickAdapter inflates
 * ticket_item_session_list for each row and calls convert each time a row is bound to an item.
 */
package ticket.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.TextView
import app.util2.formatWithWeekday
import app.util2.setTextColorResource
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.ticket.R
import com.welvavan.android.ticket.entity.TicketVenue
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 票，档位可选场次
 */
class TicketSessionAdapter : BaseQuickAdapter<TicketVenue, BaseViewHolder>(
    R.layout.ticket_item_session_list
) {

    override fun convert(
        holder: BaseViewHolder,
        item: TicketVenue
    ) {
        val badge = holder.getView<TextView>(R.id.badge)
        val presale = holder.getView<TextView>(R.id.presale)
        val time = holder.getView<TextView>(R.id.time)
        val sessionLayout = holder.getView<ConstraintLayout>(R.id.session_layout)

        time.text = item.startTime.formatWithWeekday()

        // Both branches set the row background, the badge background and both text colors, so a
        // reused row never keeps the previous item's style.
        if (item.isTrue()) {
            sessionLayout.setBackgroundResource(R.drawable.shape_ticket_grade_session_bg_true)
            badge.setBackgroundResource(R.drawable.shape_ticket_grade_session_badge_true)
            time.setTextColorResource(com.welvavan.base.R.color.text_black_333)
            presale.setTextColorResource(R.color.ticket_pink)
        } else {
            sessionLayout.setBackgroundResource(R.drawable.shape_ticket_grade_session_bg_false)
            badge.setBackgroundResource(R.drawable.shape_ticket_grade_session_badge_false)
            // In this state time and presale share a single color, while the other branch gives
            // them two different colors.
            val textColor = R.color.ticket_grade_session_text_false
            time.setTextColorResource(textColor)
            presale.setTextColorResource(textColor)
        }

    }
}
