/*
 * Registers the header and item providers once at construction and routes each node to one of them
 * by its grade.
 */
package goods.adapter2

import com.chad.library.adapter.base.entity.node.BaseNode
import com.welvavan.android.goods.entity.Category
import com.chad.library.adapter.base.BaseNodeAdapter

/**
 * grade 为 2 的分类显示为 header，其余分类显示为单独 item
 */
class CategoryNodeAdapter : BaseNodeAdapter() {

    init {
        addNodeProvider(CategoryHeaderProvider())
        addNodeProvider(CategoryItemProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val entity = data[position] as Category
        // Grade 2 yields 1, the header provider; grade 1 or 3 yields 2, the item provider.
        return if (entity.grade == 2) 1 else 2
    }

}
