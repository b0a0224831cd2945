/*
 * Binds each RoomInfo to a live room row and adds load-more paging support. Both images load the
 * room avatar. When the avatar is empty, each image falls back to a value from UserManager keyed
 * by the row's adapter position. Glide first shows a thumbnail at 10% size, then the full image.
 */
package liveshow

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.live.R
import com.welvavan.android.live.entity.RoomInfo
import com.welvavan.android.live.manager.UserManager
import com.welvavan.common.GlideOptions
import com.chad.library.adapter.base.module.LoadMoreModule

class RoomListAdapter : BaseQuickAdapter<RoomInfo, BaseViewHolder>(R.layout.liveshow_item_room_list),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: RoomInfo) {
        Glide.with(context)
            .load(
                item.avatar.takeIf { it.isNotEmpty() }
                    ?: UserManager.getInstance().getDisplayName(holder.absoluteAdapterPosition)
            )
            .thumbnail(0.1f)
            .apply(GlideOptions.roundedErrorOptions)
            .into(holder.getView<ImageView>(R.id.image))

        Glide.with(context)
            .load(
                item.avatar.takeIf { it.isNotEmpty() }
                    ?: UserManager.getInstance().getDisplayText(holder.absoluteAdapterPosition)
            )
            .thumbnail(0.1f)
            .apply(GlideOptions.defaultHeadOptions)
            .into(holder.getView<ImageView>(R.id.head))

        holder.setText(R.id.title, item.categoryName)
            .setText(R.id.number, item.audiences)
            .setText(R.id.name, item.subject)
            .setGone(R.id.number, (item.audiences.toIntOrNull() ?: 0) == 0)
    }
}
