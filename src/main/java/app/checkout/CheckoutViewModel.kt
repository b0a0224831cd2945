/*
 * Runs the checkout screen's requests through the inherited launch helper and publishes each
 * outcome to one of three LiveData fields for observers. submitCheckout and createOrder serialize
 * their post object to JSON with Gson, and all three methods call the lazily resolved checkout API
 * from AppContainer. createOrder chooses its endpoint from the order's pay type and reports
 * failures through toasts or handlingApiExceptions rather than through LiveData.
 */
package app.checkout

import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.network.ApiResult
import app.network.handleResult
import com.welvavan.android.cart.entity.Address
import com.welvavan.android.mine.cushion_merchant.entity.ConfirmOrderInfoResponse
import com.welvavan.android.mine.cushion_merchant.entity.PostCheckout
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.welvavan.pay.entity.PayType
import com.welvavan.pay.entity.PostCreateOrder
import com.google.gson.GsonBuilder
import com.hjq.toast.Toaster
import app.util2.toJsonRequestBody
import app.container.AppContainer

class CheckoutViewModel : LoadingViewModel() {

    private val repository by lazy { AppContainer.container.checkoutApi }

    val addressLiveData = SingleLiveData<Address?>()

    val checkoutLiveData = SingleLiveData<ConfirmOrderInfoResponse?>()

    val messageLiveData = SingleLiveData<String>()

    fun submitCheckout(post: PostCheckout, totalPiece: Int = 0) {
        launch {
            val postJson = GsonBuilder().create().toJson(post)
            val body = postJson.toJsonRequestBody()
            repository.checkout(body).handleResult()?.let { response: BaseDataResponse<ConfirmOrderInfoResponse> ->
                val checkout = response.data
                // The caller's totalPiece replaces whatever the response carried, so leaving the
                // argument out stores 0.
                checkout.totalPiece = totalPiece
                checkoutLiveData.value = checkout
            } ?: run {
                // Runs only when handleResult yields null, so observers get null as the failure
                // signal.
                checkoutLiveData.value = null
            }
        }
    }

    fun createOrder(post: PostCreateOrder) {
        launch(true, false, "创建订单中...") {
            val postJson = GsonBuilder().create().toJson(post)
            val body = createRequestBody(postJson)
            // Cushion merchant orders use their own endpoint
            val result = if (post.type != PayType.Cushion_Merchant.typeId) {
                repository.createOrder(body)
            } else {
                repository.createCushionOrder(body)
            }
            // Only Success writes messageLiveData, with the response's data string; every other
            // branch leaves it unchanged and reports the error instead.
            when (result) {
                is ApiResult.Success -> messageLiveData.value = result.body.data
                is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
                is ApiResult.NetworkError -> Toaster.show(result.error.message)
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> Toaster.show(result.error.message)
            }
        }
    }

    fun loadDefaultAddress() {
        launch {
            repository.getDefaultAddress().handleResult(false)?.let { response: BaseDataResponse<List<Address>> ->
                addressLiveData.value = response.data.getOrNull(0)
            } ?: run {
                addressLiveData.value = null
            }
        }
    }

}
