/*
 * Binds each TicketGoodsSku to a specification row showing its name, stock, formatted price and
 * quantity.
 */
package ticket3

import app.util2.buildSizedText
import app.util2.formatDouble
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.consume.R
import com.welvavan.consume.entity.TicketGoodsSku
import com.chad.library.adapter.base.BaseQuickAdapter

class GradeGoodsSpecificationAdapter : BaseQuickAdapter<TicketGoodsSku, BaseViewHolder>(R.layout.ticket_item_grade_goods_specification) {

    init {
        // Taps on minus and add go to whatever child click listener the host registers; that
        // listener must update quantity and rebind the row for the number to change.
        addChildClickViewIds(R.id.minus, R.id.add)
    }

    override fun convert(holder: BaseViewHolder, item: TicketGoodsSku) {
        holder
            .setText(R.id.name, item.specifications)
            .setText(R.id.stock, "库存 ${item.stock}")
            .setText(R.id.amount, "￥${item.price.formatDouble()}".buildSizedText(containsYang = true))
            .setText(R.id.number, item.quantity.toString())
    }
}
