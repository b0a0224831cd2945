/*
 * Binds each spec group row by setting the group name and filling a flow layout with one tag view
 * per spec, rebuilt from scratch on every bind. Unselectable specs get the normal background, grey
 * text and a click that only logs. Selectable specs get a background chosen by specSelect and pass
 * clicks to onSpecSelected. The adapter never changes selection itself, so the new background
 * appears only when the row is bound again.
 */
package app.cushion.spec

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.welvavan.android.mine.R
import com.welvavan.android.mine.cushion_merchant.entity.SingleSpec
import com.welvavan.android.mine.cushion_merchant.entity.SpecGroup
import com.welvavan.common.widget.FlowLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import app.log.Logger
import compat.ColorHelper

class SpecGroupAdapter : BaseQuickAdapter<SpecGroup, BaseViewHolder>(R.layout.item_cushion_merchant_goods_spec) {
    /**
     * Read at click time, so it can be set after binding; while null, clicks on selectable tags do
     * nothing.
     */
    var onSpecSelected: ((SingleSpec) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: SpecGroup) {
        val specGroupContainer = holder.getView<FlowLayout>(R.id.flSpecItemContainer)
        // Recycled holders keep the previous group's tags, so without this the tags would pile up.
        specGroupContainer.removeAllViews()
        holder.setText(R.id.tvSpecGroupName, item.specGroupName)
        val context = this.context
        item.specList.forEach {
            val adapter = this@SpecGroupAdapter
            val skuItem = adapter.createSkuTag(context, it)
            specGroupContainer.addView(skuItem)
        }
    }

    fun createSkuTag(
        context: Context,
        spec: SingleSpec
    ): TextView {
        // The cast requires the layout's root to be a SuperTextView. With a null parent, layout
        // params are applied when the FlowLayout adds the view.
        val addressBtn = View.inflate(
            context,
            R.layout.item_cushion_merchant_goods_select_sku_tag,
            null
        ) as SuperTextView
        addressBtn.text = spec.specName
        if (!spec.specCanBeSelected) {
            //这个spec不能被选中
            addressBtn.setSolid(ColorHelper.getColor(context, R.color.cushion_sku_normal_bg))
            addressBtn.setTextColor(Color.parseColor("#cdcdcd"))
            addressBtn.setOnClickListener {
                Logger.print("无库存")
            }
        } else {
            //这个可以被选中
            addressBtn.setSolid(
                ColorHelper.getColor(
                    context, if (spec.specSelect) {
                        R.color.cushion_sku_selected_bg
                    } else {
                        R.color.cushion_sku_normal_bg
                    }
                )
            )

            addressBtn.setOnClickListener {
                onSpecSelected?.invoke(spec)
            }
        }
        return addressBtn
    }

}
