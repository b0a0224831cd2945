/*
 * Binds ConfirmGoods rows into the order-confirmation goods layout and loads each row's image with
 * Glide through one shared RequestOptions. The goodsType given at construction is checked once in
 * init. One of four specific types locks the quantity; any other value registers the minus, plus
 * and number views for child clicks. On every bind, convert reads the resulting countEditable flag
 * to show or hide the minus and plus views, so the visible stepper and its click registration
 * always agree.
 */
package app.cushion.spec

import android.annotation.SuppressLint
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.mine.R
import com.welvavan.android.user.entity.SuperPowerType
import com.welvavan.universal.entity.ConfirmGoods
import com.welvavan.universal.entity.GoodsType
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.log.Logger
import jp.wasabeef.glide.transformations.RoundedCornersTransformation as RoundedCornersTransform
import app.util2.dpToPx
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class CushionConfirmGoodsAdapter(
    val goodsType: String?
) :
    BaseQuickAdapter<ConfirmGoods, BaseViewHolder>(R.layout.item_cushion_merchant_confirm_order_goods) {

    companion object {
        /**
         * Payload value matched in the payload overload of convert.
         */
        const val DEFAULT_TYPE = 901
    }

    /**
     * 图片请求属性
     */
    private val requestOptions = RequestOptions()
        .transform(CenterCrop(), RoundedCornersTransform(4f.dpToPx().toInt(), 0))
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(com.welvavan.common.R.drawable.ic_default_placeholder)
        .error(com.welvavan.common.R.drawable.ic_default_error)


    /**
     * Written only in init and read on every bind; it does not change if goodsType is later
     * treated differently.
     */
    private var countEditable = true

    init {
        // goodsType is compared against names from two enums. A null goodsType, or any other
        // string, takes the else branch and leaves the count editable.
        if (goodsType != null && (goodsType == SuperPowerType.SuperPower_SuperGroupPurchase.itemName
                    || goodsType == GoodsType.XIAO_FEI_BAO.typeName
                    || goodsType == GoodsType.Cushion_Merchant_Goods_Rob.typeName
                    || goodsType == GoodsType.Cushion_Merchant_Goods_Share_Rob.typeName)
        ) {
            Logger.log("垫商抢垫——————不能修改数量")

            countEditable = false
        } else {
            countEditable = true
            // Registered only in the editable case, so the host's child-click listener receives
            // stepper taps only when the stepper is shown.
            addChildClickViewIds(R.id.stv_less, R.id.stv_add, R.id.stv_number)

        }


    }

    /**
     * String.format below has no explicit Locale, so the decimal separator follows the device
     * locale.
     */
    @SuppressLint("DefaultLocale")
    override fun convert(holder: BaseViewHolder, item: ConfirmGoods) {
        val headImv = holder.getView<ImageView>(R.id.iv_head)
        Glide.with(context).load(item.img).apply(requestOptions).into(headImv)


        // The price always shows two decimals, for example 12.5 becomes "12.50".
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_specification, item.skuName)
            .setText(R.id.tv_pay_price, String.format("%.2f", item.price))
            .setText(R.id.stv_number, item.count.toString())
            .setVisible(R.id.stv_less, countEditable)
            .setVisible(R.id.stv_add, countEditable)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ConfirmGoods,
        payloads: List<Any>
    ) {
        for (obj: Any in payloads) {
            when (obj as Int) {
                DEFAULT_TYPE -> {

                }
            }
        }
    }
}
