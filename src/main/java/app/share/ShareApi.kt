package app.share

import app.network.ApiResult
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.ErrorResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The share endpoints. createShare takes a CreateShare as JSON ({type, sjUserId, url}) and answers
 * the share code that is appended to the share text.
 */
interface ShareApi {
    @POST("app_api/share/createShare")
    suspend fun createShare(@Body body: RequestBody): ApiResult<BaseDataResponse<String>, ErrorResponse>
}
