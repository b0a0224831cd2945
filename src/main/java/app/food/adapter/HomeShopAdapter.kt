/*
 * Binds a home-page store card with logo, name, sales, distance and address, then fills a
 * container with one SynthesizeGoodsView per goods type.
 */
package app.food.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.food.R
import com.welvavan.android.food.entity.HomeShop
import com.welvavan.android.food.widget.SynthesizeGoodsView
import com.bumptech.glide.Glide
import com.welvavan.common.GlideOptions
import com.chad.library.adapter.base.module.LoadMoreModule

class HomeShopAdapter : BaseQuickAdapter<HomeShop, BaseViewHolder>(R.layout.item_food_home_synthesize),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: HomeShop) {
        Glide.with(context).load(item.logo).apply(GlideOptions.roundedPlaceholderOptions)
            .into(holder.getView<ImageView>(R.id.iv_head))
        holder.setText(R.id.tv_store_name, item.storeName)
            .setText(R.id.tv_sale_number, "销量 ${if (item.saleNumber.isNullOrBlank()) 0 else item.saleNumber}")
            .setText(R.id.tv_distance, "距${item.getDistanceStr}")
            .setText(R.id.tv_address, item.address)

        val layout = holder.getView<LinearLayout>(R.id.ll_content)
        // Holders are recycled, so old goods views are removed first; a null goodsTypeList leaves
        // the container empty.
        layout.removeAllViews()
        // The counter is local to each bind, so numbering restarts for every store.
        var index = 0
        item.goodsTypeList?.forEach {
            val view = SynthesizeGoodsView(context)
            // positions passed to the view start at 1
            view.bind(++index, it)
            layout.addView(view)
        }
    }

}
