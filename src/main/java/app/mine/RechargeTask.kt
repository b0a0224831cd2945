package app.mine

import app.network.ApiResult
import app.util2.toRequestBody
import com.welvavan.android.mine.entity.RedEnvelopRecharge
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.JsonObject
import com.hjq.toast.Toaster

/**
 * Creates a platform recharge for the chosen SKU. Only success writes the order number to viewModel.messageLive;
 * every failure path just shows a message and leaves it unchanged.
 */
internal suspend fun rechargeTask(
    data:RedEnvelopRecharge,
    viewModel: RevenueViewModel,
) {
    val body = JsonObject()
    body.addProperty("businessMobile", data.sjBusinessMobile)
    body.addProperty("goodsId", data.sjGoodsId)
    // The SKU id is the entity's own id, not an sj field.
    body.addProperty("skuId", data.id)
    when (val response = viewModel.api.createPlatformRecharge(body.toRequestBody())) {
        // 请求成功
        is ApiResult.Success -> { viewModel.messageLive.value=response.body.data }

        is ApiResult.ApiError -> {
            handlingApiExceptions(response.code, response.message)
        }

        // 服务器异常
        is ApiResult.ServerError -> Toaster.show("网络异常")

        is ApiResult.NetworkError -> { Toaster.show(response.error.message) }

        is ApiResult.UnknownError -> { Toaster.show(response.error.message) }
    }
}
