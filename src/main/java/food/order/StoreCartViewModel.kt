/*
 * Fetches store and cart data from the ApiService and publishes each result through its own
 * SingleLiveData, a private holder with a public accessor. Each public method starts a coroutine,
 * awaits one ApiService call and branches on the ApiResult subtype. Success bodies are cast to
 * BaseDataResponse with the expected payload type, and their data is pushed to the matching
 * holder. On failure, the store VCR is cleared to null, the store detail block yields a message
 * string, and the cart and packing calls report through handlingApiExceptions or a toast without
 * touching their holder. The methods share only the service, so they can be called in any order.
 */
package food.order

import api.ApiClient
import api.ApiService
import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.network.ApiResult
import app.util2.toJsonRequestBody
import app.util2.toRequestBody
import com.welvavan.android.food.entity.CartData
import com.welvavan.android.food.entity.PostAddCartEntity
import com.welvavan.android.food.entity.PostDeleteCartEntity
import com.welvavan.android.food.entity.StoreConsumerPacking
import com.welvavan.android.food.entity.StoreData
import com.welvavan.android.food.entity.StoreGoods
import com.welvavan.android.food.entity.StoreType
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.welvavan.universal.entity.StoreVCR
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.hjq.toast.Toaster

class StoreCartViewModel : LoadingViewModel() {

    /**
     * The service is fetched from ApiClient on first use of apiService, not when the view model is
     * built.
     */
    private val apiLazy = lazy { ApiClient.getInstance().service }
    private val apiService: ApiService by apiLazy

    private val storeVcrData = SingleLiveData<StoreVCR>()
    /**
     * This is the same instance as storeVcrData, so observers can also set its value.
     */
    val storeVCRLiveData = storeVcrData
    fun getStoreVcr(storeId: String?) {
        // A null or empty id returns without a request, and the last published value stays as it
        // was.
        if (storeId.isNullOrEmpty()) {
            return
        }

        launch {
            when (val result = apiService.getStoreVcr(storeId)) {
                is ApiResult.Success -> {
                    val response: BaseDataResponse<StoreVCR> =
                        result.body as BaseDataResponse<StoreVCR>
                    storeVcrData.value = response.data
                }

                is ApiResult.ApiError -> {
                    // Every failure branch posts null, so observers must treat null as a failed
                    // load.
                    storeVcrData.setValue(null)
                }

                is ApiResult.NetworkError -> {
                    storeVcrData.setValue(null)
                }

                is ApiResult.ServerError -> {
                    storeVcrData.setValue(null)
                }

                is ApiResult.UnknownError -> {
                    storeVcrData.setValue(null)
                }

                else -> {
                    storeVcrData.setValue(null)
                }
            }
        }
    }


    private val storeDetailData = SingleLiveData<StoreData>()
    val storeDetailLiveData: SingleLiveData<StoreData>
        get() = storeDetailData

    // Returns an error message, or an empty string when the store detail was loaded
    fun loadStoreDetail(storeId: String, sjBusinessMobile: String, sjBusinessId: String) {

        launchSir {
            // Built as a JSON object so the three values go in one request body under these exact
            // keys.
            val jsonObject = JsonObject().apply {
                addProperty("storeId", storeId)
                addProperty("sjBusinessMobile", sjBusinessMobile)
                addProperty("sjBusinessId", sjBusinessId)
            }

            when (val result = apiService.getStoreDetail(jsonObject.toRequestBody())) {
                is ApiResult.Success -> {
                    val response: BaseDataResponse<StoreData> =
                        result.body as BaseDataResponse<StoreData>
                    val allGoodsList = ArrayList<StoreGoods>()
                    // Flattens the goods of every StoreType into one list, in type order. Each
                    // item is tagged with its group's id and typeName first. For example, type A
                    // with 2 goods and type B with 3 gives 5 entries, and the first 2 carry A's
                    // id.
                    response.data.details.forEach { storeType: StoreType ->
                        val list = storeType.list
                        list.forEach {
                            it.typeId = storeType.id
                            it.typeName = storeType.typeName
                        }
                        allGoodsList.addAll(list)
                    }
                    // The goods in allGoodsList are the same objects held in details, so the tags
                    // are visible through both.
                    response.data.allGoodsList = allGoodsList
                    // The data is published only after allGoodsList is filled, so observers never
                    // see it without the flat list.
                    storeDetailData.setValue(response.data)
                    ""
                }

                is ApiResult.ApiError -> {
                    // API errors pass to the shared handler and also yield the server message, or
                    // the fixed fallback text when it is null.
                    handlingApiExceptions(result.code, result.message)
                    (result.message ?: "网络异常")
                }

                is ApiResult.NetworkError -> (result.error.message ?: "网络异常")

                is ApiResult.ServerError -> "网络异常"

                is ApiResult.UnknownError -> (result.error.message ?: "网络异常")

                else -> "网络异常"
            }
        }
    }

    private val addCartData = SingleLiveData<CartData>()
    val addCartLiveData: SingleLiveData<CartData>
        get() = addCartData
    fun addCart(post: PostAddCartEntity) {

        launch(true) {
            // A new Gson is created on each call to serialize the whole entity into the JSON
            // request body.
            val gson = GsonBuilder().create()
            val json = gson.toJson(post)
            val body = json.toJsonRequestBody()
            when (val result = apiService.addCart(body)) {
                is ApiResult.Success -> {
                    val response = (result.body as BaseDataResponse<CartData>)
                    // Only success updates addCartLiveData. Failures show a message and leave
                    // observers untouched.
                    addCartData.setValue(response.data)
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

    private val deleteCartData = SingleLiveData<CartData>()
    val deleteCartLiveData: SingleLiveData<CartData>
        get() = deleteCartData
    /**
     * Follows the same request and result handling as addCart, but publishes to
     * deleteCartLiveData.
     */
    fun deleteCart(post: PostDeleteCartEntity) {

        launch(true) {
            val gson = GsonBuilder().create()
            val json = gson.toJson(post)
            val body = json.toJsonRequestBody()

            when (val result = apiService.deleteCart(body)) {
                is ApiResult.Success -> {
                    val response = (result.body as BaseDataResponse<CartData>)
                    deleteCartData.setValue(response.data)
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


    private val packingGoodsData = SingleLiveData<List<StoreConsumerPacking>>()
    val storeConsumerPackingGoodsListLiveData = packingGoodsData
    fun getStoreConsumerPackingGoodsList(storeId: String?, sjBusinessMobile: String?) {
        launch {

            // The store id goes under the key "id", not "storeId" as in loadStoreDetail. Gson
            // stores null arguments as JSON null, because this method has no null guard.
            val jsonObject = JsonObject().apply {
                addProperty("id", storeId)
                addProperty("sjBusinessMobile", sjBusinessMobile)
            }
            val body = jsonObject.toRequestBody()
            when (val result = apiService.getStoreConsumerPackingGoodsList(body)) {
                is ApiResult.Success -> {
                    val response = (result.body as BaseDataResponse<List<StoreConsumerPacking>>)
                    // The whole list is published as one value. Failure branches below leave the
                    // previous list in place.
                    packingGoodsData.setValue(response.data)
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

}
