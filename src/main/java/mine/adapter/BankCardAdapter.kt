/*
 * Binds bank card rows: a head image loaded with Glide into iv_head, plus the card's name, type
 * name and number.
 */
package mine.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.BankCard
import com.chad.library.adapter.base.BaseQuickAdapter

class BankCardAdapter : BaseQuickAdapter<BankCard, BaseViewHolder>(R.layout.item_bank_card) {

    init {
        // Registering iv_more lets taps on it reach the adapter's child click listener along with
        // the row position.
        addChildClickViewIds(R.id.iv_more)
    }

    override fun convert(holder: BaseViewHolder, item: BankCard) {

        Glide.with(context).load(item.headImg).into(holder.getView<ImageView>(R.id.iv_head))

        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_type_name, item.typeName)
            .setText(R.id.tv_number, item.number)
    }

}
