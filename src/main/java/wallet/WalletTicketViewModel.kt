/*
 * Fetches wallet tickets, ticket details and ticket transfers through the ticket API service and
 * publishes the results to SingleLiveData fields for observers. Each loader runs inside a block
 * passed to the inherited launch or launchSir, calls one API method and branches on the ApiResult
 * subtype. A success writes the payload to a LiveData and an ApiError goes to
 * handlingApiExceptions. Other failures show a toast, or in loadAllTickets become the message the
 * block returns. All calls share one lazily obtained service, and loadWaitTickets and
 * loadAllTickets read different parts of the same getWallet response.
 */
package wallet

import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.network.ApiResult
import app.util2.toRequestBody
import com.welvavan.android.ticket.entity.TicketRealDetail
import com.welvavan.android.ticket.entity.WalletTicket
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.JsonObject
import com.hjq.toast.Toaster
import ticket.api.TicketApi
import ticket.api.TicketApiManager

class WalletTicketViewModel : LoadingViewModel() {
    /**
     * The service is looked up from the TicketApiManager singleton on first access only; later
     * calls reuse that instance.
     */
    private val repositoryLazy by lazy { TicketApiManager.getInstance().service }

    private val mutableTickets = SingleLiveData<List<WalletTicket>>()
    val tickets: SingleLiveData<List<WalletTicket>> = mutableTickets // 公开LiveData

    // 转增相关ViewModel代码
    val ticketDetail = SingleLiveData<TicketRealDetail>()
    private val mutableTransferSuccess = SingleLiveData<Boolean>()
    val transferSuccess: SingleLiveData<Boolean> = mutableTransferSuccess

    // 待领取票券
    private val mutableWaitTickets = SingleLiveData<List<WalletTicket>>()
    val waitTickets: SingleLiveData<List<WalletTicket>> = mutableWaitTickets

    /**
     * 加载用户的待领取票券列表
     */
    fun loadWaitTickets() {
        launch {
            // Only the wait part of the wallet response is published here; the usable and
            // notActive lists are ignored.
            when (val result = getRepository().getWallet()) {
                is ApiResult.Success -> {
                    mutableWaitTickets.value = result.body.data.wait
                }
                is ApiResult.ApiError -> {
                    result.let {
                        handlingApiExceptions(it.code, it.message)
                    }
                }
                is ApiResult.NetworkError -> {
                    val message = result.error.message
                    Toaster.show(message)
                }
                is ApiResult.ServerError -> {
                    // ServerError carries no message that is read here, so a fixed network-error
                    // text is shown instead.
                    val message = "网络异常"
                    Toaster.show(message)
                }
                is ApiResult.UnknownError -> {
                    val message = result.error.message
                    Toaster.show(message)
                }
            }
        }
    }

    /**
     * Every request in this class goes through this accessor, so the lazy service is created by
     * whichever load or transfer runs first.
     */
    fun getRepository(): TicketApi {
        return repositoryLazy
    }
    /**
     * 加载票券详情
     */
    fun loadTicketDetail(etId: String?, ticketId: String?) {
        launch {
            when (val result = getRepository().getRealTicketDetail(etId, ticketId)) {
                is ApiResult.Success -> {
                    ticketDetail.value = result.body.data
                }
                is ApiResult.ApiError -> {
                    result.let {
                        handlingApiExceptions(it.code, it.message)
                    }
                }
                is ApiResult.NetworkError -> {
                    val message = result.error.message
                    Toaster.show(message)
                }
                is ApiResult.ServerError -> {
                    val message = "网络异常"
                    Toaster.show(message)
                }
                is ApiResult.UnknownError -> {
                    val message = result.error.message
                    Toaster.show(message)
                }
            }
        }
    }

    /**
     * 转增票券
     */
    fun transferTicket(receiveMobile: String, ticketId: String?, accumulate: Double?) {
        // Unlike the loaders, this passes true and a dialog message to launch.
        launch(true, showDialogMessage = "转送中") {
            // Gson's addProperty stores a null ticketId or accumulate as JSON null, so the key is
            // still present in the body.
            val params = JsonObject().apply {
                addProperty("receiveMobile", receiveMobile)
                addProperty("ticketId", ticketId)
                addProperty("accumulate", accumulate)
            }
            val requestBody = params.toRequestBody()
            when (val result = getRepository().giveTicket(requestBody)) {
                is ApiResult.Success -> {
                    // The Boolean in the response data is published as is, so observers can
                    // receive false as well as true.
                    mutableTransferSuccess.value = result.body.data
                }
                is ApiResult.ApiError -> {
                    result.let {
                        handlingApiExceptions(it.code,result.message)
                    }
                }
                is ApiResult.NetworkError -> {
                    val message = result.error.message
                    Toaster.show(message)
                }
                is ApiResult.ServerError -> {
                    val message = "网络异常"
                    Toaster.show(message)
                }
                is ApiResult.UnknownError -> {
                    val message = result.error.message
                    Toaster.show(message)
                }
            }
        }
    }




    // 加载所有类型票券数据（已合并分类）
    fun loadAllTickets() {
        launchSir {
            // 返回错误信息，成功时为空字符串
            var errorMessage = ""
            // The three wallet lists are merged into one list, and each ticket is tagged with its
            // source so one observer can tell them apart.
            when (val result = getRepository().getWallet()) {
                is ApiResult.Success -> {
                    val ticketResponse = result.body.data
                    // The wallet-level amount is copied onto every ticket, so each item carries
                    // the same value.
                    val amount=ticketResponse.amount
                    // Order is fixed: all usable tickets first, then not-active, then wait. For
                    // example, 2 usable, 1 not-active and 0 wait tickets give 3 items with types
                    // 0, 0, 1.
                    val all = ArrayList<WalletTicket>()
                    // 可用票券（type=0）
                    for (i in ticketResponse.usable) {
                        // The WalletTicket objects from the response are changed in place rather
                        // than copied.
                        i.type=0
                        i.amount=amount
                        all.add(i)
                    }
                    // 未激活票券（type=1）
                    for (i in ticketResponse.notActive) {
                        i.type=1
                        i.amount=amount
                        all.add(i)
                    }
                    // 待领取票券（type=2）
                    for (i in ticketResponse.wait) {
                        i.type=2
                        i.amount=amount
                        all.add(i)
                    }

                    // 发布到LiveData
                    mutableTickets.value = all
                }
                is ApiResult.ApiError -> {
                    result.let {
                        // A null message is passed here, and the API message is returned through
                        // errorMessage instead. If that message is null, the fixed network-error
                        // text is used.
                        handlingApiExceptions(it.code, null)
                        errorMessage = it.message ?: "网络异常"
                    }
                }
                is ApiResult.NetworkError -> {
                    val message = result.error.message ?: "网络异常"
                    errorMessage = message
                }
                is ApiResult.ServerError -> {
                    val message = "网络异常"
                    errorMessage = message
                }
                is ApiResult.UnknownError -> {
                    val message = result.error.message ?: "网络异常"
                    errorMessage = message
                }
                else -> {
                    // Any result type not matched above still yields a non-empty message, so the
                    // returned string is empty only on success.
                    errorMessage = "网络异常"
                }
            }
            // The last expression is the block's result. The empty string means success, and any
            // other value is the error text handed back to launchSir.
            errorMessage
        }
    }

}
