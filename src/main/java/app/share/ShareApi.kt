package app.share

import com.welvavan.android.user.entity.UserShare
import retrofit2.http.GET
import retrofit2.http.Query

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

    /** The share a pasted share code stands for. */
    @GET("app_api/share/getUserShare")
    suspend fun getUserShare(@Query("code") code: String): ApiResult<BaseDataResponse<UserShare>, ErrorResponse>
}
