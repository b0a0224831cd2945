/*
 * Drives a food home screen: a paged grid of navigation menus, a collapsing app bar with a search
 * field, and a tabbed result list that shows either shops or goods. onLocationSuccess takes a
 * position and reverse-geocodes it, and onRegeocodeSearched stores the address and assigns
 * mAddress. The mAddress observer then builds postSearch and asks FoodMainViewModel for results.
 * Those results come back through the observers registered in loadingProvider and land in
 * bindPageData. postSearch is shared by the text, tab, load-more and refresh paths, and each of
 * them does nothing to the query until that first geocode result has created it.
 */
package com.welvavan.android.food

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.LoadingViewModel
import app.food.adapter.HomeClassificationAdapter
import app.food.adapter.HomeGoodsAdapter
import app.food.adapter.HomeShopAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as LocationCallback
import app.log.Logger
import tabs.TabSelectedListener
import app.util2.getStatusBarHeight
import app.util2.dpToPx
import app.util2.getLayoutInflater
import app.util2.textChangesFlow
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.amap.api.maps2d.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.welvavan.android.food.activity.FoodStoreHomePageActivity
import com.welvavan.android.food.databinding.ActivityMainFoodBinding
import com.welvavan.android.food.entity.HomeData
import com.welvavan.android.food.entity.HomeGoods
import com.welvavan.android.food.entity.HomeNav
import com.welvavan.android.food.entity.HomeShop
import com.welvavan.android.food.entity.PostSearch
import com.welvavan.android.food.entity.StorePagePostData
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.common.base.BaseActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager
import food.order.FoodMainViewModel
import kotlin.math.abs
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import user2.UserSession

@Route(path = "/food/food_main_activity")
class FoodMainActivity : BaseActivity(false, true), View.OnClickListener,
    LocationCallback, GeocodeSearch.OnGeocodeSearchListener {

    private val binding: ActivityMainFoodBinding by ViewBindingPropertyDelegate(this, ActivityMainFoodBinding::inflate)
    private val viewModel: FoodMainViewModel by viewModels()
    /**
     * Starting coordinates, used until onLocationSuccess replaces them with a chosen or real
     * position.
     */
    private var currentLatLng = LatLng(29.569, 106.55843)
    private var regeocodeAddress: RegeocodeAddress? = null

    // A new city restarts the search from the current position once an address is known
    private var mAddress: String by Delegates.observable("") { prop, old, new ->
        regeocodeAddress?.let {
            postSearch?.pageNo = 1
            val previous = postSearch
            postSearch = PostSearch(
                currentLatLng.latitude.toString(), currentLatLng.longitude.toString()
            ).apply {
                // Carries the previous tab's action type into the new query, so a relocation keeps
                // the list type the user picked; on the first query the PostSearch default
                // applies.
                previous?.let { p -> actionType = p.actionType }
                queryName = binding.etSearch.text.toString()
            }
            // postSearch was assigned just above, so the non-null assertion holds here.
            viewModel.loadSearchData(postSearch!!)
        }
    }
    /**
     * Null until the first reverse-geocode result arrives; every search path goes through
     * postSearch?. and is a no-op before then.
     */
    private var postSearch:PostSearch? = null
    private val navAdapter: HomeClassificationAdapter = HomeClassificationAdapter()
    private lateinit var mLayoutManager: PagerGridLayoutManager
    private val shopAdapter: HomeShopAdapter = HomeShopAdapter()
    private val goodsAdapter: HomeGoodsAdapter = HomeGoodsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)

        // Waits for 500 ms of quiet typing, then searches from page 1 with the latest text; the
        // collection is cancelled with lifecycleScope.
        binding.etSearch.textChangesFlow().debounce(500L).onEach {
            postSearch?.pageNo = 1
            search(it)
        }.launchIn(lifecycleScope)

        binding.topBar.setPadding(0, resources.getStatusBarHeight(), 0, 0)
        // Scroll distance over which the top bar fades in; for example, a 72 px status bar plus 44
        // dp at density 3 (132 px) gives 204 px.
        val range = resources.getStatusBarHeight() + 44f.dpToPx()
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val abs = abs(verticalOffset)
            // With range 204, an offset of -51 gives alpha 0.25, so expandedBar shows at 0.75; an
            // offset of -153 gives 0.75, so collapsedBar shows at 0.5. Any offset beyond the range
            // is capped at 1.
            val alpha = (abs / range).coerceAtMost(1f)
            // mutate() keeps this alpha change from reaching other users of the same background
            // drawable state.
            binding.topBar.background.mutate().alpha = (255 * alpha).toInt()
            if (alpha < 0.5f) {
                binding.expandedBar.alpha = (1 - alpha)
                binding.collapsedBar.alpha = 0f
                binding.expandedBar.elevation = 5f
                binding.collapsedBar.elevation = 0f
            } else {
                binding.expandedBar.alpha = 0f
                binding.collapsedBar.alpha = (alpha - 0.5f) * 2
                binding.expandedBar.elevation = 0f
                binding.collapsedBar.elevation = 5f
            }
            // The search field accepts input only when the bar is fully collapsed, which the
            // tv_go_search and ll_weal clicks bring about.
            binding.etSearch.isEnabled = alpha == 1f
        })

        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadHomeData()
            startLocation()
            // Ends the refresh indicator after 500 ms, independently of when the home data or
            // location actually arrive.
            binding.refreshLayout.finishRefresh(500)
        }

        binding.ivFinish.setOnClickListener(this)

        binding.llWeal.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.tvGoSearch.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
        binding.ibAddress.setOnClickListener(this)
        binding.ibNotification.setOnClickListener(this)

        // Two rows by five columns, paged horizontally, so each page of the nav grid holds ten
        // menus.
        mLayoutManager = PagerGridLayoutManager(
            2, 5, RecyclerView.HORIZONTAL
        ).apply {
            setHandlingSlidingConflictsEnabled(false)
        }
        binding.rvNav.layoutManager = mLayoutManager
        binding.rvNav.adapter = navAdapter
        // The listener is added before the tabs, so the first addTab with selected true already
        // runs it. postSearch is still null then, so only the adapter is set.
        binding.tabType.addOnTabSelectedListener(object : TabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                postSearch?.pageNo = 1
                tab?.let {
                    // Tab position to search action type; type 5 lists shops, the others list goods
                    val type = when (it.position) {
                        // Example: position 0 gives type 5 and the shop adapter, while position 1
                        // gives type 3 and the goods adapter.
                        0->5
                        1->3
                        2->2
                        3->1
                        4->0
                        else-> 5
                    }
                    if(type == 5){
                        binding.rvList.adapter = shopAdapter
                    }else{
                        binding.rvList.adapter = goodsAdapter
                    }
                    // When postSearch is still null, the type is not stored here; only the adapter
                    // swap takes effect.
                    postSearch?.actionType = type
                    search(binding.etSearch.text)
                }
            }
        })
        val types = resources.getStringArray(R.array.tab_types)
        types.forEachIndexed { index, s ->
            binding.tabType.addTab(
                binding.tabType.newTab().setText(s), index == 0
            )
        }
        val categories = resources.getStringArray(R.array.tab_categorys)
        categories.forEach {
            binding.tabCategory.addTab(binding.tabCategory.newTab().setText(it))
        }

        // Each load-more request advances the shared page number and repeats the current text
        // query; bindPageData then appends that page's results.
        shopAdapter.loadMoreModule.isEnableLoadMore = true
        shopAdapter.loadMoreModule.setOnLoadMoreListener {
            postSearch?.let {
                it.pageNo = it.pageNo + 1
            }
            search(binding.etSearch.text)
        }

        shopAdapter.setEmptyView(
            mContext.getLayoutInflater().inflate(
                com.welvavan.base.R.layout.layout_empty_no_retry, null
            )
        )
        goodsAdapter.setEmptyView(
            mContext.getLayoutInflater().inflate(
                com.welvavan.base.R.layout.layout_empty_no_retry, null
            ).apply {
                // Only the goods empty view gets custom text; the shop list keeps the layout's
                // default message.
                findViewById<TextView>(com.welvavan.base.R.id.tv_empty).text = "暂无店铺"
            }
        )

        binding.rvList.layoutManager = LinearLayoutManager(mContext)
        binding.rvList.addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL))
        // Shop list first, matching type 5 for the initially selected tab.
        binding.rvList.adapter = shopAdapter
        shopAdapter.setOnItemClickListener(this)

        goodsAdapter.loadMoreModule.isEnableLoadMore = true
        goodsAdapter.loadMoreModule.setOnLoadMoreListener {
            postSearch?.let {
                it.pageNo = it.pageNo + 1
            }
            search(binding.etSearch.text)
        }
        goodsAdapter.setOnItemClickListener(this)

        startLocation()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_finish -> finish()
            // Collapsing the bar also fades in collapsedBar and, once fully collapsed, enables the
            // search field.
            R.id.tv_go_search, R.id.ll_weal -> {
                binding.appBarLayout.setExpanded(false, true)
            }

            R.id.iv_back, R.id.tv_cancel -> {
                // Clearing the text also fires the debounced text flow, which searches again from
                // page 1 with an empty query.
                binding.etSearch.setText("")
                binding.appBarLayout.setExpanded(true, true)
            }

            R.id.ib_address -> {
                startLocation()
            }

            R.id.ib_notification -> {
                ARouter.getInstance().build("/home/notification_activity")
                    .navigation()
            }
        }
    }

    private fun bindNavMenus(data: HomeData?) {
        if (data == null) return
        val navs = ArrayList<HomeNav>()
        // Level menus come first, then secondary menus, in one list for the paged grid.
        navs.addAll(data.levelMenu)
        navs.addAll(data.secondaryMenu)
        navAdapter.setList(navs)
        // Re-set on every homeData emission, replacing the previous listener. Without a logged-in
        // user, a click sends the login broadcast instead.
        navAdapter.setOnItemClickListener { _, _, position ->
            UserSession.getInstance().user?.let {
                val nav = navAdapter.getItem(position)
            } ?: sendBroadcast(Intent("com.welvavan.app.login_GO_only"))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun bindPageData(data: BaseListResponse<List<Any>>?) {
        // A null response clears only the goods list.
        if (data == null) {
            goodsAdapter.setList(null)
            return
        }
        postSearch?.let {
            if (it.actionType == 5) {
                // Each raw item is converted to JSON and back to get a typed HomeShop from the
                // loosely typed list.
                val shops = (data.data.dataList as List<Any>).map { item ->
                    return@map GsonBuilder().create()
                        .fromJson<HomeShop>(
                            GsonBuilder().create().toJson(item),
                            object : TypeToken<HomeShop>() {}.type
                        )
                }
                // The elvis operator binds tighter than ==, so page 1 (or a missing postSearch)
                // replaces the list and later pages append.
                if (postSearch?.pageNo ?: 1 == 1) {
                    shopAdapter.setList(ArrayList(shops))
                } else {
                    shopAdapter.addData(ArrayList(shops))
                }
                // Example: if totalPage(5) yields 3, pages 1 and 2 let load-more continue, and
                // page 3 ends it.
                if (postSearch?.pageNo ?: 1 < data.data.totalPage(5)) {
                    shopAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    shopAdapter.loadMoreModule.loadMoreEnd()
                }
            } else {
                // Same JSON round trip as the shop branch, producing HomeGoods for every action
                // type other than 5.
                val goods = (data.data.dataList as List<Any>).map { item ->
                    return@map GsonBuilder().create()
                        .fromJson<HomeGoods>(
                            GsonBuilder().create().toJson(item),
                            object : TypeToken<HomeGoods>() {}.type
                        )
                }
                if (postSearch?.pageNo ?: 1 == 1) {
                    goodsAdapter.setList(java.util.ArrayList(goods))
                } else {
                    goodsAdapter.addData(java.util.ArrayList(goods))
                }
                if (postSearch?.pageNo ?: 1 < data.data.totalPage(5)) {
                    goodsAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    goodsAdapter.loadMoreModule.loadMoreEnd()
                }
            }
        }
    }

    /**
     * Reading this getter registers the observers that feed bindNavMenus and bindPageData. The
     * view model is returned as the loading provider.
     */
    override val loadingProvider: LoadingViewModel? get() {
        viewModel.homeData.observe(this) {
            bindNavMenus(it)
        }
        viewModel.searchData.observe(this) {
            bindPageData(it)
        }
        return viewModel
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Both branches open the same store page with the same START_KEY payload, built from the
        // clicked item's store and business fields.
        when (adapter) {
            is HomeShopAdapter -> {
                adapter.getItemOrNull(position)?.let {
                    val intent = Intent(mContext, FoodStoreHomePageActivity::class.java)
                    intent.putExtra("START_KEY", StorePagePostData(
                        it.storeId, it.sjBusinessMobile, it.sjBusinessId
                    ))
                    startActivity(intent)
                }
            }

            is HomeGoodsAdapter -> {
                adapter.getItemOrNull(position)?.let {
                    val intent = Intent(mContext, FoodStoreHomePageActivity::class.java)
                    intent.putExtra("START_KEY", StorePagePostData(
                        it.storeId, it.sjBusinessMobile, it.sjBusinessId
                    ))
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * The result code is not checked; any non-null result is applied.
     */
    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, code: Int) {
        regeocodeResult?.let {
            regeocodeAddress = regeocodeResult.regeocodeAddress
            // regeocodeAddress must be set before this assignment, because the mAddress observer
            // only searches when it is non-null.
            mAddress = regeocodeResult.regeocodeAddress.city
        }
    }

    /**
     * Forward geocoding is never requested here, so this required callback does nothing.
     */
    override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {

    }

    /**
     * Does not touch pageNo; each caller resets or advances it first.
     */
    private fun search(charSequence: CharSequence) {
        Logger.d(tag, "搜索-->>$charSequence")
        postSearch?.apply {
            queryName = charSequence.toString()
            viewModel.loadSearchData(this)
        }
    }

    @Throws(AMapException::class)
    override fun onLocationSuccess(
        authenticLatLng: LatLng, mapLocation: AMapLocation, choiceLatLng: LatLng?
    ) {
        // A position chosen by the user takes priority over the real fix.
        currentLatLng = choiceLatLng ?: authenticLatLng
        GeocodeSearch(mContext).let { geocodeSearch ->
            geocodeSearch.setOnGeocodeSearchListener(this)
            // The reverse-geocode query uses a 200 radius in AMap coordinates. Its result is
            // delivered to onRegeocodeSearched through the listener set just above.
            geocodeSearch.getFromLocationAsyn(
                RegeocodeQuery(
                    LatLonPoint(
                        currentLatLng.latitude, currentLatLng.longitude
                    ), 200f, GeocodeSearch.AMAP
                )
            )
        }
    }
}
