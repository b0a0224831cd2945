/*
 * Binds search result rows that can describe goods or stores. Every text field is written on each
 * bind, and the item's isGoods and isStore flags decide which parts are visible.
 */
package ui.home.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.home.R
import com.welvavan.android.home.entity.SearchResultGoods
import com.welvavan.common.GlideOptions as GlideConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import app.goods2.getChoicenessBackground
import app.goods2.getGoodsTypeLabel
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * 搜索结果 Goods Adapter
 */
class SearchResultGoodsAdapter :
    BaseQuickAdapter<SearchResultGoods, BaseViewHolder>(R.layout.item_search_result_goods),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SearchResultGoods) {
        Glide.with(context)
            .load(item.resource)
            .apply(GlideConfig.roundedErrorOptions)
            .into(holder.getView<ImageView>(R.id.iv_head))

        // setVisible switches between VISIBLE and INVISIBLE, so hidden fields keep their space.
        // The type label, price and red packet show only for goods, and the address only for
        // stores. Sales and cushion counts always show, and the type background is picked from
        // actionType.
        holder.setText(R.id.tv_name, item.txtName)
            .setText(R.id.tv_price, item.price.toString())
            .setText(R.id.tv_red_pack_proportion, item.redEnvelopeStr)
            .setText(R.id.tv_type_name, item.actionType.getGoodsTypeLabel())
            .setText(R.id.tv_sale_number, "销量 ${item.sales}")
            .setText(R.id.tv_cushion_number, "垫量 ${item.paddleVolume}")
            .setText(R.id.tv_store_address, item.storeAddress)
            .setBackgroundResource(R.id.tv_type_name, item.actionType.getChoicenessBackground())
            .setVisible(R.id.tv_store_address, item.isStore)
            .setVisible(R.id.tv_type_name, item.isGoods)
            .setVisible(R.id.tv_price, item.isGoods)
            .setVisible(R.id.tv_red_pack_proportion, item.isGoods)
    }
}
