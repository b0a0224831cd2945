/*
 * Renders SKU choice tags. BaseSelectAdapter supplies each item's selection state to
 * convertSelected, which sets the tag name and picks one of two background colors.
 */
package app.cushion.spec

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.CushionMerchantGoodsSKU
import androidx.core.content.ContextCompat
import adapter.selectable.BaseSelectAdapter

class CushionSkuTagAdapter :BaseSelectAdapter<CushionMerchantGoodsSKU,BaseViewHolder>(R.layout.item_cushion_merchant_goods_select_sku_tag, null){
    override fun convertSelected(
        isSelect: Boolean,
        holder: BaseViewHolder,
        item: CushionMerchantGoodsSKU
    ) {
        val tvName = holder.getView<SuperTextView>(R.id.item_iv)
        tvName.setText(item.name)
        // Both branches set a color, so a recycled view never keeps the previous item's selected
        // background.
        tvName.setSolid(if (isSelect) ContextCompat.getColor(tvName.context, R.color.cushion_sku_selected_bg) else ContextCompat.getColor(tvName.context, R.color.cushion_sku_normal_bg))



    }
}
