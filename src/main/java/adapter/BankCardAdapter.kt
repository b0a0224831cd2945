/*
 * Binds each card as its bank name followed by its number in parentheses, for example "X(8888)",
 * and checks cb_bank_card when the card's cheked flag is true.
 */
package adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.pay.R
import com.welvavan.pay.entity.BankCard

/**
 * 支付方式页的银行卡列表，选中的卡打勾
 */
class BankCardAdapter : BaseQuickAdapter<BankCard, BaseViewHolder>(R.layout.item_pay_bank_card) {

    override fun convert(holder: BaseViewHolder, item: BankCard) {
        holder.setText(R.id.tv_bank_name, "${item.bankName}(${item.number})")
        holder.getView<android.widget.CheckBox>(R.id.cb_bank_card).isChecked = item.cheked
    }
}
