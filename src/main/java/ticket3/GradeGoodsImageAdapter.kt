/*
 * Binds each TicketGoods to an image cell whose background shape reflects isSelected and whose
 * thumb is loaded by Glide with rounded placeholder options.
 */
package ticket3

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.common.GlideOptions
import com.welvavan.consume.R
import com.welvavan.consume.entity.TicketGoods
import com.chad.library.adapter.base.BaseQuickAdapter

class GradeGoodsImageAdapter : BaseQuickAdapter<TicketGoods, BaseViewHolder> {

    constructor() : super(R.layout.ticket_item_grade_goods_image)

    override fun convert(holder: BaseViewHolder, item: TicketGoods) {
        // Background and image both land on R.id.image, so the selection shape sits behind the
        // thumbnail; it changes only when the item is rebound after isSelected flips.
        holder.setBackgroundResource(R.id.image,
            if (item.isSelected) R.drawable.shape_ticket_grade_window_goods_image_true else R.drawable.shape_ticket_grade_window_goods_image_false
        )

        Glide.with(context) //配置上下文
            .load(item.thumb) //设置图片路径
            .apply(GlideOptions.roundedPlaceholderOptions)
            .into(holder.getView<ImageView>(R.id.image))
    }

}
