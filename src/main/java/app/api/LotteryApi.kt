/*
 * Declares the Retrofit suspend endpoints for the lottery feature. These cover the current round
 * and its live detail, joining a draw, creating a recharge order, cash-prize claim status and
 * lists, and lottery gift goods. Paths are split between the user_api and app_api prefixes under
 * one base URL. The cash-prize queries put a Long roundId into the path. getLotteryGoodsPlatform
 * is a POST that sends no payload.
 */
package app.api

import app.network.ApiResult
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.base.http.mode.ErrorResponse
import com.welvavan.consume.entity.CashPrizeList
import com.welvavan.consume.entity.GroupHomeGoods
import com.welvavan.consume.entity.LotteryEntity
import com.welvavan.consume.entity.LotteryResult
import com.welvavan.consume.entity.RedEnvelopeVouchers
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Results use the same ApiResult and ErrorResponse pairing as CartApi. Only the gift page list
 * uses the paged BaseListResponse envelope.
 */
interface LotteryApi {
    /**
     * 获取当前期抽奖信息
     */
    @GET("user_api/lottery/get/current")
    suspend fun getCurrentLottery(): ApiResult<BaseDataResponse<LotteryEntity>, ErrorResponse>
    
    /**
     * 调佣创建充值订单
     */
    @POST("app_api/app/user/order/createPlatformRecharge")
    suspend fun createPlatformRecharge(@Body body: RequestBody): ApiResult<BaseDataResponse<String>, ErrorResponse>
    
    /**
     * 参与抽奖
     */
    @POST("user_api/user/lotteryUserDetail/winLottery")
    suspend fun winLottery(@Body body: RequestBody): ApiResult<BaseDataResponse<LotteryResult>, ErrorResponse>
    
    /**
     * 获取平台商品
     */
    @POST("app_api/app/goods/detail/lottery/goodsPlatform")
    suspend fun getLotteryGoodsPlatform(): ApiResult<BaseDataResponse<List<RedEnvelopeVouchers>>, ErrorResponse>
    
    /**
     * 查询是否有红包公示待领取
     */
    @GET("user_api/user/lotteryUserDetail/cashPrize/roundId/{roundId}")
    suspend fun getCashPrizeStatus(@Path("roundId") roundId: Long): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>
    
    /**
     * 查询待领取红包列表
     */
    @GET("user_api/user/lotteryUserDetail/cashPrize/list/{roundId}")
    suspend fun getCashPrizeList(@Path("roundId") roundId: Long): ApiResult<BaseDataResponse<CashPrizeList>, ErrorResponse>
    
    /**
     * 获取参与抽奖礼品列表
     */
    @POST("app_api/app/goods/detail/lottery/list/page")
    suspend fun getLotteryGoodsPage(@Body body: RequestBody): ApiResult<BaseListResponse<List<GroupHomeGoods>>, ErrorResponse>
    
    /**
     * 获取当前期抽奖信息及中奖信息(实时)
     */
    @GET("user_api/lottery/current/detail")
    suspend fun getCurrentLotteryDetail(): ApiResult<BaseDataResponse<LotteryEntity>, ErrorResponse>
}
