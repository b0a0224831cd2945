package app.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mine.api.MineApi
import app.mine.api.SessionStore
import app.network.ApiResult
import app.util2.toRequestBody
import com.welvavan.android.mine.entity.WithdrawalRecodeRes
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

/**
 * Results are assigned with .value, which works because viewModelScope runs on the main thread.
 */
class RevenueViewModel : ViewModel() {
    private val cushionOrders = MutableLiveData<List<Cushion>>()
    private val withdrawRecords=MutableLiveData<WithdrawalRecodeRes>()
    private val checkFlag = MutableLiveData<Boolean>()
    private val apiService: MineApi by lazy { SessionStore.getInstance().service  }
    fun fetchPageCoroutine(pageNo: Int, pageSize: Int,userId:String) {
        viewModelScope.launch {
            val requestBody = JsonObject()
            requestBody.addProperty("pageNo", pageNo)
            requestBody.addProperty("pageSize", pageSize)
            requestBody.addProperty("userId", userId)
            when (val result = apiService.queryOrderEarnings(requestBody.toRequestBody())) {
                is ApiResult.Success -> {
                    // The cast is unchecked because of type erasure, so a body with another
                    // element type fails only when an item is read.
                    val response = result.body as BaseListResponse<Cushion>
                    val data = response.data.dataList
                    // 处理数据
                    cushionOrders.value =  data
                }

                is ApiResult.ApiError -> {
                    // 处理异常情况
                    handlingApiExceptions(result.code, null)
                }

                is ApiResult.NetworkError -> {
                }

                is ApiResult.ServerError -> {
                }

                is ApiResult.UnknownError -> {
                }
            }
        }
    }
/**
 * A type of 0 leaves the "type" key out of the request; the page size is fixed at 10.
 */
fun fetchWithdrawalRecordsCoroutine(type:Int,pageNo: Int,rate: Double) {
        viewModelScope.launch {
            val requestBody = JsonObject()
            if (type!=0){
                requestBody.addProperty("type", type)
            }
            requestBody.addProperty("pageNo", pageNo)
            requestBody.addProperty("pageSize", 10)
            when (val result = apiService.queryWithdrawalRecords(requestBody.toRequestBody())) {
                is ApiResult.Success -> {
                    val response = result.body as BaseDataResponse<WithdrawalRecodeRes>
                    val data = response.data
                    // Every record gets the caller's rate before it is published; a null list is
                    // published unchanged.
                    data.userWithdrawsDTOList?.forEach {
                        it.rate=rate
                    }
                    withdrawRecords.value =  data

                }

                is ApiResult.ApiError -> {
                    // 处理异常情况
                    handlingApiExceptions(result.code, null)
                }

                is ApiResult.NetworkError -> {
                }

                is ApiResult.ServerError -> {
                }

                is ApiResult.UnknownError -> {
                }
            }
        }
    }
    fun removeItemCoroutine(id:String) {
        viewModelScope.launch {
            val requestBody = JsonObject()
            requestBody.addProperty("id", id)
            // 只有接口返回的错误码会参与比较，其余失败情况均为 false
            var code = ""
            when (val result = apiService.confirmReceipt(requestBody.toRequestBody())) {
                is ApiResult.Success -> {
                    // Success publishes the body's boolean as is, without looking at any code.
                    val response = result.body as BaseDataResponse<Boolean>
                    // 处理数据
                   checkFlag.value =  response.data
                }

                is ApiResult.ApiError -> {
                    // 处理异常情况
                    handlingApiExceptions(result.code,result.message)
                    // A null code becomes "", which never matches.
                    code = result.code.orEmpty()
                    // An ApiError whose code is "00000" still posts true.
                    checkFlag.value = code=="00000"
                }

                is ApiResult.NetworkError -> {
                    checkFlag.value = code=="00000"
                }

                is ApiResult.ServerError -> {
                    checkFlag.value = code=="00000"
                }

                is ApiResult.UnknownError -> {
                    checkFlag.value = code=="00000"
                }
            }
        }
    }


}
