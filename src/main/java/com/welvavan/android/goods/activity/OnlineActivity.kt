/*
 * Shows a paged list of online goods filtered by a radio group of action types, with search, a
 * category popup and two sort toggles in the toolbar. Every tab change and every load-more mutates
 * the single shared goodsRequest and passes it to GoodsViewModel.loadOnlineGoods. The observer
 * registered in loadingProvider reads goodsRequest.pageNo to decide whether the result replaces or
 * extends the list. Route injection must fill pageType before setupViews, because setupViews uses
 * it to pick the first tab, and checking that tab triggers the first load.
 */
package com.welvavan.android.goods.activity

import com.alibaba.android.arouter.launcher.ARouter
import goods.adapter.OnlineGoodsAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.LoadingViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvavan.android.goods.R
import com.welvavan.android.goods.databinding.ActivityOnlineBinding
import com.welvavan.android.goods.entity.GetGoods
import com.welvavan.android.goods.view.PopCategoryChoice
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import com.welvavan.universal.entity.GoodsActionType
import kotlin.jvm.JvmField
import kotlin.properties.Delegates
import razerdp.basepopup.BasePopupWindow
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import app.util2.getStatusBarHeight
import app.util2.setEmptyView
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import app.goods.GoodsViewModel

@Route(path = "/goods/online_activity")
class OnlineActivity : BaseActivity(), View.OnClickListener, OnLoadMoreListener {
    private val binding by ViewBindingPropertyDelegate(this, ActivityOnlineBinding::inflate)
    private val viewModel by viewModels<GoodsViewModel>()
    /**
     * Purely visual flag: flipping it rotates the sale-volume arrow to 0° or 180° over 500 ms, and
     * nothing here sends it to the request.
     */
    private var isSale by Delegates.observable(true) { _, _, newValue ->
        binding.ivSaleVolume.animate().setDuration(500).rotation(if (newValue) 0F else 180F).start()
    }
    private var isPrice by Delegates.observable(true) { _, _, newValue ->
        binding.ivPrice.animate().setDuration(500).rotation(if (newValue) 0F else 180F).start()
    }
    /**
     * Rotates the category arrow to 180° while the popup is visible and back to 0° after it is
     * dismissed.
     */
    private var isPopShow by Delegates.observable(false) { _, _, newValue ->
        binding.ivCategory.animate().rotation(if (newValue) 180F else 0F).setDuration(500).start()
    }
    private val goodsRequest = GetGoods()
    private val adapter = OnlineGoodsAdapter()
    override fun onLoadMore() {
        // The page number is bumped before the request, so the observer sees pageNo > 1 and
        // appends instead of replacing.
        goodsRequest.pageNo = goodsRequest.pageNo + 1
        viewModel.loadOnlineGoods(goodsRequest)
    }

    /**
     * 设置视图
     */
    private fun setupViews() {
        adapter.setEmptyView(mContext, hint = "暂无商品")
        // Opens goods detail, passing the item's id, business mobile and store id as string
        // extras.
        adapter.setOnItemClickListener { _, _, position ->
            val moreData = adapter.getItem(position)
            ARouter.getInstance().build("/cart/goods_detail_activity")
                    .withString("goodsId", moreData.id)
                    .withString("businessMobile", moreData.sjBusinessMobile)
                    .withString("storeId", moreData.storeId)
                    .navigation()
        }
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = adapter
        // Registered before the initial check below, since RadioGroup.check fires this listener
        // and that is what triggers the first load; each branch clears the list and resets pageNo
        // to 1 so the observer uses setList, and rb_all sends actionType -1.
        binding.rgCategoryFixed.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_cms) {
                val type = GoodsActionType.SuperPower_SuperBargains.type
                adapter.setList(null)
                goodsRequest.pageNo = 1
                goodsRequest.actionType = type
                loadGoods()
            } else if (checkedId == R.id.rb_chs) {
                val type = GoodsActionType.SuperPower_SuperFree.type
                adapter.setList(null)
                goodsRequest.pageNo = 1
                goodsRequest.actionType = type
                loadGoods()
            } else if (checkedId == R.id.rb_gms) {
                val type = GoodsActionType.BUY_FREE_PRESENTS.type
                adapter.setList(null)
                goodsRequest.pageNo = 1
                goodsRequest.actionType = type
                loadGoods()
            } else if (checkedId == R.id.rb_ghs) {
                val type = GoodsActionType.BUY_PROFIT.type
                adapter.setList(null)
                goodsRequest.pageNo = 1
                goodsRequest.actionType = type
                loadGoods()
            } else if (checkedId == R.id.rb_all) {
                adapter.setList(null)
                goodsRequest.pageNo = 1
                goodsRequest.actionType = -1
                loadGoods()
            }
        }
        // A pageType of 0 or null falls through to rb_all; for an unmapped value such as 5, the
        // when matches nothing, let still yields Unit, the elvis is skipped, and no tab is
        // checked, so nothing loads.
        pageType?.takeIf { it != 0 }
                ?.let { pageType ->
                    when (pageType) {
                        1 -> {
                            binding.rgCategoryFixed.check(R.id.rb_cms)
                        }
                        2 -> {
                            binding.rgCategoryFixed.check(R.id.rb_chs)
                        }
                        3 -> {
                            binding.rgCategoryFixed.check(R.id.rb_gms)
                        }
                        4 -> {
                            binding.rgCategoryFixed.check(R.id.rb_ghs)
                        }
                    }
                }
                ?: binding.rgCategoryFixed.check(R.id.rb_all)
    }

    override fun onClick(v: View?) {
        // Each when block matches only one view id and returns on a hit; a null view matches none
        // and the click is ignored.
        when (v.takeIf { it?.id == R.id.tv_search }?.id) {
            R.id.tv_search -> {
                ARouter.getInstance().build("/home/search_activity").navigation()
                return
            }
        }
        when (v.takeIf { it?.id == R.id.tv_category_name }?.id) {
            R.id.tv_category_name -> {
                // A new popup is created on each click and anchored to the category label, and its
                // show and dismiss callbacks drive isPopShow.
                PopCategoryChoice(mContext).setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                    override fun onDismiss() {
                        isPopShow = false
                    }
                })
                        .setOnPopupWindowShowListener { isPopShow = true }
                        .showPopupWindow(binding.tvCategoryName)
                return
            }
        }
        when (v.takeIf { it?.id == R.id.tv_filter_sale }?.id) {
            R.id.tv_filter_sale -> {
                // Only toggles the arrow rotation; goodsRequest is not changed and no reload
                // happens.
                isSale = !isSale
                return
            }
        }
        when (v.takeIf { it?.id == R.id.tv_filter_price }?.id) {
            R.id.tv_filter_price -> {
                isPrice = !isPrice
                return
            }
        }
    }

    /**
     * Filled from the intent extra "type" during injection, keeping 0 when the extra is absent.
     */
    @Autowired(name = "type")
    @JvmField
    var pageType: Int? = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupViews, which reads pageType.
        ARouter.getInstance().inject(this)
        // Pushes toolbar content below the status bar by padding its top with the status bar
        // height.
        binding.llToolBar.setPadding(0, resources.getStatusBarHeight(), 0, 0)
        binding.ivBack.setOnClickListener { finish() }
        binding.tvSearch.setOnClickListener(this)
        binding.tvCategoryName.setOnClickListener(this)
        binding.tvFilterSale.setOnClickListener(this)
        binding.tvFilterPrice.setOnClickListener(this)
        setupViews()
    }

    /**
     * 加载商品
     */
    private fun loadGoods() {
        viewModel.loadOnlineGoods(goodsRequest)
    }

    /**
     * 注册商品列表的观察者
     */
    override val loadingProvider: LoadingViewModel? = null
        get() {
            // The observer is registered as a side effect of reading this property, which then
            // returns its backing field, null.
            viewModel.getOnlineGoods().observe(this) {
                if (goodsRequest.pageNo == 1) {
                    adapter.setList(it!!.dataList)
                } else {
                    adapter.addData(it!!.dataList)
                }
                // Ends paging once pageNo reaches the page count returned for size 10; with 3
                // pages, pageNo 2 keeps load-more enabled, while pageNo 3 calls loadMoreEnd.
                if (goodsRequest.pageNo < it!!.totalPage(10))
                    adapter.loadMoreModule.loadMoreComplete()
                else
                    // 没有更多数据
                    adapter.loadMoreModule.loadMoreEnd()
            }
            return field
        }
}
