/*
 * Binds each MyFollower into an item_video_my_follower row, showing only its userName, with
 * load-more paging from the BaseQuickAdapter library.
 */
package video.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.video.R
import com.welvavan.android.video.entity.MyFollower

class MyFollowerAdapter : BaseQuickAdapter<MyFollower, BaseViewHolder>(R.layout.item_video_my_follower),LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MyFollower) {
        holder.setText(R.id.tv_name,item.userName)
    }

}
