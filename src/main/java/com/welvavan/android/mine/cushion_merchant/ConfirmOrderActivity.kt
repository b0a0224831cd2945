/*
 * Shows an order confirmation screen for goods passed in as route arguments, lets the user pick a
 * delivery address, asks the view model for checkout totals, then builds and submits an order and
 * hands off to a payment screen. On creation ARouter injects the arguments, initViews sets up the
 * goods list and listeners, and loadCartGoods flattens every store's selected goods into the
 * adapter and asks the view model for the first order. The address, totals and order-number
 * streams are observed in the loadingProvider getter: an address result triggers submitCheckout,
 * and an order number starts PayWayActivity and closes this screen. selectedAddress is the state
 * shared by checkout, validation and order creation.
 */
package com.welvavan.android.mine.cushion_merchant

import com.alibaba.android.arouter.launcher.ARouter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvavan.android.mine.R
import com.welvavan.android.mine.cushion_merchant.entity.PostCheckout
import com.welvavan.android.mine.cushion_merchant.entity.PostCheckoutCartItem
import com.welvavan.android.mine.cushion_merchant.entity.PostCreateCushionOrder
import com.welvavan.android.mine.cushion_merchant.entity.PostCushionOrder
import com.welvavan.android.mine.cushion_merchant.entity.PostOrderItem
import com.welvavan.android.mine.databinding.ActivityCushionMerchantConfirmOrderBinding
import com.welvavan.android.user.entity.ShareType
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import com.welvavan.pay.activity.PayWayActivity
import com.welvavan.pay.entity.OrderType
import com.welvavan.pay.entity.PayType
import com.welvavan.pay.entity.PostShipping
import com.welvavan.universal.entity.Address
import com.welvavan.universal.entity.ConfirmGoods
import com.welvavan.universal.entity.ConfirmStore
import com.welvavan.universal.entity.GoodsActionType
import com.welvavan.universal.entity.GoodsDetailParams
import com.welvavan.universal.entity.GoodsDetailParams.LiveRoom
import com.welvavan.universal.entity.GoodsDetailParams.Video
import com.welvavan.universal.entity.GoodsType
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.cushion.spec.CushionConfirmGoodsAdapter
import cushion.CushionConfirmItemSpec
import app.category.StoreHeaderDecoration
import dialog.ConfirmDialog
import app.base.LoadingViewModel
import app.log.Logger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import app.util2.hide
import app.util2.setVisible
import app.util2.show

@Route(path = "/mine/confirm_order_activity")
class ConfirmOrderActivity : BaseActivity(), OnItemChildClickListener, View.OnClickListener {
    /**
     * Compared against GoodsType and ShareType names to pick the pay type and the share source
     * type; null matches none of them and falls to the default branches.
     */
    @Autowired
    @JvmField
    var goodsTypeName: String? = null
    @Autowired
    @JvmField
    var padId = ""
    @Autowired
    @JvmField
    var padOrderId = ""
    /**
     * Sent as explains in checkout and as part of the created order; the value "cashCoupon" also
     * switches each item's saleType to 3.
     */
    @Autowired
    @JvmField
    var identification = ""
    @Autowired
    @JvmField
    var cashTemporaryId: String? = null
    /**
     * Filled from the "list" route key; when null, no goods are loaded and createOrders sends
     * nothing.
     */
    @JvmField
    @Autowired(name = "list")
    var storeList: ArrayList<ConfirmStore>? = null

    /**
     * Set from the view model's address stream or from the address picker result; null makes the
     * commit button show the add-address dialog instead of ordering.
     */
    private var selectedAddress: Address? = null
    /**
     * Assigned in initViews, so submitCheckout and the observers that read it must only run after
     * initViews.
     */
    private lateinit var cartAdapter: CushionConfirmGoodsAdapter

    private val bindingDelegate = ViewBindingPropertyDelegate(this, ActivityCushionMerchantConfirmOrderBinding::inflate)
    private val binding by bindingDelegate

    private val viewModel: CushionMerchantViewModel by viewModels()

    /**
     * Registers the observers for address, order number and totals, then returns the view model as
     * the loading provider.
     */
    override val loadingProvider: LoadingViewModel? get() {
        // Checkout totals are requested only when the delivered address passes checkAddress;
        // otherwise the user sees the add or complete dialog.
        viewModel.address.observe(this) {
            selectedAddress = it
            showAddress(it)
            if (checkAddress()) {
                submitCheckout()
            }
        }
        // The emitted value is passed on as the order number. A Rob goods type pays as
        // Cushion_Merchant; any other name, null included, pays as Cushion_Merchant_Share.
        viewModel.shareText.observe(this) {
            val intent = Intent(mContext, PayWayActivity::class.java)
            val payType = if (goodsTypeName == GoodsType.Cushion_Merchant_Goods_Rob.typeName) {
                PayType.Cushion_Merchant.typeId
            } else {
                PayType.Cushion_Merchant_Share.typeId
            }
            intent.putExtra("type", payType)
            intent.putExtra("orderNo", it)
            // The amount is read from the label, so it is whatever total the last totals result
            // displayed.
            intent.putExtra("money", binding.tvAmountPayable.text.toString())
            // Reads the first adapter row, so the adapter must hold at least one goods row when an
            // order number arrives.
            intent.putExtra("OrderType", (cartAdapter.getItem(0) as ConfirmGoods).goodsType)
            intent.putExtra("goodsType", goodsTypeName)
            intent.putExtra("path", "/mine/mine_cloud_warehouse_act_2")
            startActivity(intent)
            // Closing here means going back from the payment screen does not return to this
            // confirmation.
            finish()
        }
        // A null result hides the loaded view; otherwise totals are shown with two decimals, e.g.
        // 12.5 becomes "12.50".
        viewModel.confirmOrderInfo.observe(this) {
            if (it != null) {
                val price = it.amount.toDouble()
                val freight = it.freight
                binding.tvGoodsAmount.text = "%.2f".format(it.price)
                binding.tvGoodsFreight.text = "%.2f".format(it.freight)
                binding.tvAmountPayable.text = "%.2f".format(it.amountPayable)
                binding.tvCountAll.text = "共%d件".format(it.totalPiece)
                // Only the first store is updated: it takes the store type of the first returned
                // entry, or the OFFLINE type when that entry or its store is missing.
                storeList?.let { list ->
                    val tmp = list.getOrNull(0)
                    tmp?.let { confirmStore ->
                        val orderType = it.list.getOrNull(0)?.store
                        confirmStore.storeType = if (orderType === null) OrderType.OFFLINE.type else orderType.storeType
                    }
                }
            } else {
                binding.loadedView.hide()
            }
        }
        return viewModel
    }

    /**
     * Both address prompts reuse the address row's click, which opens the picker; the view
     * argument is not used.
     */
    fun onAddAddressClick(view: View) {
        binding.constraintSelectAddress.performClick()
    }

    fun onCompleteAddressClick(view: View) {
        binding.constraintSelectAddress.performClick()
    }

    /**
     * Toggling the highlight checkbox recomputes the checkout totals.
     */
    fun onCartCheckedChanged(button: CompoundButton, value: Boolean) {
        submitCheckout()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = cartAdapter.getItem(position) as ConfirmGoods
    }

    /**
     * A null address shows the prompt title and hides the detail block; otherwise the detail
     * fields are filled and the default badge follows address.defaulted.
     */
    private fun showAddress(address: Address?) {
        if (address == null) {
            binding.tvSelectAddressTitle.show()
            binding.consSelectAddress.hide()
        } else {
            binding.tvSelectAddressTitle.hide()
            binding.consSelectAddress.show()
            binding.tvDefault.setVisible(address.defaulted)
            binding.tvAddressRegion.text = address.area
            binding.tvAddressDetail.text = address.address
            binding.tvReceiver.text = address.consignee
            binding.tvReceiverMobile.text = address.mobile
        }
    }

    /**
     * Builds one cart item per adapter row and sums the counts, e.g. rows with counts 2 and 3 send
     * number 5; an empty adapter resets every label to zero and sends nothing.
     */
    private fun submitCheckout() {
        val goodsList = cartAdapter.data
        if (goodsList.isEmpty()) {
            binding.tvGoodsAmount.text = "0.00"
            binding.tvAmountPayable.text = "0.00"
            binding.tvGoodsFreight.text = "0.00"
            binding.tvCountAll.text = "共${0}件"
            return
        }
        val list = mutableListOf<PostCheckoutCartItem>()
        var number = 0
        goodsList.forEach { goods ->
            val storeBusinessId = goods.storeBusinessId
            val storeBusinessMobile = goods.storeBusinessMobile
            val postCheckoutCartItem = PostCheckoutCartItem(
                storeBusinessId,
                storeBusinessMobile,
                goods.goodsId,
                goods.count,
                goods.skuID,
                goods.storeId
            )
            number += goods.count
            list.add(postCheckoutCartItem)
        }
        // With no address an empty receivedId is sent, so totals can still be requested, for
        // example after a checkbox change.
        val id = selectedAddress?.id ?: ""
        // type is fixed at 0 and a null cashTemporaryId is sent as an empty string.
        val checkout = PostCheckout(
            type = 0,
            cartItems = list,
            receivedId = id,
            padOrderId = padOrderId,
            padId = padId,
            explains = identification,
            cashTemporaryId = cashTemporaryId ?: ""
        )
        viewModel.submitCheckout(checkout, number)
    }

    /**
     * Returns true only for an address that exists and whose isEffective is true; each failing
     * case shows a dialog whose positive button opens the address picker.
     */
    private fun checkAddress(): Boolean {
        if (selectedAddress == null) {
            ConfirmDialog(mContext).withDefaults()
                .setTitle("添加收货地址")
                .setPositiveButton("去添加") {
                    onAddAddressClick(it)
                }
                .show()
            return false
        }

        if (selectedAddress?.isEffective() != true) {
            ConfirmDialog(mContext).withDefaults()
                .setTitle("收货地址未完善")
                .setPositiveButton("去完善") {
                    onCompleteAddressClick(it)
                }
                .show()
            return false
        }
        return true
    }

    /**
     * Builds one PostCushionOrder per store, with one PostOrderItem per selected goods, wraps them
     * under the first store's business id and mobile, logs the JSON and submits it. It reads
     * storeList, not the adapter rows.
     */
    fun createOrders() {
        // Without an address the default PostShipping is sent.
        var shipping = PostShipping()
        selectedAddress?.let {
            shipping = PostShipping(
                it.id,
                it.address,
                it.area,
                it.consignee,
                it.mobile,
                it.provinceName,
                it.cityName,
                it.districtName
            )
        }
        storeList?.let { list ->
            val orderList = mutableListOf<PostCushionOrder>()
            // Rob and Share_Rob map to their own type values and every other name to 0; the value
            // is used for each store order and for the wrapper.
            val payType = when (goodsTypeName) {
                GoodsType.Cushion_Merchant_Goods_Rob.typeName -> GoodsType.Cushion_Merchant_Goods_Rob.type
                GoodsType.Cushion_Merchant_Goods_Share_Rob.typeName -> GoodsType.Cushion_Merchant_Goods_Share_Rob.type
                else -> 0
            }
            list.forEach { store ->
                val orderItems = mutableListOf<PostOrderItem>()
                store.selectedGoods.forEach { goods ->
                    val postOrderItem: PostOrderItem
                    // Rows with action type BUY_PROFIT or BUY_FREE_PRESENTS get "10"; the three
                    // SuperPower types get "20"; any other row gets "30" when shareSourceId starts
                    // with "8", e.g. "812", else "10".
                    val isMerchant =
                        (goods.actionType == GoodsActionType.BUY_PROFIT.type) || (goods.actionType == GoodsActionType.BUY_FREE_PRESENTS.type)
                    val goodsType = if (!isMerchant) {
                        when (goods.actionType) {
                            GoodsActionType.SuperPower_SuperFree.type,
                            GoodsActionType.SuperPower_SuperBargains.type,
                            GoodsActionType.SuperPower_SuperGroupPurchase.type -> "20"
                            else -> if (goods.shareSourceId.startsWith("8")) {
                                "30"
                            } else {
                                "10"
                            }
                        }
                    } else {
                        "10"
                    }
                    // An empty cushionOrderId forces "10" whatever the action type gave.
                    val type: String = if (goods.cushionOrderId.isEmpty()) {
                        "10"
                    } else {
                        goodsType
                    }
                    var ret: String
                    //共享出去的商品
                    if (goodsTypeName != null && goodsTypeName == ShareType.Cushion_Merchant_Goods.title) {
                        ret = "31"
                    } else {
                        ret = type
                    }

                    var shareSourceId = goods.shareSourceId
                    var liveId: String
                    var roomId: String
                    var anchorId: String
                    // store.params is JSON: type 1 reads a live room and type 2 a video, and both
                    // clear shareSourceId; any other type, or no params, sends empty ids.
                    // Malformed JSON makes Gson throw, and a null parse result makes the cast
                    // throw.
                    if (store.params != null) {
                        val info: GoodsDetailParams =
                            GsonBuilder().create().fromJson(store.params, object : TypeToken<GoodsDetailParams?>() {}.type)
                        if (info.type == 1) {
                            val liveRoom = GsonBuilder().create()
                                .fromJson(info.data, object : TypeToken<LiveRoom?>() {}.type) as LiveRoom
                            liveId = liveRoom.liveId
                            roomId = liveRoom.roomId
                            anchorId = liveRoom.anchorId
                            shareSourceId = ""
                        } else if (info.type == 2) {
                            val video = GsonBuilder().create().fromJson(info.data, object : TypeToken<Video?>() {}.type) as Video
                            // A video sends its videoId as liveId and its userId as anchorId, with
                            // no room.
                            liveId = video.videoId
                            roomId = ""
                            anchorId = video.userId
                            shareSourceId = ""
                        } else {
                            liveId = ""
                            roomId = ""
                            anchorId = ""
                        }
                    } else {
                        liveId = ""
                        roomId = ""
                        anchorId = ""
                    }
                    postOrderItem = PostOrderItem(
                        saleType = if (identification == "cashCoupon") 3 else 0,
                        businessId = store.businessId,
                        businessMobile = store.businessMobile,
                        quantity = goods.count,
                        skuId = goods.skuID,
                        goodsId = goods.goodsId,
                        goodsType = goods.goodsType,
                        actionType = goods.actionType,
                        shareSourceId = shareSourceId,
                        cushionOrderId = goods.cushionOrderId,
                        shareSourceType = ret,
                        liveId = liveId,
                        roomId = roomId,
                        anchorId = anchorId
                    )
                    orderItems.add(postOrderItem)
                }
                // delivered is always true, and every store order carries the same shipping built
                // above.
                val cushionOrder = PostCushionOrder(
                    businessId = store.businessId,
                    businessMobile = store.businessMobile,
                    delivered = true,
                    orderItems = orderItems,
                    receiverId = 123,
                    shipping = shipping,
                    storeId = store.id,
                    type = payType,
                    padId = padId,
                    padOrderId = padOrderId
                )
                orderList.add(cushionOrder)
            }
            // list[0] needs at least one store; an empty storeList throws here.
            val orders = PostCreateCushionOrder(
                list[0].businessId,
                list[0].businessMobile,
                orderList,
                payType,
                identification,
                cashTemporaryId = cashTemporaryId ?: ""
            )
            Logger.info(tag, "创建订单提交参数：${GsonBuilder().create().toJson(orders)}")
            viewModel.createOrder(orders)
        }
    }

    /**
     * Asks the view model for the first order, whose results arrive through the observers, then
     * fills the adapter with every store's selected goods in store order; a null storeList leaves
     * the adapter empty.
     */
    private fun loadCartGoods() {
        viewModel.loadFirstOrder()
        val list = mutableListOf<ConfirmGoods>()
        storeList?.let {
            it.forEach { store ->
                list.addAll(store.selectedGoods)
            }
            cartAdapter.setList(list)
        }
    }

    private fun initViews() {
        binding.toolBar.initTitle("提交订单")
        binding.constraintSelectAddress.setOnClickListener(this)

        // The adapter takes goodsTypeName, so the route arguments must be injected before this
        // runs.
        cartAdapter = CushionConfirmGoodsAdapter(goodsTypeName)
        binding.rvGoodsList.layoutManager = LinearLayoutManager(mContext)
        binding.rvGoodsList.adapter = cartAdapter
        binding.rvGoodsList.addItemDecoration(StoreHeaderDecoration(mContext, cartAdapter))
        cartAdapter.setOnItemChildClickListener(this)
        cartAdapter.setDiffCallback(CushionConfirmItemSpec())

        binding.cbHighLightGoods.setOnCheckedChangeListener { button: CompoundButton, b: Boolean ->
            onCartCheckedChanged(button, b)
        }

        // Clicks within 500 ms of the last handled click are ignored; e.g. clicks at 1000, 1300
        // and 1600 ms handle the first and third. The time is updated even when the address check
        // fails.
        binding.btnCommit.setOnClickListener(object : View.OnClickListener {

            var lastClickTime = 0L

            override fun onClick(v: View?) {
                val nowTime = System.currentTimeMillis()
                if (nowTime - lastClickTime > 500) {
                    if (checkAddress()) {
                        createOrders()
                    }
                    lastClickTime = System.currentTimeMillis()
                }
            }
        })
    }

    /**
     * Request 100 is the address picker. An OK result carrying "key_address_str" replaces the
     * address with the parsed JSON and recomputes totals; an OK result for other codes does
     * nothing, and any other result reloads the first order.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                100 -> {
                    data.getStringExtra("key_address_str")?.apply {
                        selectedAddress = GsonBuilder().create().fromJson(this, object : TypeToken<Address?>() {}.type)
                        showAddress(selectedAddress)
                        submitCheckout()
                        Logger.debug("onActivityResult---mSelectAddress===>$selectedAddress")
                    }
                }
            }
        } else {
            viewModel.loadFirstOrder()
        }
    }

    /**
     * Opens the address picker in select mode, passing the current address as JSON when one
     * exists; the choice returns to onActivityResult under request code 100.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.constraint_select_address -> {
                val intent = ARouter.getInstance().build("/mine/address_activity")
                selectedAddress?.apply {
                    intent.withString("key_address_str", GsonBuilder().create().toJson(this))
                }
                intent.withBoolean("key_select", true)
                    .navigation(this@ConfirmOrderActivity, 100)
            }
        }
    }

    /**
     * inject must run before initViews and loadCartGoods, which read goodsTypeName and storeList.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        initViews()
        loadCartGoods()
    }
}
