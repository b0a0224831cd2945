package ticket3

import app.util2.formatAmount
import app.util2.formatDouble
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.consume.R
import com.welvavan.consume.entity.TicketGoodsSku
import adapter.base.r_2

class GradeGoodsSpecificationAdapter : r_2<TicketGoodsSku, BaseViewHolder>(R.layout.ticket_item_grade_goods_specification) {

    init {
        h(R.id.minus, R.id.add)
    }

    /**
     * Each bind reads quantity from the item, so the count only changes after the item is updated
     * and the row is bound again.
     */
    override fun C(holder: BaseViewHolder, item: TicketGoodsSku) {
        holder
            .setText(R.id.name, item.specifications)
            .setText(R.id.stock, "库存 ${item.stock}")
            .setText(R.id.amount, formatAmount("￥${item.price.formatDouble()}", bold = true))
            .setText(R.id.number, item.quantity.toString())
    }
}
