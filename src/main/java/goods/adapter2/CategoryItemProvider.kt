package goods.adapter2

import android.widget.ImageView
import util.loadImage
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.goods.R
import com.welvavan.android.goods.entity.Category
import w8.b_2

class CategoryItemProvider : b_2() {

    /**
     * Must stay equal to the 2 that CategoryNodeAdapter returns for every category whose grade is
     * not 2.
     */
    override fun j(): Int {
        return 2
    }

    override fun k(): Int {
        return R.layout.item_online_category
    }

    override fun c(helper: BaseViewHolder, item: BaseNode) {
        // Every node reaching this provider must be a Category, or the cast throws.
        val entity = item as Category

        helper.setText(R.id.name, entity.name)
        helper.getView<ImageView>(R.id.icon).loadImage(entity.icon)
    }
}
