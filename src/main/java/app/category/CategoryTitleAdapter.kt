/*
 * Binds each top-level Category to a row whose name label background marks whether it is selected.
 */
package app.category

import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.mine.R
import com.welvavan.android.goods.entity.Category

/**
 * 分类一级标题适配器
 */
class CategoryTitleAdapter : BaseQuickAdapter<Category, BaseViewHolder>(R.layout.item_category_title) {
    override fun convert(holder: BaseViewHolder, item: Category) {
        // A selected row gets a white background, and every unselected row gets the colour named
        // category_name_selected_bg_color, so the chosen title is the one that differs.
        holder.setText(R.id.tv_name, item.name)
            .setBackgroundColor(R.id.tv_name, if (item.selected)
                ContextCompat.getColor(context, com.welvavan.base.R.color.white)
            else
                ContextCompat.getColor(context, com.welvavan.common.R.color.category_name_selected_bg_color)
            )
    }
}
