/*
 * Requests one page of members of a given type and publishes it through members. Only Success is
 * handled, and every other ApiResult case does nothing, so observers get no signal when a request
 * fails.
 */
package app.mine

import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.mine.api.MineApi
import app.mine.api.SessionStore
import app.network.ApiResult
import app.util2.toRequestBody
import com.welvavan.android.mine.entity.ResponseMember
import com.google.gson.JsonObject

/**
 * Member list, loaded page by page; failed requests are ignored.
 */
class MemberViewModel : LoadingViewModel() {
    private val service: MineApi by lazy { SessionStore.getInstance().service }

    private val memberSource = SingleLiveData<ResponseMember>()
    val members: SingleLiveData<ResponseMember> = memberSource

    fun loadMembers(type: Int, pageNo: Int) {
        launch {
            val json = JsonObject().apply {
                addProperty("type", type)
                addProperty("pageNo", pageNo)
                // The page size is fixed at 10, so callers choose only the type and the page
                // number.
                addProperty("pageSize", 10)
            }
            val result = service.queryMembers(json.toRequestBody())
            when (result) {
                is ApiResult.Success -> {
                    // Each success replaces the previous value instead of appending to it, so
                    // collecting pages is up to observers.
                    memberSource.value = result.body.data
                }
                is ApiResult.ApiError -> { }
                is ApiResult.NetworkError -> { }
                is ApiResult.ServerError -> {  }
                is ApiResult.UnknownError -> { }
            }
        }
    }
}
