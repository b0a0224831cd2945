/*
 * Lists spec groups, each a titled FlowLayout with one tag view per spec, styled by stock and
 * selection. Tags for unavailable specs only show a toast; the others pass their spec to
 * onSpecClickListener. Colours are fixed when a tag is created, so after a selection changes, the
 * row must be rebound to repaint it.
 */
package app.food.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.welvavan.android.food.R
import com.welvavan.android.food.entity.SingleSpec
import com.welvavan.android.food.entity.SpecGroup
import com.welvavan.common.widget.FlowLayout
import compat.ColorHelper
import app.log.Logger

class SpecGroupAdapter : BaseQuickAdapter<SpecGroup, BaseViewHolder>(R.layout.item_food_store_goods_spec) {

    /**
     * Read at click time, so it may be set after rows are bound; while it is null, clicks on
     * available specs do nothing.
     */
    var onSpecClickListener: ((SingleSpec) -> Unit)? = null

    private fun createSpecView(context: Context, spec: SingleSpec): TextView {
        // The layout's root must be a SuperTextView, because the next line casts it.
        val tv = View.inflate(context, R.layout.item_food_store_select_sku_tag, null)
        (tv as SuperTextView).run {
            text = spec.specName
            // Unavailable specs get gray text and stroke whatever specSelect holds, and never
            // reach the listener.
            if (!spec.specCanBeSelected) {// 无库存
                setStrokeColor(ColorHelper.getColor(context, com.welvavan.base.R.color.text_gray_ccc))
                setTextColor(Color.parseColor("#cdcdcd"))
                setOnClickListener { showOutOfStockToast(it) }
            } else {
                // Selected specs use orange for text and stroke; unselected ones get dark text
                // with a gray stroke.
                setTextColor(
                    ColorHelper.getColor(
                        context,
                        if (spec.specSelect) R.color.food_orange else com.welvavan.base.R.color.text_black_333
                    )
                )
                setStrokeColor(
                    ColorHelper.getColor(
                        context,
                        if (spec.specSelect) R.color.food_orange else com.welvavan.base.R.color.text_gray_ccc
                    )
                )
                setOnClickListener { onSpecClicked(this@SpecGroupAdapter, spec, it) }
            }
        }
        return tv
    }

    private fun showOutOfStockToast(v: View) {
        Logger.toast("无库存")
    }

    private fun onSpecClicked(adapter: SpecGroupAdapter, spec: SingleSpec, v: View) {
        adapter.onSpecClickListener?.invoke(spec)
    }

    override fun convert(holder: BaseViewHolder, item: SpecGroup) {
        val flSpecItemContainer = holder.getView<FlowLayout>(R.id.flSpecItemContainer)
        // Tags left from a recycled holder are removed before this group's tags are added.
        flSpecItemContainer.removeAllViews()
        holder.setText(R.id.tvSpecGroupName, item.specGroupName)

        item.specList.forEach {
            flSpecItemContainer.addView(
                createSpecView(
                    context, it
                )
            )
        }
    }
}
