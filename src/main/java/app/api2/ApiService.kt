/*
 * Declares the Retrofit endpoints for the store, goods, cart, user and idolRegistration services
 * as suspend functions. Each result comes back wrapped in ApiResult with ErrorResponse as the
 * error type, so callers branch on its cases, as LiveGoodsViewModel does. Successful payloads sit
 * inside BaseDataResponse, or BaseListResponse for a few list endpoints. Most calls take a
 * prebuilt RequestBody, while a few take query or path values. Paths have no leading slash, so
 * Retrofit resolves them against the client's base URL.
 */
package app.api2

import app.network.ApiResult
import com.welvavan.android.entity.CartSizeResponse
import com.welvavan.android.entity.Contest
import com.welvavan.android.entity.ContestArea
import com.welvavan.android.entity.MustTryGoods
import com.welvavan.android.entity.MustTryStore
import com.welvavan.android.entity.PostStarAuditions
import com.welvavan.android.entity.SplashAdvertising
import com.welvavan.android.entity.StarAuditionsHomeData
import com.welvavan.android.entity.StarUserRanking
import com.welvavan.android.food.entity.StoreConsumerPacking
import com.welvavan.android.entity.StoreHotProduct
import com.welvavan.android.entity.StoreMainProduct
import com.welvavan.android.entity.StoreNearby
import com.welvavan.android.mine.entity.CushionMerchantGoodsNew
import com.welvavan.android.user.entity.InviteCodeEntity
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.base.http.mode.ErrorResponse
import com.welvavan.common.entity.NationwideArea
import com.welvavan.universal.entity.AppVersionInfo
import com.welvavan.universal.entity.StoreDetail
import com.welvavan.universal.entity.StoreVCR
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    /**
     * Every argument has a default, so callers may omit any of them; Retrofit adds each one as a
     * query parameter in declared order, e.g. getArea(id = "44", type = 2) sends id=44&type=2 plus
     * cityName.
     */
    @GET("app_api/system/area/getAreaTree")
    suspend fun getArea(
        @Query("id") id: String = "0", @Query("type") type: Int = 1, @Query(
            "cityName"
        ) cityName: String = ""
    ): ApiResult<BaseDataResponse<List<NationwideArea>>, ErrorResponse>

    @GET("app_api/app/home/getOpenScreenVideo")
    suspend fun getOpenScreenVideo(): ApiResult<BaseDataResponse<SplashAdvertising>, ErrorResponse>

    /**
     * Takes no parameters: the platform segment android is fixed in the path.
     */
    @GET("app_api/app/download/get/android/apk/version")
    suspend fun getApkVersion(): ApiResult<BaseDataResponse<AppVersionInfo>, ErrorResponse>

    @POST("app_api/user/createScanReferrer")
    suspend fun createScanReferrer(@Body requestBody: RequestBody): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * This path sits under user_api rather than app_api; both prefixes resolve against the same
     * base URL of the client that creates this service.
     */
    @POST("user_api/user/getRecommendCode")
    suspend fun getRecommendCode(@Body requestBody: RequestBody): ApiResult<BaseDataResponse<InviteCodeEntity>, ErrorResponse>

    /**
     * Shares its path with queryStoreDetail, but leaves data typed as Any?, so the payload is not
     * mapped to StoreDetail here.
     */
    @POST("app_api/app/store/queryStore")
    suspend fun queryStore(@Body requestBody: RequestBody): ApiResult<BaseDataResponse<Any?>, ErrorResponse>

    /**
     * Despite the names, this method calls the queryStoreDetail path, and queryStoreDetail below
     * calls queryStore.
     */
    @POST("app_api/app/store/queryStoreDetail")
    suspend fun getStoreDetail(@Body requestBody: RequestBody): ApiResult<BaseDataResponse<StoreDetail>, ErrorResponse>

    /**
     * Store lookup for a bill paid at a store without binding the user to it.
     */
    @POST("app_api/app/store/queryStore")
    suspend fun queryStoreDetail(@Body requestBody: RequestBody): ApiResult<BaseDataResponse<StoreDetail>, ErrorResponse>

    /**
     * Creates the order of a bill paid at a store ("门店买单"); answers the order number.
     */
    @POST("app_api/app/user/order/create")
    suspend fun createOrder(@Body requestBody: RequestBody): ApiResult<BaseDataResponse<String>, ErrorResponse>

    @POST("app_api/app/store/storePics")
    suspend fun getStorePics(@Body requestBody: RequestBody): ApiResult<BaseDataResponse<List<String>>, ErrorResponse>

    /**
     * Both values travel as query strings, so callers format price themselves, e.g. userId "7" and
     * price "19.90" give ?userId=7&price=19.90.
     */
    @GET("app_api/share/recommendation")
    suspend fun getRecommendation(
        @Query("userId") userId: String,
        @Query("price") price: String
    ): ApiResult<BaseDataResponse<CushionMerchantGoodsNew>, ErrorResponse>

    /**
     * storeId is the only query parameter, and the answer is one StoreVCR, not a list.
     */
    @GET("app_api/app/user/vcr/getVcrInfoByStoreId")
    suspend fun getVcrInfoByStoreId(@Query("storeId") storeId: String): ApiResult<BaseDataResponse<StoreVCR>, ErrorResponse>

    @JvmSuppressWildcards
    @POST("app_api/share/nearbyStore")
    suspend fun getNearbyStores(@Body requestBody: RequestBody): ApiResult<BaseListResponse<List<StoreNearby>>, ErrorResponse>

    /**
     * Served from the goods_api prefix, like getGoodsPage, but the packs come back as a plain list
     * in BaseDataResponse rather than BaseListResponse.
     */
    @JvmSuppressWildcards
    @POST("goods_api/goods/queryEntertainmentConsumptionPacksGoods")
    suspend fun getEntertainmentConsumptionPacks(@Body requestBody: RequestBody): ApiResult<BaseDataResponse<List<StoreConsumerPacking>>, ErrorResponse>

    /**
     * Returns BaseListResponse, the list wrapper also used by getNearbyStores and
     * getSupportRanking.
     */
    @JvmSuppressWildcards
    @POST("goods_api/goods/list/page")
    suspend fun getGoodsPage(@Body requestBody: RequestBody): ApiResult<BaseListResponse<List<StoreMainProduct>>, ErrorResponse>


    /**
     * getMustTryGoods and getMustTryStore post to the same appStoreOrGoods path and differ only in
     * the type the answer is decoded into, so the caller must pick the method whose type fits the
     * answer it expects.
     */
    @JvmSuppressWildcards
    @POST("app_api/share/appStoreOrGoods")
    suspend fun getMustTryGoods(@Body requestBody: RequestBody): ApiResult<BaseDataResponse<MustTryGoods>, ErrorResponse>

    @JvmSuppressWildcards
    @POST("app_api/share/appStoreOrGoods")
    suspend fun getMustTryStore(@Body requestBody: RequestBody): ApiResult<BaseDataResponse<MustTryStore>, ErrorResponse>

    /**
     * Returns the top-sorted goods as one list of StoreHotProduct inside BaseDataResponse, with no
     * list wrapper.
     */
    @POST("app_api/app/store/goodsTopSort")
    suspend fun getGoodsTopSort(@Body requestBody: RequestBody): ApiResult<BaseDataResponse<List<StoreHotProduct>>, ErrorResponse>


    /**
     * Data is typed Any, so nothing in the payload is mapped to a type here.
     */
    @POST("app_api/user/support/vote")
    suspend fun voteSupport(@Body requestBody: RequestBody): ApiResult<BaseDataResponse<Any>, ErrorResponse>

    /**
     * addRegistration and updateRegistration post to separate paths, and both answer a Boolean in
     * data.
     */
    @POST("user_api/user/idolRegistration/add_registration")
    suspend fun addRegistration(@Body requestBody: RequestBody): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    @POST("user_api/user/idolRegistration/update_registration")
    suspend fun updateRegistration(@Body requestBody: RequestBody): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    @POST("user_api/user/idolRegistration/get_registration_dto")
    suspend fun getRegistrationDto(@Body requestBody: RequestBody): ApiResult<BaseDataResponse<PostStarAuditions>, ErrorResponse>

    /**
     * A POST with no body parameter that answers a list of strings.
     */
    @POST("user_api/user/idolRegistration/get_questions")
    suspend fun getQuestions(): ApiResult<BaseDataResponse<List<String>>, ErrorResponse>

    @POST("user_api/user/idolRegistration/contestList")
    suspend fun getContestList(@Body requestBody: RequestBody): ApiResult<BaseDataResponse<List<Contest>>, ErrorResponse>

    @POST("app_api/app/user/cart/add")
    suspend fun addToCart(@Body requestBody: RequestBody): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * The trailing 0 is fixed in the path, so every call requests the same resource, and nothing
     * here varies it.
     */
    @GET("app_api/app/user/cart/get/current/0")
    suspend fun getCartSize(): ApiResult<BaseDataResponse<CartSizeResponse>, ErrorResponse>

    @POST("user_api/user/idolRegistration/getContestHomePage")
    suspend fun getContestHomePage(@Body requestBody: RequestBody): ApiResult<BaseDataResponse<StarAuditionsHomeData>, ErrorResponse>

    /**
     * The ranking comes back in BaseListResponse, the list wrapper, unlike getContestList.
     */
    @POST("user_api/user/idolRegistration/getSupportRanking")
    suspend fun getSupportRanking(@Body requestBody: RequestBody): ApiResult<BaseListResponse<List<StarUserRanking>>, ErrorResponse>

    /**
     * Retrofit substitutes contestId into the path and URL-encodes it, e.g. "12" gives
     * .../contestAreaPO/list/12.
     */
    @GET("user_api/user/idolRegistration/system/contestAreaPO/list/{contestId}")
    suspend fun getContestAreaList(
        @Path("contestId")
        contestId: String
    ): ApiResult<BaseDataResponse<List<ContestArea>>, ErrorResponse>


    /**
     * Answers the same ContestArea list as getContestAreaList, but the contest is named in a POST
     * body instead of the path.
     */
    @POST("user_api/user/idolRegistration/getContestAreaByContestId")
    suspend fun getContestAreaByContestId(@Body requestBody: RequestBody): ApiResult<BaseDataResponse<List<ContestArea>>, ErrorResponse>

    /**
     * Path variant that returns a single ContestArea, e.g. id "5" requests
     * .../getContestAreaById/5.
     */
    @GET("user_api/user/idolRegistration/getContestAreaById/{contestAreaId}")
    suspend fun getContestAreaById(@Path("contestAreaId") contestAreaId: String): ApiResult<BaseDataResponse<ContestArea>, ErrorResponse>

    @POST("app_api/app/store/lockCustomer")
    suspend fun lockCustomer(@Body requestBody: RequestBody): ApiResult<BaseDataResponse<Any>, ErrorResponse>

    /**
     * Data is nullable Any?, as in queryStore, so no payload type is required of the answer.
     */
    @POST("user_api/user/update/login/deviceNumber")
    suspend fun updateDeviceNumber(@Body requestBody: RequestBody): ApiResult<BaseDataResponse<Any?>, ErrorResponse>

}
