/*
 * Feeds BannerData pages to the banner, choosing an ImageHolder or a VideoBannerHolder from each
 * item's viewType and loading one picture per page with Glide. Both holders wrap the same
 * full-size, centre-cropped ImageView. The type therefore decides only the holder class and which
 * image field is loaded.
 */
package banner

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvavan.universal.entity.BannerData
import com.youth.banner.adapter.BannerAdapter

/**
 * 商品/房间轮播：图片页显示 img，视频页（viewType 2）显示封面 thumb，由 [VideoBannerHolder] 承载
 */
class GoodsBannerAdapter(private val context: Context, datas: List<BannerData>?) :
    BannerAdapter<BannerData, RecyclerView.ViewHolder>(datas) {

    /**
     * The banner's position is first mapped back to a data index; a null item falls back to type
     * 1, an image page.
     */
    override fun getItemViewType(position: Int): Int = getRealData(getRealPosition(position))?.viewType ?: 1

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val image = ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return if (viewType == 2) VideoBannerHolder(image) else ImageHolder(image)
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, data: BannerData, position: Int, size: Int) {
        val image = holder.itemView as ImageView
        // Type 2 loads thumb and any other type loads img; Glide cancels the earlier request on a
        // recycled view before this load.
        Glide.with(context).load(if (data.viewType == 2) data.thumb else data.img).into(image)
    }

    class ImageHolder(view: ImageView) : RecyclerView.ViewHolder(view)
}
