package upload

import app.network.ApiResult
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.ErrorResponse
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * File uploads of the star-auditions registration; each answers the file's URL. The repo names no
 * upload path: these are the stand-in backend's.
 */
interface UploadApi {
    @Multipart
    @POST("app_api/upload/uploadPhoto")
    suspend fun uploadPhoto(@Part file: MultipartBody.Part): ApiResult<BaseDataResponse<String>, ErrorResponse>

    @Multipart
    @POST("app_api/upload/uploadVideo")
    suspend fun uploadVideo(@Part file: MultipartBody.Part): ApiResult<BaseDataResponse<String>, ErrorResponse>
}
