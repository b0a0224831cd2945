package app.food.adapter

import adapter.selectable.BaseSelectAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.welvavan.android.food.R
import com.welvavan.android.food.entity.StoreType
import androidx.core.content.ContextCompat

class StoreTypeAdapter : BaseSelectAdapter<StoreType, BaseViewHolder>(R.layout.item_store_type, null) {
    init {
        selectMode = SelectMode.single
    }

    /**
     * A selected row gets dark text, with the gray_f4 colour passed to setSolid. An unselected row
     * gets gray text, with 0 passed to setSolid.
     */
    override fun convertSelected(isSelect: Boolean, helper: BaseViewHolder, item: StoreType) {
        val tvName: SuperTextView = helper.getView(R.id.tv_name)
        tvName.text = item.typeName
        if (isSelect) {
            tvName.setTextColor(ContextCompat.getColor(context, com.welvavan.base.R.color.text_black_333))
            tvName.setSolid(ContextCompat.getColor(context, com.welvavan.base.R.color.text_gray_f4))
        } else {
            tvName.setTextColor(ContextCompat.getColor(context, com.welvavan.base.R.color.text_gray_666))
            tvName.setSolid(0)
        }
    }
}
