/*
 * Tells DiffUtil that two confirm-order goods are the same row when both sku and store match, and
 * unchanged when equals holds.
 */
package cushion

import androidx.recyclerview.widget.DiffUtil
import com.welvavan.universal.entity.ConfirmGoods

/**
 * 确认订单商品列表的差异比较：同一规格为同一项，内容相同则不重绘
 */
class CushionConfirmItemSpec : DiffUtil.ItemCallback<ConfirmGoods>() {
    override fun areItemsTheSame(oldItem: ConfirmGoods, newItem: ConfirmGoods): Boolean =
        oldItem.skuID == newItem.skuID && oldItem.storeId == newItem.storeId

    override fun areContentsTheSame(oldItem: ConfirmGoods, newItem: ConfirmGoods): Boolean =
        oldItem == newItem
}
