/*
 * Backs the cushion-merchant screens and the must-try share landing page: each public method
 * launches a coroutine through LoadingViewModel's launch, sends one request to one of three lazily
 * obtained services, and posts the outcome into a SingleLiveData that the screen observes. Grades
 * and categories are loaded first, because loadGoods sends nothing until both a grade and a
 * category are supplied. Where a call branches on ApiResult, API errors go to
 * handlingApiExceptions and the other failures show a toast, leaving the LiveData's previous value
 * in place. Calls that use handleResult instead post its data, or null where the code assigns the
 * result directly.
 */
package com.welvavan.android.mine.cushion_merchant

import app.base.LoadingViewModel
import com.amap.api.maps2d.model.LatLng
import com.amap.api.services.geocoder.RegeocodeAddress
import com.welvavan.android.mine.cushion_merchant.entity.ConfirmOrderInfoResponse
import com.welvavan.android.mine.cushion_merchant.entity.PostCheckout
import com.welvavan.android.mine.cushion_merchant.entity.PostCreateCushionOrder
import com.welvavan.android.mine.entity.CushionMerchantCushionCategory
import com.welvavan.android.mine.entity.CushionMerchantCushionGrade
import com.welvavan.android.mine.entity.CushionMerchantGoodsNew
import com.welvavan.android.mine.entity.CushionMerchantOrder
import com.welvavan.android.mine.entity.CushionMerchantShareGoods
import com.welvavan.android.mine.entity.CushionMerchantShareGoodsResponse
import com.welvavan.android.mine.entity.ResCushionMerchantOrder
import com.welvavan.android.mine.entity.StoreInfo
import com.welvavan.android.user.entity.CreateShare
import com.welvavan.android.user.entity.ShareCodeContent
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.welvavan.universal.entity.Address
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.hjq.toast.Toaster
import app.livedata.SingleLiveData
import app.mine.api.MineApi
import app.mine.api.SessionStore
import app.network.ApiResult
import app.network.handleResult
import app.share.ApiClient
import app.share.ShareApi
import app.util2.toJsonRequestBody
import app.util2.toRequestBody
import app.api2.ApiManager
import app.api2.ApiService
import com.welvavan.android.entity.MustTryGoods
import com.welvavan.android.entity.MustTryStore
import com.welvavan.android.entity.StoreNearby

class CushionMerchantViewModel : LoadingViewModel() {
    /**
     * Obtained on first use, so the session singleton is read only when the first request is made;
     * almost every loader in this class goes through it.
     */
    private val cushionService: MineApi by lazy { SessionStore.getInstance().service }
    /**
     * Only createShare uses this service.
     */
    private val serviceShare: ShareApi by lazy { ApiClient.getClient().service }

    val orderResult = SingleLiveData<ResCushionMerchantOrder>()

    val shareCode = SingleLiveData<String>()
    val totalPrice: SingleLiveData<Double> = SingleLiveData<Double>()
    /**
     * Nullable so that a failed loadOrders replaces the previous page with null instead of keeping
     * stale rows.
     */
    val orderList: SingleLiveData<BaseListResponse.Data<List<CushionMerchantOrder>>?> =
        SingleLiveData<BaseListResponse.Data<List<CushionMerchantOrder>>?>()
    val cushionGrades: SingleLiveData<List<CushionMerchantCushionGrade>> =
        SingleLiveData<List<CushionMerchantCushionGrade>>()
    val cushionCategories: SingleLiveData<List<CushionMerchantCushionCategory>> =
        SingleLiveData<List<CushionMerchantCushionCategory>>()

    /**
     * 是否选中券
     */
    val headSelectedTicket = SingleLiveData<Boolean>()

    /**
     * 商品列表数据
     */
    val goodsList = SingleLiveData<BaseListResponse.Data<List<CushionMerchantGoodsNew>>>()

    /**
     * 共享的商品数据
     */
    val shareGoodsList = SingleLiveData<BaseListResponse.Data<List<CushionMerchantShareGoods>?>>()

    val storeInfo = SingleLiveData<StoreInfo>()

    val address: SingleLiveData<Address?> = SingleLiveData()

    /**
     * 结算确认信息
     */
    val confirmOrderInfo = SingleLiveData<ConfirmOrderInfoResponse?>()

    /**
     * 创建订单返回的分享文本信息
     */
    val shareText = SingleLiveData<String>()

    /**
     * On success the category list from the response body replaces the current value; every
     * failure branch leaves cushionCategories unchanged, so observers keep the old list while the
     * user sees the error.
     */
    fun loadCushionCategories() {
        launch(true) {
            // 查询垫枕种类
            when (val result = cushionService.getGoodsCategories()) {
                is ApiResult.Success -> {
                    cushionCategories.value = result.body.data
                }

                is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
                is ApiResult.NetworkError -> Toaster.show(result.error.message)
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> Toaster.show(result.error.message)
            }
        }
    }

    /**
     * Returns without a request when either grade or category is null. Otherwise it posts a fixed
     * page size of 10, with the grade id as padId, the category id as padCategoryId and the
     * category's identification as explains. For example, a pageNo of 2 sends pageNo 2 with
     * pageSize 10.
     */
    fun loadGoods(
        pageNo: Int,
        grade: CushionMerchantCushionGrade?,
        category: CushionMerchantCushionCategory?
    ) {
        if (grade == null) return
        if (category == null) return
        launch(true) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("pageNo", pageNo)
            jsonObject.addProperty("pageSize", 10)
            jsonObject.addProperty("padId", grade.id)
            jsonObject.addProperty("padCategoryId", category.id)
            jsonObject.addProperty("explains", category.identification)
            // 任何失败都置空列表
            goodsList.value = cushionService.queryGoodsList(jsonObject.toRequestBody()).handleResult(false, false)?.data
        }
    }

    fun loadCushionGrades() {
        launch(true) {
            // 查询垫枕等级
            when (val result = cushionService.getAllCushionGrades()) {
                is ApiResult.Success -> {
                    cushionGrades.value = result.body.data
                }

                is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
                is ApiResult.NetworkError -> Toaster.show(result.error.message)
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> Toaster.show(result.error.message)
            }
        }
    }

    /**
     * The let block ends in an assignment and so yields Unit, which means the elvis branch runs
     * only when handleResult gives null. An empty address list is handled by getOrNull(0) instead;
     * both cases leave address null.
     */
    fun loadFirstOrder() {
        launch {
            cushionService.getUniversalAddressList().handleResult(false)?.let { addresses ->
                address.value = addresses.data.getOrNull(index = 0)
            } ?: also {
                address.value = null
            }
        }
    }

    fun setHeadSelectedTicket(isHeadSelectedTicket: Boolean) {
        headSelectedTicket.value = isHeadSelectedTicket
    }

    fun onGoodsSelected(
        goods: CushionMerchantGoodsNew,
        skuSelectedIndex: Int,
        count: Int,
        authenticLatLng: LatLng?,
        result: RegeocodeAddress?
    ) {

    }

    /**
     * Serializes the post with a new Gson instance and sends it as a JSON body. On success,
     * shareText receives the body's data string; on failure shareText is not written, so observers
     * see nothing new.
     */
    fun createOrder(post: PostCreateCushionOrder) {
        launch(true, showDialogMessage = "创建订单中...") {
            // 创建订单
            val jsonString = GsonBuilder().create().toJson(post)
            val requestBody = jsonString.toJsonRequestBody()
            when (val result = cushionService.createPadOrder(requestBody)) {
                is ApiResult.Success -> {
                    shareText.value = result.body.data
                }

                is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
                is ApiResult.NetworkError -> Toaster.show(result.error.message)
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> Toaster.show(result.error.message)
            }
        }
    }

    fun deleteOrder(orderId: String?) {
        // A null or empty id sends no request, and the result of the call is discarded.
        if (orderId.isNullOrEmpty()) return
        launch {
            cushionService.getShareIncome(orderId).handleResult(false)
        }
    }

    /**
     * The defaults request the first page of ten orders.
     */
    fun loadOrders(pageNo: Int = 1, pageSize: Int = 10) {
        launch {
            val jsonObject = JsonObject()
            jsonObject.addProperty("pageNo", pageNo)
            jsonObject.addProperty("pageSize", pageSize)
            // 任何失败都置空列表
            orderList.value = cushionService.queryCushionOrders(jsonObject.toRequestBody()).handleResult(false, false)?.data
        }
    }

    /**
     * explains, pageNo and pageSize 10 are always sent; an empty parentOrderId omits the orderId
     * field entirely instead of sending an empty value.
     */
    fun loadShareGoods(identification: String, pageNo: Int, parentOrderId: String) {
        launch{
            val jsonObject = JsonObject()
            jsonObject.addProperty("explains", identification)
            jsonObject.addProperty("pageNo", pageNo)
            if (parentOrderId.isNotEmpty()) {
                jsonObject.addProperty("orderId", parentOrderId)
            }

            jsonObject.addProperty("pageSize", 10)

            val result = cushionService.getShareGoods(jsonObject.toRequestBody())
            // A failed page reaches the screen as null, so it can end its load-more.
            if (result !is ApiResult.Success) shareGoodsList.value = null
            when (result) {
                is ApiResult.Success -> {
                    val value: BaseDataResponse<CushionMerchantShareGoodsResponse> = result.body
                    // storeInfo is posted before the list, so an observer reacting to
                    // shareGoodsList can already read the matching store info.
                    storeInfo.value = value.data.storeInfo
                    /**设置商品分页 当前页面pageNum*/
                    shareGoodsList.value = value.data.goodsListVO.run {
                        BaseListResponse.Data(
                            records,
                            total,
                            pageNum
                        )
                    }
                }

                is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
                is ApiResult.NetworkError -> Toaster.show(result.error.message)
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> Toaster.show(result.error.message)
            }
        }
    }

    /**
     * On success totalPrice gets the body's Double; a failure only reports the error and keeps the
     * last total.
     */
    fun loadTotalPrice() {
        launch {
            // 获取订单总金额
            when (val result = cushionService.getOrderEarningsTotal()) {
                is ApiResult.Success -> {
                    totalPrice.value = result.body.data
                }

                is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
                is ApiResult.NetworkError -> Toaster.show(result.error.message)
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> Toaster.show(result.error.message)
            }
        }
    }

    /**
     * A non-null checkout result has the caller's totalPiece (0 by default) written into the
     * response object before it is posted, so observers get the piece count together with the
     * preview. A null result posts null to confirmOrderInfo.
     */
    fun submitCheckout(post: PostCheckout, totalPiece: Int = 0) {
        launch {
            val json = GsonBuilder().create().toJson(post)
            val toJsonRequestBody = json.toJsonRequestBody()
            val checkoutPad = cushionService.checkoutOrder(toJsonRequestBody).handleResult()
            if (checkoutPad != null) {
                val appOrderPreviewInfo: ConfirmOrderInfoResponse = checkoutPad.data
                appOrderPreviewInfo.totalPiece = totalPiece
                confirmOrderInfo.value = appOrderPreviewInfo
            } else {
                confirmOrderInfo.value = null
            }
        }
    }

    fun createShare(share: CreateShare) {
        launch(true) {
            // 调用分享接口生成分享文本
            val jsonString = GsonBuilder().create().toJson(share)
            val requestBody = jsonString.toJsonRequestBody()

            // Uses the share service, not the cushion service. On success the text is the template
            // from ShareCodeContent, formatted with an empty argument, followed by the returned
            // data string.
            when (val result = serviceShare.createShare(requestBody)) {
                is ApiResult.Success -> {
                    val decodeContent =
                        String.format(ShareCodeContent.content, "") + result.body.data
                    shareCode.value = decodeContent
                }

                is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
                is ApiResult.NetworkError -> Toaster.show(result.error.message)
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> Toaster.show(result.error.message)
            }
        }
    }

    // ======================== 必试好物（分享链接落地页） ======================== //

    private val appService: ApiService by lazy { ApiManager.default.service }

    /** 分享的商品 */
    val mustTryGoodsLiveData = SingleLiveData<MustTryGoods>()

    /** 分享的店铺 */
    val mustTryStoreLiveData = SingleLiveData<MustTryStore>()

    /** 按分享价格推荐的垫商商品 */
    val goodsNewLiveData = SingleLiveData<CushionMerchantGoodsNew>()

    /** 按输入金额查到的商品 */
    val shareGoodsLiveData = SingleLiveData<BaseListResponse.Data<List<CushionMerchantGoodsNew>>>()

    /** 附近商家 */
    val storeNearbyLiveData = SingleLiveData<BaseListResponse.Data<List<StoreNearby>>>()

    //绑定邀请人
    fun bindReferrer(inviteCode: String?) {
        // A null or empty invite code sends nothing; the response is not read or posted anywhere.
        if (inviteCode.isNullOrEmpty()) return
        launch {
            val body = JsonObject().apply { addProperty("inviteCode", inviteCode) }.toRequestBody()
            appService.createScanReferrer(body).handleResult(false, false)
        }
    }

    /**
     * 分享的商品（type 1）或店铺（其他）；没有分享内容时不请求
     */
    fun toggleRelation(type: Int, unifiedId: String, userId: String) {
        // An empty unifiedId sends no request. type 1 asks the goods endpoint and any other value
        // asks the store endpoint, all with the same body of type, unifiedId and userId.
        if (unifiedId.isEmpty()) return
        launch {
            val body = JsonObject().apply {
                addProperty("type", type)
                addProperty("unifiedId", unifiedId)
                addProperty("userId", userId)
            }.toRequestBody()
            if (type == 1) {
                // Only a non-null result is posted, so a failed lookup keeps the previous goods
                // value.
                appService.getMustTryGoods(body).handleResult()?.let { mustTryGoodsLiveData.value = it.data }
            } else {
                appService.getMustTryStore(body).handleResult()?.let { mustTryStoreLiveData.value = it.data }
            }
        }
    }

    /**
     * 记录分享，并按分享价格取推荐商品
     */
    fun recordShare(userId: String, price: String) {
        // userId and price go through as arguments, not as a JSON body; the recommended goods are
        // posted only when handleResult returns a value.
        launch {
            appService.getRecommendation(userId, price).handleResult(false, false)?.let { goodsNewLiveData.value = it.data }
        }
    }

    /**
     * 按输入金额查询该分类的商品
     */
    fun submitPrice(identification: String, price: Int) {
        // Always requests page 1 with page size 10, sending the category identification as
        // explains and the entered amount as price.
        launch(true) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("pageNo", 1)
            jsonObject.addProperty("pageSize", 10)
            jsonObject.addProperty("explains", identification)
            jsonObject.addProperty("price", price)
            // Assigned directly, so a null result clears shareGoodsLiveData instead of keeping the
            // last goods found.
            shareGoodsLiveData.value = cushionService.queryGoodsList(jsonObject.toRequestBody()).handleResult()?.data
        }
    }

    /**
     * 附近商家；没有定位时不请求
     */
    fun getNearByStoreList(pageNo: Int, authenticLatLng: LatLng?) {
        // Without a location no request is made, and storeNearbyLiveData keeps its last page.
        if (authenticLatLng == null) return
        launch {
            val body = JsonObject().apply {
                // The coordinates come straight from the LatLng, latitude as lat and longitude as
                // lng, alongside the caller's pageNo and a page size of 10.
                addProperty("lat", authenticLatLng.latitude)
                addProperty("lng", authenticLatLng.longitude)
                addProperty("pageNo", pageNo)
                addProperty("pageSize", 10)
            }.toRequestBody()
            // Posts only a non-null result, so a failed page leaves the previous store list in
            // place.
            appService.getNearbyStores(body).handleResult()?.let { storeNearbyLiveData.value = it.data }
        }
    }
}
