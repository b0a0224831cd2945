/*
 * Lets the user pick how to pay an order and then starts that payment. ARouter injection fills the
 * order fields, and any intent extras present in onCreate replace them. onReloadData asks
 * PayViewModel for the available channels, and bindPayWays shows the matching rows and preselects
 * one. The check boxes and the bank card list act as one single-choice group recorded in payWay,
 * which pay() reads to open a password popup, a payment app, a web page or a WeChat mini program.
 * Results from LiveData and EventBus go to PayResultActivity, whose OK result leads back to the
 * caller or to the order list.
 */
package com.welvavan.pay.activity

import adapter.BankCardAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.base.BaseApplication
import com.welvavan.base.entity.MessageEvent
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import com.welvavan.pay.PayWebViewActivity
import com.welvavan.pay.databinding.ActivityPayWayBinding
import com.welvavan.pay.entity.AdapayChannelEnum
import com.welvavan.pay.entity.BankCard
import com.welvavan.pay.entity.DeviceInfo
import com.welvavan.pay.entity.OrderType
import com.welvavan.pay.entity.PayChannelEnum
import com.welvavan.pay.entity.PayResult
import com.welvavan.pay.entity.PayType
import com.welvavan.pay.entity.PayWay
import com.welvavan.pay.entity.PayWayResponse
import com.welvavan.pay.entity.PayYinShengOrderResponse
import com.welvavan.pay.entity.PostGetAliPayUrl
import com.welvavan.pay.view.PopCreatePayForAnotherSuccess
import com.welvavan.pay.view.PopPayForAnother
import com.welvavan.pay.view.PopPayPassword
import com.welvavan.universal.entity.GoodsType
import app.web.callback.PayConfig
import app.util2.formatDoubleTwoDecimals
import app.util2.setVisible
import kotlin.jvm.JvmField
import app.base.LoadingViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.ToastUtils
import app.log.Logger
import app.log.TextUtils2
import payment.viewmodel.PayViewModel

/**
 * Also acts as the shared listener of its payment check boxes, so checking one box clears the
 * others.
 */
class PayWayActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {

    private val bindingDelegate = ViewBindingPropertyDelegate(this, ActivityPayWayBinding::inflate)
    private val binding: ActivityPayWayBinding by bindingDelegate

    private val viewModel: PayViewModel by viewModels()

    /**
     * Holds the six payment check boxes added in onCreate. uncheckOthers walks this list to clear
     * every box except the one just checked.
     */
    private val payCheckBoxes = mutableListOf<CompoundButton>()
    private val bankCardAdapter = BankCardAdapter()

    /**
     * Position of the checked card in bankCardAdapter, or -1 when none is checked. The item click
     * handler uses it to uncheck the previous card.
     */
    private var selectedCardIndex = -1

    /**
     * Defaults to the normal type. Any other value is returned unchanged by getPayTypeCode as the
     * pay type code.
     */
    private var payType: Int = PayType.NORMAL.typeId

    /**
     * The chosen payment method, set by a check box, by bindPayWays or by the red envelope amount
     * observer. Null means nothing is chosen, and pay() then only shows a toast.
     */
    private var payWay: PayWay? = null

    /**
     * Optional string from the intent, passed unchanged to payWithSpecialParams.
     */
    private var params: String = ""

    /**
     * Filled by ARouter.inject in onCreate, and replaced if the goods type extra or the
     * XIAO_FEI_BAO mapping sets it afterwards.
     */
    @Autowired
    @JvmField
    var goodsTypeName: String = ""

    @JvmField
    @Autowired(name = "orderNo")
    var orderNo: String = ""

    @JvmField
    @Autowired(name = "arouterPath")
    var arouterPath: String = ""

    @JvmField
    @Autowired(name = "orderType")
    var orderType = OrderType.ONLINE.type

    @JvmField
    @Autowired(name = "money")
    var money = "0.00"

    /**
     * When true, a successful payment ends this screen with RESULT_OK instead of opening the order
     * list.
     */
    @JvmField
    @Autowired(required = false)
    var needResultBack = false

    companion object {

        const val REQUEST_CODE_PAY = 1234

        /**
         * Intent extra keys. Those read in onCreate override the ARouter value of the matching
         * field.
         */
        const val EXTRA_TYPE = "type"
        const val EXTRA_MONEY = "money"
        const val EXTRA_ORDER_NO = "orderNo"
        const val EXTRA_PATH = "path"
        const val EXTRA_INDEX = "index"
        const val EXTRA_ORDER_TYPE = "OrderType"
        const val EXTRA_BACK = "back"
        const val EXTRA_GOODS_TYPE = "goodsType"
        const val EXTRA_PARAMS = "params"
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs first so that the intent checks below can overwrite what it set.
        ARouter.getInstance().inject(this)
        // Paired with the unregister in onDestroy, so onMastEvent receives events only while this
        // activity exists.
        EventBus.getDefault().register(this)
        if (intent.hasExtra(EXTRA_PARAMS)) {
            params = intent.getStringExtra(EXTRA_PARAMS).orEmpty()
        }
        if (intent.hasExtra(EXTRA_TYPE)) {
            payType = intent.getIntExtra(EXTRA_TYPE, PayType.NORMAL.typeId)
        }
        if (intent.hasExtra(EXTRA_ORDER_NO)) {
            orderNo = intent.getStringExtra(EXTRA_ORDER_NO).orEmpty()
        }
        if (intent.hasExtra(EXTRA_ORDER_TYPE)) {
            orderType = intent.getIntExtra(EXTRA_ORDER_TYPE, OrderType.ONLINE.type)
            // A XIAO_FEI_BAO goods type code in the order type extra becomes the offline order
            // type. The goods type name is set so getPayTypeCode and bindPayWays still see it,
            // unless the goods type extra below replaces it.
            if (orderType == GoodsType.XIAO_FEI_BAO.type) {
                orderType = OrderType.OFFLINE.type
                goodsTypeName = GoodsType.XIAO_FEI_BAO.typeName
            }
        }
        if (intent.hasExtra(EXTRA_MONEY)) {
            // The extra is parsed to a Double, which is null when not numeric, and passed to
            // formatDoubleTwoDecimals.
            money = intent.getStringExtra(EXTRA_MONEY).toString().toDoubleOrNull().formatDoubleTwoDecimals()
        }
        if (intent.hasExtra(EXTRA_BACK)) {
            needResultBack = intent.getBooleanExtra(EXTRA_BACK, false)
        }
        if (intent.hasExtra(EXTRA_PATH)) {
            arouterPath = intent.getStringExtra(EXTRA_PATH).orEmpty()
        }
        if (intent.hasExtra(EXTRA_GOODS_TYPE)) {
            goodsTypeName = intent.getStringExtra(EXTRA_GOODS_TYPE).orEmpty()
        }

        Logger.d(tag, "mMoney-222->$money")

        binding.toolBar.initTitle("支付方式")
        binding.tvRedPackTitle.text = "${BaseApplication.appName}红包支付"

        // All six boxes share this activity as listener, so onCheckedChanged tells them apart by
        // comparing buttonView.
        binding.cbRedPack.setOnCheckedChangeListener(this)
        binding.cbWx.setOnCheckedChangeListener(this)
        binding.cbZfb.setOnCheckedChangeListener(this)
        binding.cbYsf.setOnCheckedChangeListener(this)
        binding.cbFriend.setOnCheckedChangeListener(this)
        binding.cbQuan.setOnCheckedChangeListener(this)

        binding.rvBankCard.layoutManager = LinearLayoutManager(mContext)
        binding.rvBankCard.adapter = bankCardAdapter
        // A click within 500 ms of the last accepted click is ignored.
        binding.btnPay.setOnClickListener(ThrottleClickListener(500, this))
        // Picking a card first unchecks every payment box, which runs onCheckedChanged and sets
        // payWay to null. It then moves the checked flag from the previous card to this one.
        bankCardAdapter.setOnItemClickListener { _, _, position ->
            uncheckOthers(null)
            if (selectedCardIndex != -1) {
                val previousCard = bankCardAdapter.getItem(selectedCardIndex).apply { cheked = false }
                bankCardAdapter.setData(selectedCardIndex, previousCard)
            }
            val selectedCard = bankCardAdapter.getItem(position).apply { cheked = true }
            bankCardAdapter.setData(position, selectedCard)
            selectedCardIndex = position
        }
        payCheckBoxes += binding.cbRedPack
        payCheckBoxes += binding.cbWx
        payCheckBoxes += binding.cbZfb
        payCheckBoxes += binding.cbYsf
        payCheckBoxes += binding.cbFriend
        payCheckBoxes += binding.cbQuan
        // The pay ways requested by onReloadData are delivered to bindPayWays through
        // payWayLiveData.
        initLoadSir(binding.layoutContent)
        onReloadData()
    }

    @get:SuppressLint("SetTextI18n")
    override val loadingProvider: LoadingViewModel? get() {
        viewModel.payResultLiveData.observe(this) {
            Logger.d(tag, "isOrderPaySuccess------->$it")
            jumpToPayResult(it)
        }
        viewModel.queryResultLiveData.observe(this) {
            jumpToPayResult(it)
        }
        // A null amount means red envelope pay is unavailable, so its box is cleared. A value
        // selects red envelope pay and shows that amount in place of the order money.
        viewModel.redEnvelopeAmountLiveData.observe(this) { amount ->
            if (amount == null) {
                binding.cbRedPack.isChecked = false
            }
            amount?.let {
                payWay = PayWay.RED_PACK_PAY
                binding.tvMoney.text = it
            }
        }
        viewModel.yinShengOrderLiveData.observe(this) {
            handleYinShengResponse(it)
        }
        viewModel.payWayLiveData.observe(this) {
            bindPayWays(it)
        }
        // The received string is passed under map_key_go_alipay to PayWebViewActivity, opened at
        // the Alipay H5 address.
        viewModel.payUrlLiveData.observe(this) {
            val hashMap = mutableMapOf<String, String>()
            hashMap["map_key_go_alipay"] = it
            PayWebViewActivity.start(this, PayConfig.alipayH5Url, "", hashMap)
        }
        // Same hand-off as the observer above, but opened at the union pay H5 address.
        viewModel.payStatusLiveData.observe(this) {
            val hashMap = mutableMapOf<String, String>()
            hashMap["map_key_go_alipay"] = it
            PayWebViewActivity.start(this, PayConfig.unionPayH5Url, "", hashMap)
        }
        return viewModel
    }

    /**
     * The entered password is sent to viewModel.pay together with the order number and the pay
     * type code.
     */
    private fun showPasswordPopup() {
        PopPayPassword(
            mContext,
            onInputNumberCodeCallback = { password ->
                viewModel.pay(orderNo, getPayTypeCode(), password)
            }
        ).showPopupWindow()
    }

    private fun showPayForAnotherPopup() {
        PopPayForAnother(mContext, money.toDouble()).showPopupWindow()
    }

    /**
     * Checks for the Alipay app package and shows a toast when it is missing. Otherwise it
     * requests the pay info for this order.
     */
    private fun requestYinShengPay() {
        if (!TextUtils2.isAppInstalled(mContext, "com.eg.android.AlipayGphone")) {
            ToastUtils.showToast(getString(com.welvavan.base.R.string.no_install_ali_pay))
        } else {
            viewModel.fetchPayInfo(orderNo)
        }
    }

    /**
     * Enables the pay button, resets the shown amount and shows only the channels the response
     * lists.
     */
    private fun bindPayWays(payWayResponse: PayWayResponse) {
        binding.btnPay.isEnabled = true
        binding.tvMoney.text = money
        var isExistRedEnvelope = false
        // A channel counts as red envelope when its text contains the enum name, so an exact match
        // is not required.
        payWayResponse.channels.forEach { channel ->
            val isContains = channel.contains(PayChannelEnum.RED_ENVELOPE_BALANCE.name)
            if (isContains) {
                isExistRedEnvelope = true
            }
        }
        // Red envelope pay stays hidden for red envelope recharge orders, for the XIAO_FEI_BAO
        // goods type, and for the Ticket_Gradle and Cushion_Merchant_Red pay types, even when the
        // server offers it.
        if (orderType == OrderType.Red_Envelop_Recharge.type
            || orderType == GoodsType.XIAO_FEI_BAO.type
            || goodsTypeName == GoodsType.XIAO_FEI_BAO.typeName
            || payType == PayType.Ticket_Gradle.typeId
            || payType == PayType.Cushion_Merchant_Red.typeId
        ) {
            isExistRedEnvelope = false
        }
        // When offered, red envelope pay becomes the preselected way and its balance is requested
        // at once.
        if (isExistRedEnvelope) {
            payWay = PayWay.RED_PACK_PAY
            viewModel.fetchRedEnvelopeAmount(orderNo, getPayTypeCode())
        }
        binding.cPayRedPack.setVisible(isExistRedEnvelope)

        var isExistWx = false
        var isExistAlipay = false
        // Because of the if/else, a method whose text contains both names counts only as Alipay.
        payWayResponse.payMethods.forEach { method ->
            if (method.contains(AdapayChannelEnum.ALIPAY_TITLE.name)) {
                isExistAlipay = true
            } else if (method.contains(AdapayChannelEnum.WX_TITLE.name)) {
                isExistWx = true
            }
        }
        binding.cPayWeiXin.setVisible(isExistWx)
        binding.cPayAlipay.setVisible(isExistAlipay)

        // Without red envelope pay, WeChat is preferred over Alipay. Checking the box also runs
        // onCheckedChanged, which sets the same payWay and clears any card selection.
        if (!isExistRedEnvelope) {
            if (isExistWx && binding.cPayWeiXin.visibility == View.VISIBLE) {
                payWay = PayWay.WEI_XIN_MINI_PAY
                binding.cbWx.isChecked = true
            } else if (isExistAlipay) {
                payWay = PayWay.ALI_YinSheng
                binding.cbZfb.isChecked = true
            }
        }
        val list = mutableListOf<BankCard>()
        list += BankCard("1", "中国银行", "1223")
        list += BankCard("2", "中国邮政", "4532")
        bankCardAdapter.setList(list)
    }

    /**
     * With a button, unchecks every other box. With null, unchecks all of them. Each box that
     * actually changes fires onCheckedChanged with false, which sets payWay to null.
     */
    private fun uncheckOthers(cb: CompoundButton? = null) {
        payCheckBoxes.forEach { button ->
            if (cb != null && button != cb) {
                button.isChecked = false
            }
            if (cb == null) {
                button.isChecked = false
            }
        }
    }

    /**
     * Resets the card index and pushes the cleared flags back to the adapter. It runs whenever a
     * payment box is checked.
     */
    private fun clearBankCardSelection() {
        selectedCardIndex = -1
        val list = bankCardAdapter.data
        list.forEach {
            it.cheked = false
        }
        bankCardAdapter.setList(list)
    }

    // Normal orders derive the code from the goods type name, other pay types use their own id
    fun getPayTypeCode(): Int {
        // For example, a normal order named "超团购" gets 2, and an unlisted name gets 0. A
        // non-normal payType such as 5 is returned as 5.
        return if (payType == PayType.NORMAL.typeId) {
            when (goodsTypeName) {
                "超划算", "超免送" -> 1
                "超团购" -> 2
                "红包充值" -> 30
                "门店买单" -> 8
                else -> 0
            }
        } else {
            payType
        }
    }

    /**
     * Starts PayResultActivity with the order number, the result, the pay type code and
     * immediately_back=false. Request code 100 lets onActivityResult recognise its return.
     */
    private fun jumpToPayResult(payResult: PayResult) {
        val intent = Intent(mContext, PayResultActivity::class.java)
        intent.putExtra("start_order_no", orderNo)
        intent.putExtra("pay_result", payResult)
        intent.putExtra("pay_type", getPayTypeCode())
        intent.putExtra("immediately_back", false)
        when (payWay) {
            PayWay.RED_PACK_PAY, PayWay.Friend_Pay, PayWay.WEI_XIN_MINI_PAY, PayWay.Union_WEB, PayWay.ALI_YinSheng -> {
            }
            else -> {
            }
        }
        startActivityForResult(intent, 100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Clearing payPending stops onResume from polling until pay() runs again.
        if (resultCode == Activity.RESULT_CANCELED) {
            payPending = false
            binding.btnPay.text = "重新支付"
        }
        // Only a success from PayResultActivity moves on. With needResultBack the caller gets
        // RESULT_OK. Otherwise the order list opens, and a created pay-for-another order first
        // shows a success popup and then lists FRIEND_PAY_FOR_ANOTHER orders.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            if (needResultBack) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                if (orderType == OrderType.CREATE_PAY_FOR_ANOTHER.type) {
                    PopCreatePayForAnotherSuccess(mContext) { jumpToOrderList(OrderType.FRIEND_PAY_FOR_ANOTHER.type) }.showPopupWindow()
                } else {
                    jumpToOrderList(orderType)
                }
            }
        }
    }

    private fun jumpToOrderList(orderType: Int) {
        // Uses the caller's ARouter path when one was given, else the default order list route. It
        // forwards the "index" extra of this activity's intent, or 0 when absent, and then closes
        // this screen.
        val path = if (arouterPath.isNotEmpty()) {
            arouterPath
        } else {
            "/mine/order_list_activity"
        }
        ARouter.getInstance()
            .build(path)
            .withInt("orderType", orderType)
            .withInt("index", intent.getIntExtra("index", 0))
            .navigation()
        finish()
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Any change resets the shown money, replacing a red envelope amount shown earlier.
        binding.tvMoney.text = money
        if (!isChecked) {
            payWay = null
        } else {
            // uncheckOthers clears payWay through this same listener, so the branches below set it
            // afresh. The cbQuan branch sets nothing, which leaves payWay null.
            uncheckOthers(buttonView)
            clearBankCardSelection()
            // For red envelope, payWay is left to the redEnvelopeAmountLiveData observer, which
            // sets it once an amount arrives.
            if (buttonView == binding.cbRedPack) {
                viewModel.fetchRedEnvelopeAmount(orderNo, getPayTypeCode())
            } else if (buttonView == binding.cbWx) {
                payWay = PayWay.WEI_XIN_MINI_PAY
            } else if (buttonView == binding.cbZfb) {
                payWay = PayWay.ALI_YinSheng
            } else if (buttonView == binding.cbYsf) {
                payWay = PayWay.Union_WEB
            } else if (buttonView == binding.cbFriend) {
                payWay = PayWay.Friend_Pay
            } else if (buttonView == binding.cbQuan) {
            }
        }
    }

    /**
     * Runs pay() only when more than delayMillis have passed since the last accepted click. With
     * 500, clicks at 1000 ms and 1300 ms after the previous accepted one give one call and one
     * ignored click. The first click always passes because lastClickTime starts at 0.
     */
    class ThrottleClickListener(
        private val delayMillis: Int,
        private val activity: PayWayActivity
    ) : View.OnClickListener {

        var lastClickTime = 0L

        override fun onClick(v: View?) {
            if (System.currentTimeMillis() - lastClickTime > delayMillis) {
                activity.pay()
                lastClickTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * Set again by every pay() call. onActivityResult clears it on a cancelled result.
     */
    private var payPending = true

    override fun onResume() {
        super.onResume()
        // On return to this screen, for example from the Alipay app, the order status is polled
        // for the two Alipay ways while a payment is pending.
        if (payPending && (payWay == PayWay.ALI_WEB || payWay == PayWay.ALI_YinSheng)) {
            viewModel.pollPayStatus(orderNo)
        }
    }

    /**
     * Returns true when the Alipay app is missing, which makes pay() stop. Otherwise it submits
     * the device IP, the pay type code and the order number, and returns false.
     */
    private fun startAlipayWeb(): Boolean {
        if (!TextUtils2.isAppInstalled(mContext, "com.eg.android.AlipayGphone")) {
            ToastUtils.showToast(getString(com.welvavan.base.R.string.no_install_ali_pay))
            return true
        }
        val payTypeCode = getPayTypeCode()
        viewModel.submitAliPayUrl(
            PostGetAliPayUrl(
                DeviceInfo(TextUtils2.getIPAddress(true), payTypeCode.toString()),
                orderNo,
                payTypeCode
            ),
            payType
        )
        return false
    }

    /**
     * Same contract as startAlipayWeb, but it checks for the union pay app and calls postPayUrl
     * without payType.
     */
    private fun startUnionPay(): Boolean {
        if (!TextUtils2.isAppInstalled(mContext, "com.unionpay")) {
            ToastUtils.showToast(getString(com.welvavan.base.R.string.no_install_union_pay))
            return true
        }
        val payTypeCode = getPayTypeCode()
        viewModel.postPayUrl(
            PostGetAliPayUrl(
                DeviceInfo(
                    TextUtils2.getIPAddress(true),
                    payTypeCode.toString()
                ),
                orderNo,
                payTypeCode
            )
        )
        return false
    }

    /**
     * Dispatches on payWay. For the two web ways a false helper result lets the chain continue,
     * but no later branch matches those ways, so nothing more happens.
     */
    private fun pay() {
        val way = payWay
        if (way == null) {
            ToastUtils.showToast("请选择支付方式")
            return
        }
        // Set before the dispatch so that onResume polls after returning from the payment app.
        payPending = true
        if (way == PayWay.RED_PACK_PAY) {
            showPasswordPopup()
        } else if (way == PayWay.ALI_WEB && startAlipayWeb()) {
            return
        } else if (payWay == PayWay.ALI_YinSheng) {
            requestYinShengPay()
        } else if (payWay == PayWay.Union_WEB && startUnionPay()) {
            return
        } else if (payWay == PayWay.Friend_Pay) {
            showPayForAnotherPopup()
        } else if (payWay == PayWay.WEI_XIN_MINI_PAY) {
            // For example, order AB1 with code 2 and payType 0 gives
            // pages/cart/app_pay?order_id=AB1&type=2&payType=0. The outcome comes back through
            // onMastEvent.
            val pagePath = String.format(
                "pages/cart/app_pay?order_id=%s&type=%d&payType=%d",
                orderNo,
                getPayTypeCode(),
                payType
            )
            Logger.d(tag, pagePath)
            TextUtils2.openWxMiniProgram(mContext, pagePath)
        }
    }

    override fun onReloadData() {
        // Requests the pay ways for this order, with payType and params. It overrides the base
        // reload hook and is also called at the end of onCreate.
        viewModel.payWithSpecialParams(orderNo, payType, params)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun handleYinShengResponse(response: PayYinShengOrderResponse) {
        // Only payData starting with alipays is parsed as an intent URI and started. Anything else
        // is ignored.
        if (response.payData.startsWith("alipays")) {
            startActivity(Intent.parseUri(response.payData, Intent.URI_INTENT_SCHEME))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMastEvent(event: MessageEvent) {
        Logger.d(tag, "我接受到消息了:${event.code}")
        if (event.code == "pay_we_chat_mini_program") {
            val success = event.msg as String
            if (success == "success") {
                jumpToPayResult(PayResult(true))
            } else {
                jumpToPayResult(PayResult(false, success))
            }
        }
    }

}
