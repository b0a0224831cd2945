/*
 * Holds the lottery screen's state and loads it from the lottery API, publishing each result
 * through LiveData fields that the UI observes. Every public method launches a coroutine, makes
 * one API call and branches on the five ApiResult cases. A success writes the body's data to one
 * field. A failure is either passed to handlingApiExceptions, shown as a toast, or posted as null
 * so observers still get a value. fetchLotteryInfo can start pollLottery, which re-queries the
 * current lottery every 10 seconds until a round exists or the status leaves 0, updating
 * lotteryData each time.
 */
package app.lottery.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewModelScope
import app.api.LotteryApiHolder
import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.network.ApiResult
import app.util.ToastUtils
import app.util2.toRequestBody
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.welvavan.consume.entity.CashPrizeList
import com.welvavan.consume.entity.GroupHomeGoods
import com.welvavan.consume.entity.LotteryEntity
import com.welvavan.consume.entity.LotteryResult
import com.welvavan.consume.entity.RedEnvelopeVouchers
import com.google.gson.JsonObject
import com.hjq.toast.Toaster
import kotlinx.coroutines.channels.TickerMode
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class LotteryViewModel : LoadingViewModel() {

    /**
     * Lazy, so the holder's service is looked up on the first API call rather than when the
     * ViewModel is built; every method below shares this one instance.
     */
    private val apiService by lazy {
        LotteryApiHolder.getOrCreate().service
    }

    /**
     * Set from fetchGoodsList; each page replaces the previous value rather than being merged
     * here.
     */
    val goodsListData = MutableLiveData<BaseListResponse.Data<List<GroupHomeGoods>>>()
    val redEnvelopesData = MutableLiveData<List<RedEnvelopeVouchers>>()
    /**
     * Written only by createOrder: the success body's data on success and null on every failure
     * branch, so observers see null as the failure signal.
     */
    val messageData = MutableLiveData<String?>()
    val lotteryData = MutableLiveData<LotteryEntity>()
    /**
     * Written only by confirmRound; null means the call failed and a toast has already been shown.
     */
    val lotteryResultData = MutableLiveData<LotteryResult?>()
    val cashPrizeData = MutableLiveData<CashPrizeList>()
    /**
     * Holds the Boolean returned by the cash-prize status call in fetchRoundInfo.
     */
    val resultFlag = MutableLiveData<Boolean>()
    /**
     * Backing field for lotteryEvents; only fetchLotteryResult writes it, and it uses
     * SingleLiveData instead of MutableLiveData, unlike the other fields.
     */
    private val lotteryEvent = SingleLiveData<LotteryEntity>()
    val lotteryEvents: SingleLiveData<LotteryEntity>
        get() = lotteryEvent

    fun createOrder(
        skuId: String,
        goodsId: String,
        quantity: Int,
        businessMobile: String,
        shareSourceId: String? = null
    ) {
        // The loading flag and dialog text go to LoadingViewModel's launch helper; the request
        // body is built inside the coroutine.
        launch(true, showDialogMessage = "创建订单中...") {
            val map = JsonObject().apply {
                addProperty("skuId", skuId)
                addProperty("goodsId", goodsId)
                addProperty("quantity", quantity)
                addProperty("businessMobile", businessMobile)
                // When shareSourceId is null the key is left out of the body entirely rather than
                // sent as a JSON null.
                shareSourceId?.let {
                    addProperty("shareSourceId", it)
                }
            }
            when (val response = apiService.createPlatformRecharge(map.toRequestBody())) {
                is ApiResult.ApiError -> {
                    // Only the API-error case passes code and message to the shared handler; the
                    // other failure cases just post null.
                    handlingApiExceptions(response.code, response.message)
                    messageData.value = null
                }

                is ApiResult.NetworkError -> {
                    messageData.value = null
                }

                is ApiResult.ServerError -> {
                    messageData.value = null
                }

                is ApiResult.Success -> {
                    messageData.value = response.body.data
                }

                is ApiResult.UnknownError -> {
                    messageData.value = null
                }
            }
        }
    }

    /**
     * Has two paths. With isShowLoading true it runs through launchSir, reports an error message
     * and may start polling. With false it refreshes lotteryData quietly, never starts polling and
     * ignores every failure except ApiError.
     */
    fun fetchLotteryInfo(lifecycleOwner: LifecycleOwner, isShowLoading: Boolean = true) {
        if (isShowLoading) {
            // The returned text is the error message; it stays empty on success.
            launchSir {
                var msg = ""
                when (val response = apiService.getCurrentLottery()) {
                    is ApiResult.ApiError -> {
                        handlingApiExceptions(response.code, response.message)
                        // Each failure branch falls back to the same fixed text when no message is
                        // available, so msg is non-empty for any failure.
                        msg = response.message ?: "网络异常"
                    }

                    is ApiResult.NetworkError -> {
                        msg = response.error.message ?: "网络异常"
                    }

                    is ApiResult.ServerError -> {
                        msg = "网络异常"
                    }

                    is ApiResult.Success -> {
                        lotteryData.value = response.body.data
                        // Polling starts only when no round is assigned and the lottery status is
                        // 0; pollLottery stops on the exact opposite of this test. For example, a
                        // response with a null round and status 0 starts a poller, while one with
                        // a round present does not.
                        if (response.body.data.lotteryRoundVO == null &&
                            response.body.data.lotteryVO.status == 0
                        ) {
                            pollLottery(lifecycleOwner)
                        }
                    }

                    is ApiResult.UnknownError -> {
                        msg = response.error.message ?: "网络异常"
                    }
                }
                msg
            }
        } else {
            // In the quiet refresh, network, server and unknown errors leave lotteryData unchanged
            // and show nothing.
            launch {
                when (val response = apiService.getCurrentLottery()) {
                    is ApiResult.ApiError -> {
                        handlingApiExceptions(response.code, response.message)
                    }

                    is ApiResult.NetworkError -> {

                    }

                    is ApiResult.ServerError -> {}
                    is ApiResult.Success -> {
                        lotteryData.value = response.body.data
                    }

                    is ApiResult.UnknownError -> {

                    }
                }
            }
        }
    }

    fun fetchRoundInfo(roundId: Long) {
        // Passes false as the loading flag, unlike fetchGoodsList and the other fetch methods that
        // call launch with no arguments; on failure only a toast or the shared handler reacts, and
        // resultFlag keeps its old value.
        launch(false) {
            when (val response = apiService.getCashPrizeStatus(roundId)) {
                is ApiResult.Success -> {
                    resultFlag.value = response.body.data
                }

                is ApiResult.ApiError -> {
                    handlingApiExceptions(response.code, response.message)
                }

                is ApiResult.NetworkError -> {
                    Toaster.show(response.error.message)
                }

                is ApiResult.ServerError -> {
                    Toaster.show("网络异常")
                }

                is ApiResult.UnknownError -> {
                    Toaster.show(response.error.message)
                }
            }
        }
    }

    fun confirmRound(roundId: Long) {
        launch(false) {
            // The round id is sent as a one-field JSON body.
            val map = JsonObject().apply {
                addProperty("roundId", roundId)
            }
            when (val response = apiService.winLottery(map.toRequestBody())) {
                is ApiResult.ApiError -> {
                    handlingApiExceptions(response.code, response.message)
                    val msg = response.message ?: "网络异常"
                    lotteryResultData.value = null
                    // Failures here toast through ToastUtils, while the fetch methods use Toaster
                    // directly.
                    ToastUtils.show(msg)
                }

                is ApiResult.NetworkError -> {
                    val msg = response.error.message ?: "网络异常"
                    lotteryResultData.value = null
                    ToastUtils.show(msg)
                }

                is ApiResult.ServerError -> {
                    val msg = "网络异常"
                    lotteryResultData.value = null
                    ToastUtils.show(msg)
                }

                is ApiResult.Success -> {
                    lotteryResultData.value = response.body.data
                }

                is ApiResult.UnknownError -> {
                    val msg = response.error.message ?: "网络异常"
                    lotteryResultData.value = null
                    ToastUtils.show(msg)
                }
            }
        }
    }

    // Reloads the lottery info every 10 seconds while the owner's lifecycle allows it;
    // stops once a round is assigned or the lottery status is no longer 0.
    fun pollLottery(lifecycleOwner: LifecycleOwner) {
        // Runs in viewModelScope, so the poller is cancelled along with the ViewModel even if the
        // ticker is still running.
        viewModelScope.launch {
            // The first tick comes after 10 seconds, so the first poll happens 10 seconds after
            // the start, with FIXED_DELAY spacing later ticks 10 seconds apart.
            val lotteryTicker = ticker(
                initialDelayMillis = 10 * 1000L,
                delayMillis = 10 * 1000L,
                mode = TickerMode.FIXED_DELAY
            )
            lotteryTicker.receiveAsFlow()
                .flowWithLifecycle(lifecycleOwner.lifecycle)
                .onCompletion { lotteryTicker.cancel() }
                .collect {
                    when (val response = apiService.getCurrentLottery()) {
                        is ApiResult.Success -> {
                            // lotteryData is updated before the stop check, so observers receive
                            // the response that ends polling.
                            lotteryData.value = response.body.data
                            if (response.body.data.lotteryRoundVO != null ||
                                response.body.data.lotteryVO.status != 0
                            ) {
                                // Cancelling the channel ends receiveAsFlow and therefore this
                                // collection. For example, status 0 with no round keeps polling,
                                // while status 1 stops it.
                                lotteryTicker.cancel()
                            }
                        }

                        is ApiResult.ApiError -> {
                            // Errors do not stop polling; the next tick simply tries again.
                            handlingApiExceptions(response.code, response.message)
                        }

                        is ApiResult.NetworkError -> {
                            Toaster.show(response.error.message)
                        }

                        is ApiResult.ServerError -> {
                            Toaster.show("网络异常")
                        }

                        is ApiResult.UnknownError -> {
                            Toaster.show(response.error.message)
                        }
                    }
                }
        }
    }

    fun fetchNotice(noticeId: Long) {
        launch(false) {
            // noticeId is passed straight to the cash-prize list endpoint, and the result lands in
            // cashPrizeData.
            when (val response = apiService.getCashPrizeList(noticeId)) {
                is ApiResult.Success -> {
                    cashPrizeData.value = response.body.data
                }

                is ApiResult.ApiError -> {
                    handlingApiExceptions(response.code, response.message)
                }

                is ApiResult.NetworkError -> {
                    Toaster.show(response.error.message)
                }

                is ApiResult.ServerError -> {
                    Toaster.show("网络异常")
                }

                is ApiResult.UnknownError -> {
                    Toaster.show(response.error.message)
                }
            }
        }
    }

    /**
     * Fields with default values are always sent. The optional filters are added only when they
     * carry a value: non-empty strings, or orderByWay above 0.
     */
    fun fetchGoodsList(
        pageNo: Int = 1,
        pageSize: Int = 10,
        goodsType: Int = 0,
        goodsName: String? = "",
        orderByWay: Int = 0,
        lat: String? = "",
        lng: String? = ""
    ) {
        launch {
            val map = JsonObject().apply {
                addProperty("pageNo", pageNo)
                addProperty("pageSize", pageSize)
                addProperty("goodsType", goodsType)
                if (!goodsName.isNullOrEmpty()) {
                    addProperty("goodsName", goodsName)
                }
                // orderByWay 0 (the default) or negative sends no ordering key, so the server
                // applies its own order.
                if (orderByWay > 0) {
                    addProperty("orderByWay", orderByWay)
                }
                if (!lat.isNullOrEmpty()) {
                    addProperty("lat", lat)
                }
                if (!lng.isNullOrEmpty()) {
                    addProperty("lng", lng)
                }
            }
            // With all defaults the body is just pageNo 1, pageSize 10 and goodsType 0.
            when (val response = apiService.getLotteryGoodsPage(map.toRequestBody())) {
                is ApiResult.Success -> {
                    goodsListData.value = response.body.data
                }

                is ApiResult.ApiError -> {
                    handlingApiExceptions(response.code, response.message)
                }

                is ApiResult.NetworkError -> {
                    Toaster.show(response.error.message)
                }

                is ApiResult.ServerError -> {
                    Toaster.show("网络异常")
                }

                is ApiResult.UnknownError -> {
                    Toaster.show(response.error.message)
                }
            }
        }
    }

    fun fetchLotteryResult() {
        launch {
            when (val response = apiService.getCurrentLotteryDetail()) {
                is ApiResult.Success -> {
                    // Success is delivered as a one-shot event through lotteryEvent rather than as
                    // retained state.
                    lotteryEvent.value = response.body.data
                }

                is ApiResult.ApiError -> {
                    handlingApiExceptions(response.code, response.message)
                }

                is ApiResult.NetworkError -> {
                    Toaster.show(response.error.message)
                }

                is ApiResult.ServerError -> {
                    Toaster.show("网络异常")
                }

                is ApiResult.UnknownError -> {
                    Toaster.show(response.error.message)
                }
            }
        }
    }

    fun fetchRedEnvelopes() {
        launch {
            // The platform goods list is published as red-envelope vouchers; failures leave
            // redEnvelopesData unchanged.
            when (val response = apiService.getLotteryGoodsPlatform()) {
                is ApiResult.Success -> {
                    redEnvelopesData.value = response.body.data
                }

                is ApiResult.ApiError -> {
                    handlingApiExceptions(response.code, response.message)
                }

                is ApiResult.NetworkError -> {
                    Toaster.show(response.error.message)
                }

                is ApiResult.ServerError -> {
                    Toaster.show("网络异常")
                }

                is ApiResult.UnknownError -> {
                    Toaster.show(response.error.message)
                }
            }
        }
    }

}
