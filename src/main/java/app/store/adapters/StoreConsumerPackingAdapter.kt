/*
 * Binds packing items to rows that show the description, the subtitle and a background drawable
 * picked by position. It registers the buy button for child clicks.
 */
package app.store.adapters

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.R
import com.welvavan.android.food.entity.StoreConsumerPacking
import com.chad.library.adapter.base.BaseQuickAdapter

class StoreConsumerPackingAdapter : BaseQuickAdapter<StoreConsumerPacking, BaseViewHolder>(
    R.layout.item_store_consumer_packing
) {

    init {
        addChildClickViewIds(R.id.btn_buy)
    }

    override fun convert(holder: BaseViewHolder, item: StoreConsumerPacking) {

        // Positions 1 to 3 each get their own background. Position 0 and every position from 4
        // onward share bg_0; for example, position 5 shows bg_0.
        val resId = when (holder.absoluteAdapterPosition) {
            1 -> {
                R.drawable.main_store_consumer_packing_bg_1
            }
            2 -> {
                R.drawable.main_store_consumer_packing_bg_2
            }
            3 -> {
                R.drawable.main_store_consumer_packing_bg_3
            }
            else -> {
                R.drawable.main_store_consumer_packing_bg_0
            }
        }
        holder.setText(R.id.tv_sub_name, item.description)
            .setText(R.id.tv_name, item.subTitle)
            .setBackgroundResource(R.id.iv_bg, resId)

    }


}
