/*
 * Loads ticket detail data through the shared ticket API service and sends a "wanna see" request
 * for a ticket. fetchDetail puts a successful result into a SingleLiveData that the UI observes.
 * On failure it does not post anything; it gives launchSir a message string that is empty on
 * success. submitTicket hands its response to handleResult and exposes nothing.
 */
package ticket.detail

import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.network.ApiResult
import app.network.handleResult
import app.util2.toRequestBody
import com.welvavan.android.ticket.entity.TicketDetailEntity
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.JsonObject
import ticket.api.TicketApiManager

class TicketDetailViewModel : LoadingViewModel() {

    /**
     * The service is fetched once, on first use.
     */
    private val repository by lazy { TicketApiManager.getInstance().service }

    private val detailData = SingleLiveData<TicketDetailEntity>()

    val detail get() = detailData


    fun fetchDetail(etId: String) {
        // The block's return value is the message string built below.
        launchSir({
            // Empty on success, otherwise the error message
            var message = ""
            // Every failure branch falls back to "网络异常" when no message is present, and
            // ServerError always uses it.
            when (val result = repository.getReceivePage(etId)) {
                is ApiResult.Success -> detailData.value = result.body.data
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                    message = result.message ?: "网络异常"
                }

                is ApiResult.NetworkError -> message = result.error.message ?: "网络异常"
                is ApiResult.ServerError -> message = "网络异常"
                is ApiResult.UnknownError -> message = result.error.message ?: "网络异常"
                else -> message = "网络异常"
            }
            message
        })
    }

    fun submitTicket(sjUserId: String?, entertainmentId: String?, ticketId: String?) {
        launch {
            // Gson stores a null id as JSON null rather than leaving the key out.
            val json = JsonObject().apply {
                addProperty("sjUserId", sjUserId)
                addProperty("entertainmentId", entertainmentId)
                addProperty("ticketId", ticketId)
            }
            repository.addWannaSee(json.toRequestBody()).handleResult()
        }
    }
}
