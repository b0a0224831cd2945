/*
 * Binds category title rows, showing each name and colouring its background from the item's
 * selected flag.
 */
package goods.adapter2

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.goods.R
import com.welvavan.android.goods.entity.Category
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter

class CategoryTitleAdapter : BaseQuickAdapter<Category, BaseViewHolder>(R.layout.item_category_title) {

    override fun convert(holder: BaseViewHolder, item: Category) {
        holder.setText(R.id.tv_name, item.name)
            .setBackgroundColor(
                R.id.tv_name, if (item.selected) {
                    ContextCompat.getColor(context, com.welvavan.base.R.color.white)
                } else {
                    ContextCompat.getColor(context, com.welvavan.common.R.color.category_name_selected_bg_color)
                }
            )
    }
}
