/*
 * Backs the cart, group-buy and checkout screens: each public method builds a JSON request body,
 * calls either the checkout API from AppContainer or the PayApiManager service inside a launch or
 * launchSir block, and publishes the outcome into one of the SingleLiveData fields the UI
 * observes. Bodies come from Gson-serialized post objects or hand-built JsonObjects, turned into
 * request bodies by createRequestBody, toRequestBody or toJsonRequestBody. Most methods branch on
 * the ApiResult cases: success writes the payload, API errors go to handlingApiExceptions, and
 * other failures show a Toaster message. Apart from these fields the methods share no state, and
 * nothing here enforces a call order between creating an order and paying for it.
 */
package app.checkout

import app.base.LoadingViewModel
import app.container.AppContainer
import app.livedata.SingleLiveData
import app.network.ApiResult
import app.network.handleResult
import app.util2.toRequestBody
import app.util2.toJsonRequestBody
import com.welvavan.android.cart.entity.Address
import com.welvavan.android.mine.cushion_merchant.entity.ConfirmOrderInfoResponse
import com.welvavan.android.cart.entity.GoodsDetail
import com.welvavan.android.cart.entity.PinTuanItem
import com.welvavan.android.mine.cushion_merchant.entity.PostCheckout
import com.welvavan.base.http.mode.handlingApiExceptions
import com.welvavan.pay.entity.PayResult
import com.welvavan.pay.entity.PayType
import com.welvavan.pay.entity.PayWayResponse
import com.welvavan.pay.entity.PayYinShengOrderResponse
import com.welvavan.pay.entity.PostAddToCart
import com.welvavan.pay.entity.PostCreateOrder
import com.welvavan.pay.entity.PostGetAliPayUrl
import com.welvavan.pay.entity.PostGetGoodsDetail
import com.welvavan.pay.entity.PostModifyCartProductSku
import com.welvavan.consume.entity.TicketGoodsVCR
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.hjq.toast.Toaster
import pay.PayApiManager

class CartViewModel : LoadingViewModel() {

    /**
     * Resolved on first use rather than at construction, so creating the view model does not touch
     * AppContainer; the Lazy itself is kept only to back the delegate below.
     */
    private val cartRepositoryLazy = lazy { AppContainer.container.checkoutApi }

    /**
     * Same deferral for the pay service from the PayApiManager singleton; both Lazy values use
     * Kotlin's default synchronized mode.
     */
    private val orderRepositoryLazy = lazy { PayApiManager.getInstance().service }

    private val cartRepository by cartRepositoryLazy

    private val orderRepository by orderRepositoryLazy

    /**
     * Written by fetchGoodsDetail: the detail on success and null on every failure branch, so
     * observers must read null as a failed load.
     */
    val goodsDetail = SingleLiveData<GoodsDetail?>()

    /**
     * Set only from the success branch of modifyCartSku with the server's Boolean; failures leave
     * it untouched.
     */
    val modifySkuSuccess = SingleLiveData<Boolean>()

    val addToCartSuccess = SingleLiveData<Boolean>()

    /**
     * Filled by fetchGoodsVcr, where every non-success branch writes null.
     */
    val goodsVcr = SingleLiveData<TicketGoodsVCR?>()

    /**
     * Holds the first entry of the default-address list, or null when that list is empty or the
     * call fails.
     */
    val address = SingleLiveData<Address?>()

    val pinTuanItems = SingleLiveData<List<PinTuanItem>?>()

    /**
     * Set only when startGroupBuy succeeds; a failure posts nothing here.
     */
    val startGroupSuccess = SingleLiveData<Boolean?>()

    //订单总金额
    val totalAmount = SingleLiveData<Double?>()

    /**
     * Set only when joinGroup succeeds; a failure posts nothing here.
     */
    val joinGroupSuccess = SingleLiveData<Boolean?>()

    /**
     * Published by checkout with totalPiece already replaced by the caller's type, or null after a
     * failed call.
     */
    val confirmOrderInfo = SingleLiveData<ConfirmOrderInfoResponse?>()

    /**
     * Written both by createOrder's success branch and directly by setOrderNumber, so observers
     * cannot tell which source produced a value.
     */
    val orderNumber = SingleLiveData<String>()

    val closePageData = SingleLiveData<Boolean>()

    /**
     * Result of fetchPayWay; every non-success branch writes null.
     */
    val payWayInfo = SingleLiveData<PayWayResponse?>()

    //红包余额
    val redEnvelopeAmount = SingleLiveData<String?>()

    //支付链接
    val payMessage = SingleLiveData<String>()

    //YinSheng 订单
    val yinShengOrder = SingleLiveData<PayYinShengOrderResponse>()

    //支付结果
    val payResult = SingleLiveData<PayResult>()

    //支付宝支付链接
    fun requestAliPayUrl(post: PostGetAliPayUrl, payType: Int = PayType.NORMAL.typeId) = launch(true) {
        // A fresh Gson instance per call; the post object is serialized as it is and the text then
        // goes through createRequestBody.
        val postGetAliPayUrlGsonBuilder = GsonBuilder().create()

        val postString = postGetAliPayUrlGsonBuilder.toJson(post)

        val body = createRequestBody(postString)


        // Any payType other than the id of PayType.Ticket_Gradle, including the default NORMAL,
        // goes to getAlipayH5PayInfo; only Ticket_Gradle uses getEntAlipayWapPayInfo, and both get
        // the same body.
        val payMessageResult = if (payType != PayType.Ticket_Gradle.typeId) orderRepository.getAlipayH5PayInfo(body) else orderRepository.getEntAlipayWapPayInfo(body)

        when (payMessageResult) {
            is ApiResult.Success -> {
                // Only success publishes; failures show a message and leave payMessage as it was,
                // so an observer waiting for a link gets no event on error.
                payMessage.value = payMessageResult.body.data
            }
            is ApiResult.ApiError -> {
                handlingApiExceptions(payMessageResult.code, payMessageResult.message)
            }
            is ApiResult.NetworkError -> {
                Toaster.show(payMessageResult.error.message)
            }
            is ApiResult.ServerError -> {
                // ServerError's own details are not used here, so a fixed text is shown instead.
                Toaster.show("网络异常")
            }
            is ApiResult.UnknownError -> {
                Toaster.show(payMessageResult.error.message)
            }
        }
    }

    //YinSheng 收银台订单
    fun queryPayStatus(orderNo: String) = launch(true) {
        // Built by hand rather than from a post class: orderNo travels as requestNo, and payMode
        // is a fixed 26 sent as a JSON number.
        val payYinShengOrderParams = JsonObject()
        payYinShengOrderParams.addProperty("requestNo", orderNo)
        payYinShengOrderParams.addProperty("payMode", 26)
        val payYinShengOrderParamsGsonBuilder = GsonBuilder().create()

        // Gson writes the JsonObject tree in insertion order, e.g. {"requestNo":"A1","payMode":26}
        // for orderNo "A1".
        val payYinShengOrderParamsString = payYinShengOrderParamsGsonBuilder.toJson(payYinShengOrderParams)

        val body = createRequestBody(payYinShengOrderParamsString)

        when (val payYinShengOrderResult = orderRepository.cashierPayYinSheng(body)) {
            is ApiResult.Success -> {
                // Only success reaches yinShengOrder; the other branches report the failure and
                // publish nothing.
                yinShengOrder.value = payYinShengOrderResult.body.data
            }
            is ApiResult.ApiError -> {
                handlingApiExceptions(payYinShengOrderResult.code, payYinShengOrderResult.message)
            }
            is ApiResult.NetworkError -> {
                Toaster.show(payYinShengOrderResult.error.message)
            }
            is ApiResult.ServerError -> {
                Toaster.show("网络异常")
            }
            is ApiResult.UnknownError -> {
                Toaster.show(payYinShengOrderResult.error.message)
            }
        }
    }

    /**
     * Each branch of the when ends in a string, the failure's message or the fixed fallback, and
     * an empty string on success; that string is the block's value handed to launchSir.
     */
    fun fetchGoodsDetail(post: PostGetGoodsDetail) = launchSir(block = {
        val gsonBuilder = GsonBuilder().create()

        val postGetGoodsDetailString = gsonBuilder.toJson(post)

        val body = postGetGoodsDetailString.toJsonRequestBody()

        when (val response = cartRepository.getGoodsDetail(body)) {
            is ApiResult.ApiError -> {
                // ApiError both goes through handlingApiExceptions and clears goodsDetail, and
                // falls back to the fixed text when the server message is null.
                handlingApiExceptions(response.code, response.message)
                goodsDetail.value = null
                response.message ?: "网络异常"
            }
            is ApiResult.NetworkError -> {
                goodsDetail.value = null
                response.error.message ?: "网络异常"
            }
            is ApiResult.ServerError -> {
                goodsDetail.value = null
                "网络异常"
            }
            is ApiResult.UnknownError -> {
                goodsDetail.value = null
                response.error.message ?: "网络异常"
            }
            is ApiResult.Success -> {
                // Success is the only branch that yields an empty string and a non-null detail,
                // assuming the payload itself is not null.
                goodsDetail.value = response.body.data
                ""
            }
            else -> {
                // Covers any ApiResult not matched above and treats it like a server failure.
                goodsDetail.value = null
                "网络异常"
            }
        }
    })

    /**
     * Plain launch with no handlingApiExceptions and no toast, so a failure shows up only as a
     * null goodsVcr.
     */
    fun fetchGoodsVcr(goodsId: String) = launch {
        when (val response = cartRepository.getGoodsVcr(goodsId)) {
            is ApiResult.ApiError -> {
                goodsVcr.value = null
                response.message
            }
            is ApiResult.NetworkError -> {
                goodsVcr.value = null
                response.error.message
            }
            is ApiResult.ServerError -> {
                goodsVcr.value = null
            }
            is ApiResult.UnknownError -> {
                goodsVcr.value = null
                response.error.message
            }
            is ApiResult.Success -> {
                goodsVcr.value = response.body.data
            }
            else -> {
                goodsVcr.value = null
            }
        }
    }

    //请求商品总价
    fun fetchSkuPrice(skuId: String, type: Int) = launch(true) {
        // skuId goes as a string and type as a number; toRequestBody converts the JsonObject.
        val jsonP = JsonObject()
        jsonP.addProperty("skuId", skuId)
        jsonP.addProperty("type", type)

        when (val skuPriceResult = cartRepository.getSkuPrice(jsonP.toRequestBody())) {
            is ApiResult.Success -> {
                // The server's Double is published as-is; failures leave the previous total in
                // place.
                totalAmount.value = skuPriceResult.body.data
            }
            is ApiResult.ApiError -> {
                handlingApiExceptions(skuPriceResult.code, skuPriceResult.message)
            }
            is ApiResult.NetworkError -> {
                Toaster.show(skuPriceResult.error.message)
            }
            is ApiResult.ServerError -> {
                Toaster.show("网络异常")
            }
            is ApiResult.UnknownError -> {
                Toaster.show(skuPriceResult.error.message)
            }
        }
    }

    //请求支付接口获取当前用户可用的红包余额
    fun fetchRedEnvelopAmount(orderNo: String, payType: Int = 0) = launch(true) {
        // The order number is sent as outTradeNo; payType defaults to 0 and goes as type.
        val jsonP = JsonObject()
        jsonP.addProperty("outTradeNo", orderNo)
        jsonP.addProperty("type", payType)

        val payMessageResult = orderRepository.getRedEnvelopAmount(jsonP.toRequestBody())

        // Any null from handleResult() is published as a null balance; otherwise only
        // amountRedEnvelop from the payload is kept.
        val result = payMessageResult.handleResult()

        if (result == null) {
            redEnvelopeAmount.value = null
        } else {
            redEnvelopeAmount.value = result.data.amountRedEnvelop
        }
    }

    /**
     * skuId is sent as id with type "2", where startGroupBuy sends "1"; piece is fixed at 1 and
     * shareSourceType at 20, and only this call sends userId, groupNum and the share source.
     */
    fun joinGroup(shareSourceId: String, skuId: String, userId: String, groupNum: String) = launch(true, showDialogMessage = "拼团中...") {
        val jsonP = JsonObject()
        jsonP.addProperty("id", skuId)
        jsonP.addProperty("type", "2")
        jsonP.addProperty("userId", userId)
        jsonP.addProperty("groupNum", groupNum)
        jsonP.addProperty("piece", 1)
        jsonP.addProperty("shareSourceId", shareSourceId)
        jsonP.addProperty("shareSourceType", 20)

        when (val skuInfoResult = cartRepository.joinGroup(jsonP.toRequestBody())) {
            is ApiResult.Success -> {
                // The server's Boolean is published as it comes, so a Success can still carry
                // false.
                joinGroupSuccess.value = skuInfoResult.body.data
            }
            is ApiResult.ApiError -> {
                handlingApiExceptions(skuInfoResult.code, skuInfoResult.message)
            }
            is ApiResult.NetworkError -> {
                Toaster.show(skuInfoResult.error.message)
            }
            is ApiResult.ServerError -> {
                Toaster.show("网络异常")
            }
            is ApiResult.UnknownError -> {
                Toaster.show(skuInfoResult.error.message)
            }
        }
    }

    /**
     * Serializes the post object with Gson and sends it through createRequestBody, like addToCart
     * and createOrder.
     */
    fun modifyCartSku(post: PostModifyCartProductSku) = launch(true) {
        val gsonBuilder = GsonBuilder().create()

        val postWechatPrepayString = gsonBuilder.toJson(post)

        val body = createRequestBody(postWechatPrepayString)

        when (val addToCartResult = cartRepository.modifyCartSku(body)) {
            is ApiResult.Success -> {
                // Only success publishes; failures report the error and leave modifySkuSuccess
                // unchanged.
                modifySkuSuccess.value = addToCartResult.body.data
            }
            is ApiResult.ApiError -> {
                handlingApiExceptions(addToCartResult.code, addToCartResult.message)
            }
            is ApiResult.NetworkError -> {
                Toaster.show(addToCartResult.error.message)
            }
            is ApiResult.ServerError -> {
                Toaster.show("网络异常")
            }
            is ApiResult.UnknownError -> {
                Toaster.show(addToCartResult.error.message)
            }
        }
    }

    //使用红包余额支付
    fun payOrder(orderNo: String, type: Int, paymentPassword: String) = launch(true, showDialogMessage = "支付中") {
        // Sends the order number as outTradeNo together with type and paymentPassword in one JSON
        // body.
        val jsonP = JsonObject()
        jsonP.addProperty("outTradeNo", orderNo)
        jsonP.addProperty("type", type)
        jsonP.addProperty("paymentPassword", paymentPassword)

        val payResultResult = orderRepository.payWithRedEnvelopBalance(jsonP.toRequestBody())

        // Unlike most methods here, every branch publishes a PayResult: true on Success, otherwise
        // false with the server or exception message, or the fixed text when that message is null.
        when (payResultResult) {
            is ApiResult.ApiError -> {
                // ApiError also goes through handlingApiExceptions before the failed result is
                // posted.
                handlingApiExceptions(payResultResult.code, payResultResult.message)
                payResult.value = PayResult(false, payResultResult.message ?: "网络异常")
            }
            is ApiResult.NetworkError -> {
                payResult.value = PayResult(false, payResultResult.error.message ?: "网络异常")
            }
            is ApiResult.ServerError -> {
                payResult.value = PayResult(false, "网络异常")
            }
            is ApiResult.UnknownError -> {
                payResult.value = PayResult(false, payResultResult.error.message ?: "网络异常")
            }
            is ApiResult.Success -> {
                payResult.value = PayResult(true)
            }
            else -> {
                // Any ApiResult not matched above is reported as a failed payment with the fixed
                // text.
                payResult.value = PayResult(false, "网络异常")
            }
        }
    }

    /**
     * Same shape as modifyCartSku but calls addToCart and publishes to addToCartSuccess.
     */
    fun addToCart(post: PostAddToCart) = launch(true) {
        val gsonBuilder = GsonBuilder().create()

        val postWechatPrepayString = gsonBuilder.toJson(post)

        val body = createRequestBody(postWechatPrepayString)

        when (val addToCartResult = cartRepository.addToCart(body)) {
            is ApiResult.Success -> {
                addToCartSuccess.value = addToCartResult.body.data
            }
            is ApiResult.ApiError -> {
                handlingApiExceptions(addToCartResult.code, addToCartResult.message)
            }
            is ApiResult.NetworkError -> {
                Toaster.show(addToCartResult.error.message)
            }
            is ApiResult.ServerError -> {
                Toaster.show("网络异常")
            }
            is ApiResult.UnknownError -> {
                Toaster.show(addToCartResult.error.message)
            }
        }
    }

    /**
     * Lets a caller supply an order number obtained elsewhere, feeding the same field that
     * createOrder fills.
     */
    fun setOrderNumber(orderNumber: String) {
        this.orderNumber.value = orderNumber
    }

    /**
     * type defaults to 0 and is not sent to the server; it is only written into the response
     * afterwards.
     */
    fun checkout(post: PostCheckout, type: Int = 0) = launch {
        val gsonBuilder = GsonBuilder().create()

        val postWechatPrepayString = gsonBuilder.toJson(post)

        val body = postWechatPrepayString.toJsonRequestBody()

        val result = cartRepository.checkout(body)
        // handleResult(false) yields the response or null, and null is published as is.
        val response = result.handleResult(false)
        if (response != null) {
            val data = response.data
            // Overwrites the server's totalPiece, e.g. checkout(post, 3) publishes data whose
            // totalPiece is 3 whatever the server returned.
            data.totalPiece = type
            confirmOrderInfo.value = data
        } else {
            confirmOrderInfo.value = null
        }
    }

    /**
     * Starts a new group with type "1" and piece 1, sending no user or share fields.
     */
    fun startGroupBuy(skuId: String) = launch(true, showDialogMessage = "发起拼团中...") {

        val jsonP = JsonObject()
        jsonP.addProperty("id", skuId)
        jsonP.addProperty("type", "1")
        jsonP.addProperty("piece", 1)

        when (val skuInfoResult = cartRepository.startGroup(jsonP.toRequestBody())) {
            is ApiResult.Success -> {
                startGroupSuccess.value = skuInfoResult.body.data
            }
            is ApiResult.ApiError -> {
                handlingApiExceptions(skuInfoResult.code, skuInfoResult.message)
            }
            is ApiResult.NetworkError -> {
                Toaster.show(skuInfoResult.error.message)
            }
            is ApiResult.ServerError -> {
                Toaster.show("网络异常")
            }
            is ApiResult.UnknownError -> {
                Toaster.show(skuInfoResult.error.message)
            }
        }
    }

    fun createOrder(post: PostCreateOrder) = launch(true, showDialogMessage = "创建订单中...") {
        val gsonBuilder = GsonBuilder().create()

        val postWechatPrepayString = gsonBuilder.toJson(post)

        val body = createRequestBody(postWechatPrepayString)

        // A post.type equal to the id of PayType.Cushion_Merchant goes to createCushionOrder;
        // every other type uses createOrder.
        val orderNumberResult = if (post.type != PayType.Cushion_Merchant.typeId) cartRepository.createOrder(body) else cartRepository.createCushionOrder(body)

        when (orderNumberResult) {
            is ApiResult.Success -> {
                // The server's order number string; failures leave any earlier number in place.
                orderNumber.value = orderNumberResult.body.data
            }
            is ApiResult.ApiError -> {
                handlingApiExceptions(orderNumberResult.code, orderNumberResult.message)
            }
            is ApiResult.NetworkError -> {
                Toaster.show(orderNumberResult.error.message)
            }
            is ApiResult.ServerError -> {
                Toaster.show("网络异常")
            }
            is ApiResult.UnknownError -> {
                Toaster.show(orderNumberResult.error.message)
            }
        }
    }

    /**
     * payType is passed straight to getOrderPayMethod, defaulting to the id of PayType.NORMAL.
     */
    fun fetchPayWay(payType: Int = PayType.NORMAL.typeId) = launch {
        when (val response = orderRepository.getOrderPayMethod(payType)) {
            is ApiResult.ApiError -> {
                // ApiError is the only branch here that calls handlingApiExceptions; all failures
                // then clear payWayInfo.
                handlingApiExceptions(response.code, response.message)
                payWayInfo.value = null
                response.message
            }
            is ApiResult.NetworkError -> {
                payWayInfo.value = null
                response.error.message
            }
            is ApiResult.ServerError -> {
                payWayInfo.value = null
            }
            is ApiResult.UnknownError -> {
                payWayInfo.value = null
                response.error.message
            }
            is ApiResult.Success -> {
                payWayInfo.value = response.body.data
            }
            else -> {
                payWayInfo.value = null
            }
        }
    }

    fun fetchPinTuanItems(skuId: String?) {
        // A null skuId returns before launching, so no request runs and pinTuanItems keeps its
        // previous value.
        skuId ?: return
        launch {
            val jsonP = JsonObject()
            jsonP.addProperty("skuId", skuId)

            when (val addToCartResult = cartRepository.getPinTuanItems(jsonP.toRequestBody())) {
                is ApiResult.Success -> {
                    // Only success publishes the list; failures report the error and post nothing.
                    pinTuanItems.value = addToCartResult.body.data
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(addToCartResult.code, addToCartResult.message)
                }
                is ApiResult.NetworkError -> {
                    Toaster.show(addToCartResult.error.message)
                }
                is ApiResult.ServerError -> {
                    Toaster.show("网络异常")
                }
                is ApiResult.UnknownError -> {
                    Toaster.show(addToCartResult.error.message)
                }
            }
        }

    }

    fun fetchDefaultAddress() = launch {
        val response = cartRepository.getDefaultAddress().handleResult(false)
        if (response != null) {
            // getOrNull(0) turns an empty list into null instead of throwing, so having no address
            // and a failed call both publish null.
            address.value = response.data.getOrNull(0)
        } else {
            address.value = null
        }
    }
}
