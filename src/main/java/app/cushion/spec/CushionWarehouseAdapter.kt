/*
 * Lists warehouse orders with load-more paging. Each bind loads the goods image and fills the
 * store name, countdown, goods name, order time, order id and SKU from one CushionMerchantOrder.
 * Only the share button reports child clicks.
 */
package app.cushion.spec

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.CushionMerchantOrder
import com.welvavan.common.GlideOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class CushionWarehouseAdapter : BaseQuickAdapter<CushionMerchantOrder, BaseViewHolder>(R.layout.item_mine_cloud_warehouse_cm), LoadMoreModule {

    init {
        // btn_share is passed to addChildClickViewIds once, at construction, not on every bind.
        addChildClickViewIds(R.id.btn_share)
    }

    override fun convert(holder: BaseViewHolder, item: CushionMerchantOrder) {
        //商品图片
        val goodsImageView = holder.getView<ImageView>(R.id.iv_goods_logo)
        Glide.with(context).load(item.resource).apply(GlideOptions.roundedPlaceholderOptions).into(goodsImageView)


        holder.setText(R.id.tv_shop_name, item.storeName)
            .setText(R.id.tv_count_time, "距结束\t\t" + item.padShareCountdown + "分钟")
            .setText(R.id.tv_goods_name, item.goodsName)
            .setText(R.id.tv_order_time, "下单时间：" + item.createTime + "\n" + "订单编号：" + item.orderId)
            .setText(R.id.tv_sku_name, item.skuName)


    }
}
