/*
 * Lets the user buy red-envelope credit. Recharge tiers load into a three-column grid. Tapping a
 * tier records its position in selected and repaints the grid to highlight it. The commit button
 * creates an order for the selected tier, and when messageLive delivers the order number, the
 * pay-way screen opens with that number, the tier price and the red-envelope order type.
 */
package com.welvavan.android.mine.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.LoadingViewModel
import app.mine.RevenueViewModel
import app.util2.formatDouble
import app.util2.setEmptyView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.Toaster
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.RedEnvelopRecharge
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.CommonToolBar
import com.welvavan.pay.entity.OrderType
import com.welvavan.pay.activity.PayWayActivity

/**
 * 红包充值：平台的充值档位，选一档后下单，再去支付
 */
@Route(path = "/mine/red_envelop_recharge_activity")
class RedEnvelopRechargeActivity : BaseActivity() {

    private val viewModel by viewModels<RevenueViewModel>()
    /**
     * -1 means no tier chosen; it is also the value getItemOrNull turns into null.
     */
    private var selected = -1
    private val adapter = object : BaseQuickAdapter<RedEnvelopRecharge, BaseViewHolder>(R.layout.item_red_envelop_recharge) {
        override fun convert(holder: BaseViewHolder, item: RedEnvelopRecharge) {
            holder.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_price, "￥${item.price.formatDouble()}")
            // Highlight example: with selected = 4, only the row at layout position 4 gets the
            // pink background and the rest stay grey.
            holder.itemView.setBackgroundColor(if (holder.layoutPosition == selected) 0xFFFFE4E1.toInt() else 0xFFF5F5F5.toInt())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_red_envelop_recharge)
        findViewById<CommonToolBar>(R.id.tool_bar).initTitle(OrderType.Red_Envelop_Recharge.typeName)
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = GridLayoutManager(mContext, 3)
            adapter = this@RedEnvelopRechargeActivity.adapter
        }
        adapter.setEmptyView(mContext, "暂无充值")
        adapter.setOnItemClickListener { _, _, position ->
            selected = position
            // Rebinds every row so the old highlight is cleared and the new one drawn.
            adapter.notifyDataSetChanged()
        }
        findViewById<View>(R.id.btn_commit).setOnClickListener {
            // getItemOrNull(-1) gives null, so tapping before choosing only shows the toast.
            val recharge = adapter.getItemOrNull(selected)
            if (recharge == null) Toaster.show("请选择充值金额") else viewModel.createRechargeOrder(recharge)
        }
        viewModel.loadRechargeList()
    }

    override val loadingProvider: LoadingViewModel?
        get() {
            // Each load replaces the tiers; selected is kept as the same position.
            viewModel.rechargeListLive.observe(this) { adapter.setList(it) }
            // 下单成功：去支付这笔充值
            viewModel.messageLive.observe(this) { orderNo ->
                val recharge = adapter.getItemOrNull(selected) ?: return@observe
                // The tier is looked up again by selected when the order number arrives, so its
                // price is the one passed on.
                startActivity(Intent(mContext, PayWayActivity::class.java).apply {
                    putExtra("orderNo", orderNo)
                    // Sent as the formatted string, not as a number.
                    putExtra("money", recharge.price.formatDouble())
                    putExtra("OrderType", OrderType.Red_Envelop_Recharge.type)
                })
            }
            return viewModel
        }
}
