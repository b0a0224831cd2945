/*
 * Loads revenue, withdrawal, red-envelope and statistics data from MineApi and publishes each
 * result on a private SingleLiveData, exposed through a public property that refers to the same
 * object. Most loaders run in the base class's launch and branch on the sealed ApiResult. A
 * success posts the response data and an ApiError goes to handlingApiExceptions. Network and
 * unknown errors toast the throwable's message, server errors toast fixed text, and a few loaders
 * ignore failures entirely. Several public methods only wrap helpers that take this ViewModel, or
 * forward to the three viewModelScope coroutines at the end, which build their JSON request bodies
 * by hand.
 */
package app.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mine.api.MineApi
import app.mine.api.SessionStore
import app.network.ApiResult
import app.util2.toRequestBody
import app.util2.toJsonRequestBody
import com.welvavan.android.mine.entity.WithdrawalRecodeRes
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import app.base.LoadingViewModel
import app.livedata.SingleLiveData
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
import com.google.gson.GsonBuilder
import com.hjq.toast.Toaster

class RevenueViewModel : LoadingViewModel() {
    /**
     * Resolved lazily from the SessionStore singleton. The internal api property returns this same
     * instance, so code elsewhere in the module can issue requests through it.
     */
    private val apiService: MineApi by lazy { SessionStore.getInstance().service  }
    internal val api: MineApi
        get() = apiService

    /**
     * Filled by loadSubmitStatus with the Boolean data from queryActivityCapacity.
     */
    private val _submitSuccess = SingleLiveData<Boolean>()
    val submitSuccess: SingleLiveData<Boolean>
        get() = _submitSuccess

    private val _statisticsLiveData = SingleLiveData<MyStatisticsData>()
    val myStatistics: SingleLiveData<MyStatisticsData> = _statisticsLiveData

    /**
     * Receives submitWithdrawal's data on success. Failures post nothing here; they are only
     * toasted or handed to handlingApiExceptions.
     */
    private val _withdrawSuccessLive = SingleLiveData<Boolean>()
    val withdrawSuccess: SingleLiveData<Boolean> = _withdrawSuccessLive

    private val _withdrawRateLive = SingleLiveData<WithdrawalRate>()
    val withdrawRate: SingleLiveData<WithdrawalRate> = _withdrawRateLive

    /**
     * This is the single target of fetchWithdrawalRecordsCoroutine, so both loadRevenuePage and
     * loadCushionOrders deliver here, and an observer cannot tell from the value which call
     * produced it.
     */
    private val _withdrawRecords = SingleLiveData<WithdrawalRecodeRes>()
    val withdrawRecords: SingleLiveData<WithdrawalRecodeRes>
        get() = _withdrawRecords

    /**
     * Filled by loadRechargeList; createRechargeOrder does not write to it.
     */
    private val _rechargeListLive = SingleLiveData<List<RedEnvelopRecharge>>()
    val rechargeListLive: SingleLiveData<List<RedEnvelopRecharge>> = _rechargeListLive

    private val _messageLive = SingleLiveData<String>()
    val messageLive: SingleLiveData<String> = _messageLive

    private val _redEnvelopRecordsLive =
        SingleLiveData<BaseListResponse.Data<List<RedEnvelopRecord>>>()
    val redEnvelopRecords: SingleLiveData<BaseListResponse.Data<List<RedEnvelopRecord>>> =
        _redEnvelopRecordsLive

    /**
     * Written only by removeItemCoroutine: the server's Boolean on success, otherwise the result
     * of comparing the error code.
     */
    private val _checkFlag = SingleLiveData<Boolean>()
    val checkFlag: SingleLiveData<Boolean>
        get() = _checkFlag

    private val _superRevenueLive =
        SingleLiveData<BaseListResponse.Data<List<SuperRevenue>>>()
    val superRevenueLive: SingleLiveData<BaseListResponse.Data<List<SuperRevenue>>> =
        _superRevenueLive

    /**
     * Filled by fetchPageCoroutine with the page's dataList from queryOrderEarnings.
     * loadCushionOrders does not write here; its results go to withdrawRecords.
     */
    private val _cushionOrders = SingleLiveData<List<CushionMerchantOrder>>()
    val cushionOrders: SingleLiveData<List<CushionMerchantOrder>>
        get() = _cushionOrders

    private val _totalIncome = SingleLiveData<Double>()
    val totalIncome: SingleLiveData<Double>
        get() = _totalIncome

    /**
     * The plain and B variants come from different endpoints: storeRevenue from
     * getEnterpriseStoreRevenue, storeRevenueB from getStoreRevenue.
     */
    private val _storeRevenueLive = SingleLiveData<ResponseStoreRevenue>()
    val storeRevenue: SingleLiveData<ResponseStoreRevenue> = _storeRevenueLive

    private val _storeRevenueBLive = SingleLiveData<ResponseStoreRevenue>()
    val storeRevenueB: SingleLiveData<ResponseStoreRevenue> = _storeRevenueBLive

    /**
     * memberRevenueLive is filled from getVipRevenue and memberRevenueBValue from getShareRevenue.
     */
    private val _memberRevenueLive = SingleLiveData<ResponseMemberRevenue>()
    val memberRevenueLive: SingleLiveData<ResponseMemberRevenue> = _memberRevenueLive

    private val _memberRevenueBLive = SingleLiveData<ResponseMemberRevenue>()
    val memberRevenueBValue: SingleLiveData<ResponseMemberRevenue> = _memberRevenueBLive

    private val _liveStatisticsLive = SingleLiveData<LiveStatistics>()
    val liveStatistics: SingleLiveData<LiveStatistics> = _liveStatisticsLive

    private val _liveRecordsLive =
        SingleLiveData<BaseListResponse.Data<List<LiveRevenueRecode>>>()
    val liveRecords: SingleLiveData<BaseListResponse.Data<List<LiveRevenueRecode>>> =
        _liveRecordsLive

    private val _earningsRecordsLive =
        SingleLiveData<BaseListResponse.Data<List<EarningsRecode>>>()
    val earningsRecords: SingleLiveData<BaseListResponse.Data<List<EarningsRecode>>> =
        _earningsRecordsLive

    private val _bonusIncomeLive = SingleLiveData<BonusIncome>()
    val bonusIncome: SingleLiveData<BonusIncome> = _bonusIncomeLive


    fun loadMyStatistics() {
        launch {
            // Called without the true flag that the paged loaders pass to launch; a success posts
            // the statistics object as returned.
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
            // Like loadTimeStatistics, loadEarningsRecords, createRechargeOrder, loadRecords and
            // loadLiveRecords, this only runs a helper that receives this ViewModel inside the
            // base launch; what gets posted is decided by that helper, not here.
            fetchPageTask(pageNo, 10, this@RevenueViewModel)
        }
    }


    /**
     * 获取类型获取明细记录
     */
    fun loadRevenuePage(type: Int = 0, pageNo: Int = 1, pageSize: Int = 20) {
        // Reuses the shared withdrawal-record request with rate 0.0, so every returned record gets
        // rate 0.0 and the result arrives on withdrawRecords. The helper fixes the page size at 10
        // in the request body.
        fetchWithdrawalRecordsCoroutine(type, pageNo, 0.0)
    }


    fun loadWithdrawalRate(userType: String) {
        launch {
            // userType is passed straight through as the endpoint's argument. A success posts the
            // WithdrawalRate object as returned.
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
        // Passes true and a progress message to the base launch, the same form createRechargeOrder
        // and refreshStatus use.
        launch(true, showDialogMessage = "提现中"
        ) {
            // The PostBankWithdrawal is serialized with a default Gson into a JSON string and sent
            // through toJsonRequestBody. The other requests here build a JsonObject and call
            // toRequestBody instead. Gson's default configuration leaves out null fields, so unset
            // properties of post are not sent.
            val result = api.submitWithdrawal((GsonBuilder().create()).toJson(post).toJsonRequestBody())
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
        launch {
            // The activity-capacity Boolean goes to submitSuccess. The withdrawal outcome is
            // reported separately, on withdrawSuccess.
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
            fetchByCreateTimeTask(time, this@RevenueViewModel)
        }
    }


    fun loadSuperRevenue(pageNo: Int = 1) {
        launch(true) {
            // Requests a fixed page size of 10 and posts the list wrapper of type
            // BaseListResponse.Data, so observers must read the records out of that wrapper.
            val result = api.getSuperRevenue(pageNo, 10)
            when (result) {
                is ApiResult.Success -> {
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
            // Each of the four revenue loaders below requests 10 rows for the given page. They
            // differ only in the endpoint called and the field they post to.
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
            // The total arrives as a Double. launch is called without the true flag, as in
            // loadMyStatistics and loadSubmitStatus.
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


    fun loadEarningsRecords(type: Int, pageNo: Int = 1, pageSize: Int = 10) {
        launch(true) {
            fetchTypedPageTask(type, pageNo, pageSize, this@RevenueViewModel)
        }
    }


    fun loadRevenueByUser(pageNo: Int, userId: String, pageSize: Int = 10) {
        // Goes to fetchPageCoroutine, which runs on viewModelScope rather than the base launch, so
        // no loading argument is passed for this request.
        fetchPageCoroutine(pageNo, pageSize, userId)
    }


    /**
     * 获取红包充值
     */
    fun loadRechargeList() {
        launch(true) {
            // The whole recharge list is fetched in one call; there is no paging parameter.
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
            rechargeTask(recharge, this@RevenueViewModel)
        }
    }

    /**
     * 获取红包明细
     */
    fun loadRecords(type: Int = 0, pageNo: Int = 1, pageSize: Int = 10) {
        launch(true) {
            fetchAllRecordsTask(type, pageNo, pageSize, this@RevenueViewModel)
        }
    }


    /**
     * 获取软件物流垫付商家订单
     */
    fun loadCushionOrders(pageNo: Int, rate: Double, type: Int) {
        // rate is stamped onto every returned withdrawal record, e.g. rate 0.006 sets each entry's
        // rate to 0.006. type 0 sends no type filter at all.
        fetchWithdrawalRecordsCoroutine(type, pageNo, rate)
    }

    fun unfreezeOrder(orderId: String?) {
        // isNullOrEmpty rejects both a null and an empty id before any request is made. It also
        // smart-casts orderId to a non-null String for the call below.
        if (orderId.isNullOrEmpty()) return
        removeItemCoroutine(orderId)
    }

    /**
     * 直播收益明细
     */
    fun loadLiveRecords(time: String, pageNo: Int = 1, type: Int = 0) {
        launch {
            fetchByTimeTask(time, pageNo, type, this@RevenueViewModel)
        }
    }

    /**
     * Builds {"pageNo":pageNo,"pageSize":pageSize,"userId":userId}, e.g. page 2, size 10, user
     * "7". It posts the dataList from queryOrderEarnings to cushionOrders, passes only the code to
     * handlingApiExceptions, and drops other failures. It runs on viewModelScope, whose main
     * dispatcher lets the value setters run on the main thread.
     */
    fun fetchPageCoroutine(pageNo: Int, pageSize: Int,userId:String) {
        viewModelScope.launch {
            val requestBody = JsonObject()
            requestBody.addProperty("pageNo", pageNo)
            requestBody.addProperty("pageSize", pageSize)
            requestBody.addProperty("userId", userId)
            when (val result = apiService.queryOrderEarnings(requestBody.toRequestBody())) {
                is ApiResult.Success -> {
                    // The body is cast to BaseListResponse<List<CushionMerchantOrder>>, and the
                    // list is read from data.dataList rather than from data itself.
                    val response = result.body as BaseListResponse<List<CushionMerchantOrder>>
                    val data = response.data.dataList
                    // 处理数据
                    _cushionOrders.value =  data
                }

                is ApiResult.ApiError -> {
                    // 处理异常情况
                    handlingApiExceptions(result.code, null)
                }

                is ApiResult.NetworkError -> {
                }

                is ApiResult.ServerError -> {
                }

                is ApiResult.UnknownError -> {
                }
            }
        }
    }
/**
 * Shared by loadRevenuePage and loadCushionOrders. pageSize is fixed at 10, and type is added only
 * when non-zero. Type 3 on page 2 gives {"type":3,"pageNo":2,"pageSize":10}; type 0 on page 2
 * gives {"pageNo":2,"pageSize":10}.
 */
fun fetchWithdrawalRecordsCoroutine(type:Int,pageNo: Int,rate: Double) {
        viewModelScope.launch {
            val requestBody = JsonObject()
            if (type!=0){
                requestBody.addProperty("type", type)
            }
            requestBody.addProperty("pageNo", pageNo)
            requestBody.addProperty("pageSize", 10)
            when (val result = apiService.queryWithdrawalRecords(requestBody.toRequestBody())) {
                is ApiResult.Success -> {
                    val response = result.body as BaseDataResponse<WithdrawalRecodeRes>
                    val data = response.data
                    // Records are changed in place, so the posted object carries the caller's rate
                    // on each entry. A null list is skipped by the safe call, and the data is
                    // still posted.
                    data.userWithdrawsDTOList?.forEach {
                        it.rate=rate
                    }
                    _withdrawRecords.value =  data

                }

                is ApiResult.ApiError -> {
                    // 处理异常情况
                    handlingApiExceptions(result.code, null)
                }

                is ApiResult.NetworkError -> {
                }

                is ApiResult.ServerError -> {
                }

                is ApiResult.UnknownError -> {
                }
            }
        }
    }
    /**
     * Sends confirmReceipt with {"id":id} and posts to checkFlag in every branch, so observers get
     * a value for each call, whether it succeeds or fails.
     */
    fun removeItemCoroutine(id:String) {
        viewModelScope.launch {
            val requestBody = JsonObject()
            requestBody.addProperty("id", id)
            // 只有接口返回的错误码会参与比较，其余失败情况均为 false
            var code = ""
            when (val result = apiService.confirmReceipt(requestBody.toRequestBody())) {
                is ApiResult.Success -> {
                    val response = result.body as BaseDataResponse<Boolean>
                    // 处理数据
                   _checkFlag.value =  response.data
                }

                is ApiResult.ApiError -> {
                    // 处理异常情况
                    handlingApiExceptions(result.code,result.message)
                    // orEmpty maps a null code to an empty string. Code "00000" therefore posts
                    // true, while a null or any other code posts false, after
                    // handlingApiExceptions has already run.
                    code = result.code.orEmpty()
                    _checkFlag.value = code=="00000"
                }

                is ApiResult.NetworkError -> {
                    _checkFlag.value = code=="00000"
                }

                is ApiResult.ServerError -> {
                    _checkFlag.value = code=="00000"
                }

                is ApiResult.UnknownError -> {
                    _checkFlag.value = code=="00000"
                }
            }
        }
    }


}
