package lottery

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.R
import com.welvavan.android.entity.Prize
import com.welvavan.common.GlideOptions
import adapter.base.BaseQuickAdapter2

class LotteryPrizeAdapter : BaseQuickAdapter2<Prize, BaseViewHolder>(R.layout.item_lottery_prize) {

    override fun convert(holder: BaseViewHolder, item: Prize) {

        Glide.E(context).s(item.img).g(GlideOptions.getRoundedErrorOptions()).o1(holder.getView<ImageView>(R.id.iv_head))

        // Price goes through toString with no formatting, so it shows exactly as its type prints
        // it.
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_price, item.price.toString())

    }
}
