/*
 * Drives a group-buy screen: it loads listed and own groups, starts a new group, or joins an
 * existing one, and publishes each outcome through single-event LiveData fields the UI observes.
 * Starting a group is a two-step chain: fetch the goods configuration, then build a one-item order
 * request from it. Joining builds the same request from a listed group instead. On any failure,
 * both order paths toast a message and post null, so observers can tell the attempt ended. All
 * work runs inside the base class's launch, and the order paths pass a dialog message to it.
 */
package app.grouping

import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.mine.api.MineApi
import app.mine.api.SessionStore
import app.network.ApiResult
import app.util.ToastUtils
import app.util2.formatDouble
import app.util2.toJsonRequestBody
import com.welvavan.android.mine.entity.CmtAllTeam
import com.welvavan.android.mine.entity.CmtMyTeam
import com.welvavan.android.mine.entity.CreateCushionMerchantTeamOrder
import com.welvavan.android.mine.entity.CreateCushionMerchantTeamOrderItem
import com.welvavan.android.mine.entity.CushionMerchantTeamGoods
import com.welvavan.android.mine.entity.RequestCreateCushionMerchantTeamOrder
import com.welvavan.android.mine.entity.ResCushionMerchantTeamOrder
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.GsonBuilder
import com.hjq.toast.Toaster

class GroupBuyViewModel : LoadingViewModel() {

    /**
     * The API service is resolved on first access rather than at construction, so creating the
     * ViewModel does not touch the session store until a request is made.
     */
    private val repositoryLazy = lazy {
        SessionStore.getInstance().service
    }

    private val repository: MineApi
        get() = repositoryLazy.value
    /**
     * Start and join results are separate fields, so an observer of one is not triggered by the
     * other; a null value means the attempt failed.
     */
    val allTeams = SingleLiveData<List<CmtAllTeam>?>()
    val myTeams = SingleLiveData<List<CmtMyTeam>?>()
    val startGroupResult = SingleLiveData<ResCushionMerchantTeamOrder?>()
    val joinGroupResult = SingleLiveData<ResCushionMerchantTeamOrder?>()

    fun startGroup() {
        launch(true, showDialogMessage = "开团中") {
            // Stays null on every branch except Success, and each of those branches has already
            // posted null before the early return below skips order creation.
            var goods: CushionMerchantTeamGoods? = null
            when (val result = repository.getTeamGoodsConfiguration()) {
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                    ToastUtils.show(result.message ?: "网络异常")
                    startGroupResult.value = null
                }

                is ApiResult.NetworkError -> {
                    ToastUtils.show(result.error.message ?: "网络异常")
                    startGroupResult.value = null
                }

                is ApiResult.ServerError -> {
                    ToastUtils.show("网络异常")
                    startGroupResult.value = null
                }

                is ApiResult.UnknownError -> {
                    ToastUtils.show(result.error.message ?: "网络异常")
                    startGroupResult.value = null
                }

                is ApiResult.Success -> {
                    goods = result.body.data
                }

                else -> {
                    ToastUtils.show("网络异常")
                    startGroupResult.value = null
                }
            }
            // After this check, goods is smart-cast to non-null for the request building below.
            if (goods == null) return@launch

            // The request nests one item inside one order inside one request wrapper.
            val items = ArrayList<CreateCushionMerchantTeamOrderItem>().apply {
                add(CreateCushionMerchantTeamOrderItem(goods.id))
            }

            val orders = ArrayList<CreateCushionMerchantTeamOrder>().apply {
                add(
                    CreateCushionMerchantTeamOrder("",goods.amount.toString(),items)
                )
            }
            // Unlike joinGroup, the first argument is an empty string rather than an existing
            // group's groupingId, and the goods id comes from the fetched configuration.
            val order = RequestCreateCushionMerchantTeamOrder("",orders)
            // A fresh Gson instance serializes the whole nested request to JSON text, which the
            // toJsonRequestBody extension then wraps as the HTTP body.
            val request = GsonBuilder().create().toJson(order)
            val requestBody = request.toJsonRequestBody()

            when (val result = repository.createTeamOrder(requestBody)) {
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                    ToastUtils.show(result.message ?: "网络异常")
                    startGroupResult.value = null
                }

                is ApiResult.NetworkError -> {
                    ToastUtils.show(result.error.message ?: "网络异常")
                    startGroupResult.value = null
                }

                is ApiResult.ServerError -> {
                    ToastUtils.show("网络异常")
                    startGroupResult.value = null
                }

                is ApiResult.UnknownError -> {
                    ToastUtils.show(result.error.message ?: "网络异常")
                    startGroupResult.value = null
                }

                is ApiResult.Success -> {

                    val resTeamOrder = result.body.data

                    // The returned order's amount is replaced with the configuration's amount,
                    // formatted by formatDouble, instead of keeping the value from the response.
                    resTeamOrder.amount = goods.amount.formatDouble()

                    startGroupResult.value = resTeamOrder
                }

                else -> {
                    ToastUtils.show("网络异常")
                    startGroupResult.value = null
                }
            }
        }
    }

    /**
     * Skips the configuration lookup. The goods id, amount and grouping id all come from the
     * passed list entry, so they are sent exactly as that entry holds them.
     */
    fun joinGroup(groupItem: CmtAllTeam) {
        launch(true, showDialogMessage = "拼团中") {
            val items = ArrayList<CreateCushionMerchantTeamOrderItem>().apply {
                add(CreateCushionMerchantTeamOrderItem(groupItem.goodsId))
            }

            val orders = ArrayList<CreateCushionMerchantTeamOrder>().apply {
                add(
                    CreateCushionMerchantTeamOrder("",groupItem.amount.toString(),items)
                )
            }
            val order = RequestCreateCushionMerchantTeamOrder(groupItem.groupingId,orders)
            val request = GsonBuilder().create().toJson(order)
            val requestBody = request.toJsonRequestBody()

            when (val result = repository.createTeamOrder(requestBody)) {
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                    ToastUtils.show(result.message ?: "网络异常")
                    joinGroupResult.value = null
                }

                is ApiResult.NetworkError -> {
                    ToastUtils.show(result.error.message ?: "网络异常")
                    joinGroupResult.value = null
                }

                is ApiResult.ServerError -> {
                    ToastUtils.show("网络异常")
                    joinGroupResult.value = null
                }

                is ApiResult.UnknownError -> {
                    ToastUtils.show(result.error.message ?: "网络异常")
                    joinGroupResult.value = null
                }

                is ApiResult.Success -> {

                    val resTeamOrder = result.body.data

                    // As in startGroup, the response amount is overwritten, here with the list
                    // entry's amount.
                    resTeamOrder.amount = groupItem.amount.formatDouble()

                    joinGroupResult.value = resTeamOrder
                }

                else -> {
                    ToastUtils.show("网络异常")
                    joinGroupResult.value = null
                }
            }
        }
    }

    /**
     * A non-empty share id fetches that one group's information, while null or empty fetches the
     * full list. Both responses are read through the same groupingList and myGroupingList fields.
     * No dialog message is passed, and on failure neither LiveData is updated, so observers keep
     * their previous values.
     */
    fun loadGroupings(shareGroupingId: String?) {
        launch {
            when (val result = if (shareGroupingId.isNullOrEmpty()) repository.getCushionMerchantTeamAll() else repository.getTeamInformation(shareGroupingId)) {

                is ApiResult.Success -> {
                    allTeams.value = result.body.data.groupingList
                    myTeams.value = result.body.data.myGroupingList
                }

                is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
                is ApiResult.NetworkError -> Toaster.show(result.error.message)
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> Toaster.show(result.error.message)
            }
        }
    }

}
