/*
 * Builds one row per spec group: the group name plus a FlowLayout filled with freshly inflated
 * tags, one per spec. Tag colour and clickability depend on the spec's flags. Clicks go to the
 * single listener set through setOnSpecClickListener.
 */
package adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.welvavan.android.cart.R
import com.welvavan.android.mine.cushion_merchant.entity.SingleSpec
import com.welvavan.android.mine.cushion_merchant.entity.SpecGroup
import com.welvavan.common.widget.FlowLayout
import compat.ColorHelper

/**
 * 商品规格组列表：每组一行规格标签；不可选的规格灰色且不响应点击
 */
class SpecAdapter : BaseQuickAdapter<SpecGroup, BaseViewHolder>(R.layout.item_goods_spec) {

    private var onSpecClickListener: ((SingleSpec) -> Unit)? = null

    fun setOnSpecClickListener(listener: (SingleSpec) -> Unit) {
        onSpecClickListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: SpecGroup) {
        val container = holder.getView<FlowLayout>(R.id.flSpecItemContainer)
        // Recycled holders still hold the previous group's tags, so without this the tags would
        // pile up.
        container.removeAllViews()
        holder.setText(R.id.tvSpecGroupName, item.specGroupName)
        item.specList.forEach {
            container.addView(createSkuTag(context, it))
        }
    }

    private fun createSkuTag(context: Context, spec: SingleSpec): TextView {
        val tag = View.inflate(context, R.layout.item_goods_select_sku_tag, null) as SuperTextView
        tag.text = spec.specName
        // Tags are inflated fresh on each bind, so the grey text of an unselectable tag never
        // carries over to another spec. Unselectable tags get no click listener at all.
        if (!spec.specCanBeSelected) {
            tag.setSolid(ColorHelper.getColor(context, R.color.sku_normal_bg))
            tag.setTextColor(Color.parseColor("#cdcdcd"))
        } else {
            tag.setSolid(ColorHelper.getColor(context, if (spec.specSelect) R.color.sku_selected_bg else R.color.sku_normal_bg))
            // The listener field is read at click time, so a listener set after binding still
            // receives the click.
            tag.setOnClickListener { onSpecClickListener?.invoke(spec) }
        }
        return tag
    }
}
