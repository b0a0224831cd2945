/*
 * Binds each daily ranking row. It loads the entry's head image with the shared default head
 * options, then shows a rank number coloured by the row's position, with the name and popularity
 * beside it. The rank comes from the holder's position, not from the item, so it follows list
 * order.
 */
package ui.home.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.home.R
import com.welvavan.android.home.entity.BangDan
import com.welvavan.common.GlideOptions as GlideConfig
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Home - 每日榜单 Adapter
 */
class BangDanAdapter : BaseQuickAdapter<BangDan, BaseViewHolder>(R.layout.item_bang_dan) {

    override fun convert(holder: BaseViewHolder, item: BangDan) {
        Glide.with(context)
            .load(item.headId)
            .apply(GlideConfig.defaultHeadOptions)
            .into(holder.getView<ImageView>(R.id.iv_head))

        // 获取排名
        val position = holder.absoluteAdapterPosition
        // 排名颜色
        val color = when (position) {
            // Only the first three positions get their own colours. Position 0 uses bang_dan_one,
            // and every position from 3 on shares bang_dan_other.
            0 -> {
                context.getColor(R.color.bang_dan_one)
            }
            1 -> {
                context.getColor(R.color.bang_dan_two)
            }
            2 -> {
                context.getColor(R.color.bang_dan_three)
            }
            else -> {
                context.getColor(R.color.bang_dan_other)
            }
        }

        // The shown rank is one-based: position 0 displays "1", and position 4 displays "5".
        holder.setText(R.id.tv_number, "${(position + 1)}")
            .setTextColor(R.id.tv_number, color)
            .setText(R.id.tv_name, item.name)
            .setText(R.id.tv_popularity, item.popularity)
    }
}
