/*
 * Binds common-use entries by loading each image with Glide into iv_head and showing the entry's
 * name.
 */
package mine.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.CommonUserItem
import com.chad.library.adapter.base.BaseQuickAdapter

class CommonUserAdapter : BaseQuickAdapter<CommonUserItem, BaseViewHolder>(R.layout.item_common_use) {

    override fun convert(holder: BaseViewHolder, item: CommonUserItem) {
        // Glide is bound to the adapter's context, so each load follows that context's lifecycle.
        Glide.with(context).load(item.img).into(holder.getView<ImageView>(R.id.iv_head))
        holder.setText(R.id.tv_name, item.name)
    }

}
