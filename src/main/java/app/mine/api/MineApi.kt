package app.mine.api

import com.welvavan.android.mine.cushion_merchant.entity.ConfirmOrderInfoResponse
import com.welvavan.android.mine.entity.Address
import com.welvavan.android.mine.entity.BackInfo
import com.welvavan.android.mine.entity.BankCard
import com.welvavan.android.mine.entity.BonusIncome
import com.welvavan.android.mine.entity.CushionMerchantCushionCategory
import com.welvavan.android.mine.entity.CushionMerchantCushionGrade
import com.welvavan.android.mine.entity.CushionMerchantGoodsNew
import com.welvavan.android.mine.entity.CushionMerchantOrder
import com.welvavan.android.mine.entity.CushionMerchantShareGoodsResponse
import com.welvavan.android.mine.entity.CushionMerchantTeamGoods
import com.welvavan.android.mine.entity.EarningsRecode
import com.welvavan.android.mine.entity.IssueVideoCategory
import com.welvavan.android.mine.entity.LiveRevenueRecode
import com.welvavan.android.mine.entity.LiveStatistics
import com.welvavan.android.mine.entity.MyIssueVideo
import com.welvavan.android.mine.entity.MyStatisticsData
import com.welvavan.android.mine.entity.OrderDetailOffline
import com.welvavan.android.mine.entity.OrderDetailOnline
import com.welvavan.android.mine.entity.OrderItem
import com.welvavan.android.mine.entity.RedEnvelopRecharge
import com.welvavan.android.mine.entity.ResCushionMerchantOrder
import com.welvavan.android.mine.entity.ResCushionMerchantTeamOrder
import com.welvavan.android.mine.entity.ResRedEnvelopRecord
import com.welvavan.android.mine.entity.ResRedFreezeRecord
import com.welvavan.android.mine.entity.ResTeam
import com.welvavan.android.mine.entity.ResponseExpress
import com.welvavan.android.mine.entity.ResponseMember
import com.welvavan.android.mine.entity.ResponseMemberRevenue
import com.welvavan.android.mine.entity.ResponseStoreRevenue
import com.welvavan.android.mine.entity.SuperPowerGoods
import com.welvavan.android.mine.entity.SuperPowerOrder
import com.welvavan.android.mine.entity.SuperPowerOrderCTG
import com.welvavan.android.mine.entity.SuperRevenue
import com.welvavan.android.mine.entity.UserVcr
import com.welvavan.android.mine.entity.UserVideoAmount
import com.welvavan.android.mine.entity.WithdrawalRate
import com.welvavan.android.mine.entity.WithdrawalRecodeRes
import com.welvavan.android.mine.widget.picker_city.bean.Area
import com.welvavan.android.user.entity.InviteCodeEntity
import com.welvavan.android.user.entity.ResponseLogin
import com.welvavan.android.user.entity.User
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.base.http.mode.ErrorResponse
import com.welvavan.universal.entity.AppVersionInfo
import app.network.ApiResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 个人中心模块服务 API
 */
interface MineApi {
    /**
     * 申请退货
     * POST /app_api/app/return/apply
     */
    @POST("app_api/app/return/apply")
    suspend fun applyReturn(@Body body: RequestBody): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 申请退款
     * POST /app_api/app/return/refund
     */
    @POST("app_api/app/return/refund")
    suspend fun applyRefund(@Body body: RequestBody): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 获取当前用户统计数据
     * POST /app_api/user/queryAmount
     */
    @POST("app_api/user/queryAmount")
    suspend fun queryMyStatistics(): ApiResult<BaseDataResponse<MyStatisticsData>, ErrorResponse>

    /**
     * 获取当前用户订单收益总额
     * GET /user_api/user/deposit/log/get/order/earningsTotal
     */
    @GET("user_api/user/deposit/log/get/order/earningsTotal")
    suspend fun getOrderEarningsTotal(): ApiResult<BaseDataResponse<Double>, ErrorResponse>

    /**
     * 获取订单收益流水
     * POST /order_api/order/get/order/earnings
     */
    @POST("order_api/order/get/order/earnings")
    suspend fun queryOrderEarnings(@Body body: RequestBody): ApiResult<BaseListResponse<List<CushionMerchantOrder>>, ErrorResponse>

    /**
     * 查询用户银行卡列表
     * POST /app_api/user/queryUserBankList
     */
    @POST("app_api/user/queryUserBankList")
    suspend fun queryBankCards(): ApiResult<BaseDataResponse<List<BankCard>>, ErrorResponse>

    /**
     * 删除用户银行卡
     * GET /app_api/user/user/bank/delete_user_bank/{id}
     */
    @GET("app_api/user/user/bank/delete_user_bank/{id}")
    suspend fun deleteBankCard(@Path("id") bankId: String): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 用户删除接口
     * POST /app_api/user/delete_user
     */
    @POST("app_api/user/delete_user")
    suspend fun deleteUser(): ApiResult<BaseDataResponse<Any>, ErrorResponse>

    /**
     * 添加银行卡
     * POST /app_api/user/addUserBank
     */
    @POST("app_api/user/addUserBank")
    suspend fun addBankCard(@Body body: RequestBody): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 获取银行编号列表
     * POST /app_api/store/adapayBankCode/list
     */
    @POST("app_api/store/adapayBankCode/list")
    suspend fun queryBankCodes(@Body body: RequestBody): ApiResult<BaseDataResponse<List<BackInfo>>, ErrorResponse>

    /**
     * 查询区域树形结构
     * GET /app_api/system/area/getAreaTree
     */
    @GET("app_api/system/area/getAreaTree")
    suspend fun getArea(
        @Query("id") id: String = "0",
        @Query("type") type: Int = 0,
        @Query("cityName") cityName: String = ""
    ): ApiResult<BaseDataResponse<List<Area>>, ErrorResponse>

    /**
     * 获取当前用户的团队数量
     * GET /app_api/cushion/merchant/team/queryMyTeamCount
     */
    @GET("app_api/cushion/merchant/team/queryMyTeamCount")
    suspend fun getMyTeamCount(): ApiResult<BaseDataResponse<Int>, ErrorResponse>

    /**
     * 根据团队id，获取团队信息
     * GET /app_api/cushion/merchant/team/queryInformation
     */
    @GET("app_api/cushion/merchant/team/queryInformation")
    suspend fun getTeamInformation(
        @Query("groupingId") groupingId: String
    ): ApiResult<BaseDataResponse<ResTeam>, ErrorResponse>

    /**
     * 获取团队信息，groupingId 默认为空
     * GET /app_api/cushion/merchant/team/queryInformation
     */
    @GET("app_api/cushion/merchant/team/queryInformation")
    suspend fun getCushionMerchantTeamAll(
        @Query("groupingId") groupingId: String = ""
    ): ApiResult<BaseDataResponse<ResTeam>, ErrorResponse>

    /**
     * 获取公司物流接口
     * GET /app_api/app/logistics/getEntLogistics
     */
    @GET("app_api/app/logistics/getEntLogistics")
    suspend fun getEnterpriseLogistics(@QueryMap map: Map<String, String>): ApiResult<BaseDataResponse<ResponseExpress>, ErrorResponse>

    /**
     * 获取店铺物流接口
     * GET /app_api/app/logistics/getLogistics
     */
    @GET("app_api/app/logistics/getLogistics")
    suspend fun getLogistics(@QueryMap map: Map<String, String>): ApiResult<BaseDataResponse<ResponseExpress>, ErrorResponse>

    /**
     * 获取店铺收益
     * GET /app_api/user/revenue/getUserStoreRevenue
     */
    @GET("app_api/user/revenue/getUserStoreRevenue")
    suspend fun getStoreRevenue(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResult<BaseDataResponse<ResponseStoreRevenue>, ErrorResponse>

    /**
     * 获取企业店铺收益
     * GET /app_api/user/revenue/getEnterpriseStoreRevenue
     */
    @GET("app_api/user/revenue/getEnterpriseStoreRevenue")
    suspend fun getEnterpriseStoreRevenue(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResult<BaseDataResponse<ResponseStoreRevenue>, ErrorResponse>

    /**
     * 获取会员收益
     * GET /app_api/user/getVipRevenue
     */
    @GET("app_api/user/getVipRevenue")
    suspend fun getVipRevenue(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResult<BaseDataResponse<ResponseMemberRevenue>, ErrorResponse>

    /**
     * 获取分享收益
     * GET /app_api/user/getShareRevenue
     */
    @GET("app_api/user/getShareRevenue")
    suspend fun getShareRevenue(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResult<BaseDataResponse<ResponseMemberRevenue>, ErrorResponse>

    /**
     * 获取超级收益
     * GET /app_api/user/revenue/getUserSuperRevenue
     */
    @GET("app_api/user/revenue/getUserSuperRevenue")
    suspend fun getSuperRevenue(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResult<BaseListResponse<List<SuperRevenue>>, ErrorResponse>

    /**
     * 获取会员列表
     * POST /app_api/user/getMembers
     */
    @POST("app_api/user/getMembers")
    suspend fun queryMembers(@Body body: RequestBody): ApiResult<BaseDataResponse<ResponseMember>, ErrorResponse>

    /**
     * 获取收益明细
     * POST /app_api/user/queryDetail
     */
    @POST("app_api/user/queryDetail")
    suspend fun queryEarningsDetails(@Body body: RequestBody): ApiResult<BaseListResponse<List<EarningsRecode>>, ErrorResponse>


    /**
     * 获取提现记录
     * POST /app_api/user/payouts/queryuser
     */
    @POST("app_api/user/payouts/queryuser")
    suspend fun queryWithdrawalRecords(@Body body: RequestBody): ApiResult<BaseDataResponse<WithdrawalRecodeRes>, ErrorResponse>

    /**
     * 获取消费记录明细
     * POST /app_api/user/queryConsumptionList
     */
    @POST("app_api/user/queryConsumptionList")
    suspend fun queryConsumptionRecords(@Body body: RequestBody): ApiResult<BaseListResponse<List<ResRedEnvelopRecord>>, ErrorResponse>

    /**
     * 获取冻结红包明细
     * POST /app_api/user/queryFreezeConsumptionList
     */
    @POST("app_api/user/queryFreezeConsumptionList")
    suspend fun queryFrozenRecords(@Body body: RequestBody): ApiResult<BaseDataResponse<List<ResRedFreezeRecord>>, ErrorResponse>

    /**
     * 获取用户 VCR 列表
     * GET /app_api/app/user/vcr/getUserVcrList
     */
    @GET("app_api/app/user/vcr/getUserVcrList")
    suspend fun getUserVcrList(): ApiResult<BaseDataResponse<List<UserVcr>>, ErrorResponse>

    /**
     *  申请 VCR
     *  POST /app_api/app/user/vcr/applyVcr
     */
    @POST("app_api/app/user/vcr/applyVcr")
    suspend fun applyVcr(@Body body: RequestBody): ApiResult<BaseDataResponse<Any>, ErrorResponse>

    /**
     *  获取直播收益统计信息
     *  POST /app_api/user/deposit/log/queryLiveIncome
     */
    @POST("app_api/user/deposit/log/queryLiveIncome")
    suspend fun queryLiveStatistics(@Body body: RequestBody): ApiResult<BaseDataResponse<LiveStatistics>, ErrorResponse>

    /**
     *  获取直播收益明细
     *  POST /app_api/user/deposit/log/queryUserDepositLogByGiveGitList
     */
    @POST("app_api/user/deposit/log/queryUserDepositLogByGiveGitList")
    suspend fun queryLiveRevenueRecords(@Body body: RequestBody): ApiResult<BaseListResponse<List<LiveRevenueRecode>>, ErrorResponse>

    /**
     * 查询活动权限状态
     * POST /app_api/app/activity/queryCapacity
     */
    @POST("app_api/app/activity/queryCapacity")
    suspend fun queryActivityCapacity(): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 查询超级商家活动列表
     * POST /app_api/app/activity/list
     */
    @POST("app_api/app/activity/list")
    suspend fun queryActivityList(@Body body: RequestBody): ApiResult<BaseDataResponse<List<SuperPowerGoods>>, ErrorResponse>

    /**
     * 查询团购列表
     * POST /app_api/app/group/buy/list
     */
    @POST("app_api/app/group/buy/list")
    suspend fun queryGroupBuyList(@Body body: RequestBody): ApiResult<BaseDataResponse<List<SuperPowerGoods>>, ErrorResponse>

    /**
     * 查询超级商家自我仓库列表
     * POST /app_api/app/activity/warehouse
     */
    @POST("app_api/app/activity/warehouse")
    suspend fun listWarehouseOrders(@Body body: RequestBody): ApiResult<BaseDataResponse<List<SuperPowerOrder>>, ErrorResponse>

    /**
     * 查询团购商家自我仓库列表
     * POST /app_api/app/group/buy/warehouse
     */
    @POST("app_api/app/group/buy/warehouse")
    suspend fun queryGroupBuyWarehouse(@Body body: RequestBody): ApiResult<BaseDataResponse<List<SuperPowerOrderCTG>>, ErrorResponse>

    /**
     * 查询地址列表
     * GET /app_api/app/user/receiver/list
     */
    @GET("app_api/app/user/receiver/list")
    suspend fun getAddressList(): ApiResult<BaseDataResponse<List<Address>>, ErrorResponse>

    /**
     * 查询地址列表（通用地址实体）
     * GET /app_api/app/user/receiver/list
     */
    @GET("app_api/app/user/receiver/list")
    suspend fun getUniversalAddressList(): ApiResult<BaseDataResponse<List<com.welvavan.universal.entity.Address>>, ErrorResponse>

    /**
     * 新增地址
     * POST /app_api/app/user/receiver/add
     */
    @POST("app_api/app/user/receiver/add")
    suspend fun addAddress(@Body body: RequestBody): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 修改地址
     * POST /app_api/app/user/receiver/update
     */
    @POST("app_api/app/user/receiver/update")
    suspend fun updateAddress(@Body body: RequestBody): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 删除地址
     * GET /app_api/app/user/receiver/delete/{id}
     */
    @GET("app_api/app/user/receiver/delete/{id}")
    suspend fun deleteAddress(@Path("id") id: String): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 查询坐垫商家产品列表
     * POST /app_api/app/pad/get/pad/goods
     */
    @POST("app_api/app/pad/get/pad/goods")
    suspend fun queryGoodsList(@Body body: RequestBody): ApiResult<BaseListResponse<List<CushionMerchantGoodsNew>>, ErrorResponse>

    /**
     * 我的订单详情（状态）
     * GET /app_api/app/user/order/query/orderInfo/{orderId}
     */
    @GET("app_api/app/user/order/query/orderInfo/{orderId}")
    suspend fun getOnlineOrderInfo(@Path("orderId") orderId: String?): ApiResult<BaseDataResponse<OrderDetailOnline>, ErrorResponse>

    /**
     * 线下我的订单详情（状态）
     * GET /app_api/app/user/order/query/offLineInfo/{orderId}
     */
    @GET("app_api/app/user/order/query/offLineInfo/{orderId}")
    suspend fun getOfflineOrderInfo(@Path("orderId") orderId: String?): ApiResult<BaseDataResponse<OrderDetailOffline>, ErrorResponse>

    /**
     * 删除订单
     * GET /app_api/app/user/order/order/delete/{orderId}
     */
    @GET("app_api/app/user/order/order/delete/{orderId}")
    suspend fun deleteOrder(@Path("orderId") orderId: String): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 查询自身订单列表
     * POST /app_api/app/user/order/list
     */
    @POST("app_api/app/user/order/list")
    suspend fun queryOrderList(@Body body: RequestBody): ApiResult<BaseListResponse<List<OrderItem>>, ErrorResponse>

    /**
     * 坐垫订单列表查询
     * POST /app_api/app/pad/order/get/order
     */
    @POST("app_api/app/pad/order/get/order")
    suspend fun queryCushionOrders(@Body body: RequestBody): ApiResult<BaseListResponse<List<CushionMerchantOrder>>, ErrorResponse>

    /**
     * 线上订单列表查询
     * POST /app_api/app/user/order/queryOrderOnline
     */
    @POST("app_api/app/user/order/queryOrderOnline")
    suspend fun queryOnlineOrders(@Body body: RequestBody): ApiResult<BaseListResponse<List<OrderItem>>, ErrorResponse>

    /**
     * 线下订单列表查询
     * POST /app_api/app/user/order/queryOrderOffline
     */
    @POST("app_api/app/user/order/queryOrderOffline")
    suspend fun queryOfflineOrders(@Body body: RequestBody): ApiResult<BaseListResponse<List<OrderItem>>, ErrorResponse>

    /**
     * 添加到购物车
     * POST /app_api/app/user/cart/add
     */
    @POST("app_api/app/user/cart/add")
    suspend fun addToCart(@Body body: RequestBody): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 创建订单
     * POST /app_api/app/user/order/create
     */
    @POST("app_api/app/user/order/create")
    suspend fun createOrder(@Body body: RequestBody): ApiResult<BaseDataResponse<String>, ErrorResponse>

    /**
     * 刷新二维码
     * GET /app_api/user/updateQrCode
     */
    @GET("app_api/user/updateQrCode")
    suspend fun updateQrCode(): ApiResult<BaseDataResponse<Any>, ErrorResponse>

    /**
     * 获取用户信息
     * GET /app_api/user/getUser
     */
    @GET("app_api/user/getUser")
    suspend fun getUser(@Query("userId") userId: String): ApiResult<BaseDataResponse<User>, ErrorResponse>

    /**
     * 修改用户信息
     * POST /app_api/user/updateUser
     */
    @POST("app_api/user/updateUser")
    suspend fun updateUser(@Body body: RequestBody): ApiResult<BaseDataResponse<Any>, ErrorResponse>

    /**
     * 获取当前用户推荐码
     * POST /user_api/user/getRecommendCode
     */
    @POST("user_api/user/getRecommendCode")
    suspend fun getRecommendCode(@Body body: RequestBody): ApiResult<BaseDataResponse<InviteCodeEntity>, ErrorResponse>

    /**
     * 结算获取订单信息
     * POST /app_api/app/user/order/checkout
     */
    @POST("app_api/app/user/order/checkout")
    suspend fun checkoutOrder(@Body body: RequestBody): ApiResult<BaseDataResponse<ConfirmOrderInfoResponse>, ErrorResponse>

    /**
     * 平台充值创建订单
     * POST /app_api/app/user/order/createPlatformRecharge
     */
    @POST("app_api/app/user/order/createPlatformRecharge")
    suspend fun createPlatformRecharge(@Body body: RequestBody): ApiResult<BaseDataResponse<String>, ErrorResponse>

    /**
     * 坐垫商家红包
     * POST /app_api/app/activity/cushionMerchant/redEnvelope
     */
    @POST("app_api/app/activity/cushionMerchant/redEnvelope")
    suspend fun postCushionRedEnvelope(@Body body: RequestBody): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 坐垫商家创建订单
     * POST /app_api/app/user/order/createOrderCushionMerchant
     */
    @POST("app_api/app/user/order/createOrderCushionMerchant")
    suspend fun createCushionMerchantOrder(@Body body: RequestBody): ApiResult<BaseDataResponse<ResCushionMerchantOrder>, ErrorResponse>

    /**
     * 坐垫商家创建团队订单
     * POST /app_api/app/user/order/createOrder
     */
    @POST("app_api/app/user/order/createOrder")
    suspend fun createTeamOrder(@Body body: RequestBody): ApiResult<BaseDataResponse<ResCushionMerchantTeamOrder>, ErrorResponse>

    /**
     * 创建坐垫订单
     * POST /app_api/app/pad/order/create
     */
    @POST("app_api/app/pad/order/create")
    suspend fun createPadOrder(@Body body: RequestBody): ApiResult<BaseDataResponse<String>, ErrorResponse>

    /**
     * 确认收货
     * POST /app_api/app/user/order/confirm/receipt
     */
    @POST("app_api/app/user/order/confirm/receipt")
    suspend fun confirmReceipt(@Body body: RequestBody): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 获取订单分享收益
     * GET /app_api/app/pad/order/share/getShareIncome
     */
    @GET("app_api/app/pad/order/share/getShareIncome")
    suspend fun getShareIncome(@Query("orderId") orderId: String): ApiResult<BaseDataResponse<Any>, ErrorResponse>

    /**
     * 重置支付密码
     * POST /app_api/user/update/payment/password
     */
    @POST("app_api/user/update/payment/password")
    suspend fun updatePaymentPassword(@Body body: RequestBody): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 添加支付密码
     * POST /app_api/user/add/payment/password
     */
    @POST("app_api/user/add/payment/password")
    suspend fun addPaymentPassword(@Body body: RequestBody): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 获取当前用户是否设置了支付密码
     * GET /app_api/user/get/payment/password/status
     */
    @GET("app_api/user/get/payment/password/status")
    suspend fun getPaymentPasswordStatus(): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 获取平台充值红包
     * POST /app_api/app/goods/detail/goodsPlatform
     */
    @POST("app_api/app/goods/detail/goodsPlatform")
    suspend fun getPlatformGoodsRedEnvelopes(): ApiResult<BaseDataResponse<List<RedEnvelopRecharge>>, ErrorResponse>

    /**
     * 获取商城分享商品详情
     * POST /goods_api/pad/goods/getGoodsByShare
     */
    @POST("goods_api/pad/goods/getGoodsByShare")
    suspend fun getShareGoods(@Body body: RequestBody): ApiResult<BaseDataResponse<CushionMerchantShareGoodsResponse>, ErrorResponse>

    /**
     * 查询用户视频金额
     * POST /user_api/user/userVideoAmount
     */
    @POST("user_api/user/userVideoAmount")
    suspend fun queryUserVideoAmount(@Body body: RequestBody): ApiResult<BaseDataResponse<UserVideoAmount>, ErrorResponse>

    /**
     * 查询视频分类列表
     * POST /app_api/video/getVideoCategory
     */
    @POST("app_api/video/getVideoCategory")
    suspend fun getVideoCategories(): ApiResult<BaseDataResponse<List<IssueVideoCategory>>, ErrorResponse>

    /**
     * 用户问题上传
     * POST /user_api/user/video/userAddVideo
     */
    @POST("user_api/user/video/userAddVideo")
    suspend fun addUserVideo(@Body body: RequestBody): ApiResult<BaseDataResponse<String>, ErrorResponse>

    /**
     * 问题查询
     * POST /user_api/user/video/userGetVideo
     */
    @POST("user_api/user/video/userGetVideo")
    suspend fun queryUserVideos(@Body body: RequestBody): ApiResult<BaseListResponse<List<MyIssueVideo>>, ErrorResponse>

    /**
     * 发送短信验证码
     * POST /sms_api/sms/send/sms/code
     */
    @POST("sms_api/sms/send/sms/code")
    suspend fun sendSmsCode(@Body body: RequestBody): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 手机号加短信验证码登录
     * POST /user_api/user/login/mobile
     */
    @POST("user_api/user/login/mobile")
    suspend fun loginByMobile(@Body body: RequestBody): ApiResult<BaseDataResponse<ResponseLogin>, ErrorResponse>

    /**
     * 微信授权码登录
     * POST /user_api/user/login/wechat
     */
    @POST("user_api/user/login/wechat")
    suspend fun loginByWeChat(@Body body: RequestBody): ApiResult<BaseDataResponse<ResponseLogin>, ErrorResponse>

    /**
     * 微信登录后绑定手机号
     * POST /user_api/user/bind/mobile
     */
    @POST("user_api/user/bind/mobile")
    suspend fun bindMobile(@Body body: RequestBody): ApiResult<BaseDataResponse<ResponseLogin>, ErrorResponse>

    /**
     * 获取团队配置信息
     * POST 	/app_api/cushion/merchant/team/queryConfiguration
     */
    @POST("app_api/cushion/merchant/team/queryConfiguration")
    suspend fun getTeamGoodsConfiguration(): ApiResult<BaseDataResponse<CushionMerchantTeamGoods>, ErrorResponse>

    /**
     * 进入团购
     * POST /app_api/app/group/buy/enterDumpling
     */
    @POST("app_api/app/group/buy/enterDumpling")
    suspend fun enterGroupBuy(@Body body: RequestBody): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 获取版本更新内容
     * GET 	/app_api/app/download/get/android/apk/version
     */
    @GET("app_api/app/download/get/android/apk/version")
    suspend fun getAndroidApkVersion(): ApiResult<BaseDataResponse<AppVersionInfo>, ErrorResponse>

    /**
     *  获取用户提现比例
     * GET  /app_api/user/getSystemWithdrawFeeConfig/findConfigByUserType/{userType}
     */
    @GET("app_api/user/getSystemWithdrawFeeConfig/findConfigByUserType/{userType}")
    suspend fun getWithdrawalRate(@Path("userType") userType: String): ApiResult<BaseDataResponse<WithdrawalRate>, ErrorResponse>

    /**
     * 提交提现申请
     * POST /app_api/user/withdrawal
     */
    @POST("app_api/user/withdrawal")
    suspend fun submitWithdrawal(@Body body: RequestBody): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 获取商城所有产品种类
     * GET 	/app_api/app/pad/get/pad/goods/category
     */
    @GET("app_api/app/pad/get/pad/goods/category")
    suspend fun getGoodsCategories(): ApiResult<BaseDataResponse<List<CushionMerchantCushionCategory>>, ErrorResponse>

    /**
     * 根据 SKU 获取红包金额
     * POST /app_api/app/group/buy/padRedEnvelopeBySkuId
     */
    @POST("app_api/app/group/buy/padRedEnvelopeBySkuId")
    suspend fun getRedEnvelopeBySkuId(@Body body: RequestBody): ApiResult<BaseDataResponse<Double>, ErrorResponse>

    /**
     * 获取抽奖收益分页流水
     * POST /user_api/user/lotteryLog/page/list
     */
    @POST("user_api/user/lotteryLog/page/list")
    suspend fun getBonusIncomePage(@Body body: RequestBody): ApiResult<BaseDataResponse<BonusIncome>, ErrorResponse>

    /**
     * 获取所有坐垫种类
     * GET 	/app_api/app/pad/get/pad/all
     */
    @GET("app_api/app/pad/get/pad/all")
    suspend fun getAllCushionGrades(): ApiResult<BaseDataResponse<List<CushionMerchantCushionGrade>>, ErrorResponse>
}
