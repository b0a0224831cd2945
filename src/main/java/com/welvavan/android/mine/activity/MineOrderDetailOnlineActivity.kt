/*
 * Shows the details of one online order and offers actions on it. onCreate reads the OrderItem and
 * its list position from the intent extras, sets up the toolbar and goods list, then asks
 * OrderViewModel for the order's details by id. loadingProvider registers observers on the view
 * model: each detail that arrives is stored in orderDetail and drawn by bindOrderDetail, which
 * also wires the action buttons. Any emission of selectedPosition closes the screen. Buy again and
 * add to cart build their requests from both the intent's OrderItem and the loaded detail, so they
 * need both to be present.
 */
package com.welvavan.android.mine.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import app.util.ToastUtils
import app.util2.callPhone
import app.util2.getClipboardManager
import app.util2.setVisible
import app.util2.show
import app.mine.OrderViewModel
import app.base.LoadingViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import mine.adapter.OrderDetailGoodsAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.welvavan.base.vita.VitaOwner
import com.welvavan.base.vita.vita
import com.welvavan.android.mine.R
import com.welvavan.android.mine.databinding.ActivityMineOrderDetailOnlineBinding
import com.welvavan.android.mine.entity.MyOnlineOrderStatus
import com.welvavan.android.mine.entity.OrderDetailOnline
import com.welvavan.android.mine.entity.OrderItem
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import com.welvavan.pay.entity.OrderType
import com.welvavan.pay.entity.PostAddToCart
import com.welvavan.universal.entity.ConfirmGoods
import com.welvavan.universal.entity.ConfirmStore

class MineOrderDetailOnlineActivity : BaseActivity(fullScreen = true), OnItemChildClickListener {
    companion object {
        /**
         * Intent extra keys: the order is read as a Parcelable OrderItem and the position as an
         * Int.
         */
        const val ORDER_EXTRA = "order"
        const val POS_EXTRA = "pos"
    }

    private val binding by ViewBindingPropertyDelegate(this, ActivityMineOrderDetailOnlineBinding::inflate)
    private val viewModel by lazy { vita.with(VitaOwner.Single(this)).getViewModel<OrderViewModel>() }
    /**
     * Position of the order in the caller's list, passed on to selectOrder when deleting; 0 when
     * the extra is missing.
     */
    private var position = 0
    /**
     * Null when the launching intent has no order extra; the store, logistics and cart actions
     * read their ids from here rather than from the loaded detail.
     */
    private var orderItem: OrderItem? = null
    /**
     * Set only by the onlineOrderDetail observer, so it stays null until the first detail arrives;
     * until then the toolbar dial gets a null mobile and buy again does nothing.
     */
    private var orderDetail: OrderDetailOnline? = null
    private val goodsAdapter = OrderDetailGoodsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderItem = intent.getParcelableExtra<OrderItem>(ORDER_EXTRA)
        position = intent.getIntExtra(POS_EXTRA, 0)

        binding.toolBar.apply {
            // The toolbar action reads orderDetail at click time, so it dials whichever detail was
            // loaded last.
            initCommonToolBar(title = "") {
                this@MineOrderDetailOnlineActivity.mContext.callPhone(orderDetail?.mobile)
            }
            setFullScreen(true)
            ivSure.show()
            ivSure.setImageDrawable(
                ContextCompat.getDrawable(this@MineOrderDetailOnlineActivity.mContext, R.drawable.ic_mine_common_use_seve)
            )
        }

        // Child clicks inside goods rows, such as add to cart, are routed to onItemChildClick.
        goodsAdapter.setOnItemChildClickListener(this)
        binding.rvGoods.apply {
            layoutManager = LinearLayoutManager(this@MineOrderDetailOnlineActivity.mContext)
            adapter = goodsAdapter
        }

        initLoadSir(binding.layoutContent)

        // Requests the detail for the order id; the result comes back through the
        // onlineOrderDetail observer, not as a return value.
        viewModel.queryCount(orderItem?.id)
    }

    override val loadingProvider: LoadingViewModel? get() {
        // Closes this screen whenever selectedPosition emits, which follows a successful delete
        // sent from the delete button.
        viewModel.selectedPosition.observe(this) {
            finish()
        }
        // Every emission replaces orderDetail and rebinds all views and click listeners.
        viewModel.onlineOrderDetail.observe(this) {
            orderDetail = it
            bindOrderDetail(it)
        }

        viewModel.cartResult.observe(this) {
            // Only a true result shows the toast; a false result is ignored here.
            if (it) {
                ToastUtils.toast("添加成功")
            }
        }
        return viewModel
    }

    /**
     * Fills the views from one detail and derives which actions are shown from its status.
     */
    @SuppressLint("SetTextI18n")
    private fun bindOrderDetail(orderDetailOnline: OrderDetailOnline) {
        // A new listener is made on each bind, so the debounce time starts again from zero after
        // every rebind.
        val clickListener = object : View.OnClickListener {
            var lastClickTime = 0L

            override fun onClick(v: View?) {
                // Ignore clicks that follow the previous one within 500 ms
                if (System.currentTimeMillis() - lastClickTime > 500L) {
                    if (v != null) {
                        when (v.id) {
                            R.id.tv_store_name -> {
                                // Opens the store page with the ids from the intent's OrderItem,
                                // not from the loaded detail.
                                ARouter.getInstance().build("/main/store_home_page_activity")
                                    .withString("storeId", orderItem?.storeId)
                                    .withString("sjBusinessId", orderItem?.sjBusinessId)
                                    .withString("sjBusinessMobile", orderItem?.sjBusinessMobile)
                                    .navigation()
                            }

                            R.id.btn_copy_order_number -> {
                                // 拷贝订单编号
                                mContext.getClipboardManager().setPrimaryClip(
                                    ClipData.newPlainText("order_no", orderDetailOnline.orderNo)
                                )
                                ToastUtils.toast("复制成功")
                            }

                            R.id.btn_call_service -> {
                                // 联系客服
                                mContext.callPhone(orderDetailOnline.mobile)
                            }

                            R.id.btn_delete_order -> {
                                // Needs orderItem to be present; the screen then waits for
                                // selectedPosition to emit before closing.
                                viewModel.selectOrder(position, orderItem!!.id)
                            }

                            // Orders with status 3, supplyChainOrderType 1 and an orderNoSn go to
                            // the routed express page keyed by orderNoSn; all others open
                            // OrderExpressActivity with the order id and status name. Nothing
                            // happens when orderItem is null.
                            R.id.btn_logistics -> {
                                // 查看物流
                                orderItem?.let { order ->
                                    if (order.status == 3 &&
                                        order.supplyChainOrderType == 1 &&
                                        order.orderNoSn != null
                                    ) {
                                        ARouter.getInstance().build("/consume/order_express")
                                            .withString("orderNoSn", order.orderNoSn)
                                            .navigation()
                                    } else {
                                        val intent = Intent(v.context, OrderExpressActivity::class.java)
                                        intent.putExtra("order_id", order.id)
                                        intent.putExtra("order_status_name", order.statusName)
                                        v.context.startActivity(intent)
                                    }
                                }
                            }

                            R.id.btn_buy_again -> {
                                // 再次购买
                                submitConfirmOrder()
                            }
                        }
                    }
                    // Updated only when a click is accepted, so the gap is measured from the last
                    // accepted click: accepted at 1000 ms, a tap at 1400 is dropped, a tap at 1600
                    // passes since 600 > 500. A gap of exactly 500 is also dropped because the
                    // test is strict.
                    lastClickTime = System.currentTimeMillis()
                }
            }
        }
        // Listed as nullable so any binding view that is null is skipped by the safe call.
        arrayOf<View?>(
            binding.tvStoreName,
            binding.btnCopyOrderNumber,
            binding.btnCallService,
            binding.btnDeleteOrder,
            binding.btnLogistics,
            binding.btnBuyAgain,
        ).forEach { it?.setOnClickListener(clickListener) }

        // statusImg is used as a drawable resource id placed at the start of the status text.
        binding.tvStatusName.setCompoundDrawablesWithIntrinsicBounds(orderDetailOnline.statusImg, 0, 0, 0)
        binding.tvStatusName.text = orderDetailOnline.statusName
        binding.tvStatusTips.text = orderDetailOnline.statusTipsName
        binding.tvStoreName.text = orderDetailOnline.storeName
        goodsAdapter.setList(orderDetailOnline.goodsInfo)

        // The amount title is set only for status 0 and 10; other statuses keep whatever text the
        // view already holds, including text left by an earlier bind.
        if (orderDetailOnline.status == 0) {
            binding.tvAmountTitle.text = "付款金额"
        }

        if (orderDetailOnline.status == 10) {
            binding.tvAmountTitle.text = "退款金额"
        }

        binding.tvAmount.text = "￥${orderDetailOnline.amountPayable}"
        // Status 10 uses the deduction wording, every other status the earning wording; with
        // redPacket 5 and status 4 the text is "赚5红包".
        binding.tvEarnRed.text = ((if (orderDetailOnline.status == 10) "扣除" else "赚") +
                "${orderDetailOnline.redPacket}红包")
        binding.tvOrderNumber.text = orderDetailOnline.orderNo
        binding.tvPaymentMethod.text = orderDetailOnline.paymentMethod
        binding.tvCreateTime.text = orderDetailOnline.createTime
        binding.tvConsignee.text = "${orderDetailOnline.consignee} ${orderDetailOnline.userMobile ?: ""}"
        binding.tvAddress.text = orderDetailOnline.address
        binding.tvEarnRed.setVisible(orderDetailOnline.status == 4 ||
                orderDetailOnline.status == 5
        )
        // Shown for status 1 to 3, or for the REJECT_FUNDED status.
        binding.btnCallService.setVisible(orderDetailOnline.status in 1..3 ||
                orderDetailOnline.status == MyOnlineOrderStatus.REJECT_FUNDED.status
        )
        // Delete is offered exactly where the 1 to 3 range is not.
        binding.btnDeleteOrder.setVisible(orderDetailOnline.status !in 1..3)
        binding.btnLogistics.setVisible(orderDetailOnline.status == 3)
        // Buy again covers status 4 to 10, but its label is changed only for 4 and 5.
        binding.btnBuyAgain.setVisible(orderDetailOnline.status in 4..10)
        if (orderDetailOnline.status == 4 ||
            orderDetailOnline.status == 5
        ) {
            binding.btnBuyAgain.text = "再次购买"
        }
        // The bottom bar is only shown while at least one action button is visible
        binding.rlBottom.setVisible(
            binding.btnCallService.visibility == View.VISIBLE ||
                    binding.btnDeleteOrder.visibility == View.VISIBLE ||
                    binding.btnLogistics.visibility == View.VISIBLE ||
                    binding.btnBuyAgain.visibility == View.VISIBLE
        )
    }

    /**
     * Builds one ConfirmStore holding every goods line of the loaded detail, with store and
     * business fields taken from orderItem, and opens the confirm order page; does nothing unless
     * both orderItem and orderDetail are set.
     */
    private fun submitConfirmOrder() {
        if (orderItem != null && orderDetail != null) {
            val storeList = arrayListOf<ConfirmStore>()
            val goodsList = arrayListOf<ConfirmGoods>()
            orderDetail!!.goodsInfo.forEach { goods ->
                goodsList.add(
                    ConfirmGoods(
                        goods.skuId, // 商品SKU ID
                        orderItem!!.sjBusinessMobile, // 商家手机号
                        orderItem!!.sjBusinessId, // 商家用户ID
                        orderItem!!.storeId, // 门店ID
                        orderItem!!.storeName, // 门店名称
                        goods.goodsName, // 商品名称
                        goods.goodsId, // 商品ID
                        OrderType.ONLINE.type, // 消费类型
                        goods.skuName, // 商品SKU名称
                        goods.thumb, // 商品图片
                        goods.price, // 商品价格
                        goods.quantity // 购买数量
                    )
                )
            }
            storeList.add(
                ConfirmStore(
                    orderItem!!.storeId, // 门店ID
                    orderItem!!.sjBusinessMobile, // 商家手机号
                    orderItem!!.sjBusinessId, // 商家用户ID
                    orderItem!!.storeName, // 门店名称
                    goodsList
                )
            )
            // The confirm page receives the store list under the key "list".
            ARouter.getInstance().build("/cart/confirm_order_activity")
                .withParcelableArrayList("list", storeList)
                .navigation() // 确认订单
        }
    }

    /**
     * Only the add to cart child button is handled; the row position picks the goods item from the
     * adapter.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.btn_add_to_cart -> {
                val goods = goodsAdapter.getItem(position)
                // Skipped while no detail has loaded. Inside run, storeId comes from the detail
                // while the business ids come from orderItem, and the quantity is always "1".
                orderDetail?.run {
                    val data = PostAddToCart(
                        orderItem!!.sjBusinessId,
                        orderItem!!.sjBusinessMobile,
                        goods.goodsId,
                        "1",
                        goods.skuId, storeId
                    )
                    viewModel.addToCart(data)
                }
            }
        }
    }
}
