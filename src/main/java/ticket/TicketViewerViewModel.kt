/*
 * Runs the viewer-management requests against TicketApi and publishes the results through
 * SingleLiveData fields that the screen observes. Each action builds its request, calls the
 * repository inside a base-class launch helper, and on success writes the response data to its
 * matching field. Failures split four ways: API error codes go to handlingApiExceptions, network
 * and other throwables toast their message, and server failures toast a fixed text. loadViewers
 * instead collects the failure text and returns it to launchSir rather than toasting.
 */
package ticket

import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.util2.toRequestBody
import app.network.onSuccess
import app.network.onFailure
import app.network.onNetworkFailure
import app.network.onServerFailure
import app.network.onOtherFailure
import com.welvavan.android.ticket.entity.TicketViewerEntity
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.JsonObject
import com.hjq.toast.Toaster
import ticket.api.TicketApi
import ticket.api.TicketApiManager

class TicketViewerViewModel : LoadingViewModel() {
    /**
     * The service is fetched from the manager singleton on first use, not when the view model is
     * built.
     */
    private val repository: TicketApi by lazy {  TicketApiManager.getInstance().service }
    private val viewersData : SingleLiveData<List<TicketViewerEntity>> = SingleLiveData()
    /**
     * Each public field is the same instance as its private one, so observers see every value
     * written below.
     */
    val viewers: SingleLiveData<List<TicketViewerEntity>> = viewersData
    private val addSuccessData : SingleLiveData<Boolean> = SingleLiveData()
    val addSuccess: SingleLiveData<Boolean> = addSuccessData
    private val deleteSuccessData : SingleLiveData<Boolean> = SingleLiveData()
    val deleteSuccess: SingleLiveData<Boolean> = deleteSuccessData

    private val submitSuccessData : SingleLiveData<Boolean> = SingleLiveData()
    val submitSuccess: SingleLiveData<Boolean> = submitSuccessData

    fun deleteViewer(id: String){
        launch(true){
            repository.deleteViewer(id).onSuccess {
                // On success the response payload is stored unchanged, and observers receive it as
                // the delete result.
                deleteSuccessData.value = data
            }.onFailure { code, message -> handlingApiExceptions(code,message) }
                .onNetworkFailure { throwable, isTimeoutFailure -> Toaster.show(throwable.message) }
                .onServerFailure { httpCode, errorResponse -> Toaster.show("网络异常") }
                .onOtherFailure { throwable -> Toaster.show(throwable.message) }
        }
    }

    fun submitAccumulate(accumulate: Double?, ticketId: String?, etId: String?, idNo: String) {
        launch(false, true){
            val json = JsonObject()
            // Null arguments are still sent, because Gson's addProperty stores a null value as
            // JSON null, so the key still appears in the body.
            json.addProperty("accumulate",accumulate)
            json.addProperty("ticketId",ticketId)
            json.addProperty("idNo",idNo)
            json.addProperty("etId",etId)
            repository.collectTicket(json.toRequestBody()).onSuccess {
                submitSuccessData.value = data
            }.onFailure { code, message -> handlingApiExceptions(code,message) }
                .onNetworkFailure { throwable, isTimeoutFailure -> Toaster.show(throwable.message) }
                .onServerFailure { httpCode, errorResponse -> Toaster.show("网络异常") }
                .onOtherFailure { throwable -> Toaster.show(throwable.message) }
        }
    }

    fun loadViewers() {
        launchSir {
            // Error message handed back to launchSir, empty on success
            var errorMessage = ""
            repository.getViewerList().onSuccess {
                viewersData.value = data
            }.onFailure { code, message ->
                handlingApiExceptions(code,message)
                // A null server message falls back to the fixed network-error text, so a failure
                // never produces the empty success string.
                errorMessage = message ?: "网络异常"
            }
                .onNetworkFailure { throwable, isTimeoutFailure -> errorMessage = throwable.message ?: "网络异常" }
                .onServerFailure { httpCode, errorResponse -> errorMessage = "网络异常" }
                .onOtherFailure { throwable -> errorMessage = throwable.message ?: "网络异常" }
            // Each failure branch overwrites this value before it is returned, so only the branch
            // that ran decides the result.
            errorMessage
        }
    }

    fun addViewer(userId:String?, name:String?, mobile:String?, number:String?){
        launch(true){
            val json = JsonObject()
            // Parameters map to the server's field names, for example number becomes viewerIdNo,
            // and nulls go out as JSON null, as in submitAccumulate.
            json.addProperty("sjUserId",userId)
            json.addProperty("viewerName",name)
            json.addProperty("viewerMobile",mobile)
            json.addProperty("viewerIdNo",number)
            repository.addViewer(json.toRequestBody()).onSuccess {
                addSuccessData.value = data
            }.onFailure { code, message -> handlingApiExceptions(code,message) }
                .onNetworkFailure { throwable, isTimeoutFailure -> Toaster.show(throwable.message) }
                .onServerFailure { httpCode, errorResponse -> Toaster.show("网络异常") }
                .onOtherFailure { throwable -> Toaster.show(throwable.message) }
        }
    }
}
