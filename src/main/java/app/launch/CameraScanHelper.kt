/*
 * Routes the text of a scanned code to an action. Payment QR links go to an external app through
 * an intent URI. Other text is cut down to its JSON part, parsed with Gson by its type field, and
 * then sent to a page through ARouter or to a backend call on ApiManager. Network calls run as
 * coroutines on a MainScope that the object exposes as its own CoroutineScope, so replies are
 * handled on the main thread and cancel() drops any request still pending. handleStorePopularize
 * calls openStoreFromBinding only after its lock request succeeds.
 */
package app.launch

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.base.http.mode.handlingApiExceptions
import com.welvavan.universal.entity.ScanResultAddToCart
import com.welvavan.universal.entity.ScanResultCustomer
import com.welvavan.universal.entity.ScanResultEntity
import com.welvavan.universal.entity.ScanResultStorePayTheBill
import com.welvavan.universal.entity.ScanResultUerYard
import com.welvavan.universal.entity.ScanResultVCR
import com.welvavan.universal.entity.StoreType
import com.welvavan.pay.entity.PostAddToCart
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.hjq.toast.Toaster
import app.api2.ApiManager
import app.log.AppManager
import app.log.Logger
import app.network.ApiResult
import app.util.ToastUtils
import app.util2.toJsonRequestBody
import app.util2.toRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * A singleton whose own coroutine scope is shared by every scan, which lets the private methods
 * call launch directly without a scope argument.
 */
object CameraScanHelper : CoroutineScope {
    private val mainHandler = Handler(Looper.getMainLooper())
    private const val logTag = "CameraScanHelper"

    /**
     * MainScope pairs a SupervisorJob with Dispatchers.Main, so one failing request does not
     * cancel the others started by later scans.
     */
    private val scope = MainScope()

    /**
     * Delegates to scope, so each launch in this object runs on that job and the main dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Null or empty input returns before anything is logged. Steps fall through rather than
     * branch: after a payment link starts its activity, the method still reaches the brace check
     * below and returns there, because such a link does not start with "{".
     */
    fun handleScanResult(scanResult: String?) {
        if (scanResult == null) return
        if (scanResult.isEmpty()) {
            return
        }
        Logger.log(logTag, scanResult)

        var result = scanResult

        // The whole scanned text is percent-encoded into the qrcode parameter so that its own ?
        // and & cannot split the intent URI; the activity is started from the top activity held by
        // AppManager.
        if (result.startsWith("https://qr.alipay.com/")) {
            val intent =
                Intent.parseUri("intent://platformapi/startapp?saId=10000007&qrcode=${Uri.encode(result)}#Intent;scheme=alipayqr;package=com.eg.android.AlipayGphone;end", Intent.URI_INTENT_SCHEME)
            AppManager.getInstance().topActivity.startActivity(intent)
        }
        // The text is cut only when both markers are present. For example, "x goumianhui y
        // applet_data= {"type":"userYard"}" becomes {"type":"userYard"} after trim. If
        // applet_data= appears twice, only the piece between the first and second marker is kept.
        if (result.contains("goumianhui") && result.contains("applet_data=")) {
            val splitList = result.split("applet_data=")
            result = splitList[1].trim()
        }

        // Anything that does not start with a brace by this point is ignored, so only JSON object
        // text reaches Gson.
        if (!result.startsWith("{")) {
            return
        }

        Logger.log(logTag, result)

        val gson = GsonBuilder().create()
        // This first parse is used only for the shared type field. Each branch below parses the
        // same string again into its own entity to read the fields of that kind of code.
        val resultEntity = gson.fromJson(result, object : TypeToken<ScanResultEntity>() {}.type) as ScanResultEntity
        // The four VCR types do nothing in this when; they are handled together after it. Unknown
        // types fall to else and do nothing.
        when (resultEntity?.type) {
            "GoodsVCR" -> {
            }
            "userYard" -> {
                val gson = GsonBuilder().create()
                val resultUerYard = gson.fromJson(result, object : TypeToken<ScanResultUerYard>() {}.type) as ScanResultUerYard
                bindInviteCode(resultUerYard.inviteCode)
            }
            "addToCart" -> {
                val gson = GsonBuilder().create()
                val resultAddToCart = gson.fromJson(result, object : TypeToken<ScanResultAddToCart>() {}.type) as ScanResultAddToCart
                // A missing quantity becomes an empty string. shareSourceType is text parsed to
                // Int: "12" gives 12, while "abc" or "" gives 30.
                addToCart(
                    PostAddToCart(
                        resultAddToCart.businessId,
                        resultAddToCart.businessMobile,
                        resultAddToCart.goodsId,
                        resultAddToCart.quantity ?: "",
                        resultAddToCart.skuId,
                        resultAddToCart.storeId,
                        resultAddToCart.shareSourceId,
                        resultAddToCart.shareSourceType.toIntOrNull() ?: 30 // 30是默认值
                    )
                )
            }
            "storePopularize" -> {
                val gson = GsonBuilder().create()
                val resultCustomer = gson.fromJson(result, object : TypeToken<ScanResultCustomer>() {}.type) as ScanResultCustomer
                handleStorePopularize(resultCustomer)
            }
            "UserVCR" -> {

            }
            "storePay" -> {
                val gson = GsonBuilder().create()
                val storePayTheBillResult =
                    gson.fromJson(result, object : TypeToken<ScanResultStorePayTheBill>() {}.type) as ScanResultStorePayTheBill
                // Opens the store bill page directly, with bindUser set to true; no request is
                // made from here.
                ARouter.getInstance().build("/main/store_pay_the_bill_activity").withString("storeId", storePayTheBillResult.storeId)
                    .withString("sjBusinessId", storePayTheBillResult.sjBusinessId)
                    .withString("sjBusinessMobile", storePayTheBillResult.sjBusinessMobile).withBoolean("bindUser", true).navigation()
            }
            "StoreVCR" -> {

            }
            "ticketGoodsVCR" -> {

            }
            else -> {

            }
        }

        // The VCR types share one path. The result page gets the entity serialized back to JSON
        // under jsonStr, then StoreVCR binds a store and the other three bind an invite code.
        if (resultEntity?.type == "GoodsVCR" || resultEntity?.type == "ticketGoodsVCR" || resultEntity?.type == "StoreVCR" || resultEntity?.type == "UserVCR") {
            val gson = GsonBuilder().create()
            val resultVRC = gson.fromJson(result, object : TypeToken<ScanResultVCR>() {}.type) as ScanResultVCR

            // 打开扫码结果页
            ARouter.getInstance().build("/mine/mine_vcr_scan_share_picture_result")
                .withString("jsonStr", GsonBuilder().create().run { toJson(resultVRC)
                }).navigation()
            if (resultEntity.type == "StoreVCR") { // 绑定商家
                bindStore(resultVRC?.storeId, resultVRC.sjBusinessId, resultVRC.sjBusinessMobile)
            } else {
                bindInviteCode(resultVRC.inviteCode)
            }

        }
    }

    /**  绑定邀请码  */
    private fun bindInviteCode(inviteCode: String?){
        // A null or empty code skips the request. The call returns at once; the reply is handled
        // later inside the launched coroutine.
        if (inviteCode.isNullOrEmpty()) return
        launch {
            val params = JsonObject()
            params.addProperty("inviteCode", inviteCode)
            // API errors go to handlingApiExceptions with the code only, while network and unknown
            // errors show the exception message in a toast.
            when (val result = ApiManager.default.service.createScanReferrer(params.toRequestBody())) {
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, null)
                }
                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }
                is ApiResult.ServerError -> {
                    Toaster.show("网络异常")
                }
                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
                is ApiResult.Success -> {
                    ToastUtils.show("")
                }
            }
        }
    }

    /**  绑定商家  */
    private fun bindStore(storeId: String?, sjBusinessId: String?, sjBusinessMobile: String?){
        // All three ids are required; if any one is null or empty, no request is sent.
        if (storeId.isNullOrEmpty() || sjBusinessId.isNullOrEmpty() || sjBusinessMobile.isNullOrEmpty()) return
        launch {
            val params = JsonObject()
            params.addProperty("storeId", storeId)
            params.addProperty("sjBusinessId", sjBusinessId)
            params.addProperty("sjBusinessMobile", sjBusinessMobile)
            // Only an API error or a success gives feedback; the other result kinds end without a
            // message.
            when (val result = ApiManager.default.service.queryStore(params.toRequestBody())) {
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                }
                is ApiResult.NetworkError -> {
                }
                is ApiResult.ServerError -> {
                }
                is ApiResult.UnknownError -> {
                }
                is ApiResult.Success -> {
                    ToastUtils.show("")
                }
            }
        }
    }

    /**
     * storeType picks the page. Restaurant and hotel pages get the three ids packed into one JSON
     * string under jsonStr, while any other type opens the main store page with them as separate
     * string extras. The parameter order is storeType, storeId, mobile, then id, which the caller
     * must match.
     */
    private fun openStoreFromBinding(storeType: Int, storeId: String?, businessMobile: String?, businessId: String?) {
        if( storeType == StoreType.RESTAURANT.type ){
            val params = JsonObject()
            params.addProperty("storeId", storeId)
            params.addProperty("sjBusinessMobile", businessMobile)
            params.addProperty("sjBusinessId", businessId)
            ARouter.getInstance().build("/food/store_home_page_activity")
                .withString("jsonStr",GsonBuilder().create().run {
                    toJson(params)
                })
                .navigation()
        } else if( storeType == StoreType.HOTEL.type ){
            val params = JsonObject()
            params.addProperty("storeId", storeId)
            params.addProperty("sjBusinessMobile", businessMobile)
            params.addProperty("sjBusinessId", businessId)
            ARouter.getInstance().build("/hotel/hotel_home_page_activity")
                .withString("jsonStr",GsonBuilder().create().run {
                    toJson(params)
                })
                .navigation()
        } else {
            ARouter.getInstance().build("/main/store_home_page_activity")
                .withString("storeId", storeId)
                .withString("sjBusinessId", businessId)
                .withString("sjBusinessMobile", businessMobile)
                .navigation()
        }
    }

    /**  添加到购物车逻辑  */
    private fun addToCart(postAddToCart: PostAddToCart) {
        // The whole PostAddToCart is serialized with Gson and sent as a JSON request body.
        launch {
            val response = ApiManager.default.service.addToCart(
                GsonBuilder().create().run {
                    toJson(postAddToCart)
                }.toJsonRequestBody()
            )
            when (response) {
                is ApiResult.ApiError -> handlingApiExceptions(response.code, response.message)
                is ApiResult.NetworkError -> Toaster.show(response.error.message)
                is ApiResult.ServerError -> Toaster.show("")
                is ApiResult.Success -> {
                    // On a success whose data is false, the user stays on the current screen and
                    // sees no message; only true shows the toast and opens the cart.
                    if (response.body.data) {
                        ToastUtils.show("添加到购物车成功")
                        ARouter.getInstance().build("/cart/cart_activity").navigation()
                    }
                }
                is ApiResult.UnknownError -> Toaster.show(response.error.message)
            }
        }
    }

    /**  门店推广：锁客成功后打开店铺  */
    private fun handleStorePopularize(resultCustomer: ScanResultCustomer) {
        // The lock request carries codeType and the three ids. storeType is not sent; it is used
        // after success to choose which store page to open.
        launch {
            val params = JsonObject()
            params.addProperty("codeType", resultCustomer.codeType)
            params.addProperty("storeId", resultCustomer.storeId)
            params.addProperty("sjBusinessId", resultCustomer.sjBusinessId)
            params.addProperty("sjBusinessMobile", resultCustomer.sjBusinessMobile)

            when (val result = ApiManager.default.service.lockCustomer(params.toRequestBody())) {
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                }
                is ApiResult.NetworkError -> {
                }
                is ApiResult.ServerError -> {
                }
                is ApiResult.UnknownError -> {
                }
                is ApiResult.Success -> {
                    // The store page opens only after the lock call returns Success; every failure
                    // kind leaves the user where they are.
                    openStoreFromBinding(resultCustomer.storeType.toInt(), resultCustomer.storeId, resultCustomer.sjBusinessMobile, resultCustomer.sjBusinessId)
                }
            }
        }
    }

    /**
     * Cancels pending requests without cancelling the scope's own job, so later scans can still
     * launch new coroutines.
     */
    fun cancel() {
        coroutineContext.cancelChildren()
    }
}
