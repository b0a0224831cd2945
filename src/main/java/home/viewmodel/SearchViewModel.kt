/*
 * Backs a search screen with the query text, a loading flag, goods and store results, a fixed
 * ranking list, and a search history kept in storage under SearchActivity.historyKey. searchGoods
 * and searchStores each turn their request object into a JSON request body and call HomeApi. On
 * success they post the response's data field to the matching live data; errors go to
 * handlingApiExceptions or a toast. saveSearchHistory rewrites the stored history synchronously
 * and passes the new list to an optional callback.
 */
package home.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.home.api.HomeApi
import app.home.api.HomeApiClient
import app.base.LoadingViewModel
import com.welvavan.android.home.R
import com.welvavan.android.home.activity.SearchActivity
import com.welvavan.android.home.entity.BangDan
import com.welvavan.android.home.entity.PostSearchGoods
import com.welvavan.android.home.entity.PostSearchStore
import com.welvavan.android.home.entity.SearchItem
import com.welvavan.android.home.entity.SearchResultGoods
import com.welvavan.android.home.entity.SearchResultStore
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.hjq.toast.Toaster
import app.util2.toJsonRequestBody
import app.livedata.SingleLiveData
import app.log.Logger
import app.network.ApiResult
import storage.getString
import storage.putString

class SearchViewModel : LoadingViewModel() {

    private val repository: HomeApi by lazy { HomeApiClient.getInstance().service }

    /**
     * A plain MutableLiveData, unlike the other fields, so a newly attached observer also receives
     * the last query set by setSearchContent.
     */
    val searchContent = MutableLiveData<String>()

    //显示加载按钮
    val loadingState = SingleLiveData<Boolean>()

    //查询商品结果数据
    private val goodsResultLiveData =
        SingleLiveData<BaseListResponse.Data<List<SearchResultGoods>>?>()

    /**
     * The same object as the private field, exposed under its declared type for observers.
     */
    val goodsResultData: SingleLiveData<BaseListResponse.Data<List<SearchResultGoods>>?> =
        goodsResultLiveData

    //查询店铺结果数据
    private val storeResultLiveData =
        SingleLiveData<BaseListResponse.Data<List<SearchResultStore>>?>()

    val storeResultData: SingleLiveData<BaseListResponse.Data<List<SearchResultStore>>?> =
        storeResultLiveData

    /**
     * 排行榜
     */
    var bangDanList = SingleLiveData<List<BangDan>>()
    /**
     * Builds five hard-coded entries with local drawables and posts them at once; no request is
     * made.
     */
    fun loadBangDanList() {
        val bangDanData = mutableListOf<BangDan>()
        bangDanData.add(
            BangDan(
                "思思同学@",
                "",
                R.drawable.home_head_01,
                "245.5万 人气"
            )
        )
        bangDanData.add(
            BangDan(
                "笑傲江湖~童",
                "",
                R.drawable.home_head_02,
                "235.5万 人气"
            )
        )
        bangDanData.add(
            BangDan(
                "妮可拉岛吧",
                "",
                R.drawable.home_head_03,
                "225.5万 人气"
            )
        )
        bangDanData.add(
            BangDan(
                "重庆希斯",
                "",
                R.drawable.home_head_01,
                "115.5万 人气"
            )
        )
        bangDanData.add(
            BangDan(
                "金宝很靺鞨",
                "",
                R.drawable.home_head_02,
                "105.5万 人气"
            )
        )

        bangDanList.value = bangDanData
    }

    /**
     * 保存搜索内容
     */
    fun saveSearchHistory(searchContent: String, block: ((MutableList<SearchItem>) -> Unit)?) {
        // 获取原始的键值数据
        val historyData = getString(SearchActivity.historyKey, "")

        // Starts empty, so a missing or empty stored string yields a history holding only the new
        // query.
        var prevHistoryList: MutableList<SearchItem> = arrayListOf()
        if (!TextUtils.isEmpty(historyData)) {
            val items = GsonBuilder().create().fromJson<List<SearchItem>>(
                historyData,
                object : TypeToken<List<SearchItem>?>() {}.type
            )
            prevHistoryList.addAll(items)
        }
        var removeIndex = 0
        var isRepeat = false
        // Finds the first entry whose name equals the query; removing it before the insert moves a
        // repeated search to the front instead of storing it twice.
        for (it in prevHistoryList) {
            if (it.name == searchContent) {
                removeIndex = prevHistoryList.indexOf(it)
                isRepeat = true
                break
            }
        }
        if (isRepeat) {
            prevHistoryList.removeAt(removeIndex)
        }

        // The new item's id is the list size after any removal, taken before the insert: with
        // three stored items a new query gets id "3", while repeating one of those three gets "2".
        val nowIndex = prevHistoryList.size
        prevHistoryList.add(0, SearchItem(nowIndex.toString(), searchContent))
        // Keeps the 10 newest entries, because new items are always inserted at index 0; subList
        // is a view, and Gson writes only those 10.
        prevHistoryList = if (prevHistoryList.size > 10) {
            prevHistoryList.subList(0, 10)
        } else {
            prevHistoryList
        }
        val content = Gson().toJson(prevHistoryList)
        Logger.log("", "保存的搜索内容：$content")
        putString(SearchActivity.historyKey, content)

        // The callback receives the same trimmed list that was written to storage.
        block?.let {
            it(prevHistoryList)
        }
    }

    fun searchGoods(postSearch: PostSearchGoods) {
        // Passes false to launch, where loadAreaList passes true.
        launch(false) {
            val body = GsonBuilder().create()
                .toJson(postSearch)
                .toJsonRequestBody()
            val result = repository.searchGoods(body)
            if (result is ApiResult.Success) {
                val data = result.body
                val goodsResult = data.data
                // The posted value may be null, since the live data's type allows it.
                goodsResultLiveData.value = goodsResult
            } else if (result is ApiResult.ApiError) {
                handlingApiExceptions(
                    result.code,
                    result.message
                )
            } else if (result is ApiResult.NetworkError) {
                Toaster.show(result.error.message)
            } else if (result is ApiResult.ServerError) {
                Toaster.show("网络异常")
            } else if (result is ApiResult.UnknownError) {
                Toaster.show(result.error.message)
            }
        }
    }

    fun searchStores(postSearch: PostSearchStore) {
        launch(false) {
            val body = GsonBuilder().create()
                .toJson(postSearch)
                .toJsonRequestBody()
            // Same flow as searchGoods, but the request goes to queryHomeStores and the result
            // goes to the store live data.
            val result = repository.queryHomeStores(body)
            if (result is ApiResult.Success) {
                val data = result.body
                val goodsResult = data.data
                storeResultLiveData.value = goodsResult
            } else if (result is ApiResult.ApiError) {
                handlingApiExceptions(
                    result.code,
                    result.message
                )
            } else if (result is ApiResult.NetworkError) {
                Toaster.show(result.error.message)
            } else if (result is ApiResult.ServerError) {
                Toaster.show("网络异常")
            } else if (result is ApiResult.UnknownError) {
                Toaster.show(result.error.message)
            }
        }
    }

    fun setSearchContent(content: String) {
        searchContent.value = content
    }

    /**
     * Only sets true; nothing in this class sets loadingState back to false.
     */
    fun showLoading() {
        loadingState.value = true
    }

}
