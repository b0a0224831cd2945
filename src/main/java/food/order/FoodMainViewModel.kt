/*
 * Loads the food home data and the food search results through the shared API service inside
 * LoadingViewModel's launch, and publishes each result to LiveData that screens observe.
 */
package food.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiClient
import api.ApiService
import app.base.LoadingViewModel
import app.network.handleResult
import com.welvavan.android.food.entity.HomeData
import com.welvavan.android.food.entity.PostSearch
import com.welvavan.base.http.mode.BaseListResponse
import com.google.gson.GsonBuilder
import app.util2.toJsonRequestBody

class FoodMainViewModel : LoadingViewModel() {

    private val apiService: ApiService by lazy { ApiClient.getInstance().service }

    private val _homeData = MutableLiveData<HomeData?>()
    val homeData: LiveData<HomeData?> = _homeData

    private val _searchData = MutableLiveData<BaseListResponse<List<Any>>?>()
    val searchData: LiveData<BaseListResponse<List<Any>>?> = _searchData

    //美食首页导航菜单
    fun loadHomeData() {
        launch {
            // A null result from handleResult posts null home data.
            _homeData.value = apiService.getFoodHomeData().handleResult()?.data
        }
    }

    //搜索店铺或商品，失败时发 null
    fun loadSearchData(postSearch: PostSearch) {
        launch {
            // The search parameters are serialized to JSON with a default Gson and sent as the
            // request body.
            val body = GsonBuilder().create().toJson(postSearch).toJsonRequestBody()
            _searchData.value = apiService.searchFood(body).handleResult()
        }
    }
}
