/*
 * Binds bonus income rows with load-more support. For each record it builds a label chosen by
 * type, where only the rounded amount is coloured, and then trims the creation time before showing
 * it.
 */
package mine.adapter

import app.util2.roundDouble
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.BonusIncomeRecord
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class BonusIncomeAdapter : BaseQuickAdapter<BonusIncomeRecord, BaseViewHolder>(R.layout.item_mine_bonus_income), LoadMoreModule {

    /**
     * Resolved on first use inside convert, when the adapter's context is available, and then
     * reused for every later row.
     */
    val amountColor by lazy {
        ContextCompat.getColor(context, com.welvavan.base.R.color.text_yellow)
    }
    override fun convert(holder: BaseViewHolder, item: BonusIncomeRecord) {

        // Types 1, 2 and 3 differ only in the leading label; the amount and the trailing 元 are
        // built the same way for each.
        when (item.type) {
            1 -> {
                val sBuilder = SpannableStringBuilder()
                    .append("抽奖获得")
                // Arguments evaluate left to right, so the start is the label length before the
                // amount is appended and the end is the length after it; for a 4-character label
                // and a 4-character amount the span covers 4 to 8, and the exclusive end keeps the
                // later 元 uncoloured.
                sBuilder.setSpan(ForegroundColorSpan(amountColor), sBuilder.length, sBuilder.append(item.changeAmount.roundDouble().toString()).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                sBuilder.append("元")
                holder.setText(R.id.amount, SpannedString(sBuilder))
            }
            2 -> {
                val sBuilder = SpannableStringBuilder()
                    .append("提现")
                sBuilder.setSpan(ForegroundColorSpan(amountColor), sBuilder.length, sBuilder.append(item.changeAmount.roundDouble().toString()).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                sBuilder.append("元")
                holder.setText(R.id.amount, SpannedString(sBuilder))
            }
            3 -> {
                val sBuilder = SpannableStringBuilder()
                    .append("提现失败退款")
                sBuilder.setSpan(ForegroundColorSpan(amountColor), sBuilder.length, sBuilder.append(item.changeAmount.roundDouble().toString()).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                sBuilder.append("元")
                holder.setText(R.id.amount, SpannedString(sBuilder))
            }
            else -> {
                // Clearing is needed because a recycled holder would otherwise keep the previous
                // row's amount.
                holder.setText(R.id.amount, "")
            }
        }
        // Values longer than 3 characters lose their last 3, so 19 characters become 16; values of
        // 3 characters or fewer are shown unchanged.
        holder.setText(R.id.time, if (item.createTime.length > 3) item.createTime.dropLast(3) else item.createTime)
    }
}
