package app.mine

import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.mine.api.MineApi
import app.network.ApiResult
import app.util2.toJsonRequestBody
import com.welvavan.android.mine.entity.BonusIncome
import com.welvavan.android.mine.entity.CushionMerchantOrder
import com.welvavan.android.mine.entity.EarningsRecode
import com.welvavan.android.mine.entity.LiveRevenueRecode
import com.welvavan.android.mine.entity.LiveStatistics
import com.welvavan.android.mine.entity.MyStatisticsData
import com.welvavan.android.mine.entity.PostBankWithdrawal
import com.welvavan.android.mine.entity.RedEnvelopRecharge
import com.welvavan.android.mine.entity.RedEnvelopRecord
import com.welvavan.android.mine.entity.ResponseMemberRevenue
import com.welvavan.android.mine.entity.ResponseStoreRevenue
import com.welvavan.android.mine.entity.SuperRevenue
import com.welvavan.android.mine.entity.WithdrawalRate
import com.welvavan.android.mine.entity.WithdrawalRecodeRes
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.GsonBuilder
import com.hjq.toast.Toaster

/**
 * Each loader writes its stream only on ApiResult.Success; other outcomes go to
 * handlingApiExceptions or a toast, apart from the two loaders that ignore failures.
 */
class RevenueViewModel : LoadingViewModel() {
    /**
     * The lazy delegate builds MineApi on the first request, not when the view model is created.
     */
    private val apiService = lazy {
        MineApi()
    }
    private val api: MineApi
        get() = apiService.value

    /**
     * This is fed only by loadSubmitStatus from queryActivityCapacity; the result of
     * submitWithdrawal goes to withdrawSuccessLive instead.
     */
    private val _submitSuccess = SingleLiveData<Boolean>()
    val submitSuccess: SingleLiveData<Boolean>
        get() = _submitSuccess

    private val _statisticsLiveData = SingleLiveData<MyStatisticsData>()
    val statisticsLiveData: SingleLiveData<MyStatisticsData> = _statisticsLiveData

    private val _withdrawSuccessLive = SingleLiveData<Boolean>()
    val withdrawSuccessLive: SingleLiveData<Boolean> = _withdrawSuccessLive

    private val _withdrawRateLive = SingleLiveData<WithdrawalRate>()
    val withdrawRateLive: SingleLiveData<WithdrawalRate> = _withdrawRateLive

    private val _withdrawRecords = SingleLiveData<WithdrawalRecodeRes>()
    val withdrawRecords: SingleLiveData<WithdrawalRecodeRes>
        get() = _withdrawRecords

    private val _rechargeListLive = SingleLiveData<List<RedEnvelopRecharge>>()
    val rechargeListLive: SingleLiveData<List<RedEnvelopRecharge>> = _rechargeListLive

    /**
     * Only createRechargeOrder writes here, and always the literal "success", so observers can
     * treat any value as a finished purchase.
     */
    private val _messageLive = SingleLiveData<String>()
    val messageLive: SingleLiveData<String> = _messageLive

    private val _redEnvelopRecordsLive =
        SingleLiveData<BaseListResponse.Data<List<RedEnvelopRecord>>>()
    val redEnvelopRecordsLive: SingleLiveData<BaseListResponse.Data<List<RedEnvelopRecord>>> =
        _redEnvelopRecordsLive

    private val _checkFlag = SingleLiveData<Boolean>()
    val checkFlag: SingleLiveData<Boolean>
        get() = _checkFlag

    private val _superRevenueLive =
        SingleLiveData<BaseListResponse.Data<List<SuperRevenue>>>()
    val superRevenueLive: SingleLiveData<BaseListResponse.Data<List<SuperRevenue>>> =
        _superRevenueLive

    private val _cushionOrders = SingleLiveData<List<CushionMerchantOrder>>()
    val cushionOrders: SingleLiveData<List<CushionMerchantOrder>>
        get() = _cushionOrders

    private val _totalIncome = SingleLiveData<Double>()
    val totalIncome: SingleLiveData<Double>
        get() = _totalIncome

    private val _storeRevenueLive = SingleLiveData<ResponseStoreRevenue>()
    val storeRevenueLive: SingleLiveData<ResponseStoreRevenue> = _storeRevenueLive

    /**
     * The B streams belong to the plain user endpoints, getStoreRevenue and getShareRevenue; the
     * streams without B belong to getEnterpriseStoreRevenue and getVipRevenue, and both pairs
     * share one response type.
     */
    private val _storeRevenueBLive = SingleLiveData<ResponseStoreRevenue>()
    val storeRevenueBLive: SingleLiveData<ResponseStoreRevenue> = _storeRevenueBLive

    private val _memberRevenueLive = SingleLiveData<ResponseMemberRevenue>()
    val memberRevenueLive: SingleLiveData<ResponseMemberRevenue> = _memberRevenueLive

    private val _memberRevenueBLive = SingleLiveData<ResponseMemberRevenue>()
    val memberRevenueBLive: SingleLiveData<ResponseMemberRevenue> = _memberRevenueBLive

    private val _liveStatisticsLive = SingleLiveData<LiveStatistics>()
    val liveStatisticsLive: SingleLiveData<LiveStatistics> = _liveStatisticsLive

    /**
     * This is fed by loadRevenueByUser, while loadTimeStatistics feeds liveStatisticsLive.
     */
    private val _liveRecordsLive =
        SingleLiveData<BaseListResponse.Data<List<LiveRevenueRecode>>>()
    val liveRecordsLive: SingleLiveData<BaseListResponse.Data<List<LiveRevenueRecode>>> =
        _liveRecordsLive

    private val _earningsRecordsLive =
        SingleLiveData<BaseListResponse.Data<List<EarningsRecode>>>()
    val earningsRecordsLive: SingleLiveData<BaseListResponse.Data<List<EarningsRecode>>> =
        _earningsRecordsLive

    private val _bonusIncomeLive = SingleLiveData<BonusIncome>()
    val bonusIncomeLive: SingleLiveData<BonusIncome> = _bonusIncomeLive


    /**
     * Every failure is dropped without a toast, so observers of statisticsLiveData just receive
     * nothing and keep what they last showed.
     */
    fun loadMyStatistics() {
        launch {
            val result = api.queryMyStatistics()
            when (result) {
                is ApiResult.Success -> {
                    result.body.data.let {
                        _statisticsLiveData.value = it
                    }
                }
                // failures are ignored here
                is ApiResult.ApiError -> {}
                is ApiResult.NetworkError -> {}
                is ApiResult.ServerError -> {}
                is ApiResult.UnknownError -> {}
            }
        }
    }


    /**
     * 获取红利收益明细
     */
    fun loadBonusIncome(time: String, type: Int, pageNo: Int = 1) {
        launch {
            val result = api.getSalesBonus(time, type, pageNo)
            when (result) {
                is ApiResult.Success -> {
                    result.body.data.let {
                        _bonusIncomeLive.value = it
                    }
                }
                is ApiResult.ApiError -> {
                    // Api errors pass the code and message to the shared handler, not a toast, so
                    // codes it treats specially are handled the same way as in other screens.
                    handlingApiExceptions(result.code, result.message)
                }
                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
            }
        }
    }


    /**
     * 获取类型获取明细记录
     */
    fun loadRevenuePage(type: Int = 0, pageNo: Int = 1, pageSize: Int = 20) {
        launch {
            // The page size here defaults to 20, while the other paged loaders default to or fix
            // 10.
            val result = api.getWithdrawalRecords(type, pageNo, pageSize)
            when (result) {
                is ApiResult.Success -> {
                    result.body.data.let {
                        _withdrawRecords.value = it
                    }
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                }
                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
            }
        }
    }


    /**
     * The rate is looked up per userType, and the result replaces any rate posted earlier.
     */
    fun loadWithdrawalRate(userType: String) {
        launch {
            val result = api.getWithdrawalRate(userType)
            when (result) {
                is ApiResult.Success -> {
                    result.body.data.let {
                        _withdrawRateLive.value = it
                    }
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                }
                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
            }
        }
    }


    /**
     * 提现
     */
    fun submitWithdrawal(post: PostBankWithdrawal) {
        // The loading message is shown for the whole request, since a withdrawal must not be sent
        // twice while the first is pending.
        launch(true, showDialogMessage = "提现中"
        ) {
            // A fresh default Gson instance serializes the post, so any null field in it is left
            // out of the JSON body instead of being sent as null.
            val result = api.submitWithdrawal(RequestBodies.fromJson((GsonBuilder().create()).toJson(post)))
            when (result) {
                is ApiResult.Success -> {
                    result.body.data.let {
                        _withdrawSuccessLive.value = it
                    }
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                }
                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
            }
        }
    }


    /**
     * 获取状态
     */
    fun loadSubmitStatus() {
        // Like loadMyStatistics, this drops every failure, so submitSuccess is left unchanged when
        // the status request fails.
        launch {
            val result = api.queryActivityCapacity()
            when (result) {
                is ApiResult.Success -> {
                    result.body.data.let {
                        _submitSuccess.value = it
                    }
                }
                // failures are ignored here
                is ApiResult.ApiError -> {}
                is ApiResult.NetworkError -> {}
                is ApiResult.ServerError -> {}
                is ApiResult.UnknownError -> {}
            }
        }
    }

    fun loadTimeStatistics(time: String) {
        launch {
            val result = api.getMonthStatisticsLogRevenue(time)
            when (result) {
                is ApiResult.Success -> {
                    result.body.data.let {
                        _liveStatisticsLive.value = it
                    }
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                }
                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
            }
        }
    }


    fun loadSuperRevenue(pageNo: Int = 1) {
        launch(true) {
            // The page size is fixed at 10, so callers can choose only the page; the first page is
            // 1 by default.
            val result = api.getSuperRevenue(pageNo, 10)
            when (result) {
                is ApiResult.Success -> {
                    // This posts body.data like the other loaders, only reached through the whole
                    // body.
                    result.body.let {
                        _superRevenueLive.value =
                            it.data
                    }
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                }
                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
            }
        }
    }


    /**
     * 获取普通会员收益
     */
    fun loadMemberRevenueB(pageNo: Int = 1) {
        launch(true) {
            val result = api.getShareRevenue(pageNo, 10)
            when (result) {
                is ApiResult.Success -> {
                    result.body.data.let {
                        _memberRevenueBLive.value = it
                    }
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                }
                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
            }
        }
    }


    /**
     * 获取普通用户门店收益
     */
    fun loadStoreRevenueB(pageNo: Int = 1) {
        launch(true) {
            val result = api.getStoreRevenue(pageNo, 10)
            when (result) {
                is ApiResult.Success -> {
                    result.body.data.let {
                        _storeRevenueBLive.value = it
                    }
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                }
                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
            }
        }
    }


    /**
     * 获取企业会员收益
     */
    fun loadMemberRevenue(pageNo: Int = 1) {
        launch(true) {
            val result = api.getVipRevenue(pageNo, 10)
            when (result) {
                is ApiResult.Success -> {
                    result.body.data.let {
                        _memberRevenueLive.value = it
                    }
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                }
                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
            }
        }
    }


    /**
     * 获取企业门店收益
     */
    fun loadStoreRevenue(pageNo: Int = 1) {
        launch(true) {
            val result = api.getEnterpriseStoreRevenue(pageNo, 10)
            when (result) {
                is ApiResult.Success -> {
                    result.body.data.let {
                        _storeRevenueLive.value = it
                    }
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                }
                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
            }
        }
    }


    /**
     * 获取实时收益
     */
    fun loadTotalIncome() {
        launch {
            val result = api.getOrderEarningsTotal()
            when (result) {
                is ApiResult.Success -> {
                    result.body.data.let {
                        _totalIncome.value = it
                    }
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                }
                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
            }
        }
    }


    /**
     * Type picks the kind of earnings, and paging defaults to the first page of 10.
     */
    fun loadEarningsRecords(type: Int, pageNo: Int = 1, pageSize: Int = 10) {
        launch(true) {
            val result = api.getOrdersByRevenue(type, pageNo, pageSize)
            when (result) {
                is ApiResult.Success -> {
                    result.body.data.let {
                        _earningsRecordsLive.value = it
                    }
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                }
                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
            }
        }
    }


    /**
     * The caller passes pageNo, userId and then pageSize, but the api takes pageNo, pageSize and
     * then userId, so keep this reordering if either signature changes.
     */
    fun loadRevenueByUser(pageNo: Int, userId: String, pageSize: Int = 10) {
        launch {
            val result = api.getRevenueByUser(pageNo, pageSize, userId)

            when (result) {
                is ApiResult.Success -> {
                    result.body.data.let {
                        _liveRecordsLive.value = it
                    }
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                }
                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
            }
        }
    }


    /**
     * 获取红包充值
     */
    fun loadRechargeList() {
        launch(true) {
            val result = api.getPlatformGoodsRedEnvelopes()
            when (result) {
                is ApiResult.Success -> {
                    result.body.data.let {
                        _rechargeListLive.value = it
                    }
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                }
                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
            }
        }
    }

    /**
     * 充值
     */
    fun createRechargeOrder(recharge: RedEnvelopRecharge) {
        launch(true, showDialogMessage = "创建订单中"
        ) {
            // The recharge is ordered by id alone, so the other fields of the chosen item are not
            // sent.
            val result = api.getWalletRedEnvelopes(recharge.id)
            when (result) {
                is ApiResult.Success -> {
                    // The success toast is shown before messageLive is set, so it still appears
                    // when no observer is attached.
                    Toaster.show("购买成功")
                    result.body.data.let {
                        _messageLive.value = "success"
                    }
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                }
                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
            }
        }
    }

    /**
     * 获取红包明细
     */
    fun loadRedEnvelopRecords(pageNo: Int = 1, pageSize: Int = 10) {
        launch(true) {
            val result = api.getRevenueTotal(pageNo, pageSize)
            when (result) {
                is ApiResult.Success -> {
                    result.body.data.let {
                        _redEnvelopRecordsLive.value =
                            it
                    }
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                }
                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
            }
        }
    }


    /**
     * 获取软件物流垫付商家订单
     */
    fun loadCushionOrders(pageNo: Int, rate: Double, type: Int) {
        launch {
            // The api takes type, pageNo and then rate, unlike this method's pageNo, rate and type
            // order.
            val result = api.getCushionMerchantOrder(type, pageNo, rate)
            when (result) {
                is ApiResult.Success -> {
                    // Only the list of the page is posted, so observers get no total or paging
                    // fields and must judge the last page by the size of the list.
                    result.body.data.list.let {
                        _cushionOrders.value = it
                    }
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                }
                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
            }

        }
    }

    /**
     * The id is nullable so a row without an id can call this directly; the check below smart
     * casts it to String for the request.
     */
    fun unFreezeOrder(orderId: String?) {
        // A null or empty orderId returns before any request, with no loading dialog and no toast,
        // so the caller gets no feedback.
        if (orderId.isNullOrEmpty()) return
        launch(true, showDialogMessage = "解冻中..."
        ) {
            val result = api.getFreezeRate(orderId)
            when (result) {
                is ApiResult.Success -> {
                    // A successful unfreeze only shows the server message and posts to no
                    // LiveData, so a screen that lists orders has to reload them itself.
                    Toaster.show(result.body.message)
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                }
                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
            }

        }
    }


}
