/*
 * Binds each cart goods item to a row showing its image, name, specification, currency-prefixed
 * price and quantity. It also registers the add, minus and delete views so their taps reach the
 * adapter's child-click listener. A store name header is shown only when the row above belongs to
 * a different store, so consecutive goods of one store share one header.
 */
package cart.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import android.widget.ImageView
import app.util2.formatDoubleTwoDecimals
import app.util2.buildSizedText
import app.util2.loadRoundedOrCircle
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.consume.R
import com.welvavan.consume.entity.CartGoods

class CartGoodsAdapter : BaseQuickAdapter<CartGoods, BaseViewHolder>(
    R.layout.ticket_item_grade_cart_goods
) {
    init {
        addChildClickViewIds(
            R.id.add,
            R.id.minus,
            R.id.tv_delete
        )
    }

    override fun convert(helper: BaseViewHolder, item: CartGoods) {
        helper.getView<ImageView>(R.id.image)
            .loadRoundedOrCircle(item.thumb, 6f)
        helper
            .setText(R.id.name, item.goodsName)
            .setText(R.id.specification, item.specificationStr)
            .setText(R.id.price, "\uffe5".plus(item.price.formatDoubleTwoDecimals()).buildSizedText(containsYang = true))
            .setText(R.id.number, item.quantity.toString())
            .setText(R.id.tv_store_name, item.storeName)

        // The store name is shown only when the previous item belongs to another store
        val preItem = data.getOrNull(helper.bindingAdapterPosition - 1)
        // For the first row, getOrNull returns null and the header is forced visible. Otherwise
        // setGone hides it when the previous item has the same storeId; for example, two
        // consecutive items of store 7 show the name only on the first.
        if (preItem == null || helper.setGone(
                R.id.tv_store_name,
                preItem.storeId == item.storeId
            ) == null
        ) {
            helper.setGone(R.id.tv_store_name, false)
        }
    }

}
