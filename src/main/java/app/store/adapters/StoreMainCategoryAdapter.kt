/*
 * Shows categories in a single-select list. Each row has a Glide-loaded logo, a name, and an item
 * count that is hidden while that row is selected.
 */
package app.store.adapters

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.R
import com.welvavan.android.entity.StoreMainCategory
import adapter.selectable.BaseSelectAdapter

class StoreMainCategoryAdapter : BaseSelectAdapter<StoreMainCategory, BaseViewHolder>(
    R.layout.item_store_main_category, null
) {

    init {
        selectMode = BaseSelectAdapter.SelectMode.single
    }

    override fun convertSelected(
        isSelect: Boolean, helper: BaseViewHolder, item: StoreMainCategory
    ) {
        Glide.with(context).load(item.logo).into(helper.getView<ImageView>(R.id.iv_head))

        // setGone with isSelect hides the count only on the selected row. Other rows show the
        // count followed by a unit suffix.
        helper.setText(R.id.tv_name, item.name).setText(R.id.tv_count, "${item.count}件")
            .setGone(R.id.tv_count, isSelect)
    }
}
