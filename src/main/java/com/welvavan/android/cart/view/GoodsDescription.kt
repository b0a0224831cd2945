/*
 * Fills a goods detail header with the activity type, the price of the chosen SKU, sales, red
 * packet, name and subtitle, and handles the share button. bindDetail fills the views and stores
 * the detail that the share paths read later. A debounced click asks the shared CartViewModel for
 * a VCR. The observer registered on attach opens a picture share when a VCR arrives, or else a
 * share popup. The popup's poster option fetches share text in a coroutine and opens the poster
 * screen. Those coroutines run on a main scope whose children are cancelled on detach.
 */
package com.welvavan.android.cart.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import app.checkout.CartViewModel
import app.log.Logger
import app.util2.buildSizedText
import app.goods2.getChoicenessBackground
import app.network.ApiResult
import app.util2.getStatusBarHeight
import app.util2.formatDoubleTwoDecimals
import app.util2.hide
import app.util2.setMargins
import com.welvavan.android.cart.R
import com.welvavan.android.cart.databinding.ViewDetailDescriptionBinding
import com.welvavan.android.cart.entity.GoodsDetail
import com.welvavan.android.cart.entity.GoodsSku
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.welvavan.common.entity.WXShareData
import com.welvavan.common.ui.img.SharePictureActivity
import com.welvavan.common.ui.img.SharePosterActivity
import com.welvavan.common.widget.PopupShare
import com.welvavan.base.BaseApplication
import com.welvavan.consume.entity.TicketGoodsVCR
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import app.container.AppContainer
import user2.UserSession

class GoodsDescription @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), CoroutineScope {

    /**
     * sharePoster launches into this scope. onDetachedFromWindow cancels only its children and not
     * the scope itself, so the view can launch again after it is reattached.
     */
    private val scope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val binding: ViewDetailDescriptionBinding =
        ViewDetailDescriptionBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The lookup is lazy, so it first runs on a click or on attach, when the view tree should
     * carry a ViewModelStoreOwner; the !! throws if none is set.
     */
    private val viewModel by lazy {
        ViewModelProvider(this@GoodsDescription.findViewTreeViewModelStoreOwner()!!)[CartViewModel::class.java]
    }

    fun bindDetail(
        goodsDetail: GoodsDetail,
        setMargin: Boolean = false,
        selectSkuId: String?,
        goodsTypeName: String?
    ) {
        this.goodsDetail = goodsDetail
        if (setMargin) {
            val dimen = context.resources.getDimension(com.welvavan.common.R.dimen.tool_bar_height).toInt()
            binding.tvPrice.setMargins(top = dimen + context.resources.getStatusBarHeight())
        }

        binding.tvActionType.text = goodsDetail.actionTypeName
        // A non-null goodsTypeName replaces the label and also rewrites actionType on the
        // passed-in detail, and that actionType picks the badge background below.
        if (goodsTypeName != null) {
            binding.tvActionType.text = goodsTypeName
            goodsDetail.actionType = goodsDetail.getActionType(goodsTypeName)
        }
        //活动类型
        binding.tvActionType.setBackgroundResource(
            goodsDetail.actionType.getChoicenessBackground(
            )
        )
        val skuList: List<GoodsSku> = goodsDetail.skus
        // 找不到选中的规格时使用第一个规格
        val sku = selectSkuId?.let { id -> skuList.firstOrNull { it.skuId() == id } } ?: skuList.getOrNull(0)
        // With an empty SKU list, sku is null and the price text keeps its previous value.
        sku?.let {
            binding.tvPrice.text =
                String.format("%.2f", it.price).buildSizedText(30, 15)
        }

        binding.tvBuyNumber.setContentText(goodsDetail.sales)
        // Null, non-numeric or zero sales hide the sales count: "12" shows 12, while "0" or "abc"
        // hides it. tvBuyNumber still receives the raw string.
        val intValue = goodsDetail.sales?.toIntOrNull()
        if (intValue != null && intValue != 0) {
            binding.tvSalesNumber.setContentText("${intValue}")
        } else {
            binding.tvSalesNumber.hide()
        }

        binding.tvRedPacket.text = String.format("送%s红包", goodsDetail.redEnvelop)
        binding.tvName.text = goodsDetail.goodsName
        binding.tvDescription.text = goodsDetail.subTitle
    }

    fun setPrice(price: String) {
        binding.tvPrice.text = String.format("%.2f", price.toDouble()).buildSizedText(30, 15)
    }

    var goodsDetail: GoodsDetail? = null
    private val clickListener = object : View.OnClickListener {

        // Holds the time of the last handled click, and only handled clicks update it. With clicks
        // at t, t+300 and t+600 ms, the second is dropped (300 is not over 500) and the third goes
        // through.
        var lastClickTime = 0L

        override fun onClick(v: View?) {
            if (System.currentTimeMillis() - lastClickTime > 500) {
                when (v?.id) {
                    R.id.btn_share -> {
                        requestVcr()
                    }
                }
                lastClickTime = System.currentTimeMillis()
            }
        }
    }

    init {
        binding.btnShare.setOnClickListener(clickListener)
    }


    fun observeVcr() {
        // This runs on each attach. The observer is bound to the lifecycle owner found on the view
        // tree, and nothing is observed if none is found.
        findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
            viewModel.goodsVcr.observe(lifecycleOwner) { goodsVcr ->
                if (goodsVcr != null) {
                    startSharePicture(goodsVcr)
                } else {
                    showShareDialog()
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observeVcr()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling an in-flight poster request here stops it from starting SharePosterActivity
        // after the view is detached.
        coroutineContext.cancelChildren()
    }


    fun showShareDialog() {
        val user = UserSession.getInstance().user
        val shareData = WXShareData()

        // Nothing is shown when no user is logged in or when bindDetail has not run yet.
        if (user != null && goodsDetail != null) {
            shareData.shareType = 1 // 指定分享类型
            // The link carries type 1, the user id, the goods id and the invite code, and the host
            // depends on the debug flag.
            val url = "${if (BaseApplication.isDebug) "http://192.168.150.249:8066/#/" else "http://share.shop.example/#/"}?type=1&userId=${user?.id}&unifiedId=${goodsDetail?.id}&inviteCode=${user?.inviteCode}"
            shareData.content =url
            shareData.copyUrl = url

            // A fixed logo image is used when the detail has no first image.
            val goodsDetailImgUrl = goodsDetail?.firstImgUrl
                ?: "https://assets.shop.example/images/app/ic_app_logo.jpg"

            shareData.posterPictureUrl = goodsDetailImgUrl

            PopupShare(context, shareData) { type ->
                // 11: 海报分享
                if (type == 11) {
                    sharePoster(shareData)
                }
            }.showPopupWindow()
        }
    }


    fun requestVcr() {
        val goodsDetail = goodsDetail
        if (goodsDetail != null) {
            // This only triggers the fetch; the result arrives through the goodsVcr observer set
            // up in observeVcr.
            viewModel.fetchGoodsVcr(goodsDetail.id)
        }
    }

    fun startSharePicture(goodsVCR: TicketGoodsVCR) {
        val intent = Intent(context, SharePictureActivity::class.java)
        // The VCR picture and title travel to SharePictureActivity under the extras keys url and
        // name.
        intent.putExtra("url", goodsVCR.vcrPic)
        intent.putExtra("name", goodsVCR.title)
        context.startActivity(intent)
    }


    fun sharePoster(shareData: WXShareData) {
        launch {
            val api = AppContainer.container.checkoutApi

            // The price comes from the selected SKU, not the one shown by bindDetail, and a null
            // SKU leaves the formatting with a null price.
            val selectedSku = goodsDetail!!.selectedSku

            val formatDoubles = selectedSku?.price.formatDoubleTwoDecimals()

            val result = api.getShareContent(formatDoubles)

            when (result) {
                is ApiResult.Success -> {
                    // The first string becomes the poster title and the rest are joined with
                    // newlines as the body, so [T, a, b] gives title T and body "a\nb". An empty
                    // list makes subList throw inside the try, which leaves both title and body
                    // empty.
                    val data = result.body as BaseDataResponse<List<String>>
                    val result = data.data
                    val title = result.getOrNull(0) ?: ""
                    val composition = buildString {
                        try {
                            val drop = result.subList(1, result.size)

                            drop.forEachIndexed { index, text ->
                                append(text)
                                if (index != drop.lastIndex) {
                                    append("\n")
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }


                    Logger.debug("title---->" + title)
                    Logger.debug("内容---->" + composition)
                    SharePosterActivity.start(context, shareData.posterPictureUrl,shareData.copyUrl,title,composition
                    )
                }

                is ApiResult.ApiError -> {
                    // An API error reports its code and message first and then still opens the
                    // poster screen.
                    handlingApiExceptions(
                        result.code,
                        result.message
                    )
                    SharePosterActivity.start(
                        context, shareData.posterPictureUrl, shareData.copyUrl,
                    )
                }

                is ApiResult.NetworkError -> {
                    // Every failure branch opens the poster with only the picture and copy URL,
                    // without title or body text.
                    SharePosterActivity.start(
                        context, shareData.posterPictureUrl, shareData.copyUrl,
                    )
                }

                is ApiResult.UnknownError -> {
                    SharePosterActivity.start(
                        context, shareData.posterPictureUrl, shareData.copyUrl,
                    )
                }

                else -> {
                    SharePosterActivity.start(
                        context, shareData.posterPictureUrl, shareData.copyUrl,
                    )
                }
            }

        }
    }

}
