/*
 * Shows one item_my_gift row per string with load-more support; convert binds nothing, so every
 * row shows the bare layout.
 */
package app.gift

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.consume.R

class GiftAdapter () :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_my_gift), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: String) {
        // 暂不绑定数据，仅展示布局
    }
}
