/*
 * Shows a shared "must try" screen, driven by the StartAppShareGoods read from the launching
 * intent, whose user id, invite code and ids feed the first view-model calls. The view model
 * answers through LiveData that fills a goods card, a store card, a recommended item, category
 * tabs, a snapping horizontal goods pager and a two-column nearby-store grid. Control runs from
 * onCreate through fetchInitialData, setupGoodsList and setupStoreList, and a location result then
 * starts the store query. The goods query first runs when grades arrive and again on each
 * non-ticket tab change. goodsPage and storePage are shared between first-page and load-more
 * paths, and each path sets them before asking the view model, whose results reach the observers
 * attached in loadingProvider.
 */
package com.welvavan.android.clutter

import app.store.adapters.MustTryGoodsAdapter
import app.store.adapters.StoreNearbyAdapter
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.amap.api.maps2d.model.LatLng
import com.amap.api.services.core.AMapException
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.coorchice.library.SuperTextView
import com.welvavan.android.databinding.ActivityMustTryAppBinding
import com.welvavan.android.entity.MustTryGoods
import com.welvavan.android.entity.MustTryStore
import com.welvavan.base.R
import com.welvavan.android.mine.entity.CushionMerchantCushionCategory
import com.welvavan.android.mine.entity.CushionMerchantCushionGrade
import com.welvavan.android.mine.entity.CushionMerchantGoodsNew
import com.welvavan.base.BaseApplication
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.GlideOptions as ImageOptions
import com.welvavan.universal.entity.ConfirmGoods
import com.welvavan.universal.entity.ConfirmStore
import com.welvavan.universal.entity.GoodsType
import com.welvavan.universal.entity.StartAppShareGoods
import com.google.android.material.tabs.TabLayout
import app.util2.dpToPx
import app.util2.formatDouble
import app.util2.hideKeyboard
import app.util2.setEmptyView
import app.util2.setMargins
import app.util2.setVisible
import app.util2.show
import app.base.LoadingViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import app.util.SnapScrollListener
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import tabs.TabSelectedListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import app.log.Logger
import jp.wasabeef.glide.transformations.RoundedCornersTransformation as RoundedCornersTransform
import app.log.TextUtils2
import app.util2.buildSizedText
import com.welvavan.android.mine.cushion_merchant.CushionMerchantViewModel
import com.bumptech.glide.load.resource.bitmap.CenterCrop

/**
 * Reached through the ARouter path below; the activity itself receives both item clicks and child
 * clicks from its two adapters.
 */
@Route(path = "/main/clutter/must_try_app_activity")
class MustTryAppActivity : BaseActivity(), OnItemClickListener, OnItemChildClickListener {

    companion object {
        /**
         * Intent key for the parcelable StartAppShareGoods; when it is absent, onCreate falls back
         * to a default-constructed instance so mData is always assigned.
         */
        const val EXTRA_START_CONTENT = "start_content"
    }

    /**
     * CenterCrop runs before the 6 dp rounding on all corners. The same placeholder image covers both
     * loading and error, and the disk cache keeps the source data.
     */
    private val imageOptions = RequestOptions()
        .transform(
            CenterCrop(),
            RoundedCornersTransform(
                6.dpToPx().toInt(),
                0,
                RoundedCornersTransform.CornerType.ALL
            )
        )
        .placeholder(com.welvavan.common.R.drawable.default_placeholder_img)
        .error(com.welvavan.common.R.drawable.default_placeholder_img)
        .diskCacheStrategy(DiskCacheStrategy.DATA)

    /**
     * Assigned at the top of onCreate; recordShare, bindReferrer, toggleRelation and the share
     * navigation all read it, so nothing may use it before that line.
     */
    lateinit var mData: StartAppShareGoods
    private val binding: ActivityMustTryAppBinding by ViewBindingPropertyDelegate(this, ActivityMustTryAppBinding::inflate)
    private val viewModel by viewModels<CushionMerchantViewModel>()
    private val goodsAdapter = MustTryGoodsAdapter()
    private val storeAdapter = StoreNearbyAdapter()
    /**
     * Null until the first location success; loadMoreStores passes whatever is here, so a
     * load-more before a fix sends null.
     */
    var currentLatLng: LatLng? = null
    /**
     * Page counters start at 1; page 1 replaces an adapter's list, while higher pages append to
     * it.
     */
    private var storePage = 1
    private var goodsPage = 1
    /**
     * Only the first grade is ever sent with a goods request, through getOrNull(0).
     */
    private var grades: List<CushionMerchantCushionGrade> = emptyList()
    private var categories: List<CushionMerchantCushionCategory> = emptyList()
    /**
     * Index into categories for the selected tab; it stays 0 until a tab selection is reported.
     */
    private var categoryIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The class-argument getParcelableExtra is the API 33 form, and older releases use the
        // reified overload. Either path can still give null, which the elvis turns into an empty
        // StartAppShareGoods.
        mData = intent?.takeIf { it.hasExtra(EXTRA_START_CONTENT) }?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getParcelableExtra(EXTRA_START_CONTENT, StartAppShareGoods::class.java)
            else getParcelableExtra<StartAppShareGoods>(EXTRA_START_CONTENT)
        } ?: StartAppShareGoods()

        binding.toolbar.initToolBar()

        // 监听滑动到底部（用于加载更多）
        binding.nsv.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                    Logger.d(tag, "滑动到底部了")
                    // Fires only when scrollY equals the content height minus the viewport height,
                    // the exact bottom. For example, a 2400 px child in a 1600 px viewport
                    // triggers at scrollY 800. The store list is asked for more only while its
                    // state equals LoadMoreStatus.Complete, so the call is skipped in any other state.
                    if (storeAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.Complete)
                        storeAdapter.loadMoreModule.loadMoreToLoading()
                }
            })

        binding.etRed.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Clearing the price box resets to page 1 and reloads the plain category list; a
                // non-empty edit does nothing until the search button is pressed.
                if (s.toString().isEmpty()) {
                    goodsPage = 1
                    loadGoods()
                }
            }
        })
        // 按输入金额搜索（500 毫秒内的重复点击忽略）
        binding.btnRedSearch.setOnClickListener(object : View.OnClickListener {
            // Per-listener timestamp; it only moves when a click passes the 500 ms gate, so taps
            // inside the window don't extend it.
            var lastClickTime = 0L
            override fun onClick(v: View?) {
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    if (v?.id == com.welvavan.android.R.id.btn_red_search) {
                        // Only whole numbers parse: "50" submits 50, while "12.5" or an empty box
                        // gives null and the click only updates lastClickTime.
                        val price = binding.etRed.text.toString().toIntOrNull()
                        if (price != null) {
                            binding.etRed.hideKeyboard()
                            // Indexes categories directly, so the category list must already be
                            // loaded; the price is sent with the selected category's
                            // identification.
                            viewModel.submitPrice(categories[categoryIndex].identification, price)
                        }
                    }
                    lastClickTime = System.currentTimeMillis()
                }
            }
        })

        // These requests go out before the lists are configured; their results arrive later
        // through the observers.
        fetchInitialData()
        setupGoodsList()
        setupStoreList()

        // The banner uses the class's center-crop, 6 dp rounded options and lands in
        // ivPlaceHolder, which is only made visible for the tickets tab.
        Glide.with(mContext)
            .load("https://cdn.example/images/app/home/home_china_free_buy_festival_ych.png")
            .apply(imageOptions)
            .into(binding.ivPlaceHolder)

        openForegroundServiceDialog()
    }

    /**
     * 附近商家要用定位：没有定位权限时 startLocation 先弹出权限说明，再申请权限
     */
    private fun openForegroundServiceDialog() {
        startLocation()
    }

    @SuppressLint("SetTextI18n")
    private fun MustTryAppActivity.bindGoodsDetail(it: MustTryGoods) {
        // Each goods emission records a share for the sharing user with the goods price as text,
        // then reveals the goods card.
        viewModel.recordShare(mData.userId, it.price.toString())
        binding.contentGoods.show()
        Glide.with(this).load(it.resource)
            .apply(ImageOptions.roundedErrorOptions)
            .into(binding.ivGoodsLogo)
        binding.tvGoodsName.text = it.goodsName
        binding.tvGoodsPrice.text =
            "￥${it.price.formatDouble()}".buildSizedText(20, 14, containsYang = true)
        binding.btnGoodsParticipation.text =
            "参与%s的分享".format(TextUtils2.mask(it.phoneNumber, 3, it.phoneNumber.length - 4))
        // Opens goods detail carrying shareUserId from mData alongside the goods and business
        // identifiers.
        binding.btnGoodsParticipation.setOnClickListener { v ->
            ARouter.getInstance().build("/cart/goods_detail_activity")
                .withString("goodsId", it.goodsId)
                .withString("businessMobile", it.sjBusinessMobile)
                .withString("shareUserId", mData.userId)
                .navigation()
        }
        binding.flexItems.apply {
            // One rounded grey chip is built per content string, with 5 dp padding on every side
            // and 5 dp right and bottom margins spacing the chips in the container.
            it.content.forEach { item ->
                val view = SuperTextView(this@MustTryAppActivity.mContext).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    gravity = Gravity.CENTER_HORIZONTAL
                    setPadding(5f.dpToPx().toInt(), 5f.dpToPx().toInt(), 5f.dpToPx().toInt(), 5f.dpToPx().toInt())
                    setMargins(0, 0, 5f.dpToPx().toInt(), 5f.dpToPx().toInt())
                    setTextSize(12f)
                    setTextColor(this@MustTryAppActivity.mContext.getColor(R.color.text_gray_666))
                    setSolid(this@MustTryAppActivity.mContext.getColor(R.color.text_gray_f4))
                    setCorner(5f)
                    text = item
                }
                addView(view)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun MustTryAppActivity.bindRecommend(it: CushionMerchantGoodsNew) {
        Glide.with(this).load(it.resource)
            .apply(ImageOptions.roundedErrorOptions)
            .into(binding.ivRecommendLogo)
        binding.tvRecommendName.text = it.goodsName
        binding.tvRecommendPrice.text =
            "￥${it.price.formatDouble()}".buildSizedText(20, 14, containsYang = true)
        binding.btnRecommendParticipation.setOnClickListener { v ->
            navigateToConfirmOrder(it, categories[0].identification)
        }
        binding.flexItemsRecommend.apply {
            // Same chip styling as the goods card, one chip per entry of the item's list.
            it.list.forEach { item ->
                val view = SuperTextView(this@MustTryAppActivity.mContext).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    gravity = Gravity.CENTER_HORIZONTAL
                    setPadding(5f.dpToPx().toInt(), 5f.dpToPx().toInt(), 5f.dpToPx().toInt(), 5f.dpToPx().toInt())
                    setMargins(0, 0, 5f.dpToPx().toInt(), 5f.dpToPx().toInt())
                    setTextSize(12f)
                    setTextColor(this@MustTryAppActivity.mContext.getColor(R.color.text_gray_666))
                    setSolid(this@MustTryAppActivity.mContext.getColor(R.color.text_gray_f4))
                    setCorner(5f)
                    text = item
                }
                addView(view)
            }
        }
    }

    private fun MustTryAppActivity.bindStore(store: MustTryStore) {
        // Store shares are recorded with an empty price string, unlike goods shares, which pass
        // the price.
        viewModel.recordShare(mData.userId, "")
        binding.contentStore.show()
        Glide.with(this).load(store.logo)
            .apply(ImageOptions.roundedErrorOptions)
            .into(binding.ivStoreLogo)
        binding.tvStoreName.text = store.name
        binding.tvSellNumber.setContentText(store.sales.toString())
        // Tapping the store card routes to the same store home page, with the same extras, as a
        // tap in the nearby grid.
        binding.contentStore.setOnClickListener { v ->
            ARouter.getInstance().build("/main/store_home_page_activity")
                .withString("storeId", store.storeId)
                .withString("sjBusinessId", store.sjBusinessId)
                .withString("sjBusinessMobile", store.sjBusinessMobile)
                .navigation()
        }
    }

    /**
     * Attaches every view-model observer before returning the view model as the loading provider;
     * all LiveData results reach the screen only through these handlers.
     */
    override val loadingProvider: LoadingViewModel? get() {
        viewModel.mustTryGoodsLiveData.observe(this) { bindGoodsDetail(it) }
        viewModel.mustTryStoreLiveData.observe(this) { bindStore(it) }
        viewModel.goodsNewLiveData.observe(this) { bindRecommend(it) }
        viewModel.cushionCategories.observe(this) {
            categories = it
            // A tab is added per category in list order, and only index 0 is marked selected.
            it.forEachIndexed { index, category ->
                binding.tabLayout.addTab(binding.tabLayout.newTab().setText(category.name), index == 0)
            }
        }

        viewModel.cushionGrades.observe(this) {
            // Arriving grades trigger a goods load with the current page and category.
            grades = it
            loadGoods()
        }
        // Share goods and category goods use one handler, so both follow goodsPage's rule of
        // replacing on page 1 and appending otherwise.
        viewModel.shareGoodsLiveData.observe(this) { onGoodsLoaded(it) }
        viewModel.goodsList.observe(this) { onGoodsLoaded(it) }
        viewModel.storeNearbyLiveData.observe(this) {
            // Page 1 replaces the list (setList) and later pages are appended (addData).
            if (storePage == 1) storeAdapter.setList(it.dataList)
            else storeAdapter.addData(it.dataList)
            // Uses the same page size of 10 as the goods list. If the current page is below the
            // total page count, loadMoreComplete is called, otherwise loadMoreEnd.
            if (storePage < it.totalPage(10))
                storeAdapter.loadMoreModule.loadMoreComplete()
            else storeAdapter.loadMoreModule.loadMoreEnd()
        }
        return viewModel
    }

    // ======================== 业务加载 ======================== //

    private fun fetchInitialData() {
        // Binds the invite code and toggles the relation for the shared type and ids, then asks
        // for categories and grades; the goods load waits for grades.
        viewModel.bindReferrer(mData.inviteCode)
        viewModel.toggleRelation(mData.type, mData.unifiedId, mData.userId)
        viewModel.loadCushionCategories()
        viewModel.loadCushionGrades()
    }

    private fun loadGoods() {
        // getOrNull sends null for a missing grade or category instead of throwing, so this can
        // run before either list has arrived.
        viewModel.loadGoods(
            goodsPage,
            grades.getOrNull(0),
            categories.getOrNull(categoryIndex)
        )
    }

    /**
     * 获取到定位信息
     */
    @Throws(AMapException::class)
    override fun onLocationSuccess(
        authenticLatLng: LatLng, authenticLocation: AMapLocation, choiceLatLng: LatLng?
    ) {
        super.onLocationSuccess(authenticLatLng, authenticLocation, choiceLatLng)
        // Storing the fix lets loadMoreStores reuse it; this query uses storePage as is, which is
        // 1 unless a load-more has already advanced it.
        currentLatLng = authenticLatLng
        viewModel.getNearByStoreList(storePage, authenticLatLng)
    }

    /**
     * 设置分类标签和商品列表
     */
    private fun setupGoodsList() {
        binding.tabLayout.addOnTabSelectedListener(object : TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                Logger.i("headView", "分类下标:${tab.position}")
                categoryIndex = tab.position
                goodsPage = 1
                // The tickets category shows the static banner, hides the pager indicator and
                // skips loading. cashCoupon shows the price input and still loads. Every other
                // identification loads page 1 with the input hidden.
                val tickets = categories[categoryIndex].identification == "tickets"
                val input =
                    this@MustTryAppActivity.categories[this@MustTryAppActivity.categoryIndex].identification == "cashCoupon"
                binding.contentInputRed.setVisible(input)
                binding.ivPlaceHolder.setVisible(tickets)
                binding.linePageIndicator.setVisible(!tickets)
                if (!tickets) loadGoods()
            }
        })

        goodsAdapter.setEmptyView(mContext, "暂无商品")
        // Goods rows also report item clicks to onItemClick, which acts only on
        // StoreNearbyAdapter.
        goodsAdapter.setOnItemClickListener(this)
        goodsAdapter.setOnItemChildClickListener(this)
        binding.recyclerView.apply {
            // A horizontal layout, so the snap helper below settles on one item per swipe.
            layoutManager = LinearLayoutManager(this@MustTryAppActivity.mContext, LinearLayoutManager.HORIZONTAL, false)
            adapter = goodsAdapter
            // 滚动吸附，并把当前位置同步到指示器
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(this)
            addOnScrollListener(SnapScrollListener(snapHelper, 0, true) {
                binding.linePageIndicator.setSelectIndex(it)
            })
        }
    }

    private fun MustTryAppActivity.onGoodsLoaded(result: BaseListResponse.Data<List<CushionMerchantGoodsNew>>?) {
        if (result != null) {
            val isFirstPage = goodsPage == 1
            // 是否需要显示加载更多（如果总记录数量大于一页，则需要显示加载更多按钮）
            if (isFirstPage && result.total > 10)
                // With a total of 25, page 1 registers the listener; with a total of 8, none is
                // set and load-more stays idle for the goods list.
                goodsAdapter.loadMoreModule.setOnLoadMoreListener { loadMoreGoods() }
            if (isFirstPage) {
                // A first page resets the indicator and scrolls back to the start before replacing
                // the data, so a new category opens at its first card.
                binding.linePageIndicator.setSelectIndex(0)
                binding.recyclerView.smoothScrollToPosition(0)
                goodsAdapter.setList(result.dataList)
                binding.linePageIndicator.setTotalPage(result.dataList.size)
            } else {
                goodsAdapter.addData(result.dataList)
                // addData has already put the new page into data, so data.size is the whole count.
                binding.linePageIndicator.setTotalPage(goodsAdapter.data.size)
            }
            // 设置加载状态
            if (goodsPage < result.totalPage(10))
                // If totalPage(10) reports 3, pages 1 and 2 call loadMoreComplete and page 3 calls
                // loadMoreEnd.
                goodsAdapter.loadMoreModule.loadMoreComplete()
            else goodsAdapter.loadMoreModule.loadMoreEnd()
        } else {
            // A null result clears the list, leaving the "暂无商品" empty view set in setupGoodsList.
            goodsAdapter.setList(null)
        }
    }

    /**
     * 加载更多
     */
    private fun loadMoreGoods() {
        Logger.d(tag, "加载更多")
        // The page is advanced before the request, so onGoodsLoaded treats the response as an
        // append.
        ++goodsPage
        loadGoods()
    }

    /**
     * 商品列表点击事件
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the buy button inside goods rows starts an order, and it passes the selected
        // category's identification.
        if (view.id == com.welvavan.android.R.id.btn_buy && adapter is MustTryGoodsAdapter) {
            navigateToConfirmOrder(
                goodsAdapter.getItem(position),
                categories[categoryIndex].identification
            )
        }
    }

    private fun navigateToConfirmOrder(
        orderItem: CushionMerchantGoodsNew,
        identification: String
    ) {
        val storeList = ArrayList<ConfirmStore>()
        val goodsList = ArrayList<ConfirmGoods>()
        // The order holds a single goods line with quantity 1, built from the one tapped item.
        goodsList.add(
            ConfirmGoods(
                orderItem.goodsSkuId,
                orderItem.sjBusinessMobile,
                orderItem.sjBusinessId,
                orderItem.storeId,
                orderItem.storeName,
                orderItem.goodsName,
                orderItem.goodsId,
                orderItem.goodsType,
                orderItem.name,
                orderItem.resource,
                orderItem.price,
                1
            )
        )
        // That line is wrapped in one ConfirmStore carrying the same store and business ids, and
        // padId and padOrderId go out empty.
        storeList.add(
            ConfirmStore(
                orderItem.storeId,
                orderItem.sjBusinessMobile,
                orderItem.sjBusinessId,
                orderItem.storeName,
                goodsList
            )
        )
        // 确认订单页
        ARouter.getInstance().build("/mine/confirm_order_activity")
            .withParcelableArrayList("list", storeList)
            .withString("goodsTypeName", GoodsType.Cushion_Merchant_Goods_Rob.typeName)
            .withString("padId", "")
            .withString("padOrderId", "")
            .withString("identification", identification)
            .withString("cashTemporaryId", orderItem.cashTemporaryId)
            .navigation()
    }

    // ====================== 商家列表 ======================== //

    /**
     * 设置商家列表
     */
    private fun setupStoreList() {
        storeAdapter.setEmptyView(mContext, "暂无商家")
        // Load-more is on but won't fire while the first page doesn't fill the view; the scroll
        // listener in onCreate also calls loadMoreToLoading at the bottom of the nested scroll.
        storeAdapter.loadMoreModule.isEnableLoadMore = true
        storeAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        storeAdapter.loadMoreModule.setOnLoadMoreListener { loadMoreStores() }
        binding.recyclerViewStore.apply {
            layoutManager = GridLayoutManager(this@MustTryAppActivity.mContext, 2)
            adapter = storeAdapter
        }
        storeAdapter.setOnItemClickListener(this)
    }

    /**
     * 加载更多
     */
    private fun loadMoreStores() {
        // Advances the page before requesting, so the store observer appends; currentLatLng may
        // still be null here.
        ++storePage
        viewModel.getNearByStoreList(storePage, currentLatLng)
    }

    /**
     * 商家点击事件
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only nearby-store rows navigate, even though goods rows share this listener.
        if (adapter is StoreNearbyAdapter) {
            val item = storeAdapter.getItem(position)
            // 跳转到商家首页
            ARouter.getInstance()
                .build("/main/store_home_page_activity")
                .withString("storeId", item.storeId)
                .withString("sjBusinessId", item.sjBusinessId)
                .withString("sjBusinessMobile", item.sjBusinessMobile)
                .navigation()
        }
    }
}
