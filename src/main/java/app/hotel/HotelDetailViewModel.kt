/*
 * Loads a hotel store's detail, its StoreVCR record and its consumption packs, each through the
 * lazily created hotel repository inside a coroutine, and publishes each result to its own
 * SingleLiveData holder. The detail and VCR loaders publish null on every failure, so observers
 * receive null. The pack loader leaves its holder untouched on failure and reports the error
 * instead. postHotel runs under launchSir and hands back a message string from its block.
 */
package app.hotel

import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.network.ApiResult
import app.util2.toJsonRequestBody as toRequestBody
import app.util2.toRequestBody
import com.welvavan.android.hotel.entity.HotelDetail
import com.welvavan.android.hotel.entity.PostHotel
import com.welvavan.android.food.entity.StoreConsumerPacking
import com.welvavan.base.http.mode.handlingApiExceptions
import com.welvavan.universal.entity.StoreVCR
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.hjq.toast.Toaster
import hotel.data.HotelRepository

class HotelDetailViewModel : LoadingViewModel() {
    val repository by lazy { HotelRepository.obtainInstance().service }
    /**
     * Written only inside this class; outside code reads it through storeVCRLiveData.
     */
    private val mutableStoreVcr = SingleLiveData<StoreVCR>()
    val storeVCRLiveData: SingleLiveData<StoreVCR> = mutableStoreVcr
    val hotelDetailLiveData = SingleLiveData<HotelDetail>()
    /**
     * Written only inside this class and exposed under the public name
     * storeConsumerPackingGoodsListLiveData.
     */
    private val mutableStoreConsumerPackingList = SingleLiveData<List<StoreConsumerPacking>>()
    val storeConsumerPackingGoodsListLiveData: SingleLiveData<List<StoreConsumerPacking>> =
        mutableStoreConsumerPackingList

    fun postHotel(post: PostHotel) {
        launchSir {
            // Empty on success, otherwise the error message to show
            var msg = ""
            // Fallback text used when a failure carries no message of its own.
            val errorMsg = "网络异常"
            val gson = GsonBuilder().create()
            val json = gson.toJson(post)
            val body = json.toRequestBody()
            val response = repository.getHotelStoreDetail(body)
            when (response) {
                is ApiResult.Success -> {
                    // On success msg stays empty and the detail body is published.
                    hotelDetailLiveData.setValue(response.body.data)
                }

                is ApiResult.ApiError -> {
                    // The shared handler runs, and msg still takes the server message, or the
                    // fallback when that message is null.
                    handlingApiExceptions(response.code, response.message)
                    msg = response.message ?: errorMsg
                    response.code
                    hotelDetailLiveData.setValue(null)
                }

                is ApiResult.NetworkError -> {
                    msg = response.error.message ?: errorMsg
                    hotelDetailLiveData.setValue(null)
                }

                is ApiResult.ServerError -> {
                    msg = errorMsg
                    hotelDetailLiveData.setValue(null)
                }

                is ApiResult.UnknownError -> {
                    msg = response.error.message ?: errorMsg
                    hotelDetailLiveData.setValue(null)
                }

                else -> {
                    // Reached for a null result, which gets the generic fallback message.
                    msg = errorMsg
                    hotelDetailLiveData.setValue(null)
                }
            }
        // The block's result is the message string, so a non-empty value marks a failed load.
        return@launchSir msg
        }
    }

    fun getStoreVcr(storeId: String?) {
        // A null or empty id returns before any coroutine starts, so no request is made and
        // mutableStoreVcr keeps whatever it held.
        if (storeId.isNullOrEmpty()) {
            return
        }
        launch {
            when (val response = repository.getStoreVcr(storeId)) {
                is ApiResult.Success -> {
                    mutableStoreVcr.setValue(response.body.data)
                }

                is ApiResult.ApiError -> {
                    response.message
                    response.code
                    // Every failure branch here ends by publishing null, with no toast or handler
                    // call, so the failure message is not shown.
                    mutableStoreVcr.setValue(null)
                }

                is ApiResult.NetworkError -> {
                    response.error.message
                    mutableStoreVcr.setValue(null)
                }

                is ApiResult.ServerError -> {
                    mutableStoreVcr.setValue(null)
                }

                is ApiResult.UnknownError -> {
                    response.error.message
                    mutableStoreVcr.setValue(null)
                }

                else -> {
                    mutableStoreVcr.setValue(null)
                }
            }
        }
    }

    fun getStoreConsumerPackingGoodsList(storeId: String?, sjBusinessMobile: String?) {
        launch {
            // Gson writes a null argument as JSON null, so storeId null and mobile "x" become
            // {"id":null,"sjBusinessMobile":"x"}; unlike getStoreVcr, there is no guard on an
            // empty id.
            val jsonObject = JsonObject().apply {
                addProperty("id", storeId)
                addProperty("sjBusinessMobile",sjBusinessMobile)
            }
            val body = jsonObject.toRequestBody()
            when (val response = repository.queryConsumptionPacks(body)) {
                is ApiResult.Success -> {
                    // Successful data replaces the list; the failure branches below leave it
                    // unchanged and only report.
                    mutableStoreConsumerPackingList.value = response.body.data
                }

                is ApiResult.ApiError -> {
                    handlingApiExceptions(response.code, response.message)
                }

                is ApiResult.NetworkError -> {
                    Toaster.show(response.error.message)
                }

                is ApiResult.ServerError -> {
                    Toaster.show("网络异常")
                }

                is ApiResult.UnknownError -> {
                    Toaster.show(response.error.message)
                }

                // A null result is ignored, with nothing published and nothing shown.
                null -> {}
            }
        }
    }
}
