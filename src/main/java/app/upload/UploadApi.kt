/*
 * Four multipart POST endpoints that differ only in path. Each takes one ready-built part, so the
 * caller sets the form field name and file body. The answer comes wrapped in ApiResult like the
 * other services.
 */
package app.upload

import app.network.ApiResult
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.ErrorResponse
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * File uploads; each answers the uploaded file's address.
 * The app names no upload path: these are the backend stand-in's.
 */
interface UploadApi {
    @Multipart
    @POST("app_api/upload/image")
    suspend fun uploadImage(@Part part: MultipartBody.Part): ApiResult<BaseDataResponse<String>, ErrorResponse>

    @Multipart
    @POST("app_api/upload/video")
    suspend fun uploadVideo(@Part part: MultipartBody.Part): ApiResult<BaseDataResponse<String>, ErrorResponse>

    @Multipart
    @POST("app_api/upload/cover")
    suspend fun uploadCover(@Part part: MultipartBody.Part): ApiResult<BaseDataResponse<String>, ErrorResponse>

    /**
     * The parameter is named file here, but Retrofit sends the part under the part's own name, not
     * this one.
     */
    @Multipart
    @POST("app_api/upload/uploadAvatar")
    suspend fun uploadAvatar(@Part file: MultipartBody.Part): ApiResult<BaseDataResponse<String>, ErrorResponse>
}
