package app.upload

import app.network.ApiResult
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.ErrorResponse
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * File uploads; each answers the file's URL. The repo names no upload path: this is the stand-in
 * backend's.
 */
interface UploadApi {
    @Multipart
    @POST("app_api/upload/uploadAvatar")
    suspend fun uploadAvatar(@Part file: MultipartBody.Part): ApiResult<BaseDataResponse<String>, ErrorResponse>
}
