/*
 * Binds bank card record rows, showing the type name, the time and an amount prefixed by its sign.
 */
package mine.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.BankCardRecode
import com.chad.library.adapter.base.BaseQuickAdapter

class BankCardDetailAdapter : BaseQuickAdapter<BankCardRecode, BaseViewHolder>(R.layout.item_mine_bank_detail) {

    override fun convert(holder: BaseViewHolder, item: BankCardRecode) {

        holder.setText(R.id.tv_type_name, item.typeName)
            .setText(R.id.tv_time, item.time)
            .setText(
                R.id.tv_number,
                if (item.type == 0) String.format("-  %s", item.number) else String.format("+  %s", item.number)
            )
    }

}
