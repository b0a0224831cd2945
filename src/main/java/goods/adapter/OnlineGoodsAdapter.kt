/*
 * Binds each OlineGoods item into one item_goods_onlie_goods row. Glide loads item.img into the
 * head image with options shared by all rows. One setText chain then fills the name, the type
 * label, the red-envelope text, the price and the sales text, and sets the type's background. All
 * of these are plain text views. LoadMoreModule adds paging.
 */
package goods.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.goods.R
import com.welvavan.android.goods.entity.OlineGoods
import app.goods2.getGoodsTypeLabel
import app.goods2.getChoicenessBackground
import jp.wasabeef.glide.transformations.RoundedCornersTransformation as RoundedCornersTransform
import app.util2.dpToPx

class OnlineGoodsAdapter :
    BaseQuickAdapter<OlineGoods, BaseViewHolder>(
        R.layout.item_goods_onlie_goods
    ),
    LoadMoreModule {

    private val itemDecoration = RoundedCornersTransform(8F.dpToPx().toInt(), 0, RoundedCornersTransform.CornerType.ALL)
    /**
     * DiskCacheStrategy.DATA stores only the original downloaded bytes. The crop and rounding are
     * applied again on each decode instead of being read back from the disk cache.
     */
    private val requestOptions = RequestOptions()
        .transform(CenterCrop(),itemDecoration)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(com.welvavan.common.R.drawable.ic_default_placeholder)
        .error(com.welvavan.common.R.drawable.ic_default_error)

    override fun convert(holder: BaseViewHolder, item: OlineGoods) {
        Glide.with(this.context)
            .load(item.img)
            .thumbnail(0.1f)
            .apply(requestOptions)
            .into(holder.getView<ImageView>(R.id.iv_head))

        // A null sell is shown as 0 after the sales prefix. The price is formatted with two
        // decimals, so 9.9 becomes "9.90".
        holder.setText(R.id.tv_goods_name,item.name)
            .setText(R.id.tv_type_name,item.type.getGoodsTypeLabel())
            .setText(R.id.tv_red_pack,item.redEnvelopeStr)
            .setText(R.id.tv_price,String.format("%.2f",item.price))
            .setText(R.id.tv_sale_number,"销量 ${item.sell ?: 0}")
            .setBackgroundResource(R.id.tv_type_name,item.type.getChoicenessBackground())
    }
}
