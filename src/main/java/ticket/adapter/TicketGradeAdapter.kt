/*
 * Shows ticket grades as a single-selection list. bindView fills the title, a fixed badge text,
 * the booked count and a row of circular avatars, one for each TicketWant. updateSelectState
 * switches the row background, title color and badge background according to item.isSelect. Both
 * are overrides of SingleSelectAdapter, and that class decides when each one runs.
 */
package ticket.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.ticket.R
import com.welvavan.android.ticket.entity.TicketEntity
import com.welvavan.android.ticket.entity.TicketWant
import de.hdodenhof.circleimageview.CircleImageView
import app.util2.SingleSelectAdapter
import app.util2.dpToPx
import app.util2.loadImage
import app.util2.setTextColorResource
import app.util2.show
import app.util2.hide

class TicketGradeAdapter : SingleSelectAdapter<TicketEntity>(R.layout.ticket_item_grade_list) {

    override fun bindView(holder: BaseViewHolder, item: TicketEntity) {
        holder.setText(R.id.title, item.name)
            .setText(R.id.badge, "预领")
            .setText(R.id.number, "已定${item.count}人")
        val group = holder.getView<LinearLayout>(R.id.head_list)
        // Rows are recycled, so old avatars are removed before new ones are added. Without this, a
        // reused row would keep the previous item's avatars. Three entries give three avatars in
        // list order.
        if (item.list.size > 0) {
            group.removeAllViews()
            item.list.forEach { ticketWant: TicketWant ->
                val avatar = createAvatarView()
                group.addView(avatar)
                // The view is attached to the group before its image is loaded.
                avatar.loadImage(ticketWant.avatar)
            }
            group.show()
        } else {
            // An empty list hides the group and also clears it, so no stale avatars reappear when
            // the row is shown again.
            group.hide()
            group.removeAllViews()
        }
    }

    override fun updateSelectState(holder: BaseViewHolder, item: TicketEntity) {
        val layout = holder.getView<ConstraintLayout>(R.id.layout)
        val title = holder.getView<TextView>(R.id.title)
        val badge = holder.getView<TextView>(R.id.badge)
        // Every branch sets all three styles, so a recycled row never keeps the other state's
        // look.
        if (item.isSelect) {
            layout.setBackgroundResource(R.drawable.shape_ticket_grade_true)
            title.setTextColorResource(R.color.ticket_grade_text_true)
            badge.setBackgroundResource(R.drawable.shape_ticket_grade_badge_true)
        } else {
            layout.setBackgroundResource(R.drawable.shape_ticket_grade_false)
            title.setTextColorResource(com.welvavan.base.R.color.text_black_333)
            badge.setBackgroundResource(R.drawable.shape_ticket_grade_badge_false)
        }
    }

    /**
     * Creates a new 20dp by 20dp CircleImageView, converted to pixels and truncated to Int. It
     * uses LinearLayout params because head_list is a LinearLayout.
     */
    private fun createAvatarView(): ImageView {
        val imageView = CircleImageView(context)
        val params =
            LinearLayout.LayoutParams(20.dpToPx().toInt(), 20.dpToPx().toInt())
        imageView.layoutParams = params
        return imageView
    }
}
