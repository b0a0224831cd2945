/*
 * Loads a list of NationwideArea entries inside LoadingViewModel's launch block and publishes it
 * through a single-shot live data that views observe. The top-level list is read from a JSON
 * string held by the Preference delegate when one exists. Otherwise the API is called, the result
 * is sorted and, for the top level, serialized back into that string. Failures go to
 * handlingApiExceptions or a toast, and then nothing is posted.
 */
package home.viewmodel

import app.home.api.HomeApi
import app.home.api.HomeApiClient
import app.base.LoadingViewModel
import com.welvavan.common.entity.NationwideArea
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.livedata.SingleLiveData
import app.network.ApiResult
import com.hjq.toast.Toaster
import com.welvavan.base.http.mode.handlingApiExceptions
import preference.Preference

class AreaChoiceViewModel : LoadingViewModel() {
    /**
     * JSON of the top-level area list, stored under this key; the empty default means no list has
     * been saved yet.
     */
    private var mAreaListStr by Preference("ChoiceLocation_AreaListStr", "")
    private val repository: HomeApi by lazy { HomeApiClient.getInstance().service }
    private val areaListLiveData = SingleLiveData<List<NationwideArea>>()

    val areaListData: SingleLiveData<List<NationwideArea>> = areaListLiveData

    /**
     * 加载地区列表
     */
    fun loadAreaList(id: String = "0", level: Int = 1, cityName: String = "") {
        launch(true) {
            // Only the top-level list is cached; a sub-level or a city is always requested.
            val isTopLevel = id == "0" && level == 1 && cityName.isEmpty()
            // An empty string means no cache yet, so the first top-level call always reaches the
            // network and fills it.
            if (isTopLevel && mAreaListStr.isNotEmpty()) {
                val areaListData = GsonBuilder().create().fromJson<List<NationwideArea>?>(
                    mAreaListStr, object :
                        TypeToken<List<NationwideArea?>?>() {}.type
                )
                areaListLiveData.value = areaListData!!
                return@launch
            }
            val result = repository.getArea(id, level, cityName)
            if (result is ApiResult.Success) {
                // sorted() uses NationwideArea's natural ordering, so the cached string and the
                // posted list share the same order.
                val data = result.body.data.sorted()
                // The cache holds the top-level list only.
                if (isTopLevel) {
                    mAreaListStr = GsonBuilder().create().toJson(data)
                }
                areaListLiveData.value = data
            } else if (result is ApiResult.ApiError) {
                handlingApiExceptions(result.code, result.message)
            } else if (result is ApiResult.ServerError) {
                Toaster.show("网络异常")
            } else if (result is ApiResult.NetworkError) {
                Toaster.show(result.error.message)
            } else if (result is ApiResult.UnknownError) {
                Toaster.show(result.error.message)
            }
        }
    }
}
