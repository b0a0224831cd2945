/*
 * Runs four bank-card requests against the session's MineApi and turns each ApiResult into either
 * a LiveData update or a message for the user. Every method runs its request inside
 * LoadingViewModel.launch and then switches over the five ApiResult cases. On Success, body.data
 * goes into a private SingleLiveData that a public property exposes. On ApiError, the code and
 * message go to handlingApiExceptions, and the other three cases show a toast. No method here ever
 * writes selectedCard, so callers set it and read it themselves.
 */
package app.mine

import androidx.lifecycle.MutableLiveData
import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.mine.api.MineApi
import app.mine.api.SessionStore
import app.network.ApiResult
import app.util2.toJsonRequestBody
import app.util2.toRequestBody
import com.welvavan.android.mine.entity.BackInfo
import com.welvavan.android.mine.entity.BankCard
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject

/**
 * Loads, adds and removes the user's bank cards and loads the list of banks.
 */
class BankCardViewModel : LoadingViewModel() {

    /**
     * The service is resolved from the SessionStore singleton on first use, not when the view
     * model is built.
     */
    private val service: MineApi by lazy { SessionStore.getInstance().service }

    // 单选 银行卡
    var selectedCard = MutableLiveData<BankCard>()

    private val bankCardsSource = SingleLiveData<List<BankCard>>()
    /**
     * This is the same object as bankCardsSource, so observers see every list that loadBankCards
     * stores.
     */
    var bankCards: SingleLiveData<List<BankCard>> = bankCardsSource


    /**
     * This holds the Boolean the server returns in data, so a Success whose data is false still
     * emits false.
     */
    private val addCardState = SingleLiveData<Boolean>()
    val addCardStatus: SingleLiveData<Boolean> = addCardState
    private val deleteState = SingleLiveData<Boolean>()
    val deleteStatus: SingleLiveData<Boolean> = deleteState

    private val backInfosSource = SingleLiveData<List<BackInfo>>()
    val backInfos: SingleLiveData<List<BackInfo>> = backInfosSource

    fun loadBackInfos() {
        launch {
            val body = JsonObject()
            // The request always sends searchContent with an empty value, and callers cannot
            // narrow the query.
            body.addProperty("searchContent", "")
            val result = service.queryBankCodes(body.toRequestBody())
            when (result) {
                is ApiResult.Success -> {
                    val data = result.body.data
                    backInfosSource.value = data
                }

                is ApiResult.ApiError -> {
                    val message = result.message
                    val code = result.code
                    // The server's error code and message go to the shared handler instead of
                    // being shown as a toast here.
                    handlingApiExceptions(code, message)
                }

                is ApiResult.NetworkError -> {
                    // The toast shows the message of the exception carried by the NetworkError.
                    com.hjq.toast.Toaster.show(result.error.message)
                }

                is ApiResult.ServerError -> {
                    // The ServerError's own details are not used, and a fixed text is shown
                    // instead.
                    val message = "网络异常"
                    com.hjq.toast.Toaster.show(message)
                }

                is ApiResult.UnknownError -> {
                    com.hjq.toast.Toaster.show(result.error.message)
                }
            }
        }
    }


    fun addCard(card: BankCard) {
        // Unlike the two load methods, this launch call passes true and a dialog message.
        launch(true, showDialogMessage = "添加中") {
            // A default Gson instance serializes the whole BankCard to JSON, so the request fields
            // follow BankCard's fields as Gson maps them.
            val json = GsonBuilder().create().toJson(card)
            val body = json.toJsonRequestBody()
            val result = service.addBankCard(body)
            when (result) {
                is ApiResult.Success -> {
                    val data = result.body.data
                    addCardState.value = data
                }

                is ApiResult.ApiError -> {
                    val message = result.message
                    val code = result.code
                    handlingApiExceptions(code, message)
                }

                is ApiResult.NetworkError -> {
                    com.hjq.toast.Toaster.show(result.error.message)
                }

                is ApiResult.ServerError -> {
                    val message = "网络异常"
                    com.hjq.toast.Toaster.show(message)
                }

                is ApiResult.UnknownError -> {
                    com.hjq.toast.Toaster.show(result.error.message)
                }
            }


        }
    }


    fun deleteCard(bankId: String) {
        launch(true, showDialogMessage = "解除中") {
            // The bankId is passed to deleteBankCard unchanged.
            val result = service.deleteBankCard(bankId)
            when (result) {
                is ApiResult.Success -> {
                    val data = result.body.data
                    // As with adding a card, this publishes the server's data Boolean, not just
                    // the fact that the request succeeded.
                    deleteState.value = data
                }

                is ApiResult.ApiError -> {
                    val message = result.message
                    val code = result.code
                    handlingApiExceptions(code, message)
                }

                is ApiResult.NetworkError -> {
                    com.hjq.toast.Toaster.show(result.error.message)
                }

                is ApiResult.ServerError -> {
                    val message = "网络异常"
                    com.hjq.toast.Toaster.show(message)
                }

                is ApiResult.UnknownError -> {
                    com.hjq.toast.Toaster.show(result.error.message)
                }
            }

        }
    }

    fun loadBankCards() {
        launch {
            val result = service.queryBankCards()
            when (result) {
                is ApiResult.Success -> {
                    val data = result.body.data
                    bankCardsSource.value = data
                }

                is ApiResult.ApiError -> {
                    val message = result.message
                    val code = result.code
                    handlingApiExceptions(code, message)
                }

                is ApiResult.NetworkError -> {
                    com.hjq.toast.Toaster.show(result.error.message)
                }

                is ApiResult.ServerError -> {
                    // This is the same fixed text as the other methods, written inline.
                    com.hjq.toast.Toaster.show("网络异常")
                }

                is ApiResult.UnknownError -> {
                    com.hjq.toast.Toaster.show(result.error.message)
                }
            }

        }
    }
}
