/*
 * Lists ticket grades as a single-choice list in which only the selected row's quantity controls
 * are enabled. A full bind goes through convertSelected with the base class's selection state,
 * while partial refreshes arrive as String payloads: SELECT_PAYLOAD redraws the checkbox and
 * controls and zeroes the quantity of deselected items, and NUMBER_PAYLOAD only rewrites the
 * number. The add and minus buttons are reported through child clicks, so the caller can change
 * the quantity and refresh with a payload.
 */
package ticket4

import android.annotation.SuppressLint
import android.widget.EditText
import android.widget.ImageView
import adapter.selectable.BaseSelectAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.consume.R
import com.welvavan.consume.entity.TicketGradeEntity

class TicketGradeAdapter :
    BaseSelectAdapter<TicketGradeEntity, BaseViewHolder>(R.layout.ticket_item_grade, null) {

    /**
     * Returns the selected position kept by BaseSelectAdapter, not a mode.
     */
    fun getSelectMode() = selectedPosition

    init {
        setSelectMode(BaseSelectAdapter.SelectMode.single)
        addChildClickViewIds(R.id.add, R.id.minus)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: TicketGradeEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        payloads.forEach {
            // Each payload is cast to String; strings other than the two constants are ignored.
            when (it as String) {
                SELECT_PAYLOAD -> {
                    val imageAdd: ImageView = holder.getView(R.id.add)
                    val imageMinus: ImageView = holder.getView(R.id.minus)
                    val number: EditText = holder.getView(R.id.number)
                    val select: ImageView = holder.getView(R.id.select)
                    if (item.selected) {
                        select.setImageResource(R.drawable.ticket_ic_checkbox_grade_true)
                        imageAdd.isEnabled = true
                        imageMinus.isEnabled = true
                        number.isEnabled = true
                        imageAdd.isFocusable = true
                    } else {
                        select.setImageResource(R.drawable.ticket_ic_checkbox_grade_flase)
                        imageAdd.isEnabled = false
                        imageMinus.isEnabled = false
                        number.isEnabled = false
                        // Deselecting also resets the model's quantity, so the number below shows
                        // 0 and the item still holds 0 if it is selected again.
                        item.quantity = 0
                    }
                    number.setText(item.quantity.toString())
                }
                NUMBER_PAYLOAD -> {
                    holder.setText(R.id.number, item.quantity.toString())
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convertSelected(isSelect: Boolean, holder: BaseViewHolder, item: TicketGradeEntity) {
        holder.setText(R.id.number, item.quantity.toString())
                .setText(R.id.title, item.title)
                .setText(R.id.tv_price, "${item.threshold}元")
                .setText(R.id.tv_status_name, if(item.leftStock <= 0) "已赠完" else "赠送中")
        val imageAdd: ImageView = holder.getView(R.id.add)
        val imageMinus: ImageView = holder.getView(R.id.minus)
        holder.getView<ImageView>(R.id.select)
            .setImageResource(if (isSelect) R.drawable.ticket_ic_checkbox_grade_true else R.drawable.ticket_ic_checkbox_grade_flase)
        imageAdd.isEnabled = isSelect
        imageMinus.isEnabled = isSelect
        holder.getView<EditText>(R.id.number).isEnabled = isSelect
    }

    companion object {
        const val SELECT_PAYLOAD = "payload_select"
        const val NUMBER_PAYLOAD = "payload_number"
    }
}
