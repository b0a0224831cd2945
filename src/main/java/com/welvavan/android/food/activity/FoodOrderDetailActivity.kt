/*
 * Shows one food order's details. onCreate titles the toolbar, connects the goods list to its
 * adapter, registers the loading layer on layoutContent, and then fetches the order through
 * onReloadData. The fetched FoodOrderDetail arrives on the view model's orderDetailLiveData, and
 * showDetail writes it into the text views and the goods adapter.
 */
package com.welvavan.android.food.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.LoadingViewModel
import app.food.adapter.FoodOrderDetailGoodsAdapter
import com.welvavan.android.food.databinding.ActivityFoodOrderDetailBinding
import com.welvavan.android.food.entity.FoodOrderDetail
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import food.order.OrderViewModel

/**
 * 餐饮订单详情，由订单列表以 id（订单号）和 pos 打开
 */
class FoodOrderDetailActivity : BaseActivity() {

    private val binding by ViewBindingPropertyDelegate(this, ActivityFoodOrderDetailBinding::inflate)
    private val viewModel by viewModels<OrderViewModel>()
    private val goodsAdapter = FoodOrderDetailGoodsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolBar.initTitle("订单详情")
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = goodsAdapter
        initLoadSir(binding.layoutContent)
        // This is also the reload entry point, so a retry refetches with the same "id" extra. A
        // missing extra passes null.
        onReloadData()
    }

    override fun onReloadData() {
        viewModel.getOrderDetail(intent.getStringExtra("id"))
    }

    @SuppressLint("SetTextI18n")
    private fun showDetail(detail: FoodOrderDetail) {
        binding.tvStoreName.text = detail.storeName
        binding.tvStatusName.text = detail.statusName
        binding.tvTime.text = "下单时间 ${detail.createTime}"
        // The amount is shown with two decimals; for example, 12.5 becomes 实付 ￥12.50.
        binding.tvPrice.text = "实付 ￥${"%.2f".format(detail.amount)}"
        binding.tvCode.text = "核销码 ${detail.writeOffCode}"
        goodsAdapter.setList(detail.goodsList)
    }

    override val loadingProvider: LoadingViewModel?
        get() {
            // The observer is attached only when this getter is read, and it is bound to the
            // activity's lifecycle.
            viewModel.orderDetailLiveData.observe(this) { showDetail(it) }
            return viewModel
        }
}
