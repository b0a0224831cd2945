/*
 * Binds each buyer: Glide loads the head URL into iv_head using the shared default head options,
 * and the name fills tv_name. Nothing else in the row changes with the item.
 */
package adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.cart.R
import com.welvavan.android.cart.entity.GoodsAutoPollPerson
import com.welvavan.common.GlideOptions

/**
 * 商品详情页滚动播报的购买人（头像 + 昵称）
 */
class GoodsAutoPollAdapter : BaseQuickAdapter<GoodsAutoPollPerson, BaseViewHolder>(R.layout.item_goods_auto_poll_person) {

    override fun convert(holder: BaseViewHolder, item: GoodsAutoPollPerson) {
        Glide.with(context).load(item.head).apply(GlideOptions.defaultHeadOptions)
            .into(holder.getView<ImageView>(R.id.iv_head))
        holder.setText(R.id.tv_name, item.name)
    }
}
