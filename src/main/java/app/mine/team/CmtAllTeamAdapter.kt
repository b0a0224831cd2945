/*
 * Binds each CmtAllTeam row: Glide loads the first head image, and a text shows how many people
 * are still missing. When residueCount is zero or less, both the text and the join button, whose
 * taps go to the child-click listener, are hidden. For example, residueCount 2 shows "差2人" with
 * the button.
 */
package app.mine.team

import com.chad.library.adapter.base.BaseQuickAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.CmtAllTeam
import com.welvavan.common.GlideOptions

class CmtAllTeamAdapter : BaseQuickAdapter<CmtAllTeam, BaseViewHolder>(R.layout.item_cmt_team_all) {

    init {
        addChildClickViewIds(R.id.btn_pin_tuan)
    }

    override fun convert(helper: BaseViewHolder, item: CmtAllTeam) {
        Glide.with(context).load(item.firstHeadUrl).apply(GlideOptions.defaultHeadOptions)
            .into(helper.getView<ImageView>(R.id.iv_head))
        helper.setText(R.id.tv_satisfy_count, "差${item.residueCount}人")
            .setGone(R.id.tv_satisfy_count, item.residueCount <= 0)
            .setGone(R.id.btn_pin_tuan, item.residueCount <= 0)
    }
}
