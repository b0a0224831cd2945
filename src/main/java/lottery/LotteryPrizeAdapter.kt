/*
 * Binds each Prize to a list row: its image loads through Glide into the head view with the shared
 * rounded error options, and its name and price fill two text views.
 */
package lottery

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.R
import com.welvavan.android.entity.Prize
import com.welvavan.common.GlideOptions
import com.chad.library.adapter.base.BaseQuickAdapter

class LotteryPrizeAdapter : BaseQuickAdapter<Prize, BaseViewHolder>(R.layout.item_lottery_prize) {

    override fun convert(holder: BaseViewHolder, item: Prize) {

        Glide.with(context).load(item.img).apply(GlideOptions.roundedErrorOptions).into(holder.getView<ImageView>(R.id.iv_head))

        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_price, item.price.toString())

    }
}
