/*
 * Holds the data behind the ticket goods screens and fetches it from the cart and share services.
 * Each network method builds a JSON request body, runs the call inside the inherited launch, and
 * matches the ApiResult. On Success it publishes the payload to a LiveData field. On ApiError it
 * calls handlingApiExceptions, and on other failures it shows a toast, except bindEntGoods and
 * loadTicketGrades, which publish null instead. The post methods only write plain values or small
 * maps into LiveData for observers to act on.
 */
package ticket4

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.api.CartApiHolder
import app.base.LoadingViewModel
import app.share.ApiClient
import com.welvavan.android.cart.dialog.TicketGoodsPopupShare
import com.welvavan.android.user.entity.CreateShare
import com.welvavan.android.user.entity.ShareCodeContent
import com.welvavan.android.user.entity.ShareType
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.welvavan.common.entity.WXShareData
import com.welvavan.consume.entity.CartData
import com.welvavan.consume.entity.TicketGoods
import com.welvavan.consume.entity.TicketGoodsVCR
import com.welvavan.consume.entity.TicketGradeEntity
import com.welvavan.consume.entity.UpdateGoodsListData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.hjq.toast.Toaster
import app.livedata.SingleLiveData
import app.network.ApiResult
import app.util2.toJsonRequestBody
import app.util2.toRequestBody

/**
 * Observers read state from MutableLiveData fields and one-off results from SingleLiveData fields.
 * Each setter and request replaces the previous value instead of merging with it.
 */
class TicketGoodsViewModel : LoadingViewModel() {
    /**
     * The map type is Any because the "skip_type" string can travel together with a TicketGoods
     * under "ticketGoods".
     */
    val skipParams: MutableLiveData<Map<String, Any>> = MutableLiveData()

    /**
     * Always a single-entry map under the key "back_type", written by postBackType.
     */
    val backParams: MutableLiveData<Map<String, String>> = MutableLiveData()
    /**
     * Only written by updateSelectedGoods, which never stores null.
     */
    val selectedGoods: MutableLiveData<TicketGoods> = MutableLiveData()

    /**
     * Sent as a one-entry map, so the Boolean key carries the visibility flag and its value
     * carries the goods, which may be null.
     */
    val visibilityEvent: SingleLiveData<Map<Boolean, TicketGoods?>> = SingleLiveData()
    val messageEvent: SingleLiveData<String> = SingleLiveData()
    val updateGoodsEvent: SingleLiveData<UpdateGoodsListData> = SingleLiveData()
    /**
     * Resolved on the first request rather than at construction, and then reused by every later
     * call in this ViewModel.
     */
    private val repository by lazy { CartApiHolder.getOrCreate().service }
    /**
     * Set by loadGoodsPage with the data wrapper of one page.
     */
    val goodsList = MutableLiveData<BaseListResponse.Data<List<TicketGoods>>>()
    /**
     * Every parameter has a default, so a bare call asks for page 1 of 10 with ticketType 2 and
     * empty name and etId strings.
     */
    fun loadGoodsPage(
        pageNo: Int = 1, pageSize: Int = 10,
        goodsType: Int = 0,
        goodsName: String = "", orderBySales: Boolean = false,
        platformMargin: Double = 0.0,
        etId: String = "", ticketType: Int = 2, ticketQuantity: Int = 0
    ) {
        launch {
            val jsonObject = JsonObject().apply {
                addProperty("pageNo", pageNo)
                addProperty("pageSize", pageSize)
                addProperty("goodsType", goodsType)
                addProperty("goodsName", goodsName)
                // The key is omitted rather than sent as false. orderBySales = true adds
                // "orderBySales": true, and false leaves the key out of the body.
                if (orderBySales) {
                    addProperty("orderBySales", true)
                }
                addProperty("platformMargin", platformMargin)
                addProperty("etId", etId)
                addProperty("ticketType", ticketType)
                addProperty("ticketQuantity", ticketQuantity)
            }
            val requestBody = jsonObject.toRequestBody()
            val response = repository.getSubjectGoods(requestBody)
            // There is no else branch, so this when relies on these five ApiResult cases covering
            // every result.
            when (response) {
                is ApiResult.Success -> {
                    // Each page replaces the previous value, and pages are not merged here.
                    goodsList.value = response.body.data
                }

                is ApiResult.ApiError -> {
                    handlingApiExceptions(response.code, response.message)
                }

                is ApiResult.NetworkError -> Toaster.show(response.error.message)

                is ApiResult.ServerError -> Toaster.show("网络异常")

                is ApiResult.UnknownError -> {
                    Toaster.show(response.error.message)
                }
            }
        }

    }

    fun postBackType(type: String) {
        backParams.value = mutableMapOf("back_type" to type)
    }

    /**
     * 跳转选择商品
     */
    fun postSkipType(type: String) {
        // The whole map is replaced, so a "ticketGoods" entry left by postSkipTypeWithGoods is
        // dropped.
        skipParams.value = mutableMapOf("skip_type" to type)
    }

    /**
     * 跳转选择商品
     */
    fun postSkipTypeWithGoods(type: String, ticketGoods: TicketGoods) {
        skipParams.value = mutableMapOf("skip_type" to type, "ticketGoods" to ticketGoods)
    }

    /**
     * 邀请下单
     */
    fun shareInvite(context: Context, createShare: CreateShare) {
        this.launch {
            // This request goes to ApiClient's service, not the cart repository used by the other
            // calls.
            val shareApi = ApiClient.getClient().service
            // A fresh default Gson serialises CreateShare into the JSON body.
            val requestBody =
                GsonBuilder().create().toJson(
                    createShare
                ).toJsonRequestBody()
            when (val theApiResult =
                shareApi.createShare(requestBody)) {
                is ApiResult.Success -> {
                    theApiResult.body.let {
                        val wxShareData = WXShareData()
                        wxShareData.shareType = 1
                        // The share text is the ShareCodeContent template filled with the invite
                        // label, with the server's returned data appended after it.
                        wxShareData.content = String.format(
                            ShareCodeContent.content,
                            "邀请下单赚门票"
                        ) + it.data
                        wxShareData.description =
                            ShareType.TICKET_ORDER_BY_INVITATION.shareContent
                        // The popup is built with the Context passed in, which the coroutine holds
                        // until the request finishes.
                        TicketGoodsPopupShare(context, wxShareData).showPopupWindow()
                    }
                }

                is ApiResult.ApiError -> {
                    handlingApiExceptions(theApiResult.code, theApiResult.message);
                }

                is ApiResult.NetworkError -> Toaster.show(theApiResult.error.message)

                is ApiResult.ServerError -> Toaster.show("网络异常")

                is ApiResult.UnknownError -> {
                    Toaster.show(theApiResult.error.message)
                }
            }
        }
    }

    /**
     * 通知列表更新商品
     */
    fun postUpdateGoods(updateGoodsListData: UpdateGoodsListData) {
        updateGoodsEvent.value = updateGoodsListData
    }

    /**
     * 绑定数据
     */
    val vcrEvent: SingleLiveData<TicketGoodsVCR> = SingleLiveData()

    /**
     * Every failure path publishes null, so observers of vcrEvent receive a value on both success
     * and failure and can tell them apart.
     */
    fun bindEntGoods(entId: String, entGoodsId: String, sjBusinessMobile: String) {
        launch {
            when (val response = repository.getVcrInfo(entId, entGoodsId, sjBusinessMobile)) {
                is ApiResult.Success -> {
                    vcrEvent.value = response.body.data
                }

                is ApiResult.ApiError -> {
                    handlingApiExceptions(response.code, response.message)
                    response.message
                    response.code
                    vcrEvent.value = null
                }

                is ApiResult.NetworkError -> {
                    response.error.message
                    vcrEvent.value = null
                }

                is ApiResult.ServerError -> {
                    vcrEvent.value = null
                }

                is ApiResult.UnknownError -> {
                    response.error.message
                    vcrEvent.value = null
                }

                else -> vcrEvent.value = null
            }
        }
    }

    fun postVisibility(isVisible: Boolean, ticketGoods: TicketGoods?) {
        // A fresh one-entry map is sent on every call, so repeated calls with the same arguments
        // still emit.
        visibilityEvent.value = mutableMapOf(isVisible to ticketGoods)
    }

    /**
     * 选择商品
     */
    fun updateSelectedGoods(ticketGoods: TicketGoods?) {
        // Passing null keeps the previous selection instead of clearing it.
        if (ticketGoods != null) {
            selectedGoods.value = ticketGoods
        }
    }

    /**
     * Filled by loadStoreGoods.
     */
    val goodsListEvent: SingleLiveData<List<TicketGoods>> = SingleLiveData()

    /**
     * 选中商品
     */
    fun loadSelectedGoods(goodsId: String?) {
        // A null or empty id returns without a request, and no event is emitted.
        if (goodsId.isNullOrEmpty()) return
        launch {
            when (val response = repository.getSubjectGoodsById(goodsId)) {
                is ApiResult.Success -> {
                    // The result goes to goodsEvent, not goodsList, so only goodsEvent observers
                    // see the single loaded goods.
                    goodsEvent.value = response.body.data
                }

                is ApiResult.ApiError -> {
                    handlingApiExceptions(response.code, response.message)
                }

                is ApiResult.NetworkError -> Toaster.show(response.error.message)

                is ApiResult.ServerError -> Toaster.show("网络异常")

                is ApiResult.UnknownError -> {
                    Toaster.show(response.error.message)
                }
            }
        }
    }

    /**
     * A null currentGoodsId is still added, and Gson's addProperty turns it into JSON null.
     */
    fun loadStoreGoods(storeId: String, goodsType: Int, currentGoodsId: String?) {
        launch {
            val jsonObject = JsonObject().apply {
                addProperty("storeId", storeId)
                addProperty("goodsType", goodsType)
                addProperty("currentGoodsId", currentGoodsId)
            }
            val requestBody = jsonObject.toRequestBody()
            when (val response = repository.getStoreItemVos(requestBody)) {
                is ApiResult.Success -> {
                    goodsListEvent.value = response.body.data
                }

                is ApiResult.ApiError -> {
                    handlingApiExceptions(response.code, response.message)
                }

                is ApiResult.NetworkError -> Toaster.show(response.error.message)

                is ApiResult.ServerError -> Toaster.show("网络异常")

                is ApiResult.UnknownError -> {
                    Toaster.show(response.error.message)
                }
            }
        }
    }

    /**
     * Set by loadSelectedGoods with the goods fetched by id.
     */
    val goodsEvent: SingleLiveData<TicketGoods> = SingleLiveData()

    /**
     * Null signals a failed grade request, and an empty list means the request succeeded with no
     * titled grades.
     */
    val gradeEvent: SingleLiveData<List<TicketGradeEntity>?> = SingleLiveData()
    val cartEvent: SingleLiveData<CartData?> = SingleLiveData()

    /**
     * A null entity still sends a request, with selectedTicketId "" and quantity 0.
     */
    fun submitTicketGrade(ticketGradeEntity: TicketGradeEntity?) {
        launch {
            val jsonObject = JsonObject().apply {
                addProperty("selectedTicketId", ticketGradeEntity?.id ?: "")
                addProperty("quantity", ticketGradeEntity?.quantity ?: 0)
            }
            val requestBody = jsonObject.toRequestBody()
            // The returned cart data goes to cartEvent, and failures leave cartEvent untouched.
            when (val response = repository.getCurrentCart(requestBody)) {
                is ApiResult.Success -> {
                    cartEvent.value = response.body.data
                }

                is ApiResult.ApiError -> {
                    handlingApiExceptions(response.code, response.message)
                }

                is ApiResult.NetworkError -> Toaster.show(response.error.message)

                is ApiResult.ServerError -> Toaster.show("网络异常")

                is ApiResult.UnknownError -> {
                    Toaster.show(response.error.message)
                }
            }
        }
    }

    /**
     * 获取票级列表
     */
    fun loadTicketGrades(
        etId: String?,
        selectedEntity: TicketGradeEntity? = null
    ) {
        // With a selection the body carries etId, selectedTicketId, quantity and ticketType.
        // Without one it carries only etId and quantity 0.
        launch {
            val jo = JsonObject()
            // A null etId is sent as JSON null.
            jo.addProperty("etId", etId)
            if (selectedEntity != null) {
                jo.addProperty("selectedTicketId", selectedEntity.id)
                jo.addProperty("quantity", selectedEntity.quantity)
                jo.addProperty("ticketType", selectedEntity.ticketType)
            } else {
                jo.addProperty("quantity", 0)
            }
            val requestBody = jo.toRequestBody()
            val result = repository.getTicketTypes(requestBody)
            when (result) {
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                    result.message
                    result.code
                    gradeEvent.value = null
                }

                is ApiResult.NetworkError -> {
                    result.error.message
                    gradeEvent.value = null
                }

                is ApiResult.UnknownError -> {
                    result.error.message
                    gradeEvent.value = null
                }

                is ApiResult.Success -> {
                    val entities: List<TicketGradeEntity> =
                        result.body.data.filter { it.title.isNotEmpty() }
                    // Only the first grade whose id matches is marked selected, and if no id
                    // matches, nothing is selected.
                    if (selectedEntity != null) {
                        for (entity in entities) {
                            if (entity.id == selectedEntity.id) {
                                entity.selected = true
                                // The kept quantity is the larger of the two. A server value of 1
                                // with a selected value of 3 gives 3, and a server value of 5 with
                                // a selected value of 3 keeps 5.
                                entity.quantity =
                                    if (entity.quantity > selectedEntity.quantity) entity.quantity
                                    else selectedEntity.quantity
                                break
                            }
                        }
                    } else {
                        // 未指定时选中第一个数量大于0的票级
                        for (entity in entities) {
                            // When the list is empty or every grade has a quantity of 0 or less,
                            // no grade is marked selected.
                            if (entity.quantity > 0) {
                                entity.selected = true
                                break
                            }
                        }
                    }
                    // The filtered list is published even when it is empty, and the selected flags
                    // and quantities are set on these same entity objects.
                    gradeEvent.value = entities
                }

                else -> {
                    // This branch catches ServerError and any other result, and publishes null
                    // like the other failures.
                    gradeEvent.value = null
                }
            }
        }
    }
}
