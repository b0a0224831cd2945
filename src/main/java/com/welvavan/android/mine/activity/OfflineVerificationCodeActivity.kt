/*
 * Shows the details of an offline verification order that the caller passes in the launching
 * intent. The order is an OrderItem stored under EXTRA_ITEM, and the screen shows its store name,
 * creation time, write-off code and goods list. onCreate sets up the toolbar and the RecyclerView
 * first, then reads the extra and fills the views. GoodsAdapter binds each OrderGoods row to an
 * image, a name, a price and a count. No request is made, so the screen shows only what the intent
 * carries.
 */
package com.welvavan.android.mine.activity

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import app.base.LoadingViewModel
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.mine.R
import com.welvavan.android.mine.databinding.ActivitOfflineVerificationCodeBinding
import com.welvavan.android.mine.entity.OrderGoods
import com.welvavan.android.mine.entity.OrderItem
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.GlideOptions
import com.welvavan.common.base.BaseActivity

/**
 * 线下核销码
 */
class OfflineVerificationCodeActivity : BaseActivity() {
    private val binding by ViewBindingPropertyDelegate(this, ActivitOfflineVerificationCodeBinding::inflate)
    private val goodsAdapter: GoodsAdapter = GoodsAdapter()
    /**
     * Stays null when the intent has no parcelable under EXTRA_ITEM.
     */
    private var orderItem: OrderItem? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolBar.initTitle("核销码")
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = goodsAdapter

        orderItem = intent.getParcelableExtra(EXTRA_ITEM)

        // Without an item, the text views keep their layout defaults and the goods list stays
        // empty.
        if(orderItem != null) {
            binding.tvStoreName.text = orderItem?.storeName
            goodsAdapter.setList(orderItem?.list)
            binding.tvCreateTime.text = orderItem?.createTime
            binding.tvWriteOffCode.text = orderItem?.writeOffCode
        }
    }

    /**
     * No loading view model is supplied, because nothing is fetched here.
     */
    override val loadingProvider: LoadingViewModel? get() {
        return null
    }

    companion object {
        /**
         * 核销实体
         */
        const val EXTRA_ITEM = "item"
    }

    class GoodsAdapter : BaseQuickAdapter<OrderGoods, BaseViewHolder>(R.layout.item_offline_verification_code_goods) {
        override fun convert(holder: BaseViewHolder, item: OrderGoods) {
            // Failed image loads fall back to the rounded error options from GlideOptions.
            Glide.with(context)
                .load(item.realLogo)
                .apply(GlideOptions.roundedErrorOptions)
                .into(holder.getView<ImageView>(R.id.iv_head))
            // Price is shown through toString, and quantity is wrapped in a count label, so a
            // quantity of 3 becomes "共3件".
            holder.setText(R.id.tv_name, item.goodsName)
                .setText(R.id.tv_price, item.price.toString())
                .setText(R.id.tv_count, "共${item.quantity}件")
        }
    }
}
