/*
 * Binds each viewer entity into a single-select list row showing name, mobile and a masked ID
 * number, with a checkbox mirroring selection and edit/delete taps reported as child clicks.
 */
package ticket

import android.widget.CheckBox
import adapter.selectable.BaseSelectAdapter
import app.log.TextUtils2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.ticket.R
import com.welvavan.android.ticket.entity.TicketViewerEntity

class TicketViewerAdapter : BaseSelectAdapter<TicketViewerEntity, BaseViewHolder>(R.layout.item_ticket_movie_watcher, null) {
    override fun convertSelected(isSelect: Boolean, holder: BaseViewHolder, item: TicketViewerEntity) {
        // Mask bounds are 4 and the ID length minus 3, so an 18-character ID passes 4 and 15 to
        // TextUtils2.mask.
        holder.setText(R.id.tv_name, item.viewerName)
                .setText(R.id.tv_phone, item.viewerMobile)
                .setText(R.id.tv_number, TextUtils2.mask(item.viewerIdNo, 4, item.viewerIdNo.length - 3))
        holder.getView<CheckBox>(R.id.checkbox).isChecked = isSelect
    }

    init {
        selectMode = SelectMode.single
        addChildClickViewIds(R.id.iv_edit, R.id.delete)
    }
}
