/*
 * Binds store goods rows with image, volumes, promotion badge, description, price, and quantity
 * controls that depend on the SKU count. A PAYLOAD_SPEC_CHANGED bind redoes only the SKU and
 * quantity views, so a count change does not reload the image. Taps on the spec, add and less
 * buttons reach the child click listener.
 */
package app.food.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.food.R
import com.welvavan.android.food.entity.StoreGoods
import com.welvavan.android.food.widget.GoodsTypeView
import com.welvavan.common.GlideOptions
import com.welvavan.common.widget.MultipleTextView
import app.util2.buildSizedText

class StoreGoodsAdapter : BaseQuickAdapter<StoreGoods, BaseViewHolder>(R.layout.item_store_goods) {

    companion object {
        /**
         * Int payload for a quantity or spec change; every payload given to this adapter must be
         * an Int.
         */
        const val PAYLOAD_SPEC_CHANGED = 901
    }

    init {
        addChildClickViewIds(
            R.id.stv_guige,
            R.id.btn_add,
            R.id.btn_less
        )
    }

    override fun convert(holder: BaseViewHolder, item: StoreGoods) {
        Glide.with(context).load(item.resource).apply(GlideOptions.roundedErrorOptions)
            .into(holder.getView<ImageView>(R.id.iv_goods_logo))
        holder.getView<MultipleTextView>(R.id.tv_sale_number)
            .setContentText(item.dailySales.toString())
        holder.getView<MultipleTextView>(R.id.tv_cushion_number)
            .setContentText(item.paddleVolume.toString())
        holder.getView<GoodsTypeView>(R.id.goods_type).bindGoodsType(
            actionType = item.actionType,
            actionName = item.actionName,
            redPacket = item.redEnvelope,
            redPacketStr = item.redEnvelopeStr,
            detail = false
        )
        holder.setText(R.id.tv_name, item.goodsName)
            .setText(R.id.tv_desc, item.memo.ifEmpty { item.goodsName })
            .setText(R.id.tv_price, "%.2f".format(item.price).buildSizedText(18, 12))
            .setVisible(R.id.stv_guige, item.skuList.size > 1)
            .setVisible(R.id.stv_number, item.number > 0 && item.skuList.size > 1)
            .setText(R.id.stv_number, item.number.toString())
            .setVisible(R.id.ll_one_sku, item.skuList.size == 1)
            .setText(R.id.tv_number, item.number.toString())
            .setVisible(R.id.btn_less, item.number > 0)
            .setVisible(R.id.tv_number, item.number > 0)
    }

    override fun convert(holder: BaseViewHolder, item: StoreGoods, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // The cast throws on any non-Int payload.
        payloads.forEach { it as Int
            if (it == PAYLOAD_SPEC_CHANGED) {
                // These rules must stay in step with the full convert.
                holder.setVisible(R.id.stv_guige, item.skuList.size > 1)
                    .setVisible(R.id.stv_number, item.number > 0 && item.skuList.size > 1)
                    .setText(R.id.stv_number, item.number.toString())
                    .setVisible(R.id.ll_one_sku, item.skuList.size == 1)
                    .setText(R.id.tv_number, item.number.toString())
                    .setVisible(R.id.btn_less, item.number > 0)
                    .setVisible(R.id.tv_number, item.number > 0)
            }
        }
    }

}
