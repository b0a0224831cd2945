/*
 * Attaches goods to a live broadcast or video and searches for goods. Each method turns its
 * request object into JSON with Gson, sends it as a JSON body, and then publishes the typed
 * response. hanging receives the attach result and searchResult receives the search page. Failures
 * take the same error and toast path as the gift view model.
 */
package app.live.gift

import app.base.LoadingViewModel
import app.live.data.LiveRepository
import app.livedata.SingleLiveData
import app.network.ApiResult
import app.util2.toJsonRequestBody
import com.welvavan.android.live.entity.PostLiveHangGoods
import com.welvavan.android.live.entity.PostSearch
import com.welvavan.android.live.entity.SearchResult
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.GsonBuilder
import com.hjq.toast.Toaster

/**
 * 挂货ViewModel
 */
class HangGoodsViewModel : LoadingViewModel() {

    private val apiService by lazy { LiveRepository.getOrCreate().service }

    private val searchResultMutable = SingleLiveData<BaseListResponse.Data<List<SearchResult>>>()
    val searchResult: SingleLiveData<BaseListResponse.Data<List<SearchResult>>>
        get() = searchResultMutable

    private val hangingMutable = SingleLiveData<Boolean>()
    val hanging: SingleLiveData<Boolean>
        get() = hangingMutable

    fun postHangGoods(post: PostLiveHangGoods) {
        // Passes a status string along with the two flags to launch, unlike the search call, which
        // uses launch's defaults.
        launch(true, false, "挂载中") {
            // Gson's default settings leave out null fields, so any unset property of post is
            // missing from the request body.
            val gson = GsonBuilder().create()
            val json = gson.toJson(post)
            val result = apiService.addLiveAndVideoGoods(json.toJsonRequestBody())
            when (result) {
                is ApiResult.Success -> {
                    val response = result.body as BaseDataResponse<Boolean>
                    // Publishes the server's Boolean as it arrives, so a successful call can still
                    // report false.
                    hangingMutable.value = response.data
                }
                is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.NetworkError -> Toaster.show(result.error.message)
                is ApiResult.UnknownError -> Toaster.show(result.error.message)
            }
        }
    }


    fun searchGoods(postSearch: PostSearch) {
        launch {
            val gson = GsonBuilder().create()
            val json = gson.toJson(postSearch)
            // Builds the body the same way as postHangGoods, but sends it to the searchRooms
            // endpoint.
            val result = apiService.searchRooms(json.toJsonRequestBody())
            when (result) {
                is ApiResult.Success -> {
                    val response = result.body as BaseListResponse<List<SearchResult>>
                    // Publishes the whole Data wrapper instead of just the list inside it, so
                    // observers get every field of the response page.
                    searchResultMutable.value = response.data
                }
                is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.NetworkError -> Toaster.show(result.error.message)
                is ApiResult.UnknownError -> Toaster.show(result.error.message)
            }

        }

    }
}
