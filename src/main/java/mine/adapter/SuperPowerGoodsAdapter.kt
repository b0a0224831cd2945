/*
 * Binds super-power goods rows: a rounded head image, prices, sale and cushion figures, period and
 * group size. The type label comes from the ssType given at construction. A stored preference flag
 * picks which of two row sections is shown. Buy and sale-dynamic taps go to the child click
 * listener.
 */
package mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.SuperPowerGoods
import com.welvavan.android.user.entity.SuperPowerType
import com.welvavan.common.GlideOptions
import com.welvavan.common.widget.MultipleTextView
import preference.Preference

class SuperPowerGoodsAdapter(
    private val ssType: SuperPowerType
) : BaseQuickAdapter<SuperPowerGoods, BaseViewHolder>(R.layout.item_cushion_merchant_super_power_goods) {

    /**
     * Backed by the preference key sp_user_is_opened_super_power, with a default of false. True
     * shows rl_cushion_merchant and hides rl_normal, and false does the reverse, so exactly one of
     * the two sections is visible.
     */
    var isOpenedSuperPower by Preference("sp_user_is_opened_super_power", false)

    init {
        addChildClickViewIds(R.id.btn_ss_buy, R.id.btn_sale_dynamic)
    }

    override fun convert(holder: BaseViewHolder, item: SuperPowerGoods) {
        Glide.with(context)
            .load(item.headImg)
            .apply(GlideOptions.roundedErrorOptions)
            .into(holder.getView<ImageView>(R.id.iv_head))
        val tvPrice = holder.getView<MultipleTextView>(R.id.tv_price)
        val tvRedPrice = holder.getView<MultipleTextView>(R.id.tv_red_price)
        // redEnvelopeCushion feeds both tv_red_price and the tv_cushion_money label.
        // statisticsWaiteDay likewise feeds both the result-days text and the period text.
        tvPrice.setContentText(item.price.toString())
        tvRedPrice.setContentText(item.redEnvelopeCushion.toString())
        holder
            .setText(R.id.tv_name, item.name)
            .setText(R.id.tv_type_name, ssType.itemName)
            .setText(R.id.tv_sale_number, "销量" + item.saleNumber)
            .setText(R.id.tv_cushion_number, "垫量" + item.cushionNumber)
            .setText(R.id.tv_normal_wait_day, item.statisticsWaiteDay.toString() + "天计算结果")
            .setText(R.id.tv_cushion_money, "垫" + item.redEnvelopeCushion)
            .setText(R.id.tv_get_money, "赚" + item.earnMoney)
            .setText(R.id.tv_red_pack_proportion, item.redEnvelopeStr)
            .setText(R.id.stv_wait, item.statisticsWaiteDay.toString() + "天周期")
            .setText(R.id.stv_group_person, item.groupPerson.toString() + "人成团")
            .setGone(R.id.rl_normal, isOpenedSuperPower)
            .setGone(R.id.rl_cushion_merchant, !isOpenedSuperPower)
    }
}
