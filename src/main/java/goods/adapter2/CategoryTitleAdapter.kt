package goods.adapter2

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.goods.R
import com.welvavan.android.goods.entity.Category
import e1.d_2
import adapter.base.r_2

class CategoryTitleAdapter : r_2<Category, BaseViewHolder>(R.layout.item_category_title) {

    /**
     * A selected row is painted white so it stands apart from the shared background colour given
     * to every unselected row.
     */
    override fun C(holder: BaseViewHolder, item: Category) {
        holder.setText(R.id.tv_name, item.name)
            .setBackgroundColor(
                R.id.tv_name, if (item.selected) {
                    d_2.f(L(), com.welvavan.base.R.color.white)
                } else {
                    d_2.f(L(), com.welvavan.common.R.color.category_name_selected_bg_color)
                }
            )
    }
}
