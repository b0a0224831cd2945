/*
 * Binds each CmtMyTeam row with two Glide-loaded head images and a status line; taps on the invite
 * and open-team buttons go to the child-click listener. A residueCount of zero or below shows
 * "开团成功" and hides the invite button; otherwise 3, for example, shows "开团差3人". isFirstPlaceholder
 * hides the user block and shows content_go, and false does the reverse.
 */
package app.mine.team

import com.chad.library.adapter.base.BaseQuickAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.CmtMyTeam
import com.welvavan.common.GlideOptions

class CmtMyTeamAdapter : BaseQuickAdapter<CmtMyTeam, BaseViewHolder>(R.layout.item_cmt_team_my) {

    init {
        addChildClickViewIds(R.id.btn_invite, R.id.btn_open_team)
    }

    override fun convert(helper: BaseViewHolder, item: CmtMyTeam) {
        Glide.with(context).load(item.firstHeadUrl).apply(GlideOptions.defaultHeadOptions)
            .into(helper.getView<ImageView>(R.id.iv_01))
        Glide.with(context).load(item.secondHeadUrl).apply(GlideOptions.defaultHeadOptions)
            .into(helper.getView<ImageView>(R.id.iv_02))
        helper.setText(R.id.tv_satisfy_count, if (item.residueCount <= 0) "开团成功" else "开团差${item.residueCount}人")
            .setGone(R.id.btn_invite, item.residueCount <= 0)
            .setGone(R.id.content_user, item.isFirstPlaceholder)
            .setGone(R.id.content_go, !item.isFirstPlaceholder)
    }
}
