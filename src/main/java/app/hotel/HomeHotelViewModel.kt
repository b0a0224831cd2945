/*
 * Searches hotels for the home screen. searchHotels turns the search form into JSON with Gson,
 * sends it through the hotel repository inside a coroutine and publishes the returned list in
 * hotelListLiveData. Failures publish nothing; they go to the shared API-error handler or are
 * shown as a toast.
 */
package app.hotel

import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.network.ApiResult
import app.util2.toJsonRequestBody as toRequestBody
import com.welvavan.android.hotel.entity.HomeHotelItem
import com.welvavan.android.hotel.entity.PostSearchHomeHotel
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.GsonBuilder
import com.hjq.toast.Toaster
import hotel.data.HotelRepository

class HomeHotelViewModel : LoadingViewModel() {
    /**
     * Resolved on first access, which happens inside the coroutine of the first search.
     */
    val repository by lazy { HotelRepository.obtainInstance().service }
    val hotelListLiveData = SingleLiveData<List<HomeHotelItem>>()

    fun searchHotels(post: PostSearchHomeHotel) {
        launch {
            val gson = GsonBuilder().create()
            val json = gson.toJson(post)
            val body = json.toRequestBody()
            when (val response = repository.queryHomeHotels(body)) {
                is ApiResult.Success -> {
                    // Only the inner dataList of the response envelope reaches observers.
                    hotelListLiveData.value = response.body.data.dataList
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

                // A null result from the repository is ignored and nothing is published.
                null -> {}
            }
        }
    }
}
