/*
 * Binds member rows with load-more support, showing the head image, name, phone and time of each
 * member.
 */
package mine.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.Member
import com.welvavan.common.GlideOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class MemberAdapter : BaseQuickAdapter<Member, BaseViewHolder>(R.layout.item_mine_member), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Member) {
        // defaultHeadOptions is applied to every head image request before the request targets
        // iv_head.
        Glide.with(context).load(item.headImg).apply(GlideOptions.defaultHeadOptions)
            .into(holder.getView<ImageView>(R.id.iv_head))

        // setText returns the holder, so the three text fields are chained in one expression.
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_person_phone, item.phone)
            .setText(R.id.tv_time, item.time)
    }

}
