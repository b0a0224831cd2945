package api

import app.network.ApiResult
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.ErrorResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 餐饮美食模块服务 API
 */
interface ApiService {

    /**
     * 生成分享口令
     * POST /app_api/share/createShareCode
     */
    @POST("app_api/share/createShareCode")
    suspend fun createShareCode(@Body body: RequestBody): ApiResult<BaseDataResponse<String>, ErrorResponse>
}
