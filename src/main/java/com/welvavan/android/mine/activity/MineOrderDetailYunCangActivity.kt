/*
 * Shows one warehouse order passed in through the intent and lets the user call the merchant or
 * share the order. onCreate reads the order under EXTRA_KEY and bindOrder fills the views and sets
 * up the share button. The share button builds a share request and sends it through
 * CloudWarehouseViewModel. The popup is opened later, by the shareContent observer that the
 * loadingProvider getter attaches.
 */
package com.welvavan.android.mine.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.welvavan.android.mine.databinding.ActivityMineOrderDetailBinding
import com.welvavan.android.mine.entity.SuperPowerOrder
import com.welvavan.android.user.entity.CreateShare
import com.welvavan.android.user.entity.ShareSuperPowerSuperX
import com.welvavan.android.user.entity.ShareType
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.entity.WXShareData
import com.welvavan.common.GlideOptions
import com.welvavan.common.widget.PopupShare
import com.google.gson.GsonBuilder
import app.base.LoadingViewModel
import user2.UserSession
import app.util2.callPhone
import app.mine.CloudWarehouseViewModel

class MineOrderDetailYunCangActivity: BaseActivity() {

    private val binding by ViewBindingPropertyDelegate(this, ActivityMineOrderDetailBinding::inflate)

    private val orderViewModel by viewModels<CloudWarehouseViewModel>()

    /**
     * Reading this property attaches a new shareContent observer each time and returns the view
     * model, so the share popup is wired only when this getter is read.
     */
    override val loadingProvider: LoadingViewModel?
        get() {
            orderViewModel.shareContent().observe(this@MineOrderDetailYunCangActivity) {

                val shareData = WXShareData()
                shareData.shareType = 1
                shareData.content = it

                val share = PopupShare(mContext, shareData)
                share.showPopupWindow()
                share.clickButton(0)
            }
            return orderViewModel
        }

    /**
     * Stays null when the intent has no EXTRA_KEY extra; the screen then keeps its layout
     * defaults.
     */
    private var order: SuperPowerOrder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val toolBar = binding.toolBar

        toolBar.initTitle("详情")

        binding.businessMobile.setOnClickListener {
            // Does nothing until an order has been loaded, because order is null before that.
            order?.let { mContext.callPhone(it.businessMobile) }
        }

        // The order is stored in the field before binding, so the phone click listener above can
        // read it later.
        if (intent.hasExtra(EXTRA_KEY)) {
            order = intent.getParcelableExtra(EXTRA_KEY)
            bindOrder(order!!)
        }
    }

    companion object {
        const val EXTRA_KEY = "KEY"
    }

    @SuppressLint("SetTextI18n")
    private fun bindOrder(order: SuperPowerOrder) {
        binding.shareButton.setOnClickListener {

            // Sharing is only attempted for a signed-in user; with no user the click does nothing.
            val currentUser = UserSession.getInstance().user

            if (currentUser != null) {
                // order type 3 is shared as super free, other types as super bargains
                val form = ShareSuperPowerSuperX(
                    title = if (order.orderType == 3) ShareType.SuperPower_SuperFree.title else ShareType.SuperPower_SuperBargains.title,
                    cushionOrderId = order.orderId,
                    goodsId = order.sjGoodsId,
                    businessMobile = order.sjBusinessMobile,
                    storeId = order.storeId,
                    skuId = order.skuId,
                    inviteCode = currentUser.inviteCode ?: ""
                )

                // The url field carries the whole form above, serialized to JSON with a default
                // Gson.
                val createShare = CreateShare(
                    type = if (order.orderType == 3) ShareType.SuperPower_SuperFree.type else ShareType.SuperPower_SuperBargains.type,
                    sjUserId = currentUser.id,
                    url = GsonBuilder().create().toJson(form)
                )
                // This call only sends the request; the popup code is in the shareContent observer
                // set up in loadingProvider.
                orderViewModel.createShare(createShare)
            }
        }
        binding.statusName.text = order.statusName
        binding.storeName.text = order.storeName
        binding.shopName.text = order.shopName
        binding.shopPrice.text = order.shopPrice
        // Counts get the 件 suffix, so a piece of 5 shows as "5件".
        binding.piece.text = "${order.piece}件"
        binding.sellPiece.text = "${order.sellPiece}件"
        binding.remainPiece.text = "${order.remainPiece}件"
        // The same price appears twice: raw in shopPrice and prefixed here, so "12.5" becomes
        // "￥12.5".
        binding.priceText.text = "￥${order.shopPrice}"
        binding.orderTime.text = order.orderTime
        binding.orderId.text = order.orderId
        binding.payType.text = order.payType
        binding.businessMobile.text = order.businessMobile

        // The roundedErrorOptions from GlideOptions are applied to the shop picture load.
        Glide.with(mContext)
            .load(order.shopPicture)
            .apply(GlideOptions.roundedErrorOptions)
            .into(binding.shopImage)
    }
}
