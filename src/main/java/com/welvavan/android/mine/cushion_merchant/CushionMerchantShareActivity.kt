package com.welvavan.android.mine.cushion_merchant

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.cushion.spec.CushionMerchantShareGoodsAdapter
import app.base.LoadingViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.welvavan.android.mine.R
import com.welvavan.android.mine.databinding.ActivityCushionMerchantShareBinding
import com.welvavan.android.mine.entity.CushionMerchantCushionCategory
import com.welvavan.android.mine.entity.CushionMerchantOrder
import com.welvavan.android.mine.entity.CushionMerchantShareGoods
import com.welvavan.android.mine.entity.StoreInfo
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import com.welvavan.universal.entity.ConfirmGoods
import com.welvavan.universal.entity.ConfirmStore
import com.welvavan.universal.entity.GoodsType
import com.google.android.material.tabs.TabLayout
import app.util2.StatusBarUtils
import extensions.dpToPx
import extensions.hide
import extensions.setEmptyView
import extensions.setVisible
import extensions.show
import tabs.TabSelectedListener
import app.util.ToastUtils
import app.log.Logger
import jp.wasabeef.glide.transformations.RoundedCornersTransformation as RoundedCornersTransform

class CushionMerchantShareActivity : BaseActivity(isTransparentStatusBar = true) {

    companion object {
        const val EXTRA_PARENT_ORDER = "parent_order"
    }

    private val binding by ViewBindingPropertyDelegate(this, ActivityCushionMerchantShareBinding::inflate)

    private val requestOptions = RequestOptions()
        .N0(
            RoundedCornersTransform(
                dpToPx(10).toInt(), 0, RoundedCornersTransform.CornerType.ALL
            )
        )
        .y(com.welvavan.common.R.drawable.default_placeholder_img)
        .x0(com.welvavan.common.R.drawable.default_placeholder_img)
        .diskCacheStrategy(DiskCacheStrategy.DATA)

    private val viewModel by viewModels<CushionMerchantViewModel>()

    private var categories: List<CushionMerchantCushionCategory> = emptyList()
    private val goodsAdapter = CushionMerchantShareGoodsAdapter()
    /**
     * Pages are numbered from 1.
     */
    private var page = 1
    private var order: CushionMerchantOrder? = null
    private var selectedIndex = 0
    private var storeInfo: StoreInfo? = null

    override fun getLoadingProvider(): LoadingViewModel {
        return viewModel.apply {

            categoriesLiveData.observe(this@CushionMerchantShareActivity) { list ->
                categories = list
                list.forEachIndexed { index, entity ->
                    binding.tabLayout.l(
                        binding.tabLayout.I().D(entity.name),
                        index == 0
                    )
                }
            }

            storeInfoLiveData.observe(this@CushionMerchantShareActivity) { entity ->
                storeInfo = entity
                // showType 1 shows viewOne and 2 shows viewTwo; any other value hides both.
                binding.viewOne.setVisible(entity.showType == 1)
                binding.viewTwo.setVisible(entity.showType == 2)
                if (entity.showType == 2) {
                    binding.tvStoreName.text = entity.storeName
                    binding.tvAddress.text = entity.address
                }
            }

            shareGoodsLiveData.observe(this@CushionMerchantShareActivity) { data ->
                if (data != null) {
                    if (page == 1) {
                        goodsAdapter.n1(data.dataList)
                    } else {
                        goodsAdapter.m(data.dataList)
                    }
                    // Uses a page size of 10, so the request page size must agree for the
                    // last-page check to hold.
                    if (page < data.totalPage(10)) {
                        goodsAdapter.g0().y()
                    } else {
                        goodsAdapter.g0().B()
                    }
                } else {
                    // A null result goes to the same adapter call as a first page, with null in
                    // place of a list.
                    goodsAdapter.n1(null)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the extra is missing, order stays null and requests send an empty order id.
        order = if (null != intent && intent.hasExtra(EXTRA_PARENT_ORDER)) {
            // API 33 and later use the typed overload, and older versions use the deprecated one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(EXTRA_PARENT_ORDER, CushionMerchantOrder::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(EXTRA_PARENT_ORDER)
            }
        } else {
            null
        }
        // The status bar is transparent, so its height is added as top padding to keep the back
        // icon below it.
        binding.ivTitleReturn.setPadding(
            dpToPx(12).toInt(),
            StatusBarUtils.getStatusBarHeight(resources),
            dpToPx(12).toInt(),
            dpToPx(12).toInt()
        )
        val clickListener = object : View.OnClickListener {
            // Starts at 0 so the first click always passes, and it is only updated after an
            // accepted click, so ignored taps do not extend the 500 ms window.
            var lastClickTime = 0L

            override fun onClick(v: View?) {
                // ignore clicks that follow the previous one within 500 ms
                if (System.currentTimeMillis() - lastClickTime > 500L) {
                    when (v?.id) {
                        R.id.iv_title_return -> finish()
                        // Does nothing until the store info has arrived.
                        R.id.btn_enter_shop -> storeInfo?.let { info ->
                            ARouter.getInstance()
                                .build("/main/store_home_page_activity")
                                .withString("storeId", info.storeId)
                                .withString("sjBusinessId", info.sjBusinessId)
                                .withString("sjBusinessMobile", info.sjBusinessMobile)
                                .navigation()
                        }
                    }
                    lastClickTime = System.currentTimeMillis()
                }
            }
        }
        for (view in arrayOf<View>(binding.ivTitleReturn, binding.clStore, binding.btnEnterShop)) {
            view.setOnClickListener(clickListener)
        }
        binding.tabLayout.h(object : TabSelectedListener() {
            override fun f(tab: TabLayout.Tab) {
                Logger.log(logTag, tab.n().toString())
                selectedIndex = tab.k()
                // A tab change restarts at the first page, so the next result takes the page == 1
                // branch.
                page = 1
                // This index is safe only because categories is assigned before any tab is added
                // and tab positions follow list order.
                val identification = categories[selectedIndex].identification
                // The "tickets" category shows only the static banner and loads no goods.
                if (identification == "tickets") {
                    binding.ivBanner.show()
                    binding.recyclerView.hide()
                } else {
                    binding.ivBanner.hide()
                    binding.recyclerView.show()
                    viewModel.loadShareGoods(
                        identification, page,
                        order?.orderId ?: ""
                    )
                }
            }
        })
        Glide.with(context)
            .load("https://cdn.example/images/app/home/home_china_free_buy_festival_ych.png")
            .apply(requestOptions)
            .into(binding.ivBanner)

        goodsAdapter.g0().G(true)
        goodsAdapter.g0().a {
            Logger.log(logTag, "加载更多")
            // Page is raised before the request, and the result observer compares this new value
            // with the total page count.
            page++
            viewModel.loadShareGoods(
                categories[selectedIndex].identification,
                page,
                order?.orderId ?: ""
            )
        }
        goodsAdapter.g0().I(false)
        goodsAdapter.setEmptyView(context, "暂无商品", com.welvavan.base.R.color.white)
        goodsAdapter.s1 { _, view, position ->
            if (view.id == R.id.btn_share) {
                // With no parent order, sharing is not possible, so the user is prompted and the
                // screen closes.
                if (null != order) {
                    Logger.log(logTag, "下级抢购")
                    openConfirmOrder(goodsAdapter.getItem(position))
                } else {
                    ToastUtils.show("选择商品，立即抢垫")
                    finish()
                }
            }
        }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@CushionMerchantShareActivity.context)
            adapter = goodsAdapter
        }
        viewModel.loadData()
    }

    /**
     * Builds a confirm-order list holding one store with a single goods entry taken from the
     * tapped item.
     */
    private fun openConfirmOrder(goods: CushionMerchantShareGoods) {
        val storeList = ArrayList<ConfirmStore>()
        val goodsList = ArrayList<ConfirmGoods>()
        goodsList.add(
            ConfirmGoods(
                goods.skuId,
                goods.sjBusinessMobile,
                goods.sjBusinessId,
                goods.storeId,
                goods.storeName,
                goods.goodsName,
                goods.id,
                0,
                goods.goodsName,
                goods.thumb,
                goods.price,
                1
            )
        )
        storeList.add(
            ConfirmStore(
                goods.storeId,
                goods.sjBusinessMobile,
                goods.sjBusinessId,
                goods.storeName,
                goodsList
            )
        )
        ARouter.getInstance()
            .build("/mine/confirm_order_activity")
            .withParcelableArrayList("list", storeList)
            .withString("goodsTypeName", GoodsType.Cushion_Merchant_Goods_Share_Rob.typeName)
            .withString("padId", order?.padId ?: "")
            .withString("padOrderId", order?.orderId ?: "")
            .withString("identification", categories[selectedIndex].identification)
            .withString("cashTemporaryId", goods.cashTemporaryId)
            .navigation()
    }
}
