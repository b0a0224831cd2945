/*
 * Backs the cloud warehouse screens. Each public method builds a JSON body, runs one request
 * inside the LoadingViewModel launch and, on success, posts the answer's data to its
 * SingleLiveData, which the screen reads through the matching getter. loadSuperPowerGoods and
 * buyGoods share the goods stream, so the screen sees whichever list arrived last. The group buy
 * takes two calls: buyGroup fetches the amount into pay, then checkPay joins.
 */
package app.mine

import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.mine.api.MineApi
import app.mine.api.SessionStore
import app.network.handleResult
import app.share.ApiClient
import app.util2.toJsonRequestBody
import app.util2.toRequestBody
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.welvavan.android.mine.entity.SuperPowerGoods
import com.welvavan.android.mine.entity.SuperPowerOrder
import com.welvavan.android.user.entity.CreateShare

/**
 * 云仓（垫付商超能量）：我的云仓订单与分享，超能量商品列表，红包抢垫与超团购下单
 */
class CloudWarehouseViewModel : LoadingViewModel() {

    /**
     * Taken from the session store on first use rather than when the view model is built.
     */
    private val api: MineApi by lazy { SessionStore.getInstance().service }

    private val orders = SingleLiveData<List<SuperPowerOrder>>()
    private val share = SingleLiveData<String>()
    private val goods = SingleLiveData<List<SuperPowerGoods>>()
    private val cushion = SingleLiveData<Boolean>()
    private val redEnvelope = SingleLiveData<Boolean>()
    private val pay = SingleLiveData<Double>()

    fun orderList(): SingleLiveData<List<SuperPowerOrder>> = orders
    fun shareContent(): SingleLiveData<String> = share
    fun goodsLiveData(): SingleLiveData<List<SuperPowerGoods>> = goods
    fun cushionLiveData(): SingleLiveData<Boolean> = cushion
    fun redEnvelopeLiveData(): SingleLiveData<Boolean> = redEnvelope
    fun payLiveData(): SingleLiveData<Double> = pay

    /** 我的云仓订单：status 为 SuperPowerOrderStatus.code，第 pageNo 页 */
    fun loadOrders(status: Int, pageSize: Int, pageNo: Int = 1) {
        launch {
            val body = JsonObject()
            body.addProperty("status", status)
            body.addProperty("pageNo", pageNo)
            body.addProperty("pageSize", pageSize)
            // handleResult gives null on any failure, so the orders stream is only set when the
            // request succeeds.
            api.listWarehouseOrders(body.toRequestBody()).handleResult()?.let { orders.value = it.data }
        }
    }

    /** 生成分享内容，交给分享弹窗 */
    fun createShare(shareData: CreateShare) {
        launch(true) {
            // The share object is serialised with a plain Gson instance and sent through the
            // shared share client, not the warehouse service.
            val body = GsonBuilder().create().toJson(shareData).toJsonRequestBody()
            ApiClient.getClient().service.createShare(body).handleResult()?.let { share.value = it.data }
        }
    }

    /** 超团购商品 */
    fun loadSuperPowerGoods(page: Int) {
        launch {
            val body = JsonObject()
            body.addProperty("pageNo", page)
            // Page size is fixed at 10 here and in buyGoods, while loadOrders takes it from the
            // caller.
            body.addProperty("pageSize", 10)
            api.queryGroupBuyList(body.toRequestBody()).handleResult()?.let { goods.value = it.data }
        }
    }

    /** 超免送（type 3）/ 超划算（type 2）商品 */
    fun buyGoods(page: Int, type: Int) {
        launch {
            val body = JsonObject()
            body.addProperty("pageNo", page)
            body.addProperty("pageSize", 10)
            body.addProperty("type", type)
            api.queryActivityList(body.toRequestBody()).handleResult()?.let { goods.value = it.data }
        }
    }

    /** 用红包抢垫：amount 为每件所需红包，quantity 件 */
    fun buyRedEnvelope(amount: String, skuId: String, type: String, quantity: Int) {
        launch(true) {
            val body = JsonObject()
            body.addProperty("amount", amount)
            body.addProperty("skuId", skuId)
            body.addProperty("type", type)
            body.addProperty("quantity", quantity)
            // Compared with true, so a failure (null) or any answer other than true posts false.
            redEnvelope.value = api.postCushionRedEnvelope(body.toRequestBody()).handleResult()?.data == true
        }
    }

    /** 超团购：先问这件商品每份要付的红包，再由用户确认 */
    fun buyGroup(skuId: String, number: Int) {
        launch(true) {
            val body = JsonObject()
            body.addProperty("skuId", skuId)
            body.addProperty("number", number)
            // Only the sku and count are sent; the answered amount goes to pay for the screen to
            // show.
            api.getRedEnvelopeBySkuId(body.toRequestBody()).handleResult()?.let { pay.value = it.data }
        }
    }

    /** 超团购：输入支付密码后入团 */
    fun checkPay(skuId: String) {
        launch(true) {
            val body = JsonObject()
            body.addProperty("skuId", skuId)
            // Same test as the red envelope purchase: false on failure or on any answer other than
            // true.
            cushion.value = api.enterGroupBuy(body.toRequestBody()).handleResult()?.data == true
        }
    }
}
