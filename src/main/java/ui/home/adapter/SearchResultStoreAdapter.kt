/*
 * Binds store search results: the store logo, name, sales and distance, plus a preview of up to
 * three items from the store's list, each slot with its own image and name. Slots are filled from
 * fixed indexes 0 to 2, so any item beyond the third is not shown.
 */
package ui.home.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.home.R
import com.welvavan.android.home.entity.SearchResultStore
import com.welvavan.common.GlideOptions as GlideConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import app.util2.formatDistance
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * 搜索结果 Store Adapter
 */
class SearchResultStoreAdapter :
    BaseQuickAdapter<SearchResultStore, BaseViewHolder>(R.layout.item_search_result_store),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SearchResultStore) {
        Glide.with(context)
            .load(item.logo)
            .apply(GlideConfig.roundedErrorOptions)
            .into(holder.getView<ImageView>(R.id.iv_head))

        // getOrNull keeps short lists from throwing. An absent slot skips the image load, and its
        // views are hidden by the setGone calls below.
        item.list.getOrNull(0)?.let {
            Glide.with(context)
                .load(it.resource)
                .apply(GlideConfig.roundedErrorOptions)
                .into(holder.getView<ImageView>(R.id.iv_list_01))
        }

        item.list.getOrNull(1)?.let {
            Glide.with(context)
                .load(it.resource)
                .apply(GlideConfig.roundedErrorOptions)
                .into(holder.getView<ImageView>(R.id.iv_list_02))
        }

        item.list.getOrNull(2)?.let {
            Glide.with(context)
                .load(it.resource)
                .apply(GlideConfig.roundedErrorOptions)
                .into(holder.getView<ImageView>(R.id.iv_list_03))
        }

        // Sales and distance share one text, separated by four tabs. Every slot's visibility is
        // reset on each bind. With a two-item list, slots 1 and 2 show and slot 3's image and name
        // are gone. An empty list also hides ll_content.
        holder.setText(R.id.tv_store_name, item.storeName)
            .setText(
                R.id.tv_sale_number,
                "销量 ${item.sales}\t\t\t\t距离 ${item.distance.formatDistance()}"
            )
            .setGone(R.id.ll_content, item.list.isEmpty())
            .setText(R.id.tv_list_01, item.list.getOrNull(0)?.name)
            .setText(R.id.tv_list_02, item.list.getOrNull(1)?.name)
            .setText(R.id.tv_list_03, item.list.getOrNull(2)?.name)
            .setGone(R.id.iv_list_01, item.list.getOrNull(0) == null)
            .setGone(R.id.iv_list_02, item.list.getOrNull(1) == null)
            .setGone(R.id.iv_list_03, item.list.getOrNull(2) == null)
            .setGone(R.id.tv_list_01, item.list.getOrNull(0) == null)
            .setGone(R.id.tv_list_02, item.list.getOrNull(1) == null)
            .setGone(R.id.tv_list_03, item.list.getOrNull(2) == null)
    }
}
