/*
 * Binds each CategorySub row, showing its name, a count such as "（12家）" for count 12, and a name
 * colour chosen by the item's selected flag.
 */
package app.category

import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.CategorySub

/**
 * 分类二级标题适配器
 */
class CategorySubAdapter : BaseQuickAdapter<CategorySub, BaseViewHolder>(R.layout.item_category_sub) {

    override fun convert(holder: BaseViewHolder, item: CategorySub) {
        // Selected rows take the category_name_selected_bg_color colour and all other rows the
        // dark grey text colour.
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_number, String.format("（%d家）", item.count))
            .setTextColor(R.id.tv_name, if (item.selected)
                ContextCompat.getColor(context, com.welvavan.common.R.color.category_name_selected_bg_color)
            else
                ContextCompat.getColor(context, com.welvavan.base.R.color.text_black_333)
            )
    }
}
