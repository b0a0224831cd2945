/*
 * Runs a one-tap purchase sheet for a single goods item: it loads the goods detail, lets the user
 * pick a SKU and quantity, prices the order through a checkout call, then creates the order and
 * starts payment, or adds the SKU to the cart when opened in cart mode. Data flows from intent
 * extras into CartViewModel requests, whose LiveData results come back through observers attached
 * in loadingProvider and drive the UI and the next step. The buy path is fixed: createOrder yields
 * an order number, then the red-packet amount is fetched when that way is chosen, then payWithWay
 * branches by pay way. Every pay route ends in showPayResult, whose result screen returns through
 * onActivityResult. Shared mutable state such as orderNo, lastOrderJson, selectedSku,
 * selectedAddress and payWay ties these steps together, so their update order matters.
 */
package com.welvavan.android.cart.activity

import adapter.SpecAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.LoadingViewModel
import sku.SkuInfo
import app.checkout.CartViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.welvavan.android.cart.R
import com.welvavan.android.cart.databinding.ActivityCartOneClickBuyBinding
import com.welvavan.android.cart.entity.Address
import com.welvavan.android.cart.entity.GoodsDetail
import com.welvavan.android.cart.entity.GoodsSku
import com.welvavan.android.mine.cushion_merchant.entity.PostCheckout
import com.welvavan.android.mine.cushion_merchant.entity.PostCheckoutCartItem
import com.welvavan.android.mine.cushion_merchant.entity.SingleSpec
import com.welvavan.android.mine.cushion_merchant.entity.SpecGroup
import com.welvavan.android.food.entity.SpecificationClassification
import com.welvavan.universal.entity.SpecificationValue
import com.welvavan.android.cart.view.PopLeaveCashierDesk
import com.welvavan.android.user.entity.ShareType
import com.welvavan.base.entity.GMH_COMPANY
import com.welvavan.base.entity.MessageEvent
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.widget.PopupEditTextView
import com.welvavan.pay.PayWebViewActivity
import com.welvavan.pay.activity.PayResultActivity
import com.welvavan.pay.entity.AdapayChannelEnum
import com.welvavan.pay.entity.DeviceInfo
import com.welvavan.pay.entity.OrderType
import com.welvavan.pay.entity.PayChannelEnum
import com.welvavan.pay.entity.PayResult
import com.welvavan.pay.entity.PayType
import com.welvavan.pay.entity.PayWay
import com.welvavan.pay.entity.PayWayResponse
import com.welvavan.pay.entity.PayYinShengOrderResponse
import com.welvavan.pay.entity.PostAddToCart
import com.welvavan.pay.entity.PostCreateOrder
import com.welvavan.pay.entity.PostGetAliPayUrl
import com.welvavan.pay.entity.PostGetGoodsDetail
import com.welvavan.pay.entity.PostOrder
import com.welvavan.pay.entity.PostOrderItem
import com.welvavan.pay.entity.PostShipping
import com.welvavan.pay.view.PopPayPassword
import com.welvavan.universal.entity.ConfirmGoods
import com.welvavan.universal.entity.ConfirmStore
import com.welvavan.universal.entity.FoodConfirmArouterData
import com.welvavan.universal.entity.GoodsActionType
import com.welvavan.universal.entity.GoodsDetailParams
import com.welvavan.universal.entity.GoodsType
import com.welvavan.universal.entity.HotelConfirmArouterData
import com.welvavan.universal.entity.StoreType
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.datetime.DialogBuilder
import app.util2.dpToPx
import app.util2.hide
import app.util2.makeInvisible
import app.util2.setEmptyView
import app.util2.show
import app.util2.setVisible
import app.util2.buildSizedText
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import payment.viewmodel.PayViewModel
import spec.SpecController
import app.log.Logger
import jp.wasabeef.glide.transformations.RoundedCornersTransformation as RoundedCornersTransform
import app.log.TextUtils2
import app.web.callback.PayConfig
import app.util.SpaceItemDecoration
import app.util.ToastUtils

/**
 * 一键购买页面-自定义规格选择dialog
 */
class OneClickBuyActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {

    /**
     * SKU id passed in by the caller; empty means no preset SKU, otherwise it picks the default
     * selection and, when superPower is set, is the only selectable SKU.
     */
    private var startSkuId: String = ""
    /**
     * Set from the intent extra, but bindGoodsDetail overwrites it with the XIAO_FEI_BAO type name
     * for that goods type, which later turns off balance payment in bindPayWays and changes
     * order_source in createOrder.
     */
    var superPower: String? = null
    /**
     * When true the page only adds to the cart: address, totals and pay ways are hidden, and
     * refreshOrderPrice and the address and pay-way fetches are skipped.
     */
    private var addToCart = false
    var actionType: Int = 0
    /**
     * Both values go unchanged into every confirm, cart and hotel/food payload built here; an
     * empty string is the default when the extra is missing.
     */
    var shareUserId: String = ""
    var cushionOrderId: String = ""
    var params: String? = null

    // 适配器
    private val mAdapter = SpecAdapter()

    // 立即支付成功返回订单详情需要
    private var orderNo: String = ""
    /**
     * Getter that always returns 0; this one value is sent as the pay type to the pay result page,
     * the pay-password call, the red-envelope fetch and the mini-program path.
     */
    private val payType: Int
        get() = 0

    // 门店类型
    private var storeType: Int = 0

    // 图片操作
    private val options = RequestOptions()
        // 居中裁剪并设置圆角
        .transform(
            CenterCrop(), RoundedCornersTransform(
                8f.dpToPx().toInt(), 0
            )
        )
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(com.welvavan.common.R.drawable.ic_default_placeholder)
        .error(com.welvavan.common.R.drawable.ic_default_error)

    // 订单再次支付
    private var lastOrderJson: String = ""

    /**
     * Inflated lazily by the delegate; initViews is the first to touch it in onCreate.
     */
    private val binding by ViewBindingPropertyDelegate(this, ActivityCartOneClickBuyBinding::inflate)

    // 跳转历史地址选择结果
    private var selectedAddress: Address? = null

    /**
     * Source of goods detail, address, checkout, order creation and most pay LiveData observed in
     * loadingProvider.
     */
    private val viewModel: CartViewModel by viewModels()

    /**
     * Used only for polling the pay status after returning from the external pay app, with the
     * answer coming back through payResultLiveData.
     */
    private val orderViewModel: PayViewModel by viewModels()

    /**
     * Assigned only in bindGoodsDetail when the detail is non-null; refreshOrderPrice,
     * submitOrder, the skuSelectListener and the request-code-100 path read it, so they must run
     * after a detail has been bound or the lateinit access throws.
     */
    private lateinit var mGoodsDetail: GoodsDetail

    /**
     * Starts as red-packet pay; onCheckedChanged sets it to null whenever a checkbox is unchecked,
     * and payWithWay refuses to pay while it is null.
     */
    private var payWay: PayWay? = PayWay.RED_PACK_PAY
    /**
     * Holds the three pay checkboxes filled in initViews so uncheckOthers can keep at most one
     * checked.
     */
    private val payViews = mutableListOf<CompoundButton>()

    /**
     * Called by SpecController when a spec combination resolves to a SKU; it stores the SKU,
     * redraws stock and price, reprices the order, and posts the SKU's index in mGoodsDetail.skus
     * as "select_sku" so other subscribers can follow the selection, returning after the first id
     * match.
     */
    @SuppressLint("SetTextI18n")
    private val skuSelectListener: (SkuInfo) -> Unit = skuSelected@{
        Log.i("SkuCalculator", "被选则的sku为:$it")
        if (it is GoodsSku) {
            selectedSku = it
            bindSkuInfo(it)
            refreshOrderPrice()
            // 通知选中sku的下标
            mGoodsDetail.skus.forEachIndexed { index, goodsSku ->
                if (it.id == goodsSku.id) {
                    EventBus.getDefault().post(
                        MessageEvent("select_sku", index)
                    )
                    return@skuSelected
                }
            }
        }
    }

    /**
     * Null until a SKU is picked or the goods has exactly one SKU; onBuyClick and onIncreaseClick
     * refuse to go on while it is null.
     */
    private var selectedSku: GoodsSku? = null

    /**
     * Extras are read before initViews because initViews hides views when addToCart is set, and
     * requestGoodsDetail needs the views ready to take the result.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册EventBus
        EventBus.getDefault().register(this)
        // 设置全屏
        setFullScreenWindow()
        if (intent.hasExtra(EXTRA_START_SUPER_POWER)) {
            this.superPower = intent.getStringExtra(EXTRA_START_SUPER_POWER)
        }
        if (intent.hasExtra(EXTRA_START_ADD_TO_CART)) {
            this.addToCart = intent.getBooleanExtra(EXTRA_START_ADD_TO_CART, false)
        }
        startSkuId = intent.getStringExtra(EXTRA_START_SKU_ID) ?: ""
        if (intent.hasExtra(EXTRA_START_ACTION_TYPE)) {
            this.actionType = intent.getIntExtra(EXTRA_START_ACTION_TYPE, 0)
        }
        if (intent.hasExtra(EXTRA_START_SHARE_USER_ID)) {
            this.shareUserId = intent.getStringExtra(EXTRA_START_SHARE_USER_ID) ?: ""
        }
        if (intent.hasExtra(EXTRA_START_CUSHION_ORDER_ID)) {
            this.cushionOrderId = intent.getStringExtra(EXTRA_START_CUSHION_ORDER_ID) ?: ""
        }
        if (intent.hasExtra(EXTRA_PARAMS)) {
            this.params = intent.getStringExtra(EXTRA_PARAMS)
        }
        initLoadSir(binding.loadContent)
        initViews()
        // Starts the whole chain: the detail result reaches bindGoodsDetail through the
        // goodsDetail observer.
        requestGoodsDetail()
    }

    /**
     * Registered in onCreate; unregistering here stops onMastEvent from firing into a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 注销EventBus
        EventBus.getDefault().unregister(this)
    }

    /**
     * 微信小程序支付结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMastEvent(event: MessageEvent) {
        // Only the "pay_we_chat_mini_program" code is handled; its msg is cast to String, where
        // "success" means paid and any other text becomes the failure message of the PayResult.
        Logger.log(tag, "我接受到消息了:${event.code}")
        when (event.code) {
            "pay_we_chat_mini_program" -> {
                val payResult: String = event.msg as String
                if (payResult == "success") {
                    showPayResult(PayResult(true))
                } else {
                    showPayResult(PayResult(false, payResult))
                }
            }
        }
    }

    /**
     * 阴盛支付
     */
    override fun onResume() {
        super.onResume()
        // The flag is set only in startYinShengPay just before leaving for the pay app, so the
        // first resume after that return polls the status of orderNo once and clears the flag so
        // later resumes do not poll again.
        if (awaitingAlipayReturn) {
            awaitingAlipayReturn = false
            orderViewModel.pollPayStatus(orderNo)
        }
    }

    /**
     * Opens the pay result page for request code 100 with the current orderNo and payType; a
     * RESULT_OK back from it sends the user to the order list in onActivityResult.
     */
    private fun showPayResult(it: PayResult) {
        val payResultIntent = Intent(mContext, PayResultActivity::class.java)
        payResultIntent.putExtra("start_order_no", orderNo)
        payResultIntent.putExtra("pay_result", it)
        payResultIntent.putExtra("pay_type", payType)
        // Every listed pay way and the fallback map to false, so the result page always receives
        // false for this extra.
        val immediatelyBack = when (payWay) {
            PayWay.ALI_YinSheng,
            PayWay.Friend_Pay,
            PayWay.RED_PACK_PAY,
            PayWay.Union_WEB,
            PayWay.WEI_XIN_MINI_PAY -> false
            else -> false
        }
        // 立即返回首页
        payResultIntent.putExtra("immediately_back", immediatelyBack)
        // Request code 100 is matched in the final block of onActivityResult.
        startActivityForResult(payResultIntent, 100)
    }

    /**
     * Attaches every LiveData observer as a side effect of reading the property and then hands
     * viewModel back as the loading provider; each read adds another set of observers.
     */
    override val loadingProvider: LoadingViewModel? get() {
        viewModel.goodsDetail.observe(this) { bindGoodsDetail(it) }
        viewModel.closePageData.observe(this) {
            if (it) {
                finish()
            }
        }
        // A fetched default address is shown at once, but the order is only repriced when
        // checkAddressValid passes, which otherwise opens the add or complete dialog.
        viewModel.address.observe(this) { address ->
            selectedAddress = address
            showSelectedAddress(address)
            if (!checkAddressValid()) return@observe
            refreshOrderPrice()
        }
        // A null checkout result disables the buy button; a non-null one enables it, shows the
        // total and freight with two decimals, and records the first store's type for the
        // order-list jump, falling back to OFFLINE when the list is empty.
        viewModel.confirmOrderInfo.observe(this) { it ->
            if (it != null) {
                binding.btnBuy.isEnabled = true
                val price = it.amount.toDouble()
                val freight = it.freight
                binding.tvTotalMoney.text = String.format("%.2f", it.price)
                binding.tvFreightMoney.text = String.format("%.2f", freight)
                val orderChannels = it.list
                val storeInfos = orderChannels.getOrNull(0)
                val storeInfo = storeInfos?.store
                storeType = storeInfo?.storeType ?: OrderType.OFFLINE.type
            } else {
                binding.btnBuy.isEnabled = false
            }
        }
        // Arrives only after fetchRedEnvelopAmount in the orderNumber observer, so red-packet pay
        // opens its password popup with the returned amount, or an empty string when null.
        viewModel.redEnvelopeAmount.observe(this) {
            payWithWay(orderNo, it ?: "")
        }
        viewModel.payWayInfo.observe(this) {
            if (it != null) {
                // 更新支付方式列表
                bindPayWays(it)
            } else {
                binding.cPayWay.hide()
            }
        }
        viewModel.addToCartSuccess.observe(this) {
            // 加入购物车成功后关闭页面
            if (it) {
                ToastUtils.showSuccess("添加成功")
                finish()
            }
        }
        orderViewModel.payResultLiveData.observe(this) {
            Logger.log(tag, "isOrderPaySuccess------->$it")
            showPayResult(it)
        }
        viewModel.payResult.observe(this) {
            showPayResult(it)
        }
        // The returned pay message is put into the map under "map_key_go_alipay" and opened in the
        // pay web page at the configured H5 url.
        viewModel.payMessage.observe(this) {
            PayWebViewActivity.start(
                this@OneClickBuyActivity,
                PayConfig.alipayH5Url,
                "",
                mutableMapOf("map_key_go_alipay" to it)
            )
        }
        // Result of queryPayStatus from payWithAlipayYinSheng, which then leaves for the pay app.
        viewModel.yinShengOrder.observe(this) {
            startYinShengPay(it)
        }
        // Every order number, whether newly created or reused by createOrder, lands here and is
        // stored in orderNo first, so the pay result, leave confirmation and repeat-submit check
        // all see it.
        viewModel.orderNumber.observe(this) {
            orderNo = it
            if (payWay == PayWay.RED_PACK_PAY) {
                viewModel.fetchRedEnvelopAmount(it, payType)
            } else {
                payWithWay(it)
            }
        }
        return viewModel
    }

    override fun onReloadData() {
        requestGoodsDetail()
    }

    /**
     * 构建订单提交参数
     */
    private fun createOrder(storess: MutableList<ConfirmStore>) {
        // Without a selected address an empty PostShipping() is sent; otherwise its fields are
        // copied in the constructor's argument order.
        var shipping = PostShipping()
        selectedAddress?.let {
            shipping = PostShipping(
                it.id, it.address, it.area,
                it.consignee, it.mobile, it.provinceName, it.cityName, it.districtName
            )
        }
        val orders = mutableListOf<PostOrder>()
        // One PostOrder per store, each holding one PostOrderItem per selected goods.
        storess.forEach {
            val orderItems = mutableListOf<PostOrderItem>()
            // 下单item
            val selectedGoods = it.selectedGoods
            selectedGoods.forEach { goods ->
                val actionType = goods.actionType
                val isSubMarkOrder = actionType == GoodsActionType.BUY_PROFIT.type
                        || actionType == GoodsActionType.BUY_FREE_PRESENTS.type
                // Picks the candidate source by action type: BUY_PROFIT or BUY_FREE_PRESENTS gives
                // "10", any SuperPower_* type gives "20", otherwise a share source id starting
                // with "8" gives "30", else "10"; for example a SuperPower_SuperFree item gives
                // "20".
                val source: String = if (isSubMarkOrder) {
                    "10"
                } else if (actionType == GoodsActionType.SuperPower_SuperFree.type
                    || actionType == GoodsActionType.SuperPower_SuperBargains.type
                    || actionType == GoodsActionType.SuperPower_SuperGroupPurchase.type
                ) {
                    "20"
                } else if (goods.shareSourceId.startsWith("8")) {
                    "30"
                } else {
                    "10"
                }
                // 只有存在垫付订单时才使用上面的订单来源
                var order_source = "10"
                // The candidate is used only when the item carries a cushion order id; with an
                // empty one order_source stays "10" whatever the action type.
                if (goods.cushionOrderId.isNotEmpty()) {
                    order_source = source
                }
                // 商家垫付商品订单
                if (superPower?.let { it == ShareType.Cushion_Merchant_Goods.title } == true) {
                    order_source = "31"
                }
                // 分享人的id
                val shareUserId: String
                var liveId = ""
                var roomId = ""
                var anchorId = ""
                val storeParams = it.params
                // Store params are JSON; when absent the share source id is sent as the sharer and
                // the live, room and anchor ids stay empty.
                val isLiveData = storeParams != null
                if (!isLiveData) {
                    shareUserId = goods.shareSourceId
                } else {
                    val paramsType =
                        object : TypeToken<GoodsDetailParams>() {}.getType()
                    val goodsDetailParams =
                        GsonBuilder().create()
                            .fromJson<GoodsDetailParams>(storeParams, paramsType)
                    // Type 1 is a live room: the sharer is cleared and liveId, roomId and anchorId
                    // come from the nested data JSON.
                    if (goodsDetailParams.type == 1) {
                        // 直播间参数
                        val liveRoomParamsType =
                            object : TypeToken<GoodsDetailParams.LiveRoom>() {}.type
                        val liveRoomParams =
                            GsonBuilder().create().fromJson<GoodsDetailParams.LiveRoom>(
                                goodsDetailParams.data,
                                liveRoomParamsType
                            )
                        shareUserId = ""
                        liveId = liveRoomParams.liveId
                        roomId = liveRoomParams.roomId
                        anchorId = liveRoomParams.anchorId
                    } else if (goodsDetailParams.type == 2) {
                        // 视频参数
                        val videoParamsType =
                            object : TypeToken<GoodsDetailParams.Video>() {}.type
                        // Type 2 is a video: videoId goes into liveId, userId into anchorId,
                        // roomId stays empty and the sharer is cleared.
                        val videoParams =
                            GsonBuilder().create().fromJson<GoodsDetailParams.Video>(
                                goodsDetailParams.data,
                                videoParamsType
                            )
                        shareUserId = ""
                        liveId = videoParams.videoId
                        anchorId = videoParams.userId
                    } else {
                        // Any other params type keeps the share source id as the sharer.
                        shareUserId = goods.shareSourceId
                    }
                }
                orderItems.add(
                    PostOrderItem(
                        it.businessId, it.businessMobile,
                        goods.count,
                        goods.skuID,
                        goods.goodsId, goods.goodsType, goods.actionType, shareUserId,
                        goods.cushionOrderId, order_source, liveId,
                        roomId, anchorId
                    )
                )
            }
            val order = PostOrder(
                it.businessId, it.businessMobile,
                true, orderItems, 123, shipping,
                it.id
            )
            orders.add(order)
        }
        // Top-level business id and mobile come from the first store, so storess must not be
        // empty; submitOrder always passes exactly one store.
        val submit = PostCreateOrder(
            storess[0].businessId, storess[0].businessMobile, orders
        )
        // Repeat-submit guard: when an order number exists and the new payload serializes to the
        // same JSON as the last one, the old order number is pushed back through setOrderNumber
        // and no new order is created; any change, such as quantity 2 to 3, creates a new order.
        if (orderNo.isNotEmpty() && lastOrderJson.isNotEmpty()) {
            // 存在上次提交订单信息
            val lastJson = lastOrderJson
            val currentJson = GsonBuilder().create().toJson(submit)
            if (lastJson == currentJson) {
                // 提交支付时避免重复下单,相同时直接用之前的订单号支付,不相同时重新下单
                Logger.log(tag, "订单再次支付订单号：$orderNo")
                viewModel.setOrderNumber(orderNo)
                return
            }
        }
        val json = GsonBuilder().create().toJson(submit)
        Logger.log(tag, "创建订单提交参数：$json")
        // Stored only on the create path, so the next submit compares against the payload that
        // produced the current orderNo.
        lastOrderJson = GsonBuilder().create().toJson(submit)
        viewModel.createOrder(submit)
    }

    /**
     * Returns false and shows a dialog when there is no address or it is not effective; both
     * dialog buttons click the address area, which opens the address picker for request 1001.
     */
    private fun checkAddressValid(): Boolean {
        if (selectedAddress == null) {
            DialogBuilder(mContext).builder().setMessage("添加收货地址")
                .setPositiveButton("去添加") {
                    onAddAddressClick(binding.constraintSelectAddress)
                }.show()
            return !true
        }
        if (!selectedAddress!!.isEffective()) {
            DialogBuilder(mContext).builder().setMessage("收货地址未完善")
                .setPositiveButton("去完善") {
                    onCompleteAddressClick(binding.constraintSelectAddress)
                }.show()
            return !true
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 代表选址页面返回
        // 100 来自支付结果页
        when (requestCode) {
            // Address picker result: a RESULT_OK with a "key_address_str" JSON replaces the
            // address and reprices.
            1001 -> {
                // 从地址选择页面返回
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val json = data.getStringExtra("key_address_str")
                    if (json != null) {
                        val paramsType = object : TypeToken<Address>() {}.type
                        val address = GsonBuilder().create().fromJson<Address>(
                            json, paramsType
                        )
                        selectedAddress = address
                        showSelectedAddress(selectedAddress)
                        refreshOrderPrice()
                        Logger.print("onActivityResult---mSelectAddress===>$selectedAddress")
                    }
                } else {
                    // Cancelling the picker or getting no data reloads the default address, which
                    // comes back through the address observer.
                    viewModel.fetchDefaultAddress()
                }
            }
            // Request code 1392 is not started here; a RESULT_OK on it is treated as a successful
            // payment.
            1392 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val payResult = PayResult(true)
                    showPayResult(payResult)
                }
            }
        }

        // RESULT_OK from the pay result page leads to the order list and closes this page.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                // 跳转历史订单
                val goodsType = mGoodsDetail.goodsType
                var orderType = goodsType
                // XIAO_FEI_BAO goods are listed by store type: an ONLINE store opens the ONLINE
                // order tab and any other store the OFFLINE tab; other goods pass their goods type
                // on as the order type.
                if (goodsType == GoodsType.XIAO_FEI_BAO.type) {
                    orderType = if (storeType == StoreType.ONLINE.type) {
                        OrderType.ONLINE
                    } else {
                        OrderType.OFFLINE
                    }.type
                }
                ARouter.getInstance().build("/mine/order_list_activity")
                    .withInt("orderType", orderType).navigation()
                finish()
            }
        }
    }

    /**
     * Keeps the three pay checkboxes mutually exclusive and maps the checked one to its pay way.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        if (!isChecked) {
            payWay = null
            return
        }

        // Unchecking the others fires this callback with isChecked false, which nulls payWay, so
        // this must run before the when block sets the new pay way.
        uncheckOthers(buttonView)
        when {
            buttonView === binding.cbRedPack -> {
                payWay = PayWay.RED_PACK_PAY
            }
            buttonView === binding.cbWx -> {
                payWay = PayWay.WEI_XIN_MINI_PAY
            }
            buttonView === binding.cbZfb -> {
                payWay = PayWay.ALI_YinSheng
            }
        }
    }

    /**
     * With a button given, all other checkboxes are cleared; with null, all of them are cleared.
     */
    private fun uncheckOthers(cb: CompoundButton? = null) {
        payViews.forEach {
            if (cb != null && it !== cb) {
                it.isChecked = false
            }
            if (cb == null) {
                it.isChecked = false
            }
        }
    }

    /**
     * Wires the spec list, quantity controls, buy, sold-out, close and address clicks plus the pay
     * checkboxes, and hides the order parts when the page is in cart mode.
     */
    @SuppressLint("SetTextI18n")
    private fun initViews() = binding.run {
        mAdapter.setEmptyView(mContext, "暂无规格")
        recyclerView.isNestedScrollingEnabled = true
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.addItemDecoration(
            SpaceItemDecoration(
                10f.dpToPx().toInt(), includeFirst = true, includeLast = true
            )
        )
        recyclerView.adapter = mAdapter
        btnClose.setOnClickListener {
            onLeaveClick(it)
        }
        // Every quantity text change, from the +/- buttons, the popup or the stock clamp in
        // bindSkuInfo, reprices the order through a checkout call.
        stvNumber.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    refreshOrderPrice()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            }
        )
        stvLess.setOnClickListener {
            onDecreaseClick(it)
        }
        stvAdd.setOnClickListener {
            onIncreaseClick(it)
        }
        stvNumber.setOnClickListener {
            onQuantityClick(it)
        }
        // 500毫秒内防止重复点击
        btnBuy.setOnClickListener(object : View.OnClickListener {
            // Clicks that come within 500 ms of the last accepted click are dropped, so a double
            // tap cannot submit two orders.
            private val interval = 500
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime >= interval) {
                    lastClickTime = now
                    onBuyClick(view)
                }
            }
        })
        btnNo.setOnClickListener {
            onSoldOutClick(it)
        }
        constraintSelectAddress.setOnClickListener {
            onSelectAddressClick(it)
        }
        // Order of adding does not matter, since uncheckOthers compares by identity.
        payViews.add(cbRedPack)
        payViews.add(cbWx)
        payViews.add(cbZfb)
        cbRedPack.setOnCheckedChangeListener(this@OneClickBuyActivity)
        cbWx.setOnCheckedChangeListener(this@OneClickBuyActivity)
        cbZfb.setOnCheckedChangeListener(this@OneClickBuyActivity)

        // Cart mode hides address, totals and pay ways and turns the buy button into the
        // add-to-cart button with a yellow fill.
        if (addToCart) {
            constraintSelectAddress.hide()
            cTotalInfo.hide()
            cPayWay.hide()
            btnBuy.text = "加入购物车"
            btnBuy.setSolid(ContextCompat.getColor(mContext, com.welvavan.base.R.color.btn_color_yellow_1))
        }
    }

    /**
     * Both handlers only click the address area so the dialog buttons reuse the picker launch in
     * onSelectAddressClick.
     */
    private fun onAddAddressClick(view: View) {
        binding.constraintSelectAddress.performClick()
    }

    private fun onCompleteAddressClick(view: View) {
        binding.constraintSelectAddress.performClick()
    }

    /**
     * Once an order number exists, closing asks for confirmation through PopLeaveCashierDesk;
     * otherwise the page closes at once.
     */
    private fun onLeaveClick(v: View) {
        if (orderNo.isNotEmpty()) {
            // 弹出离开确认弹窗
            PopLeaveCashierDesk(mContext, {
                finish()
            }).showPopupWindow()
        } else {
            finish()
        }
    }

    /**
     * Routes back presses through the close button so back also gets the leave confirmation.
     */
    override fun onBackPressed() {
        binding.btnClose.performClick()
    }

    /**
     * Lowers the count by one with a floor of 1 and uses the pressed minus icon only while the new
     * count is above 1; for example 2 goes to 1 with the normal icon, and 1 stays 1.
     */
    private fun onDecreaseClick(v: View?) = binding.run {
        var number = stvNumber.text.toString().toInt()
        number--
        number = if (number < 1) 1 else number
        stvLess.setImageDrawable(
            if (number > 1) ContextCompat.getDrawable(mContext, R.drawable.ic_order_pn_less_pressed)
            else ContextCompat.getDrawable(mContext, R.drawable.ic_order_pn_less_normal)
        )
        stvNumber.text = "$number"
    }

    /**
     * Needs a selected SKU; with several SKUs none is chosen until the spec list resolves one.
     */
    private fun onBuyClick(it: View) {
        // 提交订单
        val sku = selectedSku
        if (sku == null) {
            ToastUtils.showWarning("请选择规格")
            return
        }

        submitOrder(sku)
    }

    /**
     * Raises the count only while it is below the SKU stock; with stock 5, a count of 4 becomes 5
     * and a count of 5 shows the low-stock warning.
     */
    private fun onIncreaseClick(v: View?) = binding.run {
        val num = stvNumber.text.toString().toInt()
        val sku = selectedSku
        if (sku != null) {
            if (num < sku.stock) {
                val number = num + 1
                stvLess.setImageDrawable(
                    if (number > 1) ContextCompat.getDrawable(mContext, R.drawable.ic_order_pn_less_pressed)
                    else ContextCompat.getDrawable(mContext, R.drawable.ic_order_pn_less_normal)
                )
                stvNumber.text = "$number"
            } else {
                ToastUtils.showWarning("库存不足")
            }
        } else {
            ToastUtils.showWarning("请选择规格")
        }
    }

    /**
     * Popup input that is not a number becomes 1, and values below 1 are raised to 1, so "0" or
     * "-3" become "1"; there is no stock cap here.
     */
    private fun onQuantityClick(it: View?) {
        PopupEditTextView(mContext, "数量", binding.stvNumber.text.toString(), InputType.TYPE_CLASS_NUMBER) { text ->
            var number = try {
                text.toInt()
            } catch (e: NumberFormatException) {
                1
            }
            number = if (number < 1) 1 else number
            binding.stvNumber.text = "$number"
        }.showPopupWindow()
    }

    private fun onSoldOutClick(it: View?) {
        ToastUtils.showInfo("该商品已抢完")
    }

    /**
     * Passes the current address as JSON so the picker can mark it, and opens for request 1001 in
     * select mode.
     */
    private fun onSelectAddressClick(it: View?) {
        val post = ARouter.getInstance().build("/mine/address_activity")
        selectedAddress?.let { address ->
            val json = GsonBuilder().create().toJson(address)
            post.withString("key_address_str", json)
        }
        post.withBoolean("key_select", true).navigation(this, 1001)
    }

    /**
     * Shows stock, thumbnail and price for the SKU, clamps the quantity to stock and shows the
     * sold-out button when stock is zero or less.
     */
    private fun bindSkuInfo(sku: GoodsSku) {
        binding.run {
            tvInventoryNumber.text = String.format("库存 %d", sku.stock)
            tvSalesNumber.text = String.format("销量 %d", sku.stock)
            tvCushionNumber.text = String.format("垫量 %d", sku.stock)
            val del = stvNumber.text.toString().toInt()
            val select = sku.stock
            // The count is clamped to stock only when it exceeds it: count 3 with stock 2 becomes
            // "2", and any count with stock 0 becomes "0" because max(count, 1) is above 0.
            if (Math.max(del, 1) > select) {
                stvNumber.text = select.toString()
            }
            Glide.with(mContext)
                // sku缩略图
                .load(sku.thumb ?: "")
                .apply(options)
                .into(binding.ivSkuHead)
            tvPayMoney.text =
                String.format("%.2f", sku.price).buildSizedText(30, 18)
            // The sold-out button is visible for stock <= 0 and hidden otherwise.
            btnNo.setVisible(sku.stock <= 0)
        }
    }

    /**
     * 请求商品详情
     */
    private fun requestGoodsDetail() {
        // Without a parcelable under EXTRA_START_KEY nothing is requested and the page stays
        // empty.
        val request: PostGetGoodsDetail? = intent.getParcelableExtra(EXTRA_START_KEY)
        request?.let {
            viewModel.fetchGoodsDetail(it)
        }
    }

    /**
     * 商品详情
     */
    private fun bindGoodsDetail(it: GoodsDetail?) {
        // Builds spec groups from the detail's JSON spec lists, tags each SKU with its spec id
        // combination, limits which SKUs can be selected, and sets up SpecController behind the
        // adapter.
        if (it != null) {
            mGoodsDetail = it
            // Address and pay ways are only needed for buying, so cart mode skips both requests.
            if (!addToCart) {
                viewModel.fetchDefaultAddress()
                viewModel.fetchPayWay(PayType.NORMAL.typeId)
            }
            // 加载规格参数
            val specGroups = mutableListOf<SpecGroup>()
            // skuList的规格列表
            var list = it.specificationItems
            val type = object :
                TypeToken<MutableList<SpecificationClassification>>() {}.type
            // The spec JSON is parsed once and also stored back on the detail as
            // specificationClassifications.
            val classfications =
                GsonBuilder().create()
                    .fromJson<MutableList<SpecificationClassification>>(
                        list,
                        type
                    )
            // The group index, as a string, is both the group id and the id each spec uses to
            // point at its group: specs of the second classification carry "1".
            classfications.forEachIndexed { index, classification ->
                val specs = mutableListOf<SingleSpec>()
                classification.entries.forEach { spec ->
                    val singleSpec = SingleSpec(spec.id, spec.value, index.toString())
                    specs.add(singleSpec)
                }
                val specGroup = SpecGroup(index.toString(), classification.name, specs)
                specGroups.add(specGroup)
            }
            it.specificationClassifications = classfications
            val skus = it.skus
            // A lone SKU is selected at once; with several, only the display uses the first one
            // and selectedSku stays null.
            skus.firstOrNull()?.let { firstSku ->
                if (skus.size == 1) {
                    selectedSku = firstSku
                }
                bindSkuInfo(firstSku)
            }
            skus.forEach { skuInfo ->
                // 规格id组合
                val typeSpecValues = object : TypeToken<MutableList<SpecificationValue>>() {}.type
                val list = skuInfo.specificationValues
                val specValues = GsonBuilder().create().fromJson<MutableList<SpecificationValue>>(list, typeSpecValues)
                // Joins the spec value ids in order with "|", so ids a, b and c become "a|b|c", a
                // single id gives just "a", and an empty list gives "".
                val ids = buildString {
                    specValues.forEachIndexed { index, value ->
                        append(value.id)
                        if (index != specValues.lastIndex) {
                            append("|")
                        }
                    }
                }
                Logger.print("specCombinationId---->$ids")
                skuInfo.specCombinationId = ids
            }
            val selectSkus = mutableListOf<GoodsSku>()
            val power = superPower
            // With a superPower set, only the SKU whose id equals startSkuId can be selected, and
            // none when startSkuId is empty; without one all SKUs can be selected.
            if (power != null) {
                // 只能选择指定的规格
                if (startSkuId.isNotEmpty()) {
                    it.skus.forEach { singleSku ->
                        if (singleSku.id == startSkuId) {
                            selectSkus.add(singleSku)
                        }
                    }
                }
                // Group purchase locks the quantity by hiding the +/- buttons and making the
                // number field unclickable.
                if (power == ShareType.SuperPower_SuperGroupPurchase.title) {
                    binding.stvNumber.isClickable = false
                    binding.stvLess.hide()
                    binding.stvAdd.hide()
                }
            } else {
                selectSkus.addAll(it.skus)
            }
            // XIAO_FEI_BAO goods also lock the quantity, and their superPower is replaced by that
            // goods type's name.
            if (it.goodsType == GoodsType.XIAO_FEI_BAO.type) {
                binding.stvNumber.isClickable = false
                binding.stvLess.hide()
                binding.stvAdd.hide()
                superPower = GoodsType.XIAO_FEI_BAO.typeName
            }
            // 创建规则选择器
            try {
                // Receives the spec groups and the selectable SKUs; the listener reports each
                // resolved SKU back to skuSelectListener.
                val specController = SpecController(specGroups, selectSkus, true)
                specController.setOnSkuSelectedListener(skuSelectListener)
                // A default SKU is pushed into the controller only when one is already selected,
                // which here means a single-SKU goods; it is the first SKU unless one matches
                // startSkuId, and the group states are refreshed after selection.
                if (selectedSku != null) {
                    // 默认选择首个规格,有指定规格时选择指定规格
                    var sku: GoodsSku? = it.skus[0]
                    it.skus.forEachIndexed { index, goodsSku ->
                        if (startSkuId.isNotEmpty() && goodsSku.id == startSkuId) {
                            sku = it.skus[index]
                        }
                    }
                    sku?.let { target ->
                        // 选中后刷新各规格组的状态
                        specController.selectSku(target) {
                            specController.refreshSpecGroups(specGroups)
                        }
                    }
                }
                // Spec taps go through the controller, and the whole list is then redrawn so every
                // group shows its new state.
                mAdapter.run {
                    // 点击规格时交给选择器处理并刷新列表
                    setOnSpecClickListener {
                        specController.selectSpec(it)
                        notifyDataSetChanged()
                    }
                }
                mAdapter.setList(specGroups)
            } catch (e: Exception) {
                // Any failure while building the selector hides the view rlBottom instead of crashing.
                binding.rlBottom.makeInvisible()
            }
        } else {
            // A null detail hides the bottom bar, the same as a controller failure.
            binding.rlBottom.makeInvisible()
        }
    }

    /**
     * Sends the chosen SKU with store, business, action, sharer and cushion data to the hotel
     * confirm page and closes this page; the live or video ids come from params as in createOrder.
     */
    private fun toHotelConfirmOrder(it: GoodsSku) {
        val data = HotelConfirmArouterData(
            mGoodsDetail.storeId,
            mGoodsDetail.sjBusinessMobile,
            mGoodsDetail.sjBusinessId,
            mGoodsDetail.actionType,
            mGoodsDetail.id,
            it.id,
            shareUserId,
            cushionOrderId
        )
        // Type 2 (video) sets liveId from videoId and anchorId from userId; type 1 (live room)
        // sets liveId, roomId and anchorId; other types add nothing.
        val detailParams = params
        if (detailParams != null) {
            val paramsType = object : TypeToken<GoodsDetailParams>() {}.type
            val goodsDetailParams =
                GsonBuilder().create().fromJson<GoodsDetailParams>(detailParams, paramsType)
            if (goodsDetailParams.type == 2) {
                val videoParamsType = object : TypeToken<GoodsDetailParams.Video>() {}.type
                val videoParams = GsonBuilder().create()
                    .fromJson<GoodsDetailParams.Video>(goodsDetailParams.data, videoParamsType)
                data.liveId = videoParams.videoId
                data.anchorId = videoParams.userId
            } else if (goodsDetailParams.type == 1) {
                val liveRoomParamsType = object : TypeToken<GoodsDetailParams.LiveRoom>() {}.type
                val liveRoomParams = GsonBuilder().create()
                    .fromJson<GoodsDetailParams.LiveRoom>(goodsDetailParams.data, liveRoomParamsType)
                data.liveId = liveRoomParams.liveId
                data.roomId = liveRoomParams.roomId
                data.anchorId = liveRoomParams.anchorId
            }
        }
        ARouter.getInstance().build("/hotel/confirm_hotel_order_activity")
            .withParcelable("data", data).navigation()
        finish()
    }

    /**
     * Like the hotel path but goes to the food confirm page and also carries the current quantity
     * from the number field.
     */
    private fun toFoodConfirmOrder(it: GoodsSku) {
        val data = FoodConfirmArouterData(
            mGoodsDetail.storeId,
            mGoodsDetail.sjBusinessMobile,
            mGoodsDetail.sjBusinessId,
            mGoodsDetail.actionType,
            mGoodsDetail.id,
            it.id,
            binding.stvNumber.text.toString().toInt(),
            shareUserId,
            cushionOrderId
        )
        val detailParams = params
        if (detailParams != null) {
            val paramsType = object : TypeToken<GoodsDetailParams>() {}.type
            val goodsDetailParams =
                GsonBuilder().create().fromJson<GoodsDetailParams>(detailParams, paramsType)
            if (goodsDetailParams.type == 2) {
                val videoParamsType = object : TypeToken<GoodsDetailParams.Video>() {}.type
                val videoParams = GsonBuilder().create()
                    .fromJson<GoodsDetailParams.Video>(goodsDetailParams.data, videoParamsType)
                data.liveId = videoParams.videoId
                data.anchorId = videoParams.userId
            } else if (goodsDetailParams.type == 1) {
                val liveRoomParamsType = object : TypeToken<GoodsDetailParams.LiveRoom>() {}.type
                val liveRoomParams = GsonBuilder().create()
                    .fromJson<GoodsDetailParams.LiveRoom>(goodsDetailParams.data, liveRoomParamsType)
                data.liveId = liveRoomParams.liveId
                data.roomId = liveRoomParams.roomId
                data.anchorId = liveRoomParams.anchorId
            }
        }
        ARouter.getInstance().build("/food/confirm_order_activity")
            .withParcelable("data", data).navigation()
        finish()
    }

    /**
     * 支付网页
     */
    private fun payWithAlipayWeb(orderNo: String) {
        // Does nothing past a warning toast when the named package is not installed; otherwise
        // asks for a pay URL, which returns through payMessage and opens the web pay page.
        if (!TextUtils2.isAppInstalled(mContext, "com.eg.android.AlipayGphone")) {
            ToastUtils.showWarning(getString(com.welvavan.base.R.string.no_install_ali_pay))
            return
        }
        val payType = payType
        val deviceInfo = DeviceInfo(TextUtils2.getIPAddress(true), payType.toString())
        val postGetAliPayUrl = PostGetAliPayUrl(deviceInfo, orderNo, payType)
        viewModel.requestAliPayUrl(postGetAliPayUrl, this.payType)
    }

    /**
     * True only between leaving for the pay app in startYinShengPay and the next onResume.
     */
    private var awaitingAlipayReturn = false
    /**
     * The installed-app check comes first; queryPayStatus's answer comes back through
     * yinShengOrder to startYinShengPay.
     */
    private fun payWithAlipayYinSheng(orderNo: String) {
        if (!TextUtils2.isAppInstalled(mContext, "com.eg.android.AlipayGphone")) {
            ToastUtils.showWarning(getString(com.welvavan.base.R.string.no_install_ali_pay))
            return
        }
        viewModel.queryPayStatus(orderNo)
    }

    /**
     * Only pay data starting with "alipays" is launched; other data is dropped without a message
     * and the flag stays false.
     */
    private fun startYinShengPay(it: PayYinShengOrderResponse) {
        if (!it.payData.startsWith("alipays")) {
            return
        }
        awaitingAlipayReturn = true
        startActivity(Intent.parseUri(it.payData, Intent.URI_INTENT_SCHEME))
    }

    /**
     * With no address the add-address prompt is shown; otherwise the address block shows area,
     * street, consignee, mobile and the default badge.
     */
    private fun showSelectedAddress(address: Address?) {
        if (address == null) {
            // 添加地址按钮区
            binding.tvGoAddAddress.show()
            binding.rlShippingAddress.hide()
        } else {
            binding.tvGoAddAddress.hide()
            binding.rlShippingAddress.show()
            binding.tvDefault.setVisible(address.defaulted)
            binding.tvProvince.text = address.area
            binding.tvAddress.text = address.address
            binding.tvPersonName.text = address.consignee
            binding.tvPersonMobile.text = address.mobile
        }
    }

    /**
     * Bottom gravity with full width and height.
     */
    private fun setFullScreenWindow() {
        window.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
    }

    /**
     * Every close, including the ones from navigation and pay flows, plays the slide animations.
     */
    override fun finish() {
        super.finish()
        super.overridePendingTransition(
            com.welvavan.base.R.anim.activity_slide_in_up,
            com.welvavan.base.R.anim.activity_slide_out_up
        )
    }

    /**
     * 钱包密码支付
     */
    fun showRedPackPassword(orderNo: String, redAmount: String = "") {
        // The password entered is sent with orderNo and payType to payOrder, whose result arrives
        // through payResult.
        val passwordPop = PopPayPassword(mContext, redAmount) {
            viewModel.payOrder(
                orderNo, payType, it
            )
        }
        passwordPop.showPopupWindow()
    }

    /**
     * Runs for each order number and dispatches on the chosen pay way; a null pay way only shows a
     * warning.
     */
    private fun payWithWay(orderNo: String, redAmount: String = "") {
        val payType = payType
        // Local copies let the when branch use a stable value even if a checkbox callback changes
        // the field.
        val payWay = payWay

        if (payWay == null) {
            ToastUtils.showWarning("请选择支付方式")
            return
        }
        when (payWay) {
            PayWay.RED_PACK_PAY -> {
                showRedPackPassword(orderNo, redAmount)
            }
            PayWay.WEI_XIN_MINI_PAY -> {
                // 微信支付-回调需要单独处理,类似充值跳转
                val nextPath = "pages/cart/app_pay?order_id=%s&type=%d&payType=%d"
                // The format fills order_id with orderNo and both type and payType with payType;
                // with order "A1" and payType 0 this gives
                // "pages/cart/app_pay?order_id=A1&type=0&payType=0".
                val path = String.format(nextPath, orderNo, payType, payType)
                Logger.log(tag, path)
                TextUtils2.openWxMiniProgram(mContext, path)
            }
            PayWay.ALI_WEB -> {
                // 支付宝支付--生成支付链接
                payWithAlipayWeb(orderNo)
            }
            PayWay.ALI_YinSheng -> {
                // 阴盛支付-调整页面跳转支付
                payWithAlipayYinSheng(orderNo)
            }
            else -> {
                // Any other pay way, such as Friend_Pay or Union_WEB, falls back to the password
                // popup with no red-envelope amount.
                showRedPackPassword(orderNo)
            }
        }
    }

    /**
     * 根据返回的支付方式配置显示支付方式
     */
    private fun bindPayWays(it: PayWayResponse) {
        // Sets which pay options are visible from the server config and picks a default pay way.
        it.run {
            // 验证是否有余额支付方式
            var hasBalance = false
            // Balance pay is offered when any channel contains the RED_ENVELOPE_BALANCE name, and
            // then becomes the pay way.
            channels.forEach {
                if (it.contains(PayChannelEnum.RED_ENVELOPE_BALANCE.name)) {
                    hasBalance = true
                }
            }
            // XIAO_FEI_BAO goods never offer balance pay, whatever the channels say.
            if (superPower == GoodsType.XIAO_FEI_BAO.typeName) {
                // 消费宝商品不使用余额支付
                hasBalance = false
            }
            if (hasBalance) {
                payWay = PayWay.RED_PACK_PAY
            }
            binding.cPayRedPack.setVisible(hasBalance)
            // 江西公司的包默认显示微信小程序支付
            // 验证是否支持阴盛微信支付和阴盛支付宝支付
            var weXin = mContext.packageName == GMH_COMPANY.GMH_JIANGXI.packageName
            var ali = false
            // WeChat starts visible only for the matching company package and is turned on by any
            // method containing WX_TITLE; ALIPAY_TITLE turns on Alipay, and the first match
            // decides for a method containing both.
            payMethods.forEach {
                if (it.contains(AdapayChannelEnum.ALIPAY_TITLE.name)) {
                    ali = true
                } else if (it.contains(AdapayChannelEnum.WX_TITLE.name)) {
                    weXin = true
                }
            }
            binding.cPayWeiXin.setVisible(weXin)
            binding.cPayAlipay.setVisible(ali)
            // Without balance, WeChat wins when visible and Alipay is the fallback; checking the
            // box also runs onCheckedChanged, which sets the same pay way.
            if (!hasBalance) {
                // 不支持余额时选择默认支付
                if (weXin && binding.cPayWeiXin.visibility == View.VISIBLE) {
                    payWay = PayWay.WEI_XIN_MINI_PAY
                    binding.cbWx.isChecked = true
                    return
                }
                if (ali) {
                    payWay = PayWay.ALI_YinSheng
                    binding.cbZfb.isChecked = true
                }
            }

        }
    }

    /**
     * In cart mode posts the selected SKU and quantity to addToCart and stops; otherwise checks
     * the address and builds a one-store, one-goods order for createOrder.
     */
    private fun submitOrder(it: GoodsSku) {
        if (addToCart) {
            // Uses selectedSku rather than the passed SKU, and does nothing if it is null.
            val sku = selectedSku ?: return
            val postAddToCart = PostAddToCart(
                mGoodsDetail.sjBusinessId,
                mGoodsDetail.sjBusinessMobile,
                mGoodsDetail.id,
                binding.stvNumber.text.toString(),
                sku.id,
                mGoodsDetail.storeId,
                shareUserId
            )
            viewModel.addToCart(postAddToCart)
            return
        }
        // A missing or incomplete address stops the order and opens the address dialog.
        if (!checkAddressValid()) return
        // 商品信息
        val stores = mutableListOf<ConfirmStore>()
        val goods = mutableListOf<ConfirmGoods>()
        // The goods list is added to the store before being filled, so the goods appended below
        // appear in it.
        val store = ConfirmStore(
            mGoodsDetail.storeId,
            mGoodsDetail.sjBusinessMobile,
            mGoodsDetail.sjBusinessId, mGoodsDetail.storeName, goods,
            mGoodsDetail.goodsType, params
        )
        // The unit price is read back from the price text, falling back to 0.0 when it does not
        // parse, and the count comes from the number field.
        val confirmGoods = ConfirmGoods(
            it.id,
            store.businessMobile, store.businessId, mGoodsDetail.storeId, mGoodsDetail.storeName,
            mGoodsDetail.goodsName, it.sjGoodsId, mGoodsDetail.goodsType, it.name, it.thumb ?: "",
            binding.tvPayMoney.text.toString().toDoubleOrNull() ?: 0.0,
            binding.stvNumber.text.toString().toInt(),
            10000,
            actionType,
            shareUserId,
            cushionOrderId
        )
        goods.add(confirmGoods)
        stores.add(store)
        Logger.log(tag, "Confirm_Order_Activity-->$stores")
        createOrder(stores)
    }

    /**
     * Asks the server to price the current SKU and quantity; the result reaches the
     * confirmOrderInfo observer that updates totals and the buy button.
     */
    private fun refreshOrderPrice() {
        if (addToCart) return
        // Without a selection the first SKU is priced, and a goods with no SKUs is not priced.
        val sku = selectedSku ?: mGoodsDetail.skus.getOrNull(0) ?: return
        Logger.log(tag, binding.tvPayMoney.text.toString())
        val goods = ConfirmGoods(
            sku.id,
            mGoodsDetail.sjBusinessMobile, mGoodsDetail.sjBusinessId, mGoodsDetail.storeId, mGoodsDetail.storeName,
            mGoodsDetail.goodsName, sku.sjGoodsId, mGoodsDetail.goodsType, sku.name, sku.thumb ?: "",
            binding.tvPayMoney.text.toString().toDoubleOrNull() ?: 0.0,
            binding.stvNumber.text.toString().toInt(),
            10000,
            actionType,
            shareUserId,
            cushionOrderId
        )
        val cartItems = mutableListOf<PostCheckoutCartItem>()
        val item = PostCheckoutCartItem(
            goods.storeBusinessId,
            goods.storeBusinessMobile,
            goods.goodsId,
            goods.count,
            goods.skuID,
            goods.storeId
        )
        // One goods line, so the total count equals its count, for example 3 for a quantity of 3.
        var totalCount = 0
        totalCount += goods.count
        cartItems.add(item)
        // Without an address an empty address id is sent, so a price can still be fetched.
        val checkout = PostCheckout(0, cartItems, selectedAddress?.id ?: "")
        viewModel.checkout(checkout, totalCount)
    }

    /**
     * Intent extra keys for starting this page, plus accessors that let code outside the class
     * read its private state and run its private order flows.
     */
    companion object {
        const val EXTRA_START_KEY = "start_key"
        const val EXTRA_START_SKU_ID = "start_sku_id"
        const val EXTRA_START_ADD_TO_CART = "start_add_to_cart"
        const val EXTRA_START_SUPER_POWER = "start_super_power"
        const val EXTRA_START_ACTION_TYPE = "start_action_type"
        const val EXTRA_START_SHARE_USER_ID = "start_share_user_id"
        const val EXTRA_START_CUSHION_ORDER_ID = "start_cushion_order_id" // 代表购买商品的垫付订单Id
        const val EXTRA_PARAMS = "params"

        /**
         * Direct accessors to private state; getGoodsDetailOf reads the lateinit detail, so it
         * must only be called after the detail has been bound.
         */
        fun getSelectedSkuOf(activity: OneClickBuyActivity): GoodsSku? = activity.selectedSku
        fun getGoodsDetailOf(activity: OneClickBuyActivity): GoodsDetail = activity.mGoodsDetail
        fun getBindingOf(activity: OneClickBuyActivity): ActivityCartOneClickBuyBinding = activity.binding
        fun applyFoodConfirm(activity: OneClickBuyActivity, sku: GoodsSku) = activity.toFoodConfirmOrder(sku)
        fun applyHotelConfirm(activity: OneClickBuyActivity, sku: GoodsSku) = activity.toHotelConfirmOrder(sku)
        fun applySubmitOrder(activity: OneClickBuyActivity, sku: GoodsSku) = activity.submitOrder(sku)
    }
}
