/*
 * Shows a store's logo and name on the goods detail page and opens that store's home page on tap.
 * bindGoodsDetail stores the detail and fills the views. The enter button then routes with the
 * stored store id, business id and business mobile.
 */
package com.welvavan.android.cart.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.welvavan.android.cart.databinding.ViewDetailMerchantBinding
import com.welvavan.android.cart.entity.GoodsDetail
import com.welvavan.common.GlideOptions

class MerchantDetail @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var goodsDetail: GoodsDetail? = null
    private val binding = ViewDetailMerchantBinding.inflate(LayoutInflater.from(context), this, true)

    private fun onStoreClick(v: View) {
        // A tap before bindGoodsDetail has run does nothing, because goodsDetail is still null.
        goodsDetail?.let {
            ARouter.getInstance().build("/main/store_home_page_activity").withString("storeId", it.storeId)
                .withString("sjBusinessId", it.sjBusinessId)
                .withString("sjBusinessMobile", it.sjBusinessMobile).navigation()
        }
    }

    init {
        binding.btnEnterMerchant.setOnClickListener { onStoreClick(it) }
    }

    fun bindGoodsDetail(goodsDetail: GoodsDetail) {
        this.goodsDetail = goodsDetail
        // Glide.with(this) ties the load to this view's lifecycle.
        Glide.with(this).load(goodsDetail.storeLogo).apply(GlideOptions.roundedPlaceholderOptions).into(binding.ivMerchantLogo)
        binding.tvMerchantName.setText(goodsDetail.storeName)
    }

}
