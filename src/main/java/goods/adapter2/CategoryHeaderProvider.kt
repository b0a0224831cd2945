/*
 * Binds header rows of the category node list by setting only the category's name into
 * header_title of the header layout.
 */
package goods.adapter2

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.goods.R
import com.welvavan.android.goods.entity.Category
import com.chad.library.adapter.base.provider.BaseNodeProvider

class CategoryHeaderProvider : BaseNodeProvider() {

    override val itemViewType: Int get() {
        // Must equal the value CategoryNodeAdapter.getItemType returns for grade-2 categories, or
        // headers are drawn with another layout.
        return 1
    }

    override val layoutId: Int get() {
        return R.layout.item_online_category_header
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val entity = item as Category
        helper.setText(R.id.header_title, entity.name)
    }
}
