/*
 * Popup shown after payment that lets the user share a merchant order. The share button wraps
 * orderNo in a CushionMerchantOrder, and shareOrder posts a share record on the popup's
 * main-thread coroutine scope. On success it asks for the share income, then opens a PopupShare
 * with the returned content. When that share sheet closes, this popup dismisses and, unless the
 * result was -1, PaySuccessShareSuccess appears. Dismissing this popup cancels any request still
 * running.
 */
package com.welvavan.android.clutter

import android.content.Context
import android.view.Gravity
import android.view.View
import app.log.AppManager
import app.network.ApiResult
import app.network.handleResult
import app.mine.api.SessionStore
import app.util2.toJsonRequestBody
import com.welvavan.android.R
import com.welvavan.android.databinding.ClutterDialogPaySuccessShareBinding
import com.welvavan.android.mine.entity.CushionMerchantOrder
import com.welvavan.android.user.entity.CreateShare
import com.welvavan.android.user.entity.ShareType
import com.welvavan.base.http.mode.handlingApiExceptions
import com.welvavan.common.entity.WXShareData
import com.welvavan.common.widget.PopupShare
import com.google.gson.GsonBuilder
import com.hjq.toast.Toaster
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import app.share.ApiClient
import user2.UserSession
import razerdp.basepopup.BasePopupWindow

class PaySuccessShare(context: Context, private val orderNo: String) : BasePopupWindow(context),
    CoroutineScope by MainScope(), View.OnClickListener {

    private lateinit var binding: ClutterDialogPaySuccessShareBinding

    init {
        // A tap outside does not close the popup; only the close image or the share flow does.
        setOutSideDismiss(false)
        popupGravity = Gravity.CENTER
        contentView = createPopupById(R.layout.clutter_dialog_pay_success_share)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun shareOrder(order: CushionMerchantOrder) {
        val user = UserSession.getInstance().user
        // order is never null, so the size is 2 exactly when a user is logged in; otherwise the
        // tap does nothing.
        val items = listOfNotNull(user, order)
        if (items.size == 2) {
            val share = CreateShare(
                ShareType.Cushion_Merchant_Order.type,
                user!!.id,
                GsonBuilder().create().toJson(order)
            )
            launch {
                val body = GsonBuilder().create().toJson(share).toJsonRequestBody()
                // Only Success opens the share sheet; every other branch reports the error through
                // the error handler or a toast and stops.
                when (val result = ApiClient.getClient().service.createShare(body)) {
                    is ApiResult.Success -> {
                        val baseDataResponse = result.body
                        // Called with showError = false, and its result is not used; the share
                        // sheet opens after it returns.
                        SessionStore.getInstance().service.getShareIncome(order.orderId).handleResult(
                            showError = false
                        )
                        val shareData = WXShareData()
                        shareData.dialogTitle = "垫商分享赚佣"
                        shareData.dialogSubTitle = ShareType.Cushion_Merchant_Goods.shareContent
                        shareData.shareType = 1
                        // The cast requires data to be a String or null, otherwise it throws.
                        shareData.content = baseDataResponse.data as String?
                        shareData.description =
                            ShareType.Cushion_Merchant_Goods.shareContent
                        PopupShare(context, shareData) {
                            dismiss()
                            // A result of -1 from the share sheet skips the follow-up popup; any
                            // other value shows it.
                            if (it != -1) {
                                // The follow-up popup is built on the activity that AppManager
                                // reports as on top, not on this popup's context.
                                val topActivity = AppManager.getInstance().topActivity
                                PaySuccessShareSuccess(topActivity)
                                    .showPopupWindow()
                            }
                        }.showPopupWindow()
                    }

                    is ApiResult.ApiError -> handlingApiExceptions(
                        result.code,
                        result.message
                    )

                    is ApiResult.NetworkError -> Toaster.show(result.error.message)
                    is ApiResult.ServerError -> Toaster.show("网络异常")
                    is ApiResult.UnknownError -> Toaster.show(result.error.message)
                }
            }
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // binding is lateinit and first set here, so it must not be read before the content view
        // is created.
        binding = ClutterDialogPaySuccessShareBinding.bind(contentView)
        with(binding) {

            shareButton.setOnClickListener(this@PaySuccessShare)
            closeImage.setOnClickListener(this@PaySuccessShare::onCancelClick)
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // cancelChildren stops running requests but keeps the scope alive, so the popup can be
        // shown and launch requests again.
        coroutineContext.cancelChildren()
    }

    override fun onClick(v: View) {
        // An empty order number makes the share button do nothing.
        if (orderNo.isNotEmpty()) {
            shareOrder(CushionMerchantOrder(orderNo))
        }
    }


}
