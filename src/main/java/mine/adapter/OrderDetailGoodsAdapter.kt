/*
 * Binds order-detail goods rows with a rounded thumbnail, name, SKU, unit price and quantity. Each
 * row also has an add-to-cart button whose taps go to the child click listener.
 */
package mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.OrderDetailGoodsInfo
import com.welvavan.common.GlideOptions
import com.welvavan.universal.entity.GoodsType

class OrderDetailGoodsAdapter
    : BaseQuickAdapter<OrderDetailGoodsInfo, BaseViewHolder>(R.layout.item_order_detail_goods) {

    // The caller sets this before rows bind. For XIAO_FEI_BAO goods the add-to-cart button is made
    // invisible, so it still takes up its space.
    var goodsType = GoodsType.ONLINE.type

    init {
        addChildClickViewIds(R.id.btn_add_to_cart)
    }

    override fun convert(holder: BaseViewHolder, item: OrderDetailGoodsInfo) {
        val ivHead = holder.getView<ImageView>(R.id.iv_head)
        Glide.with(context)
            .load(item.thumb)
            .apply(GlideOptions.roundedErrorOptions)
            .into(ivHead)

        // The price is formatted with two decimals in the default locale, so 12.5 shows as 12.50.
        // The quantity is prefixed with x, so 3 shows as x3.
        holder.setText(R.id.tv_name, item.goodsName)
            .setText(R.id.tv_specification, item.skuName)
            .setText(R.id.tv_pay_price, String.format("%.2f", item.price))
            .setText(R.id.tv_number, "x${item.quantity}")
            .setVisible(R.id.btn_add_to_cart, goodsType != GoodsType.XIAO_FEI_BAO.type)
    }
}
