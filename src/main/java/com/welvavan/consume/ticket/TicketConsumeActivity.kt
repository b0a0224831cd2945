/*
 * Shows one venue's ticket goods, its ticket tiers and a cart grouped by store, loaded from
 * TicketGoodsViewModel for the "entId" extra. Tier rows are single-select with a per-tier quantity
 * stepper; cart rows change quantities or are removed in place, and each change refreshes the
 * total count. Commit submits the selected tier.
 */
package com.welvavan.consume.ticket

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.LoadingViewModel
import cart.adapter.CartGoodsActionListener
import cart.adapter.CartGroupAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.CommonToolBar
import com.welvavan.consume.R
import ticket4.TicketGoodsAdapter
import ticket4.TicketGoodsViewModel
import ticket4.TicketGradeAdapter

/**
 * 票务商品：商品列表、票档选择与票档购物车
 */
@Route(path = "/consume/ticket_home")
class TicketConsumeActivity : BaseActivity() {

    private val viewModel: TicketGoodsViewModel by viewModels()
    private val goodsAdapter = TicketGoodsAdapter()
    private val gradeAdapter = TicketGradeAdapter()
    private val cartAdapter = CartGroupAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ticket_activity_consume)
        // A missing extra becomes an empty string, which both loads below receive.
        val entId = intent.getStringExtra("entId") ?: ""
        findViewById<CommonToolBar>(R.id.tool_bar).initTitle("门票专区")
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = goodsAdapter
        }
        findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = gradeAdapter
        }
        findViewById<RecyclerView>(R.id.goods_list).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = cartAdapter
        }
        gradeAdapter.setOnItemClickListener { _, _, position ->
            gradeAdapter.data.forEachIndexed { index, grade -> grade.selected = index == position }
            gradeAdapter.selectItem(position, false)
            // Rebinds all rows with the selection payload so each row redraws only its selected
            // state.
            gradeAdapter.notifyItemRangeChanged(0, gradeAdapter.itemCount, TicketGradeAdapter.SELECT_PAYLOAD)
        }
        gradeAdapter.setOnItemChildClickListener { _, view, position ->
            val grade = gradeAdapter.getItem(position)
            // Any child other than add lowers the count, floored at zero: 0 stays 0, 3 becomes 2.
            grade.quantity = if (view.id == R.id.add) grade.quantity + 1 else maxOf(0, grade.quantity - 1)
            gradeAdapter.notifyItemChanged(position, TicketGradeAdapter.NUMBER_PAYLOAD)
        }
        cartAdapter.setListener(object : CartGoodsActionListener {
            override fun onDelete(shopPosition: Int, goodsPosition: Int) {
                // Rebinding the store row shows the shorter list; the store stays even when it
                // empties.
                cartAdapter.getItem(shopPosition).items.removeAt(goodsPosition)
                cartAdapter.notifyItemChanged(shopPosition)
                showCount()
            }

            override fun onReduce(shopPosition: Int, goodsPosition: Int) {
                val goods = cartAdapter.getItem(shopPosition).items[goodsPosition]
                // Floored at 1, so only delete takes goods out of the cart.
                goods.quantity = maxOf(1, goods.quantity - 1)
                cartAdapter.notifyItemChanged(shopPosition)
                showCount()
            }

            override fun onAdd(shopPosition: Int, goodsPosition: Int) {
                cartAdapter.getItem(shopPosition).items[goodsPosition].quantity++
                cartAdapter.notifyItemChanged(shopPosition)
                showCount()
            }
        })
        findViewById<TextView>(R.id.btn_commit).setOnClickListener {
            // Submits null when no tier is selected.
            viewModel.submitTicketGrade(gradeAdapter.data.firstOrNull { it.selected })
        }
        viewModel.goodsList.observe(this) { goodsAdapter.setList(it.dataList) }
        viewModel.gradeEvent.observe(this) { gradeAdapter.setList(it) }
        viewModel.cartEvent.observe(this) {
            // A null event passes null to the adapter.
            cartAdapter.setList(it?.group)
            showCount()
        }
        viewModel.loadGoodsPage(etId = entId)
        viewModel.loadTicketGrades(entId)
    }

    private fun showCount() {
        // Sums quantities across stores; stores holding 2 and 1 plus one holding 3 show "共6件".
        findViewById<TextView>(R.id.tv_count).text = "共${cartAdapter.data.sumOf { group -> group.items.sumOf { it.quantity } }}件"
    }

    override val loadingProvider: LoadingViewModel? get() = viewModel
}
