/*
 * Binds cloud warehouse order rows with load-more support. Each row shows a rounded product
 * picture, store and product details, a status name, and piece counts wrapped into fixed Chinese
 * phrases.
 */
package mine.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.SuperPowerOrder
import com.welvavan.common.GlideOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class SuperPowerOrderAdapter : BaseQuickAdapter<SuperPowerOrder, BaseViewHolder>(R.layout.item_mine_cloud_warehouse_cms), LoadMoreModule {

    init {
        // Taps on the share and sale-dynamic buttons are routed to the adapter's child click
        // listener along with the row position.
        addChildClickViewIds(R.id.btn_share, R.id.btn_sale_dynamic)
    }

    override fun convert(holder: BaseViewHolder, item: SuperPowerOrder) {

        Glide.with(context).load(item.shopPicture).apply(GlideOptions.roundedErrorOptions)
            .into(holder.getView<ImageView>(R.id.iv_goods_logo))

        // Here tv_count_time shows the static statusName; the counts read like 云仓共10件 when piece
        // is 10, and the sold and remaining counts follow the same pattern.
        holder.setText(R.id.tv_shop_name, item.storeName)
            .setText(R.id.tv_count_time, item.statusName)
            .setText(R.id.tv_goods_name, item.shopName)
            .setText(R.id.tv_goods_price, item.shopPrice)

            .setText(R.id.tv_yun_number, "云仓共${item.piece}件")
            .setText(R.id.tv_sale_number, "已售出${item.sellPiece}件")
            .setText(R.id.tv_residue_number, "剩余${item.remainPiece}件")
            .setText(R.id.tv_order_time, item.orderTime)
    }

}
