/*
 * Shows a merchant's share goods sorted into category tabs, with a store header, and sends a
 * chosen item to the confirm-order screen. onCreate reads an optional parent order from the intent
 * and wires the clicks, the tab listener and the paged adapter, then asks the view model for
 * categories. When the categories arrive, tabs are added and the first one is selected, which
 * fires the tab listener and loads page 1 of that category. The page and selectedIndex fields are
 * shared by the tab listener, the load-more listener and the goods observer. The observer uses
 * page to choose between replacing and appending.
 */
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
import app.util2.getStatusBarHeight
import app.util2.dpToPx
import app.util2.hide
import app.util2.setEmptyView
import app.util2.setVisible
import app.util2.show
import tabs.TabSelectedListener
import app.util.ToastUtils
import app.log.Logger
import jp.wasabeef.glide.transformations.RoundedCornersTransformation as RoundedCornersTransform

class CushionMerchantShareActivity : BaseActivity() {

    companion object {
        const val EXTRA_PARENT_ORDER = "parent_order"
    }

    private val binding by ViewBindingPropertyDelegate(this, ActivityCushionMerchantShareBinding::inflate)

    /**
     * Glide options for the placeholder banner: 10 dp rounded corners on all sides, the shared
     * default image while loading and on error, and disk caching of the source data.
     */
    private val requestOptions = RequestOptions()
        .transform(
            RoundedCornersTransform(
                10.dpToPx().toInt(), 0, RoundedCornersTransform.CornerType.ALL
            )
        )
        .error(com.welvavan.common.R.drawable.default_placeholder_img)
        .placeholder(com.welvavan.common.R.drawable.default_placeholder_img)
        .diskCacheStrategy(DiskCacheStrategy.DATA)

    private val viewModel by viewModels<CushionMerchantViewModel>()

    /**
     * Categories last delivered by the view model; selectedIndex indexes into this list, so tab
     * positions and list positions must stay aligned.
     */
    private var categories: List<CushionMerchantCushionCategory> = emptyList()
    private val goodsAdapter = CushionMerchantShareGoodsAdapter()
    /**
     * Page of the most recent goods request; page 1 means a fresh list.
     */
    private var page = 1
    /**
     * Parent order from the intent. When it is null, tapping share shows a toast and closes the
     * screen instead of opening confirm order, and goods requests send an empty order id.
     */
    private var order: CushionMerchantOrder? = null
    private var selectedIndex = 0
    private var storeInfo: StoreInfo? = null

    /**
     * Reading this property registers the observers on the view model's live data, and the same
     * view model is returned as the loading provider.
     */
    override val loadingProvider: LoadingViewModel get() {
        return viewModel.apply {

            cushionCategories.observe(this@CushionMerchantShareActivity) { list ->
                categories = list
                // Passing index == 0 as setSelected selects the first added tab, which runs
                // onTabSelected and starts the first goods load; each tab's position matches its
                // index in the list.
                list.forEachIndexed { index, entity ->
                    binding.tabLayout.addTab(
                        binding.tabLayout.newTab().setText(entity.name),
                        index == 0
                    )
                }
            }

            // Store header: showType 1 shows viewOne, 2 shows viewTwo with the name and address
            // filled in, and any other value hides both. The entity is kept for the enter-shop
            // button.
            this.storeInfo.observe(this@CushionMerchantShareActivity) { entity ->
                this@CushionMerchantShareActivity.storeInfo = entity
                binding.viewOne.setVisible(entity.showType == 1)
                binding.viewTwo.setVisible(entity.showType == 2)
                if (entity.showType == 2) {
                    binding.tvStoreName.text = entity.storeName
                    binding.tvStoreAddress.text = entity.address
                }
            }

            shareGoodsList.observe(this@CushionMerchantShareActivity) { data ->
                if (data != null) {
                    // Page 1 replaces the adapter content; later pages append, and a null dataList
                    // is treated as empty.
                    if (page == 1) {
                        goodsAdapter.setList(data.dataList)
                    } else {
                        goodsAdapter.addData(data.dataList.orEmpty())
                    }
                    // More pages remain while page is below data.totalPage(10). For example, if
                    // that returns 3, pages 1 and 2 finish with loadMoreComplete and page 3 ends
                    // paging with loadMoreEnd.
                    if (page < data.totalPage(10)) {
                        goodsAdapter.loadMoreModule.loadMoreComplete()
                    } else {
                        goodsAdapter.loadMoreModule.loadMoreEnd()
                    }
                } else {
                    // A null result on the first page clears the list; on a later page the page
                    // counter is rolled back and load-more is marked failed.
                    if (page == 1) {
                        goodsAdapter.setList(null)
                    } else {
                        page--
                        goodsAdapter.loadMoreModule.loadMoreFail()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the typed getParcelableExtra on API 33 (TIRAMISU) and newer, and the deprecated
        // untyped form on older versions.
        order = if (null != intent && intent.hasExtra(EXTRA_PARENT_ORDER)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(EXTRA_PARENT_ORDER, CushionMerchantOrder::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(EXTRA_PARENT_ORDER)
            }
        } else {
            null
        }
        // Top padding equals the status bar height so the back button sits below it, with 12 dp on
        // the other sides.
        binding.ivTitleReturn.setPadding(
            12.dpToPx().toInt(),
            resources.getStatusBarHeight(),
            12.dpToPx().toInt(),
            12.dpToPx().toInt()
        )
        val clickListener = object : View.OnClickListener {
            // Time of the last accepted click, shared by every view that uses this listener.
            var lastClickTime = 0L

            override fun onClick(v: View?) {
                // ignore clicks that follow the previous one within 500 ms
                if (System.currentTimeMillis() - lastClickTime > 500L) {
                    when (v?.id) {
                        R.id.iv_title_return -> finish()
                        // Does nothing until the store info observer has delivered an entity;
                        // after that it opens the store home page with the store id, business id
                        // and mobile.
                        R.id.btn_enter_shop -> storeInfo?.let { info ->
                            ARouter.getInstance()
                                .build("/main/store_home_page_activity")
                                .withString("storeId", info.storeId)
                                .withString("sjBusinessId", info.sjBusinessId)
                                .withString("sjBusinessMobile", info.sjBusinessMobile)
                                .navigation()
                        }
                    }
                    // Updated only on accepted clicks. Starting from 0, clicks at 1000, 1300 and
                    // 1600 ms behave as follows: the first passes, the second is 300 ms later and
                    // is ignored, and the third is 600 ms after the first and passes.
                    lastClickTime = System.currentTimeMillis()
                }
            }
        }
        for (view in arrayOf<View>(binding.ivTitleReturn, binding.viewTwo, binding.btnEnterShop)) {
            view.setOnClickListener(clickListener)
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                Logger.log(tag, tab.text.toString())
                selectedIndex = tab.position
                // Switching tabs restarts paging at page 1 so the observer replaces the list
                // rather than appending.
                page = 1
                val identification = categories[selectedIndex].identification
                // The tickets category sends no goods request; it shows the placeholder image in
                // place of the list.
                if (identification == "tickets") {
                    binding.ivPlaceHolder.show()
                    binding.recyclerView.hide()
                } else {
                    binding.ivPlaceHolder.hide()
                    binding.recyclerView.show()
                    viewModel.loadShareGoods(
                        identification, page,
                        order?.orderId ?: ""
                    )
                }
            }
        })
        Glide.with(mContext)
            .load("https://cdn.example/images/app/home/home_china_free_buy_festival_ych.png")
            .apply(requestOptions)
            .into(binding.ivPlaceHolder)

        // Auto load-more calls the listener as the list end nears, but it stays off while the
        // first page does not fill the screen.
        goodsAdapter.loadMoreModule.isAutoLoadMore = true
        goodsAdapter.loadMoreModule.setOnLoadMoreListener {
            Logger.log(tag, "加载更多")
            // Page is advanced before the request so the observer appends; a null result rolls it
            // back.
            page++
            viewModel.loadShareGoods(
                categories[selectedIndex].identification,
                page,
                order?.orderId ?: ""
            )
        }
        goodsAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        goodsAdapter.setEmptyView(mContext, "暂无商品", com.welvavan.base.R.color.white)
        // Only the share button reacts. With a parent order it builds a confirm order for the
        // tapped item.
        goodsAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.btn_share) {
                if (null != order) {
                    Logger.log(tag, "下级抢购")
                    openConfirmOrder(goodsAdapter.getItem(position))
                } else {
                    ToastUtils.show("选择商品，立即抢垫")
                    finish()
                }
            }
        }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@CushionMerchantShareActivity.mContext)
            adapter = goodsAdapter
        }
        // Starts the chain: categories arrive, the first tab is selected, and its goods load.
        viewModel.loadCushionCategories()
    }

    /**
     * Wraps one goods item into one ConfirmGoods inside one ConfirmStore and routes to the
     * confirm-order screen. It passes the parent order's pad id and order id (empty when there is
     * no order), the current category's identification and the item's cashTemporaryId.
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
