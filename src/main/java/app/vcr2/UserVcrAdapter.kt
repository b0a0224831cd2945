/*
 * Binds UserVcr items into item_vcr_user rows: each row loads the item's star picture with Glide
 * into iv_bg and shows ll_locked only when the item is locked.
 */
package app.vcr2

import com.chad.library.adapter.base.BaseQuickAdapter
import android.widget.ImageView
import jp.wasabeef.glide.transformations.RoundedCornersTransformation as RoundedCornersTransform
import app.util2.dpToPx
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.UserVcr
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy

class UserVcrAdapter :
	BaseQuickAdapter<UserVcr, BaseViewHolder>(R.layout.item_vcr_user) {
	
	/**
	 * Built once on first bind and shared by every row: it caches all disk variants, rounds all
	 * corners by 6 dp converted to pixels, and falls back to the common placeholder and error
	 * drawables.
	 */
	private val requestOptions by lazy {
		RequestOptions()
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.transform(
				RoundedCornersTransform(
					6f.dpToPx().toInt(),
					0,
					RoundedCornersTransform.CornerType.ALL
				)
			)
			.error(com.welvavan.common.R.drawable.ic_default_error)
			.placeholder(com.welvavan.common.R.drawable.ic_default_placeholder)
	}
	
	override fun convert(holder: BaseViewHolder, item: UserVcr) {
		Glide.with(context).load(item.vcrAddEntity.starPicUrl).apply(requestOptions)
			.into(holder.getView<ImageView>(R.id.iv_bg))
		holder.setGone(R.id.ll_locked, !item.locked)
	}
}
