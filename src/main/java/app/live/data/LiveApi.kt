/*
 * Declares the Retrofit endpoints for live rooms, gifts, room tokens and identity checks as
 * suspend calls. Each returns ApiResult typed with ErrorResponse for failure, and with
 * BaseDataResponse for single values or BaseListResponse for lists on success. Arguments go out as
 * query strings, one path segment or a caller-built RequestBody. The interface encodes no bodies
 * itself, so callers choose the fields and the media type.
 */
package app.live.data

import app.network.ApiResult
import com.welvavan.android.live.entity.GiftGoods
import com.welvavan.android.live.entity.LiveRoomConfirm
import com.welvavan.android.live.entity.RoomCategory
import com.welvavan.android.live.entity.RoomInfo
import com.welvavan.android.live.entity.RoomNumber
import com.welvavan.android.live.entity.SearchResult
import com.welvavan.android.user.entity.UserReallyInfo
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.base.http.mode.ErrorResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 直播相关API接口
 * 数据源 - 负责直播相关网络请求
 */
interface LiveApi {
    
    /**
     * Paging is driven by the caller: pageNo and pageSize are sent exactly as given, with no
     * defaults.
     */
    @GET("user_api/user/live/room/queryLiveRoom")
    suspend fun queryLiveRooms(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResult<BaseListResponse<List<RoomInfo>>, ErrorResponse>
    
    /**
     * The anchorUserId argument goes out under the query name userId, which is the name the server
     * receives.
     */
    @GET("user_api/user/live/room/queryById")
    suspend fun queryRoomById(
        @Query("roomId") roomId: String,
        @Query("userId") anchorUserId: String
    ): ApiResult<BaseDataResponse<RoomInfo>, ErrorResponse>
    
    @POST("user_api/user/live/room/addLiveRoom")
    suspend fun addLiveRoom(
        @Body body: RequestBody
    ): ApiResult<BaseDataResponse<RoomInfo>, ErrorResponse>
    
    @POST("user_api/user/live/notice/addLiveNotice")
    suspend fun addLiveNotice(
        @Body body: RequestBody
    ): ApiResult<BaseDataResponse<Any>, ErrorResponse>

    @GET("app_api/live/find/roomcategory")
    suspend fun findRoomCategories(): ApiResult<BaseDataResponse<List<RoomCategory>>, ErrorResponse>

    /**
     * Search posts its filters as a body to the home query path and reads back a paged list of
     * SearchResult.
     */
    @POST("app_api/app/home/query")
    suspend fun searchRooms(
        @Body body: RequestBody
    ): ApiResult<BaseListResponse<List<SearchResult>>, ErrorResponse>

    /**
     * roomId is placed in the path itself, so Retrofit URL-encodes it into that segment.
     */
    @GET("live_api/zego/room/get/user/count/{roomId}")
    suspend fun getRoomUserCount(
        @Path("roomId") roomId: String
    ): ApiResult<BaseDataResponse<RoomNumber>, ErrorResponse>

    @POST("user_api/user/like/add")
    suspend fun addUserLike(
        @Body body: RequestBody
    ): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * This call and getRoomGiftNumber both answer with a bare Int in data.
     */
    @POST("app_api/live/roomNumber")
    suspend fun getRoomNumber(
        @Body body: RequestBody
    ): ApiResult<BaseDataResponse<Int>, ErrorResponse>

    @POST("app_api/live/roomGiftNumber")
    suspend fun getRoomGiftNumber(
        @Body body: RequestBody
    ): ApiResult<BaseDataResponse<Int>, ErrorResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL, unlike the other endpoints here.
     */
    @GET("/user_api/user/id/authentication/detail")
    suspend fun getUserAuthenticationDetail(): ApiResult<BaseDataResponse<UserReallyInfo>, ErrorResponse>

    @POST("user_api/user/id/authentication/add")
    suspend fun addUserIdAuthentication(
        @Body body: RequestBody
    ): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    @POST("user_api/user/id/authentication/update")
    suspend fun updateUserAuthentication(
        @Body body: RequestBody
    ): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * Both token calls return the token as a plain String in data.
     */
    @POST("app_api/live/get/zego/common/token")
    suspend fun getZegoCommonToken(
        @Body body: RequestBody
    ): ApiResult<BaseDataResponse<String>, ErrorResponse>

    @GET("user_api/user/live/room/confirmLiveRoom")
    suspend fun confirmLiveRoom(): ApiResult<BaseDataResponse<LiveRoomConfirm>, ErrorResponse>

    @POST("app_api/live/queryAppGiftGoods")
    suspend fun queryGiftGoods(
        @Body body: RequestBody
    ): ApiResult<BaseListResponse<List<GiftGoods>>, ErrorResponse>

    @POST("app_api/live/give/gift")
    suspend fun giveGift(
        @Body body: RequestBody
    ): ApiResult<BaseDataResponse<Int>, ErrorResponse>

    @POST("app_api/live/get/zego/rtc/room/token")
    suspend fun getZegoRtcToken(
        @Body body: RequestBody
    ): ApiResult<BaseDataResponse<String>, ErrorResponse>

    /**
     * userId is sent under the query name id.
     */
    @GET("user_api/user/live/room/downcast")
    suspend fun downcastRoom(
        @Query("id") userId: String
    ): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    @POST("user_api/liveVideoGoods/addLiveAndVideoGoods")
    suspend fun addLiveAndVideoGoods(
        @Body body: RequestBody
    ): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * enterRoom and getWebSocketUrl both return a String in data, and the caller sets their body
     * fields.
     */
    @POST("app_api/live/enterRoom")
    suspend fun enterRoom(
        @Body body: RequestBody
    ): ApiResult<BaseDataResponse<String>, ErrorResponse>

    @POST("app_api/live/get/websocket/url")
    suspend fun getWebSocketUrl(
        @Body body: RequestBody
    ): ApiResult<BaseDataResponse<String>, ErrorResponse>
}
