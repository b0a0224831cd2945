/*
 * Binds ordinary category rows of the node list, setting the name and loading the icon URL into
 * the row's ImageView through loadImage.
 */
package goods.adapter2

import android.widget.ImageView
import app.util2.loadImage
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.goods.R
import com.welvavan.android.goods.entity.Category
import com.chad.library.adapter.base.provider.BaseNodeProvider

class CategoryItemProvider : BaseNodeProvider() {

    override val itemViewType: Int get() {
        // Must equal the type CategoryNodeAdapter.getItemType returns for every category whose
        // grade is not 2.
        return 2
    }

    override val layoutId: Int get() {
        return R.layout.item_online_category
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast fails for any node that is not a Category.
        val entity = item as Category

        helper.setText(R.id.name, entity.name)
        helper.getView<ImageView>(R.id.icon).loadImage(entity.icon)
    }
}
