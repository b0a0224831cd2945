package mine.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.Member
import com.welvavan.common.GlideOptions
import adapter.base.r_2
import v8.k_2

class MemberAdapter : r_2<Member, BaseViewHolder>(R.layout.item_mine_member), k_2 {

    override fun C(holder: BaseViewHolder, item: Member) {
        // Default head options apply here, so missing or failed avatars fall back to whatever
        // those options define.
        Glide.with(L()).load(item.headImg).apply(GlideOptions.getDefaultHeadOptions())
            .into(holder.getView<ImageView>(R.id.iv_head))

        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_person_phone, item.phone)
            .setText(R.id.tv_time, item.time)
    }

}
