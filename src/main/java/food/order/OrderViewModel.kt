/*
 * Drives the food-ordering screens. Each public method launches a coroutine that calls one or more
 * ApiService endpoints through the shared lazy repository, then publishes the outcome on a
 * SingleLiveData or, for page status, a MutableLiveData that observers read through a public
 * alias. Failures are routed the same way throughout: API errors go to handlingApiExceptions, and
 * other failures are shown with Toaster or, in the launchSir-based loaders, turned into a returned
 * message string. The store-detail and confirm-order flows chain their calls in a fixed order:
 * fetch the store, flatten its goods, clear the cart, then add the chosen SKUs, and each step runs
 * only if the earlier ones succeeded.
 */
package food.order

import androidx.lifecycle.MutableLiveData
import api.ApiClient
import api.ApiService
import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.log.Logger
import app.network.ApiResult
import app.network.handleResult
import app.util2.toJsonRequestBody
import app.util2.toRequestBody
import com.welvavan.android.food.entity.FoodOrder
import com.welvavan.android.food.entity.FoodOrderDetail
import com.welvavan.android.food.entity.PostAddCartEntity
import com.welvavan.android.food.entity.RequestDiningFlash
import com.welvavan.android.food.entity.RequestFoodOrderConfirmReceipt
import com.welvavan.android.food.entity.ResponseConfirmOrder
import com.welvavan.android.food.entity.Sku
import com.welvavan.android.food.entity.StoreData
import com.welvavan.android.food.entity.StoreGoods
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.welvavan.universal.entity.FoodConfirmArouterData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.hjq.toast.Toaster

class OrderViewModel: LoadingViewModel() {
    /**
     * Resolved on first use and shared by every method, so ApiClient is not touched until the
     * first request runs.
     */
    private val repository: ApiService by lazy {
        ApiClient.getInstance().service
    }
    private val storeDataLiveData = SingleLiveData<StoreData>()
    /**
     * The getter returns the same private instance each time. confirmOrder sets it to null when
     * the goods or SKU is not found, and to the updated store when the add succeeds.
     */
    val storeDetailLiveData get() = storeDataLiveData

    private val confirmOrderLiveData = SingleLiveData<ResponseConfirmOrder>()
    /**
     * Filled by deleteFoodOrderShoppingCart on success, not by confirmOrder.
     */
    val confirmOrderResultLiveData: SingleLiveData<ResponseConfirmOrder> = confirmOrderLiveData
    fun confirmReceipt(post: RequestFoodOrderConfirmReceipt) {

        launch(true) {
            val gson = GsonBuilder().create()
            // Uses a default Gson instance, so fields of post that are null are left out of the
            // JSON body.
            val json = gson.toJson(post)
            val requestBody = json.toJsonRequestBody()
            val result = repository.orderConfirmReceipt(requestBody)
            if (result is ApiResult.Success){
                // A successful receipt confirmation is reported through refreshLiveData, which
                // observers read as refreshResultLiveData.
                refreshLiveData.value = result.body.data
            }else if(result is ApiResult.ApiError){
                handlingApiExceptions(result.code, result.message)
            }else if(result is ApiResult.NetworkError){
                Toaster.show(result.error.message)
            }else if(result is ApiResult.ServerError){
                Toaster.show("网络异常")
            }else if(result is ApiResult.UnknownError){
                Toaster.show(result.error.message)
            }

        }
    }

    private val _createOrderLiveData = SingleLiveData<String>()
    /**
     * Carries only the orderId taken from a successful createOrder response.
     */
    val createOrderLiveData get() = _createOrderLiveData
    //获取餐饮商户详情页
    fun getStoreDetail(storeId: String, sjBusinessMobile: String, sjBusinessId: String, goodsIds: List<String>, skuIds: List<String>) {

        launch(true) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("storeId", storeId)
            jsonObject.addProperty("sjBusinessMobile", sjBusinessMobile)
            jsonObject.addProperty("sjBusinessId", sjBusinessId)
            // Only the store identity is sent. goodsIds and skuIds are used after the response
            // arrives, to choose what goes back into the cart.
            val result = repository.foodStoreDetail(jsonObject.toRequestBody())
            if (result is ApiResult.Success){
                val allGoodsList = ArrayList<StoreGoods>()
                val storeData = result.body.data
                // Each goods item is stamped in place with its category id and name before being
                // appended to one flat list, so later lookups by goods id no longer need the
                // category structure.
                for (storeType in storeData.details) {
                    val goodsList = storeType.list
                    for (goods in goodsList) {
                        goods.typeId = storeType.id
                        goods.typeName = storeType.typeName
                    }
                    allGoodsList.addAll(goodsList)
                }
                storeData.allGoodsList = allGoodsList
                //清空购物车，再按指定的商品和规格逐个重新加入
                repository.clearShoppingCart(storeData.cartData.id).handleResult() ?: return@launch
                // goodsIds[i] pairs with skuIds[i], so skuIds needs at least as many entries as
                // goodsIds. size is the number of successful adds needed before the completion
                // event fires.
                val size = goodsIds.size
                var count = 0
                for (goods in storeData.allGoodsList) {
                    // For every goods item, every requested index whose id matches and every SKU
                    // of that item matching the paired skuId produces one addToCart call with
                    // quantity 1. The calls run one after another inside the coroutine.
                    goodsIds.forEachIndexed { index, goodsId ->
                        if (goods.id == goodsId) {
                            for (sku in goods.skuList) {
                                if (sku.goodsSkuId == skuIds[index]) {
                                    val entity = PostAddCartEntity(goods.actionType, sku.goodsAttribute, goods.id,
                                        goods.goodsName, 1, sku.price.toString(), sku.goodsSkuId,
                                        storeData.cartData.id, goods.redEnvelope, goods.resource, "",
                                        goods.sjBusinessId, goods.sjBusinessMobile, storeData.top.id)
                                    Logger.d("提交：count=" + count + GsonBuilder().create().toJson(entity))
                                    val requestBody = GsonBuilder().create().toJson(entity).toJsonRequestBody()
                                    val addResult = repository.addToCart(requestBody)
                                    if (addResult is ApiResult.Success){
                                        // Example: with goodsIds [A, B] and skuIds [a1, b2], two
                                        // successful adds move count from 0 to 1 to 2. Count then
                                        // equals size, so the event fires once. If a pair matches
                                        // nothing or one add fails, count stays at 1 and nothing
                                        // is posted.
                                        count++
                                        //全部加入成功后通知
                                        if (count == size) {
                                            // Completion is signalled on cartDeletedLiveData,
                                            // which observers read as cartDeletedResultLiveData.
                                            cartDeletedLiveData.value = true
                                        }
                                    }else if(addResult is ApiResult.ApiError){
                                        handlingApiExceptions(addResult.code, addResult.message)
                                    }else if(addResult is ApiResult.NetworkError){
                                        Toaster.show(addResult.error.message)
                                    }else if(addResult is ApiResult.ServerError){
                                        Toaster.show("网络异常")
                                    }else if(addResult is ApiResult.UnknownError){
                                        Toaster.show(addResult.error.message)
                                    }
                                }
                            }
                        }
                    }
                }
            }else if(result is ApiResult.ApiError){
                handlingApiExceptions(result.code, result.message)
            }else if(result is ApiResult.NetworkError){
                Toaster.show(result.error.message)
            }else if(result is ApiResult.ServerError){
                Toaster.show("网络异常")
            }else if(result is ApiResult.UnknownError){
                Toaster.show(result.error.message)
            }

        }
    }

    /**
     * Holds a page of orders from getFoodOrderList and is exposed as orderListLiveDataEx.
     */
    private val orderListLiveData = SingleLiveData<BaseListResponse.Data<List<FoodOrder>>>()
    private val submitSuccessLiveData = SingleLiveData<Boolean>()
    val submitSuccessResultLiveData: SingleLiveData<Boolean> = submitSuccessLiveData
    fun submitOrder(orderId: String, sjBusinessMobile: String, sjBusinessId: String) {

        launch(true) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("orderId", orderId)
            jsonObject.addProperty("sjBusinessMobile", sjBusinessMobile)
            jsonObject.addProperty("sjBusinessId", sjBusinessId)
            val requestBody = jsonObject.toRequestBody()
            val result = repository.submitOrder(requestBody)
            if (result is ApiResult.Success){
                // Publishes the Boolean returned by the server, not a fixed true.
                submitSuccessLiveData.value = result.body.data
            }else if(result is ApiResult.ApiError){
                handlingApiExceptions(result.code, result.message)
            }else if(result is ApiResult.NetworkError){
                Toaster.show(result.error.message)
            }else if(result is ApiResult.ServerError){
                Toaster.show("网络异常")
            }else if(result is ApiResult.UnknownError){
                Toaster.show(result.error.message)
            }
        }
    }

    val orderListLiveDataEx get() = orderListLiveData
    private val _orderDetailLiveData = SingleLiveData<FoodOrderDetail>()
    val orderDetailLiveData: SingleLiveData<FoodOrderDetail> = _orderDetailLiveData
    private val _cartChangedLiveData = SingleLiveData<Boolean>()
    val cartChangedLiveData: SingleLiveData<Boolean> = _cartChangedLiveData

    private val refreshLiveData = SingleLiveData<Boolean>()
    val refreshResultLiveData: SingleLiveData<Boolean> = refreshLiveData

    /**
     * Defaults request the first page with ten items.
     */
    fun getFoodOrderList(status: Int, pageNo: Int = 1, pageSize: Int = 10) {

        launchSir {
            val jsonObject = JsonObject()
            jsonObject.addProperty("pageNo", pageNo)
            jsonObject.addProperty("pageSize", pageSize)
            // A negative status drops the filter. For example, status -1 sends only pageNo and
            // pageSize.
            if (status >= 0) {
                jsonObject.addProperty("status", status)
            }
            // Stays empty on success. The block's last expression hands this string to launchSir.
            var errorMessage = ""
            val result = repository.foodOrderList(jsonObject.toRequestBody())
            when (result) {
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                    // A null message from the API falls back to the fixed network-error text.
                    errorMessage = result.message ?: "网络异常"
                }
                is ApiResult.NetworkError -> errorMessage = result.error.message ?: "网络异常"
                is ApiResult.ServerError -> errorMessage = "网络异常"
                is ApiResult.UnknownError -> errorMessage = result.error.message ?: "网络异常"
                is ApiResult.Success -> orderListLiveData.value = result.body.data
                else -> errorMessage = "网络异常"
            }
            errorMessage
        }
    }

    fun updateOrderStatus(status: Int, orderId: String) {
        // The result goes through handleResult with showError = false, and pageStatusLiveData is
        // set to status whatever the request returned.
        launch {
            val result = repository.orderCollection(orderId)
            result.handleResult(showError = false)
            pageStatusLiveData.value = status
        }
    }

    private val cartDeletedLiveData = SingleLiveData<Boolean>()
    val cartDeletedResultLiveData: SingleLiveData<Boolean> = cartDeletedLiveData
    fun sendDiningFlash(post: RequestDiningFlash) {

        launch(true) {
            val gson = GsonBuilder().create()
            val json = gson.toJson(post)
            val requestBody = json.toJsonRequestBody()
            val result = repository.foodStoreDiningFlash(requestBody)
            if (result is ApiResult.Success){
                // The Boolean from the dining-flash call is posted to cartChangedLiveData.
                _cartChangedLiveData.value = result.body.data
            }else if(result is ApiResult.ApiError){
                handlingApiExceptions(result.code, result.message)
            }else if(result is ApiResult.NetworkError){
                Toaster.show(result.error.message)
            }else if(result is ApiResult.ServerError){
                Toaster.show("网络异常")
            }else if(result is ApiResult.UnknownError){
                Toaster.show(result.error.message)
            }

        }
    }


    //删除购物车商品
    fun deleteFoodOrderShoppingCart(cartId: String) {

        launch {
            val result = repository.deleteFoodOrderShoppingCart(cartId)
            if (result is ApiResult.Success){
                // The deletion response is delivered on the same stream that
                // confirmOrderResultLiveData exposes.
                confirmOrderLiveData.value = result.body.data
            }else if(result is ApiResult.ApiError){
                handlingApiExceptions(result.code, result.message)
            }else if(result is ApiResult.NetworkError){
                Toaster.show(result.error.message)
            }else if(result is ApiResult.ServerError){
                Toaster.show("网络异常")
            }else if(result is ApiResult.UnknownError){
                Toaster.show(result.error.message)
            }
        }
    }

    fun createOrder(cartId: String, orderType: Int){
        // Runs with a dialog message while the order is created from the given cart and orderType.
        launch(true, showDialogMessage = "提交订单中...") {
            val result = repository.createOrder(cartId, orderType)
            if (result is ApiResult.Success){
                _createOrderLiveData.value = result.body.data.orderId
            }else if(result is ApiResult.ApiError){
                handlingApiExceptions(result.code, result.message)
            }else if(result is ApiResult.NetworkError){
                Toaster.show(result.error.message)
            }else if(result is ApiResult.ServerError){
                Toaster.show("网络异常")
            }else if(result is ApiResult.UnknownError){
                Toaster.show(result.error.message)
            }
        }
    }

    //获取商户详情，清空购物车后加入指定的商品规格
    fun confirmOrder(foodConfirmArouterData: FoodConfirmArouterData){
        // Performs the same fetch-and-flatten as getStoreDetail, but adds a single goods/SKU pair
        // with the requested quantity and extra share and live fields. It reports failures by
        // returning a message to launchSir.
        launchSir {
            var errorMessage = ""
            val jsonObject = JsonObject()
            jsonObject.addProperty("storeId", foodConfirmArouterData.storeId)
            jsonObject.addProperty("sjBusinessMobile", foodConfirmArouterData.sjBusinessMobile)
            jsonObject.addProperty("sjBusinessId", foodConfirmArouterData.sjBusinessId)
            val result = repository.foodStoreDetail(jsonObject.toRequestBody())
            when (result) {
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                    errorMessage = result.message ?: "网络异常"
                }
                is ApiResult.NetworkError -> errorMessage = result.error.message ?: "网络异常"
                is ApiResult.ServerError -> errorMessage = "网络异常"
                is ApiResult.UnknownError -> errorMessage = result.error.message ?: "网络异常"
                is ApiResult.Success -> {
                    val allGoodsList = ArrayList<StoreGoods>()
                    val storeData = result.body.data
                    for (storeType in storeData.details) {
                        val goodsList = storeType.list
                        for (goods in goodsList) {
                            goods.typeId = storeType.id
                            goods.typeName = storeType.typeName
                        }
                        allGoodsList.addAll(goodsList)
                    }
                    storeData.allGoodsList = allGoodsList
                    // When clearing fails, an ApiError is handled and its message, or the fallback
                    // text, is returned. Any other failure returns the fallback text without a
                    // toast. Either way nothing is added to the cart.
                    val clearResult = repository.clearShoppingCart(storeData.cartData.id)
                    if (clearResult !is ApiResult.Success) {
                        if (clearResult is ApiResult.ApiError) {
                            handlingApiExceptions(clearResult.code, clearResult.message)
                            return@launchSir clearResult.message ?: "网络异常"
                        }
                        return@launchSir "网络异常"
                    }
                    // After the loop, goods is the last list entry whose id equals goodsId, and
                    // sku is the last of that entry's SKUs matching skuId. goods can be set while
                    // sku stays null.
                    var goods: StoreGoods? = null
                    var sku: Sku? = null
                    for (storeGoods in storeData.allGoodsList) {
                        if (storeGoods.id == foodConfirmArouterData.goodsId) {
                            for (goodsSku in storeGoods.skuList) {
                                if (goodsSku.goodsSkuId == foodConfirmArouterData.skuId) {
                                    sku = goodsSku
                                }
                            }
                            goods = storeGoods
                        }
                    }
                    if (goods == null || sku == null) {
                        // Null is posted when either match is missing, so observers of
                        // storeDetailLiveData must handle a null store.
                        storeDataLiveData.value = null
                    } else {
                        // A null cart id is replaced with an empty string here. Unlike
                        // getStoreDetail, the quantity comes from the caller.
                        val entity = PostAddCartEntity(goods.actionType, sku.goodsAttribute, goods.id,
                            goods.goodsName, foodConfirmArouterData.quantity, sku.price.toString(), sku.goodsSkuId,
                            storeData.cartData.id ?: "", goods.redEnvelope, goods.resource, "",
                            goods.sjBusinessId, goods.sjBusinessMobile, storeData.top.id,
                            foodConfirmArouterData.shareSourceType, foodConfirmArouterData.shareUserId,
                            foodConfirmArouterData.cushionOrderId, foodConfirmArouterData.liveId,
                            foodConfirmArouterData.roomId, foodConfirmArouterData.anchorId)
                        Logger.d("提交：" + GsonBuilder().create().toJson(entity))
                        val requestBody = GsonBuilder().create().toJson(entity).toJsonRequestBody()
                        val addResult = repository.addToCart(requestBody)
                        if (addResult is ApiResult.Success){
                            // The cart returned by addToCart replaces cartData before the store is
                            // posted, so observers see the cart after the add.
                            storeData.cartData = addResult.body.data
                            storeDataLiveData.value = storeData
                        }else if(addResult is ApiResult.ApiError){
                            // On an add failure only the handler or toast runs: storeDataLiveData
                            // is not posted and errorMessage stays empty.
                            handlingApiExceptions(addResult.code, addResult.message)
                        }else if(addResult is ApiResult.NetworkError){
                            Toaster.show(addResult.error.message)
                        }else if(addResult is ApiResult.ServerError){
                            Toaster.show("网络异常")
                        }else if(addResult is ApiResult.UnknownError){
                            Toaster.show(addResult.error.message)
                        }
                    }
                }
                else -> errorMessage = "网络异常"
            }
            // This string is the block's result, empty unless the store fetch itself failed.
            errorMessage
        }
    }

    /**
     * A plain public MutableLiveData, written only by updateOrderStatus in this class.
     */
    val pageStatusLiveData = MutableLiveData<Int>()

    fun getOrderDetail(orderId: String?){
        launchSir {
            var errorMessage = ""
            // orderId is nullable and is passed to foodOrderDetail unchanged.
            val result = repository.foodOrderDetail(orderId)
            when (result) {
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                    errorMessage = result.message ?: "网络异常"
                }
                is ApiResult.NetworkError -> errorMessage = result.error.message ?: "网络异常"
                is ApiResult.ServerError -> errorMessage = "网络异常"
                is ApiResult.UnknownError -> errorMessage = result.error.message ?: "网络异常"
                is ApiResult.Success -> _orderDetailLiveData.value = result.body.data
                else -> errorMessage = "网络异常"
            }
            errorMessage
        }
    }

}
