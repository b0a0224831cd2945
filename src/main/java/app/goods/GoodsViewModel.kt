/*
 * Fetches goods categories and a paged goods list through a lazily created Retrofit service, and
 * publishes each result to single-event live data that callers read through the getters. A caller
 * observes getCategories or getOnlineGoods, then calls loadCategories or loadOnlineGoods, each of
 * which runs its request inside launch. A successful response sets the live data value. A failed
 * category load posts null, while a failed goods load only shows a toast or does nothing, so the
 * goods value keeps its previous content.
 */
package app.goods

import app.base.LoadingViewModel
import app.goods.api.GoodsApi
import app.goods.api.GoodsRetrofitClient
import app.livedata.SingleLiveData
import app.network.ApiResult
import app.util2.toRequestBody
import com.welvavan.android.goods.entity.Category
import com.welvavan.android.goods.entity.GetGoods
import com.welvavan.android.goods.entity.OlineGoods
import com.welvavan.base.http.mode.BaseListResponse
import com.google.gson.JsonObject
import com.hjq.toast.Toaster

class GoodsViewModel : LoadingViewModel(){

    /**
     * The service is resolved on the first getApiService call, not when the view model is built.
     */
    private val apiLazy = lazy { GoodsRetrofitClient.touch().service }

    private val categoryData = SingleLiveData<List<Category>?>()
    /**
     * This is the same object as categoryData, so the getter hands out the writable instance.
     */
    private val categoryLive = categoryData

    private val goodsData = SingleLiveData<BaseListResponse.Data<List<OlineGoods>>?>()
    private val goodsLive = goodsData

    private fun getApiService(): GoodsApi {
        return apiLazy.value
    }

    fun getCategories(): SingleLiveData<List<Category>?> {
        return categoryLive
    }

    fun getOnlineGoods(): SingleLiveData<BaseListResponse.Data<List<OlineGoods>>?> {
        return goodsLive
    }

    fun loadOnlineGoods(post: GetGoods) {
        // 加载商品列表
        launch {
            val json = JsonObject().apply {
                // An actionType of -1 leaves the key out of the body, so the request then carries
                // six properties instead of seven.
                if (post.actionType != -1) {
                    addProperty("actionType", post.actionType)
                }
                addProperty("categoryId", post.categoryId)
                addProperty("authStatus", post.authStatus)
                addProperty("goodsType", post.goodsType)
                addProperty("enabled", post.enabled)
                addProperty("pageSize", post.pageSize)
                addProperty("pageNo", post.pageNo)
            }
            when (val result = getApiService().getGoodsList(json.toRequestBody())) {
                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }

                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }

                is ApiResult.ApiError -> {

                }

                is ApiResult.ServerError -> {
                    Toaster.show("网络异常")
                }

                is ApiResult.Success -> {
                    val response = result.body
                    val data = response.data
                    // This can be null, because the live data type allows it.
                    goodsData.value = data
                }
            }
        }
    }

    fun loadCategories() {
        launch {
            when( val result = getApiService().getCategoryList()){
                is ApiResult.ApiError -> {
                    result.message
                    result.code
                    // Every failure is posted as null, so observers cannot tell the kind of
                    // failure apart.
                    categoryData.value = null
                }

                is ApiResult.NetworkError -> {
                    result.error.message
                    categoryData.value = null
                }

                is ApiResult.UnknownError -> {
                    result.error.message
                    categoryData.value = null
                }

                is ApiResult.Success -> {
                    val response = result.body
                    categoryData.value = response.data
                }
                else -> {
                    categoryData.value = null
                }
            }
        }
    }
}
