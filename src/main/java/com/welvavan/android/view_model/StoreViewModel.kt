/*
 * Loads the data for a store page from the backend and publishes each result to its own observable
 * holder. Each public request method builds a Gson JsonObject body, turns it into a request body,
 * calls ApiService inside a coroutine, and writes the success payload into its private
 * SingleLiveData. The public read-only properties expose those holders. Failures are handled
 * differently per method: the VCR and banner loads publish null, the nearby-store and packing
 * loads show a toast or call handlingApiExceptions, and the product loads ignore them. Only
 * getStoreDetail returns a Job and reads shared mutable state, a failure counter that allows one
 * retry with the identifiers in the companion object.
 */
package com.welvavan.android.view_model

import com.amap.api.maps2d.model.LatLng
import com.welvavan.android.food.entity.StoreConsumerPacking
import com.welvavan.android.entity.StoreHotProduct
import com.welvavan.android.entity.StoreMainProduct
import com.welvavan.android.entity.StoreNearby
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.welvavan.universal.entity.StoreDetail
import com.welvavan.universal.entity.StoreVCR
import com.google.gson.JsonObject
import com.hjq.toast.Toaster
import app.api2.ApiManager
import app.api2.ApiService
import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.network.ApiResult
import app.network.handleResult
import app.util2.toRequestBody

class StoreViewModel : LoadingViewModel() {
    /**
     * Counts failed getStoreDetail outcomes over the life of this ViewModel, including failures of
     * the fallback request. It only ever grows, so the fallback request is made at most once per
     * instance.
     */
    private var questStoreDetailCount = 0;

    /**
     * The service is fetched from ApiManager on the first request rather than when the ViewModel
     * is built.
     */
    private val appService: ApiService by lazy {
        ApiManager.default.service
    }

    /**
     * Each holder pairs a private writable SingleLiveData, which only this class's request methods
     * write, with a public getter that returns the same instance.
     */
    private val _storeVCRLiveData = SingleLiveData<StoreVCR?>()
    val storeVCRLiveData: SingleLiveData<StoreVCR?>
        get() = _storeVCRLiveData

    private val _storeDetailLiveData = SingleLiveData<StoreDetail>()
    val storeDetailLiveData: SingleLiveData<StoreDetail>
        get() = _storeDetailLiveData

    private val _storeHostProductsLiveData = SingleLiveData<List<StoreHotProduct>?>()
    val storeHostProductsLiveData: SingleLiveData<List<StoreHotProduct>?>
        get() = _storeHostProductsLiveData

    private val _bannerListLiveData = SingleLiveData<List<String>?>()
    val bannerListLiveData: SingleLiveData<List<String>?>
        get() = _bannerListLiveData

    private val _storeMainProductsLiveData =
        SingleLiveData<BaseListResponse.Data<List<StoreMainProduct>>>()
    val storeMainProductsLiveData: SingleLiveData<BaseListResponse.Data<List<StoreMainProduct>>>
        get() = _storeMainProductsLiveData

    private val _storeConsumerPackingGoodsListLiveData =
        SingleLiveData<List<StoreConsumerPacking>?>()
    val storeConsumerPackingGoodsListLiveData: SingleLiveData<List<StoreConsumerPacking>?>
        get() = _storeConsumerPackingGoodsListLiveData

    private val _storeMainRecommendProductsLiveData =
        SingleLiveData<BaseListResponse.Data<List<StoreMainProduct>>>()
    val storeMainRecommendProductsLiveData: SingleLiveData<BaseListResponse.Data<List<StoreMainProduct>>>
        get() = _storeMainRecommendProductsLiveData

    private val _storeNearbyLiveData =
        SingleLiveData<BaseListResponse.Data<List<StoreNearby>>?>()
    val storeNearbyLiveData: SingleLiveData<BaseListResponse.Data<List<StoreNearby>>?>
        get() = _storeNearbyLiveData

    fun getStoreVcr(storeId: String?) {
        // A null or empty id returns before any request is made, so observers receive nothing
        // rather than a null.
        if (storeId.isNullOrEmpty()) {
            return
        }
        launch {
            val result = appService.getVcrInfoByStoreId(storeId)
            when (result) {
                is ApiResult.Success -> {
                    val response = result.body
                    _storeVCRLiveData.value = response.data
                }
                is ApiResult.ApiError -> {
                    result.message
                    result.code
                    // Every non-success outcome publishes null, so an observer can clear the VCR
                    // view instead of keeping stale data.
                    _storeVCRLiveData.value = null
                }
                is ApiResult.NetworkError -> {
                    result.error.message
                    _storeVCRLiveData.value = null
                }
                is ApiResult.ServerError -> {
                    _storeVCRLiveData.value = null
                }
                is ApiResult.UnknownError -> {
                    result.error.message
                    _storeVCRLiveData.value = null
                }
                else -> {
                    _storeVCRLiveData.value = null
                }
            }
        }
    }

    fun getHotProduct(storeId: String?, sjBusinessMobile: String?, sjBusinessId: String?) {
        launch {
            val params = JsonObject().apply {
                addProperty("sjBusinessMobile", sjBusinessMobile)
                addProperty("sjBusinessId", sjBusinessId)
                addProperty("storeId", storeId)
                // The store, merchant id and merchant mobile are sent as given, even when null,
                // and the top count is fixed at 5.
                addProperty("topNumber", 5)
            }
            val body = params.toRequestBody()
            val result = appService.getGoodsTopSort(body)
            when (result) {
                is ApiResult.Success -> {
                    val response = result.body
                    // Only Success updates the holder. The empty error branches below leave the
                    // previous value in place and show nothing to the user.
                    _storeHostProductsLiveData.value = response.data
                }
                is ApiResult.ApiError -> {
                }
                is ApiResult.NetworkError -> {
                }
                is ApiResult.ServerError -> {
                }
                is ApiResult.UnknownError -> {
                }
            }
        }
    }

    fun getStoreDetail(
        storeId: String?,
        sjbusinessid: String?,
        sjbusinessmobile: String?
    ): kotlinx.coroutines.Job = launchSir {
        // Holds the message from the last failure handled in this call. It keeps its initial value
        // when the request succeeds.
        var errorMsg = ""

        // On the first failure the default store is requested once
        fun onFailure(msg: String) {
            if (questStoreDetailCount == 0) {
                // Trace: the first failure finds the counter at 0 and starts a separate request
                // with the companion identifiers, then raises the counter to 1. That fallback's
                // own failure is seen after the increment, so it finds a non-zero counter and does
                // not retry again.
                getStoreDetail(JKC_StoreId, JKC_Businessid, JKC_Businessmobile)
            }
            questStoreDetailCount++
            errorMsg = msg
        }

        val body = JsonObject().apply {
            addProperty("id", storeId)
            addProperty("sjBusinessId", sjbusinessid)
            addProperty("sjBusinessMobile", sjbusinessmobile)
        }.toRequestBody()
        when (val result = appService.getStoreDetail(body)) {
            is ApiResult.Success -> {
                // A successful fallback request also lands here, replacing whatever the screen
                // showed with the companion store's details.
                _storeDetailLiveData.value = result.body.data
            }
            is ApiResult.ApiError -> {
                // Only the code is passed on here. The message is kept for errorMsg instead.
                handlingApiExceptions(result.code, null)
                // A missing server message is replaced with the same fixed text used by the other
                // failure branches.
                val msg = result.message ?: "网络异常"
                result.code
                onFailure(msg)
            }
            is ApiResult.NetworkError -> {
                onFailure(result.error.message ?: "网络异常")
            }
            is ApiResult.ServerError -> {
                onFailure("网络异常")
            }
            is ApiResult.UnknownError -> {
                onFailure(result.error.message ?: "网络异常")
            }
            else -> {
                // The else branch keeps the when exhaustive as an expression, and any unlisted
                // outcome is treated as a failure.
                onFailure("网络异常")
            }
        }

        // As the block's last expression, errorMsg becomes the block's value, holding the message
        // of this call's own failure.
        errorMsg
    }

    fun getNearByStoreList(pageNo: Int = 1, authenticLatLng: LatLng?) {
        // Without a location no request is sent and the nearby list is left unchanged.
        if (authenticLatLng == null) return
        launch {
            val paramsBody = JsonObject().apply {
                addProperty("lat", authenticLatLng.latitude)
                addProperty("lng", authenticLatLng.longitude)
                addProperty("pageNo", pageNo)
                // Page size is fixed at 10 regardless of the caller. pageNo defaults to 1, so a
                // first call may pass only the location.
                addProperty("pageSize", 10)
            }.toRequestBody()
            val result = appService.getNearbyStores(paramsBody)
            when (result) {
                is ApiResult.Success -> {
                    _storeNearbyLiveData.value = result.body.data
                }
                is ApiResult.ApiError -> {
                    // Unlike getStoreDetail, both the code and the server message are handed to
                    // handlingApiExceptions here.
                    handlingApiExceptions(result.code, result.message)
                }
                is ApiResult.NetworkError -> {
                    // Network and unknown failures show the exception's own message, while server
                    // errors show the fixed text.
                    Toaster.show(result.error.message)
                }
                is ApiResult.ServerError -> {
                    Toaster.show("网络异常")
                }
                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
            }
        }
    }

    fun getStoreProducts(
        storeId: String?,
        actionType: Int = -1,
        pageNo: Int = 1,
        pageSize: Int = 10
    ) {
        launch {
            val params = JsonObject().apply {
                addProperty("storeId", storeId)
                // Only goods with enabled and authStatus both equal to 1 are requested.
                addProperty("enabled", 1)
                addProperty("authStatus", 1)
                addProperty("pageNo", pageNo)
                addProperty("pageSize", pageSize)
                // -1 marks "no filter": with the default the actionType key is left out, and with,
                // say, actionType = 3 the body gains "actionType": 3.
                if (actionType != -1) {
                    addProperty("actionType", actionType)
                }
            }.toRequestBody()
            // Failures leave the previous page in place and report nothing.
            val result = appService.getGoodsPage(params)
            when (result) {
                is ApiResult.Success -> {
                    val response = result.body
                    // The full page wrapper is published, not just the list, so observers receive
                    // whatever paging fields BaseListResponse.Data carries.
                    _storeMainProductsLiveData.value = response.data
                }
                is ApiResult.ApiError -> {
                }
                is ApiResult.NetworkError -> {
                }
                is ApiResult.ServerError -> {
                }
                is ApiResult.UnknownError -> {
                }
            }
        }
    }

    fun getRecommendProducts(
        pageNo: Int = 1,
        pageSize: Int = 10
    ) {
        launch {
            val params = JsonObject().apply {
                // This uses the same goods-page endpoint and filters as getStoreProducts but sends
                // no storeId or actionType.
                addProperty("enabled", 1)
                addProperty("authStatus", 1)
                addProperty("pageNo", pageNo)
                addProperty("pageSize", pageSize)
            }.toRequestBody()
            val result = appService.getGoodsPage(params)
            when (result) {
                is ApiResult.Success -> {
                    val response = result.body
                    // The result goes to a separate holder, so a recommended list does not
                    // overwrite the store's own product list.
                    _storeMainRecommendProductsLiveData.value = response.data
                }
                is ApiResult.ApiError -> {
                }
                is ApiResult.NetworkError -> {
                }
                is ApiResult.ServerError -> {
                }
                is ApiResult.UnknownError -> {
                }
            }
        }
    }

    /**
     * 查询banner
     */
    fun getStoreBanner(storeId: String?, sjBusinessMobile: String?, sjBusinessId: String?) {
        launch {
            val params = JsonObject().apply {
                addProperty("sjBusinessMobile", sjBusinessMobile)
                addProperty("sjBusinessId", sjBusinessId)
                addProperty("storeId", storeId)
                // typeId and enabled are fixed values sent along with the caller's store and
                // merchant fields.
                addProperty("typeId", 2)
                addProperty("enabled", 1)
            }
            val body = params.toRequestBody()
            val result = appService.getStorePics(body)
            // Here handleResult turns the result into a response or null, instead of branching on
            // the ApiResult cases as the other methods do.
            when (val response = result.handleResult(false, false)) {
                null -> {
                    // Any null from handleResult publishes null, letting the banner observer clear
                    // itself.
                    _bannerListLiveData.value = null
                }
                else -> {
                    _bannerListLiveData.value = response.data
                }
            }
        }
    }

    fun getStoreConsumerPackingGoodsList(
        storeId: String?,
        sjBusinessMobile: String?
    ) {
        launch {
            val body = JsonObject().apply {
                // The store id is sent under the key "id", matching the detail request rather than
                // the "storeId" key used elsewhere.
                addProperty("id", storeId)
                addProperty("sjBusinessMobile", sjBusinessMobile)
            }.toRequestBody()
            val result = appService.getEntertainmentConsumptionPacks(body)
            when (result) {
                is ApiResult.Success -> {
                    val response = result.body
                    // On success the packing list is published. The failure branches below only
                    // notify and leave the previous list unchanged.
                    _storeConsumerPackingGoodsListLiveData.value = response.data
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                }
                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }
                is ApiResult.ServerError -> {
                    Toaster.show("网络异常")
                }
                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
            }
        }
    }

    /**
     * These identifiers are used only by getStoreDetail's one-time fallback request after a
     * failure.
     */
    companion object {
        const val JKC_StoreId = "880412815679438848"
        const val JKC_Businessid = "880401217300611073"
        const val JKC_Businessmobile = "13000000000"
    }
}
