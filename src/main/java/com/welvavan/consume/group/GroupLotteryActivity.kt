/*
 * Shows the current lottery period with its prizes, remaining chances, draw result, pending cash
 * list and buyable vouchers, all fed by one LotteryViewModel. Loading the period calls bind, which
 * stores it and, when a round exists, enables the participate button and asks for that round's
 * details. Taking part confirms the round; a true result flag then loads the cash notice for that
 * same round. Tapping a voucher remembers its price and creates an order, and the order number
 * that comes back opens the pay screen with that price.
 */
package com.welvavan.consume.group

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.LoadingViewModel
import app.lottery.viewmodel.LotteryViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.CommonToolBar
import com.welvavan.consume.R
import com.welvavan.consume.entity.CashPrizeList
import com.welvavan.consume.entity.LotteryEntity
import com.welvavan.consume.entity.RedEnvelopeVouchers
import com.welvavan.pay.entity.PayType
import lottery.LotteryPrizeAdapter
import com.welvavan.pay.activity.PayWayActivity

/**
 * 万人团抽奖：本期奖品、抽奖结果与红包公示；未开奖时每 10 秒刷新，购买红包券获得抽奖机会
 */
@Route(path = "/consume/group_lottery_activity")
class GroupLotteryActivity : BaseActivity() {

    private val viewModel: LotteryViewModel by viewModels()
    private val prizeAdapter = LotteryPrizeAdapter()
    private val cashAdapter = CashPrizeAdapter()
    private val voucherAdapter = VoucherAdapter()
    /**
     * Latest period, null until the first bind; the participate click and the result flag read its
     * round from here.
     */
    private var lottery: LotteryEntity? = null
    /**
     * Set on a voucher tap before createOrder and read when the order number arrives; a price of
     * 10.0 is passed on as "10.0".
     */
    private var money = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_lottery)
        findViewById<CommonToolBar>(R.id.tool_bar).initTitle("万人团")
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            // Three prize cells per row.
            layoutManager = GridLayoutManager(mContext, 3)
            adapter = prizeAdapter
        }
        findViewById<RecyclerView>(R.id.cash_prize).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = cashAdapter
        }
        findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = voucherAdapter
        }
        findViewById<TextView>(R.id.participation).setOnClickListener {
            // Does nothing until a period with a round has been bound.
            lottery?.lotteryRoundVO?.let { viewModel.confirmRound(it.id) }
        }
        voucherAdapter.setOnItemClickListener { _, _, position ->
            val voucher = voucherAdapter.getItem(position)
            money = voucher.price.toString()
            viewModel.createOrder(voucher.skuId, voucher.goodsId, 1, voucher.businessMobile)
        }
        viewModel.lotteryData.observe(this) { bind(it) }
        viewModel.lotteryResultData.observe(this) { result ->
            findViewById<TextView>(R.id.winner_text).text = when {
                // A null result clears the text.
                result == null -> ""
                result.win -> "恭喜抽中${result.prizeName} ${result.amount}"
                else -> "很遗憾，未中奖"
            }
        }
        viewModel.resultFlag.observe(this) { has ->
            val roundId = lottery?.lotteryRoundVO?.id
            // The notice is fetched only when the flag is true and the bound period has a round.
            if (has && roundId != null) viewModel.fetchNotice(roundId)
        }
        viewModel.cashPrizeData.observe(this) {
            findViewById<TextView>(R.id.balance_text).text = "待领取红包 ${it.amount}"
            cashAdapter.setList(it.list)
        }
        viewModel.redEnvelopesData.observe(this) { voucherAdapter.setList(it) }
        viewModel.messageData.observe(this) { orderNo ->
            if (orderNo == null) return@observe
            startActivity(Intent(mContext, PayWayActivity::class.java)
                .putExtra("orderNo", orderNo)
                .putExtra("money", money)
                .putExtra("type", PayType.Group_Lottery_PAY.typeId))
        }
        // Passes the activity itself along with the request.
        viewModel.fetchLotteryInfo(this)
        viewModel.fetchRedEnvelopes()
    }

    private fun bind(entity: LotteryEntity) {
        lottery = entity
        findViewById<TextView>(R.id.title).text = entity.lotteryVO.sequenceDesc
        findViewById<TextView>(R.id.remain).text = "剩余抽奖次数 ${entity.chance}"
        prizeAdapter.setList(entity.prizes)
        val round = entity.lotteryRoundVO
        // Taking part is possible only once the period has a round.
        findViewById<TextView>(R.id.participation).isEnabled = round != null
        if (round != null) viewModel.fetchRoundInfo(round.id)
    }

    /**
     * Hands the view model to the base class as its loading source.
     */
    override val loadingProvider: LoadingViewModel? get() = viewModel

    class CashPrizeAdapter : BaseQuickAdapter<CashPrizeList.CashPrize, BaseViewHolder>(R.layout.item_group_cash_prize) {
        override fun convert(holder: BaseViewHolder, item: CashPrizeList.CashPrize) {
            holder.setText(R.id.tv_name, item.nickName).setText(R.id.tv_price, item.amount)
        }
    }

    class VoucherAdapter : BaseQuickAdapter<RedEnvelopeVouchers, BaseViewHolder>(R.layout.item_red_envelope_vouchers) {
        override fun convert(holder: BaseViewHolder, item: RedEnvelopeVouchers) {
            // The price prints through Double's toString, so 10.0 shows as "￥10.0".
            holder.setText(R.id.tv_name, item.name).setText(R.id.tv_price, "￥${item.price}")
        }
    }
}
