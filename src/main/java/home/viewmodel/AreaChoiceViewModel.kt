package home.viewmodel

import app.home.api.HomeApi
import app.home.api.HomeApiClient
import app.base.LoadingViewModel
import com.welvavan.common.entity.NationwideArea
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.livedata.SingleLiveData
import app.network.ApiResult
import preference.Preference

class AreaChoiceViewModel : LoadingViewModel() {
    /**
     * Cached area list as JSON; an empty string means nothing is cached yet.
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
            // Once a cached list exists, no request is made and id, level and cityName are
            // ignored.
            if (mAreaListStr.isNotEmpty()) {
                val areaListData = GsonBuilder().create().fromJson<List<NationwideArea>?>(
                    mAreaListStr, object :
                        TypeToken<List<NationwideArea?>?>() {}.type
                )
                areaListLiveData.value = areaListData!!
                return@launch
            }
            val result = repository.getArea(id, level, cityName)
            if (result is ApiResult.Success) {
                // The list is sorted before caching, so cached and fresh results come in the same
                // order.
                val data = result.body.data.sorted()
                // The cache is written only once; later results never overwrite it.
                if (mAreaListStr.isEmpty()) {
                    mAreaListStr = GsonBuilder().create().toJson(data)
                }
                areaListLiveData.value = data
            } else if (result is ApiResult.ApiError) {

            } else if (result is ApiResult.ServerError) {

            } else if (result is ApiResult.NetworkError) {

            } else if (result is ApiResult.UnknownError) {

            }
        }
    }
}
