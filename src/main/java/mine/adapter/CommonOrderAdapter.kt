/*
 * Binds each OrderUserItem into an item_common_order row. The row shows the item's name and an
 * image. Glide loads that image from whatever ColorHelper.getDrawable resolves for the item's img
 * value, using the adapter's context.
 */
package mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.OrderUserItem
import compat.ColorHelper

class CommonOrderAdapter
    : BaseQuickAdapter<OrderUserItem, BaseViewHolder>(R.layout.item_common_order) {

    override fun convert(holder: BaseViewHolder, item: OrderUserItem) {
        val ivHead = holder.getView<ImageView>(R.id.iv_head)
        Glide.with(context)
            .load(ColorHelper.getDrawable(context, item.img))
            .into(ivHead)

        holder.setText(R.id.tv_name, item.name)
    }
}
