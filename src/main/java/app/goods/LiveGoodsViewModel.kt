/*
 * Loads the goods of one live room a page at a time and publishes the list through goodsLiveData.
 * loadGoods builds a JSON body and sends it through the lazily fetched GoodsRepository inside
 * launch(true). Success sets the list, and most error cases show a toast.
 */
package app.goods

import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.network.ApiResult
import app.repository.GoodsRepository
import app.repository.GoodsRepositoryHolder
import app.util2.toRequestBody
import com.welvavan.android.goods.entity.LiveRoomGoods
import com.google.gson.JsonObject
import com.hjq.toast.Toaster

class LiveGoodsViewModel : LoadingViewModel() {
    private val repository: GoodsRepository by lazy { GoodsRepositoryHolder.default.repository() }

    val goodsLiveData = SingleLiveData<List<LiveRoomGoods>>()

    fun loadGoods(
        liveId: String?,
        anchorUserId: String?,
        pageNo: Int = 1,
        pageSize: Int = 10
    ) = launch(true) {
        // A null liveId or anchorUserId is written as JSON null; e.g. loadGoods("L1", "A1") sends
        // id L1, sjUserId A1, type 0, pageNo 1, pageSize 10.
        val jsonObject = JsonObject().apply {
            addProperty("id", liveId)
            addProperty("sjUserId", anchorUserId)
            addProperty("type", 0)
            addProperty("pageNo", pageNo)
            addProperty("pageSize", pageSize)
        }
        when (val res = repository.getLiveGoods(jsonObject.toRequestBody())) {
            is ApiResult.Success -> {
                // Sets the value to this page's list alone, and nothing here merges it with
                // earlier pages.
                goodsLiveData.value = res.body.data.dataList
            }

            is ApiResult.ApiError -> {
                // 可以在此处添加特定处理
            }

            is ApiResult.NetworkError -> {
                Toaster.show(res.error.message)
            }

            is ApiResult.ServerError -> {
                Toaster.show("网络异常")
            }

            is ApiResult.UnknownError -> {
                Toaster.show(res.error.message)
            }
        }
    }
}
