/*
 * Drives the main screen's background network work and publishes each outcome through
 * SingleLiveData fields that the activity observes. Most public methods build a JSON body from a
 * JsonObject, call ApiService inside the base class's launch, branch on the ApiResult type and
 * assign a LiveData value. The dynamic config is the exception: it issues a plain OkHttp GET for a
 * JSON file under DomainConfig.baseUrl and hops back into viewModelScope before publishing. The
 * methods share no state beyond their LiveData fields and need no particular call order.
 */
package com.welvavan.android.view_model

import androidx.lifecycle.viewModelScope
import app.api2.ApiManager
import app.api2.ApiService
import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.log.Logger
import app.network.ApiResult
import app.network.handleResult
import app.util2.toRequestBody
import com.welvavan.android.entity.SplashAdvertising
import com.welvavan.android.user.entity.InviteCodeEntity
import com.welvavan.base.entity.AppDynamicConfig
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.welvavan.universal.entity.AppVersionInfo
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.hjq.toast.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import app.config.DomainConfig
import app.share.ApiClient
import app.share.ShareApi
import update.UpdateHttpClient
import java.io.IOException

class MainActivityViewModel : LoadingViewModel() {
    /**
     * Built lazily, so the ApiManager service is first fetched when a request method runs.
     */
    private val service: ApiService by lazy { ApiManager.default.service }
    private val serviceShare: ShareApi by lazy { ApiClient.getClient().service }

    private val _appAdvertisingLiveData = SingleLiveData<SplashAdvertising>()
    val appAdvertisingLiveData: SingleLiveData<SplashAdvertising>
        get() = _appAdvertisingLiveData

    /**
     * Set only by getVersionInfo and exposed through getAppProcessInfoLiveData.
     */
    private val _appVersionLiveData = SingleLiveData<AppVersionInfo?>()
    /**
     * Internal, so module code can set it directly as well as through getAppDynamicConfigLiveData.
     */
    internal val _appDynamicConfigLiveData = SingleLiveData<AppDynamicConfig?>()
    private val _cartCountProductLiveData = SingleLiveData<Int>()
    internal val _pushCodeLiveData = SingleLiveData<InviteCodeEntity>()

    val pushCodeLiveData: SingleLiveData<InviteCodeEntity>
        get() = _pushCodeLiveData

    //绑定极光设备信息
    fun bindJpushRegistrationId(userId: String, myJpushRegistrationId: String) {
        Logger.u("登录成功后。绑定极光推送设备-->$myJpushRegistrationId")
        // The ApiResult is handed to handleResult and nothing is published, so callers get no
        // signal of success or failure.
        launch {
            val map = JsonObject()
            map.addProperty("userId", userId)
            map.addProperty("deviceNumber", myJpushRegistrationId)
            val body = map.toRequestBody()
            val resultBody = service.updateDeviceNumber(body)
            resultBody.handleResult(false, false)
        }
    }

    //绑定邀请人
    fun bindReferrer(inviteCode: String?) {
        // A null or empty code returns early without sending any request.
        if (null == inviteCode || inviteCode.isEmpty() == true) return
        launch {
            val map = JsonObject()
            map.addProperty("inviteCode", inviteCode)
            val body = map.toRequestBody()
            val resultBody = service.createScanReferrer(body)
            resultBody.handleResult(false, false)
        }
    }

    //获取开屏广告
    fun getAppAdvertising() {
        // Taken before launch, so delayTime covers coroutine dispatch plus the round trip; a start
        // at 1000 ms and an end at 1350 ms gives a delayTime of 350.
        val startTime = System.currentTimeMillis()
        launch {
            when (val resultBody = service.getOpenScreenVideo()) {
                is ApiResult.Success -> {
                    val datas  = resultBody.body as BaseDataResponse<SplashAdvertising>
                    val endTime: Long = System.currentTimeMillis()
                    val data: SplashAdvertising = datas.data as SplashAdvertising
                    // Only an explicit false blanks the thumb; a null enabled compares unequal to
                    // false and leaves thumb as sent.
                    if (false == data.enabled) data.thumb = ""
                    data.delayTime = endTime - startTime
                    _appAdvertisingLiveData.value = data
                }
                is ApiResult.ServerError -> {
                    val endTime: Long = System.currentTimeMillis()
                    // Each non-success branch publishes the same placeholder with its elapsed
                    // time, so the observer always receives exactly one value per call.
                    val data = SplashAdvertising("-1")
                    data.delayTime = endTime - startTime
                    _appAdvertisingLiveData.value = data
                }
                is ApiResult.ApiError -> {
                    val endTime: Long = System.currentTimeMillis()
                    val data = SplashAdvertising("-1")
                    data.delayTime = endTime - startTime
                    _appAdvertisingLiveData.value = data
                }
                is ApiResult.NetworkError -> {
                    val endTime: Long = System.currentTimeMillis()
                    val data = SplashAdvertising("-1")
                    data.delayTime = endTime - startTime
                    _appAdvertisingLiveData.value = data
                }
                is ApiResult.UnknownError -> {
                    val endTime: Long = System.currentTimeMillis()
                    val data = SplashAdvertising("-1")
                    data.delayTime = endTime - startTime
                    _appAdvertisingLiveData.value = data
                }
                else -> {
                    val endTime: Long = System.currentTimeMillis()
                    val data = SplashAdvertising("-1")
                    data.delayTime = endTime - startTime
                    _appAdvertisingLiveData.value = data
                }
            }
        }
    }

    //根据用户id获取推送码
    fun getRecommendCode(userId: String) {
        launch {
            val map = JsonObject()
            map.addProperty("userId", userId)
            val body = map.toRequestBody()
            val resultBody = service.getRecommendCode(body)
            // Only a success publishes a code; each failure kind is reported to the user instead
            // and leaves the LiveData untouched.
            if (resultBody is ApiResult.Success) {
                val response = resultBody.body as BaseDataResponse<InviteCodeEntity>
                _pushCodeLiveData.value = response.data
            } else if (resultBody is ApiResult.ApiError) {
                handlingApiExceptions(resultBody.code, resultBody.message)
            }else if (resultBody is ApiResult.NetworkError) {
                Toaster.show(resultBody.error.message)
            } else if (resultBody is ApiResult.ServerError) {
                Toaster.show("网络异常")
            } else if (resultBody is ApiResult.UnknownError) {
                Toaster.show(resultBody.error.message)
            }
        }
    }



    fun getAppDynamicConfig() {
        launch {
            // The IO context only wraps building and enqueueing the request; enqueue returns at
            // once and the callbacks later run on OkHttp's own threads.
            withContext(Dispatchers.IO) {
                val url = DomainConfig.baseUrl + "files/app/appDynamicConfig.json"
                val request = Request.Builder().url(url).get().build()
                UpdateHttpClient.getClient().newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // viewModelScope dispatches on the main thread, where the LiveData value
                        // is assigned.
                        viewModelScope.launch {
                            Logger.v("MainActivityViewModel", "获取阿里云自己上传的动态配置信息onFailure--->${e.message}")
                            // A transport failure publishes null so observers can fall back to
                            // defaults.
                            _appDynamicConfigLiveData.value = null
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // The body is read on the callback thread before switching threads; a
                        // missing body becomes "{}", which Gson parses into an AppDynamicConfig
                        // with no fields set.
                        val string = response.body?.string() ?: "{}"
                        viewModelScope.launch {
                            Logger.v("MainActivityViewModel", "获取阿里云自己上传的动态配置信息onResponse--->$string")
                            try {
                                val gson = GsonBuilder().create()
                                val type = object : TypeToken<AppDynamicConfig>() {}.type
                                val fromJson = gson.fromJson<AppDynamicConfig>(string, type)
                                _appDynamicConfigLiveData.value = fromJson
                            } catch (e: Exception) {
                                // Malformed JSON also yields null, the same signal as a network
                                // failure.
                                _appDynamicConfigLiveData.value = null
                            }
                        }
                    }
                })
            }
        }
    }

    fun getAppDynamicConfigLiveData(): SingleLiveData<AppDynamicConfig?> {
        return _appDynamicConfigLiveData
    }

    fun getAppProcessInfoLiveData(): SingleLiveData<AppVersionInfo?> {
        return _appVersionLiveData
    }


    //购物车商品总数置为0
    fun getCartCountProduct() {
        // Makes no request and always publishes 0.
        _cartCountProductLiveData.value = 0
    }

    val cartCountProductLiveData: SingleLiveData<Int>
        get() = _cartCountProductLiveData

    //获取最新APP版本信息
    fun getVersionInfo() {
        launch {
            val resultBody = service.getApkVersion()
            // Failures are ignored here, so the version observer is only notified on success.
            if (resultBody is ApiResult.Success<*, *>) {
                val response = resultBody.body as BaseDataResponse<AppVersionInfo>
                _appVersionLiveData.value = response.data
            }
        }
    }
}
