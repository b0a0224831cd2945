/*
 * Binds only each entry's name into tv_name of the search-history layout; nothing else is set on
 * the row.
 */
package adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.home.R
import com.welvavan.android.home.entity.SearchItem

/** 搜索历史的词条 */
class HistoryAdapter : BaseQuickAdapter<SearchItem, BaseViewHolder>(R.layout.item_home_search_history) {
    override fun convert(holder: BaseViewHolder, item: SearchItem) {
        holder.setText(R.id.tv_name, item.name)
    }
}
