/*
 * Backs the home screen: each public load or bind method starts a coroutine through the base
 * class's launch, calls one HomeApi endpoint and writes the outcome into a SingleLiveData field
 * that the screen observes. The festival list is the exception: it is a plain OkHttp GET of a
 * static JSON file, read in callbacks. Request bodies are either Gson JsonObjects built field by
 * field or whole entities serialized by Gson. Each reply is sorted by its ApiResult subtype:
 * Success fills a field, while failures go to handlingApiExceptions, become a toast or are
 * ignored, depending on the method. The methods share no state beyond these fields, so they can
 * run in any order.
 */
package home.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.base.LoadingViewModel
import app.home.api.HomeApi
import app.home.api.HomeApiClient
import app.livedata.SingleLiveData
import app.log.Logger
import app.network.ApiResult
import app.network.handleResult
import app.config.DomainConfig
import app.util.ToastUtils
import app.util2.toRequestBody
import com.amap.api.maps2d.model.LatLng
import com.welvavan.android.home.entity.ChinaFreeBuyFestival
import com.welvavan.android.home.entity.HomeData
import com.welvavan.android.home.entity.HomeLotteryEntity
import com.welvavan.android.home.entity.OfflineShop
import com.welvavan.android.home.entity.StoreSixTop
import com.welvavan.base.BaseApplication
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.welvavan.pay.entity.PostAddToCart
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.hjq.toast.Toaster
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import update.UpdateHttpClient
import java.io.IOException

/**
 * The application defaults to the global BaseApplication instance, so the view model can also be
 * built without a factory.
 */
class HomeViewModel(private val app: Application = BaseApplication.sApplication) : LoadingViewModel() {

    /**
     * Built on first use from the HomeApiClient singleton's service, so merely constructing the
     * view model makes no client call.
     */
    val repository: HomeApi by lazy { HomeApiClient.getInstance().service }


    // 线上特色坑位
    private val storeSixTopList = SingleLiveData<List<StoreSixTop>>()
    /**
     * Returns the same instance as the private field, typed identically, so observers and writers
     * share one object.
     */
    val storeSixTopListLive: SingleLiveData<List<StoreSixTop>> get() = storeSixTopList

    private val loadFailed = SingleLiveData<Boolean>()
    val loadFailedLive: SingleLiveData<Boolean> get() = loadFailed

    private val homeData = SingleLiveData<HomeData?>()
    val homeDataLive: SingleLiveData<HomeData?> get() = homeData

    private val chinaFreeBuyList = SingleLiveData<List<ChinaFreeBuyFestival>>()
    val chinaFreeBuyListLive: SingleLiveData<List<ChinaFreeBuyFestival>> get() = chinaFreeBuyList

    /**
     * Holds the whole paged response, not just the list, so the screen can read paging data along
     * with the shops.
     */
    val offlineShops = SingleLiveData<BaseListResponse<List<OfflineShop>>>()

    // 分页总页数
    val pageCount = SingleLiveData<Int>()

    // 线下推荐
    private val storeSixTopSpecialList = SingleLiveData<List<StoreSixTop>>()
    val storeSixTopSpecialListLive: SingleLiveData<List<StoreSixTop>> get() = storeSixTopSpecialList

    //添加购物车结果
    private val cartResult = SingleLiveData<Boolean>()
    /**
     * Assigned once at construction, so it is the same object as cartResult rather than a getter.
     */
    val cartResultLive: SingleLiveData<Boolean> = cartResult

    // 当前抽奖活动
    private val lotteryData = SingleLiveData<HomeLotteryEntity>()
    /**
     * Plain alias of lotteryData; both names refer to one object.
     */
    val lotteryResult = lotteryData

    fun bindInviteCode(inviteCode: String?) {
        // A null or empty code returns before any request or coroutine is started.
        if (inviteCode.isNullOrEmpty()) return
        launch(true) {
            val jsonObject = JsonObject().apply { addProperty("inviteCode", inviteCode) }
            when (val result = repository.createScanReferrer(jsonObject.toRequestBody())) {
                is ApiResult.Success -> {
                    result.body.let { response ->
                        ToastUtils.show("绑定成功")
                    }
                }

                is ApiResult.ApiError -> {
                    // 提供统一异常处理
                    handlingApiExceptions(result.code, null)
                    result.message
                    result.code

                }
                // 网络请求异常，超时，网络连接失败等
                is ApiResult.NetworkError -> {
                    // Shows the exception's own message, which is whatever text the caught error
                    // carries.
                    Toaster.show(result.error.message)
                }
                // 服务器异常，500 服务器内部错误，503 服务器不可用等
                is ApiResult.ServerError -> {
                    Toaster.show("网络异常")
                }
                // 未知异常，空指针等不属于上面列举的异常
                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
            }
        }
    }

    fun bindStore(storeId: String?, sjBusinessId: String?, sjBusinessMobile: String?) {
        // All three values are required; if any one is null or empty, nothing is sent.
        if (storeId.isNullOrEmpty() || sjBusinessId.isNullOrEmpty() || sjBusinessMobile.isNullOrEmpty()) return
        launch {
            val jsonObject = JsonObject().apply {
                addProperty("id", storeId)
                addProperty("sjBusinessId", sjBusinessId)
                addProperty("sjBusinessMobile", sjBusinessMobile)
            }
            // The store id and both sjBusiness fields travel together in one JSON body to
            // queryStore.
            when (val result = repository.queryStore(jsonObject.toRequestBody())) {
                is ApiResult.Success -> {
                    result.body.let { response ->
                        ToastUtils.show("绑定成功")
                    }
                }

                is ApiResult.ApiError -> {
                    // API errors receive both code and message; the network, server and unknown
                    // branches below show nothing to the user.
                    handlingApiExceptions(result.code, result.message)
                    result.message
                    result.code

                }
                // 网络请求异常，超时，网络连接失败等
                is ApiResult.NetworkError -> {
                    result.error.message
                }
                // 服务器异常，500 服务器内部错误，503 服务器不可用等
                is ApiResult.ServerError -> {
                }
                // 未知异常，空指针等不属于上面列举的异常
                is ApiResult.UnknownError -> {
                    result.error.message
                }
            }
        }
    }

    // 按经纬度分页加载线下门店
    fun loadShops(latLng: LatLng, curPage: Int = 1) {
        launch {

            val jsonObject = JsonObject().apply {
                // Page size is fixed at 10, so for example curPage 3 asks for the 21st to 30th
                // shops if the server counts pages from 1.
                addProperty("pageNo", curPage)
                addProperty("pageSize", 10)
                // Coordinates are sent as strings, not JSON numbers, using Double.toString
                // formatting.
                addProperty("lat", latLng.latitude.toString())
                addProperty( "lng", latLng.longitude.toString())
            }
            when (val result = repository.getOfflineShops(createRequestBody(jsonObject))) {
                is ApiResult.Success -> {
                    result.body.let { response ->
                        offlineShops.value = response
                    }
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

    //添加到购物车
    fun addToCart(cart: PostAddToCart) {
        launch(true) {

            val gson = GsonBuilder().create()
            // The whole PostAddToCart entity is serialized, so every field Gson can see ends up in
            // the request body.
            val jsonObject = gson.toJson(cart)
            when (val result = repository.addToCart(createRequestBody(jsonObject))) {
                is ApiResult.Success -> {
                    result.body.let { response ->
                        cartResult.value = response.data
                    }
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

    // 获取首页坑位服务的信息
    fun loadOnlineStoreTop() {
        launch {
            val jsonObject = JsonObject().apply {
                // positionName picks which slot's content getSlideshow returns;
                // loadOfflineStoreTop uses the same endpoint with a different name.
                addProperty("positionName", "APP线上特色")
                addProperty("platformName", "通用")
            }
            when (val result = repository.getSlideshow(jsonObject.toRequestBody())) {
                is ApiResult.Success -> {
                    // Because of generic erasure, this cast checks only that the body is a
                    // BaseDataResponse; the element type is not verified at this point.
                    val response = result.body as BaseDataResponse<List<StoreSixTop>>


                    storeSixTopList.value = response.data
                }

                is ApiResult.ApiError -> {

                }
                // 网络请求异常，超时，网络连接失败等
                is ApiResult.NetworkError -> {

                }
                // 服务器异常，500 服务器内部错误，503 服务器不可用等
                is ApiResult.ServerError -> {

                }
                // 未知异常，空指针等不属于上面列举的异常
                is ApiResult.UnknownError -> {

                }

            }
        }
    }

    fun loadOfflineStoreTop() {
        launch {
            val jsonObject = JsonObject().apply {
                addProperty("positionName", "APP线下特色")
                addProperty("platformName", "通用")
            }
            when (val result = repository.getSlideshow(jsonObject.toRequestBody())) {
                is ApiResult.Success -> {
                    // Same unchecked cast as in loadOnlineStoreTop, but the list goes to the
                    // offline recommendation field.
                    val response = result.body as BaseDataResponse<List<StoreSixTop>>
                    storeSixTopSpecialList.value = response.data
                }

                is ApiResult.ApiError -> {

                }
                // 网络请求异常，超时，网络连接失败等
                is ApiResult.NetworkError -> {
                }
                // 服务器异常，500 服务器内部错误，503 服务器不可用等
                is ApiResult.ServerError -> {

                }
                // 未知异常，空指针等不属于上面列举的异常
                is ApiResult.UnknownError -> {

                }
            }
        }
    }

    fun loadChinaFreeBuy() {
        launch {
            // The file is fetched from baseUrl plus a fixed path with a plain GET, bypassing
            // HomeApi and its ApiResult handling.
            val request = Request.Builder()
                .url(DomainConfig.baseUrl + "files/app/home/chinaFreeBuyFestivalData.json")
                .get()
                .build()
            // enqueue returns at once, so the surrounding coroutine ends before the reply arrives;
            // results are delivered through the callbacks below.
            UpdateHttpClient.getClient().newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // OkHttp calls back on its own thread; viewModelScope dispatches to the main
                    // thread, where the LiveData value is set.
                    viewModelScope.launch {
                        Logger.v("HomeFragmentVM", "获取中国购免节数据onFailure--->${e.message}")
                        // On failure observers receive an empty list rather than nothing, so they
                        // can tell the load finished.
                        chinaFreeBuyList.value = emptyList()
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    // A missing or unreadable body is treated as an empty JSON array, so it
                    // parses to an empty list instead of failing.
                    val string = try {
                        // The body is read and the response closed on the callback thread, before
                        // switching threads.
                        response.use { it.body?.string() } ?: "[]"
                    } catch (_: IOException) {
                        "[]"
                    }
                    viewModelScope.launch {
                        Logger.v("HomeFragmentVM", "获取中国购免节数据onResponse--->$string")
                        try {
                            val gson = GsonBuilder().create()
                            val listType =
                                object : TypeToken<List<ChinaFreeBuyFestival>>() {}.type
                            // Gson returns null for empty input; the !! turns that into an
                            // exception, which the catch below converts to an empty list.
                            chinaFreeBuyList.value = gson.fromJson<List<ChinaFreeBuyFestival>>(string, listType)!!
                        } catch (_: Exception) {
                            // Malformed JSON also ends here, so observers get an empty list for
                            // any reply that cannot be parsed.
                            chinaFreeBuyList.value = emptyList()
                        }
                    }
                }
            })
        }
    }


    companion object {
        /**
         * Factory for ViewModelProvider; it reads the Application from the creation extras.
         */
        val factory = viewModelFactory {
            initializer {
                createSavedStateHandle()
                // The cast requires the app's Application class to be BaseApplication, otherwise
                // creation throws ClassCastException.
                val application = (this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as BaseApplication)
                HomeViewModel(application)
            }
        }
    }

    fun loadLotteryInfo() {
        launch {
            // getCurrentLottery takes no request body; the current activity is decided by the
            // server.
            when (val result = repository.getCurrentLottery()) {
                is ApiResult.Success -> {
                    result.body.let { response ->
                        lotteryData.value = response.data
                    }
                }

                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                }
                // 网络请求异常，超时，网络连接失败等
                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }
                // 服务器异常，500 服务器内部错误，503 服务器不可用等
                is ApiResult.ServerError -> {
                    Toaster.show("网络异常")
                }
                // 未知异常，空指针等不属于上面列举的异常
                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
            }
        }
    }

    // 获取首页数据
    fun loadHomeData() {
        launch(true) {
            // handleResult returns the response on success or null otherwise; which errors it
            // reports is decided inside it.
            val result = repository.getHomeData().handleResult()
            result?.let {
                // The data may be null even when the call succeeded, since homeData accepts
                // HomeData?.
                homeData.value = result.data
            }
            if (result == null) {
                // Only a null result sets loadFailed; a successful call never resets it to false
                // here.
                loadFailed.value = true
            }
        }
    }

}
