/*
 * Declares the Retrofit endpoints for the video feature, covering search, video feeds, user
 * videos, likes, comments, follows and live goods. Every method is a suspend function returning an
 * ApiResult that holds either a decoded success envelope or an ErrorResponse. POST calls take a
 * prebuilt RequestBody, so callers encode the request themselves. The two cancel calls are GETs
 * that carry the target id in the URL path.
 */
package app.video

import app.network.ApiResult
import com.welvavan.android.video.entity.MyFollower
import com.welvavan.android.video.entity.SearchResult
import com.welvavan.android.video.entity.TiktokBean
import com.welvavan.android.video.entity.VideoComment
import com.welvavan.android.video.entity.VideoHangGoods
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.base.http.mode.BaseListResponseCanNull
import com.welvavan.base.http.mode.ErrorResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * commentPage uses BaseListResponseCanNull while the other list calls use BaseListResponse. Like,
 * follow and goods mutations return a Boolean inside BaseDataResponse, and addComment returns the
 * created VideoComment.
 */
interface VideoApi {
    // 查询搜索类型
    @POST("app_api/app/home/query")
    suspend fun queryHome(@Body body: RequestBody): ApiResult<BaseListResponse<MutableList<SearchResult>>, ErrorResponse>

    // 获取视频列表
    @POST("app_api/video/getVideo")
    suspend fun getVideo(@Body body: RequestBody): ApiResult<BaseListResponse<MutableList<TiktokBean>>, ErrorResponse>

    /**
     * 查询用户视频数据
     */
    @POST("user_api/user/video/userGetVideo")
    suspend fun userVideo(
        @Body body: RequestBody
    ): ApiResult<BaseListResponse<MutableList<TiktokBean>>, ErrorResponse>

    /**
     * 点赞视频
     */
    @POST("user_api/user/like/add")
    suspend fun addLike(
        @Body body: RequestBody
    ): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 取消点赞
     */
    @GET("user_api/user/like/cancel/{likeTargetId}")
    suspend fun cancelLike(
        @Path("likeTargetId") likeTargetId: String
    ): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 查询视频评论 分页
     */
    @POST("user_api/user/comment/page")
    suspend fun commentPage(
        @Body body: RequestBody
    ): ApiResult<BaseListResponseCanNull<List<VideoComment>>, ErrorResponse>

    /**
     * 添加评论
     */
    @POST("user_api/user/comment/add")
    suspend fun addComment(
        @Body body: RequestBody
    ): ApiResult<BaseDataResponse<VideoComment>, ErrorResponse>

    /**
     * 添加关注
     */
    @POST("user_api/user/follow/add")
    suspend fun addFollow(
        @Body body: RequestBody
    ): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 取消关注
     */
    @GET("user_api/user/follow/cancel/{followUserId}")
    suspend fun cancelFollow(
        @Path("followUserId") followUserId: String
    ): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 查询直播商品
     */
    @POST("app_api/live/queryLiveGoodsV2")
    suspend fun queryLiveGoods(
        @Body body: RequestBody
    ): ApiResult<BaseListResponse<MutableList<VideoHangGoods>>, ErrorResponse>

    /**
     * 关注列表 分页
     */
    @POST("user_api/user/follow/page")
    suspend fun followPage(
        @Body body: RequestBody
    ): ApiResult<BaseListResponse<MutableList<MyFollower>>, ErrorResponse>

    /**
     * 添加直播与视频商品
     */
    @POST("user_api/liveVideoGoods/addLiveAndVideoGoods")
    suspend fun addLiveGoods(
        @Body body: RequestBody
    ): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>
}
