/*
 * Shows a product's delivery address, a strip of its SKUs, the selected SKU's name, the SKU count
 * and the freight, and handles taps on those areas. bindGoods chooses the selected SKU, and can
 * lock the choice to a given skuId, then fills the adapter and the text views. showAddress and
 * showSelectedSku can update the text after that. onClick opens the address picker, passes SKU
 * changes to mChangeSkuBlock unless the choice is locked, or previews SKU thumbnails.
 */
package com.welvavan.android.cart.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import app.log.Logger
import app.util.SpaceItemDecoration
import app.util2.dpToPx
import com.welvavan.android.cart.R
import com.welvavan.android.cart.databinding.ViewDetailSkuAddressBinding
import com.welvavan.android.cart.entity.Address
import com.welvavan.android.cart.entity.GoodsDetail
import com.welvavan.android.cart.entity.GoodsSku
import com.welvavan.common.ui.img.PicturePreviewActivity
import adapter.SkuAdapter

class SkuAddressDetail @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), View.OnClickListener {

    /**
     * Inflating with attachToParent true makes the layout's views children of this
     * ConstraintLayout.
     */
    private val binding: ViewDetailSkuAddressBinding =
        ViewDetailSkuAddressBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    val mTicketSku: ConstraintLayout = binding.constraintGg

    private var goodsDetail: GoodsDetail? = null

    var mSelectSku: GoodsSku? = null
    /**
     * Set once bindGoods receives a non-null skuId, and nothing here clears it, so the SKU area
     * stays locked for the life of this view.
     */
    private var groupBuyLocked = false
    private var lockedSkuId: String? = null

    /**
     * Called when the SKU area is tapped and the choice is not locked; the host supplies what
     * happens next.
     */
    var mChangeSkuBlock: (() -> Unit)? = null

    private var adapter: SkuAdapter = SkuAdapter()

    init {
        bindListeners()
        setupSkuList()
    }

    @SuppressLint("SetTextI18n")
    fun showAddress(address: Address?) {
        if (address == null) {
            // Fallback text used when there is no address.
            binding.addressText.text = "未设置收货地址"
        } else {
            binding.addressText.text = address.area.plus(address.address)
        }
    }

    fun showSelectedSku(sku: GoodsSku) {
        binding.selectedSkuText.text = String.format("已选：%s", sku.name)
    }

    fun bindGoods(goodsDetail: GoodsDetail, selectSkuId: String?) {
        this.goodsDetail = goodsDetail
        selectSkuId?.let { skuId ->
            groupBuyLocked = true
            lockedSkuId = skuId
            // If no SKU matches skuId, the lock still holds and the selection falls back to the
            // first SKU below.
            goodsDetail.skus.firstOrNull { it.skuId() == skuId }?.let {
                mSelectSku = it
                goodsDetail.selectedSku = it
            }
        }
        // A non-null mSelectSku set before this call is kept as it is, even if it came from other
        // goods.
        if (mSelectSku == null) {
            mSelectSku = goodsDetail.skus.firstOrNull()
            goodsDetail.selectedSku = mSelectSku
        }
        // mSelectSku can only be null here when skus is empty, so the strip shows at most one
        // item.
        mSelectSku?.let {
            //只显示选中的SKU
            adapter.setList(mutableListOf(it))
        } ?: adapter.setList(goodsDetail.skus)

        // For example, three SKUs give "共3款".
        binding.tvSkuCount.text = String.format("共%d款", goodsDetail.skus.size)
        binding.selectedSkuText.text = String.format("已选：%s", mSelectSku?.name ?: "")
        // A freight that is null, unparseable or zero leaves the text unchanged; "12.5" shows as
        // "12.50".
        goodsDetail.freight?.toDoubleOrNull()?.let { f ->
            if (f != 0.0) {
                binding.freightText.text = String.format("%.2f", f)
            }
        }
    }

    private fun bindListeners() {
        adapter.setOnItemClickListener { _, _, position ->
            val photoList = adapter.data.mapTo(ArrayList<String>()) { it.thumb ?: "" }
            PicturePreviewActivity.start(context, photoList, position)
        }

        binding.tvSkuCount.setOnClickListener(this)
        binding.constraintGg.setOnClickListener(this)
        binding.constraintAddress.setOnClickListener(this)
    }

    private fun setupSkuList() {
        binding.skuRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.skuRecyclerView.addItemDecoration(
            SpaceItemDecoration(
                8f.dpToPx().toInt(), false, true, false, false
            )
        )
        binding.skuRecyclerView.adapter = adapter
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.constraint_address -> {
                // The picker is started for a result with request code 100, which needs an
                // Activity, so taps from any other context are ignored.
                if (context is Activity) {
                    ARouter.getInstance()
                        .build("/mine/address_activity")
                        .navigation(context as Activity, 100)
                }
            }

            R.id.constraint_gg -> {
                // When the choice is locked, the tap is only logged and mChangeSkuBlock is not
                // called.
                if (groupBuyLocked) {
                    Logger.log("你在参加超团购，只有该skuId=${lockedSkuId}在参加。所以用户不能选择其它规格了")
                    return
                }
                mChangeSkuBlock?.invoke()
            }

            R.id.tv_sku_count -> {
                goodsDetail?.let {
                    // Unlike an item tap, this previews every SKU of the bound goods, starting at
                    // the first; before bindGoods runs it does nothing.
                    PicturePreviewActivity.start(context,
                        it.skus.mapTo(ArrayList<String>()) { sku -> sku.thumb ?: "" }, 0)
                }
            }
        }
    }

}
