/*
 * Shows a store's home page. It reads storeId, sjBusinessId and sjBusinessMobile from the launch
 * intent and asks StoreViewModel for the store detail. When that detail arrives, it requests the
 * banner and the first page of products. Results come back through LiveData observers registered
 * in loadingProvider, which fill the banner, the two-column product grid and the header views. The
 * radio group picks a product type and restarts paging at page 1, while the load-more module and a
 * bottom-of-list scroll listener advance mCurrentPage. Toolbar alpha follows the app bar offset,
 * and the pay, share and navigation actions use the loaded storeDetail.
 */
package com.welvavan.android.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.LoadingViewModel
import app.log.Logger
import app.store.adapters.StoreMainCategoryAdapter
import app.store.adapters.StoreMainProductAdapter
import app.util.MapNavigator
import app.util2.dpToPx
import app.util2.hide
import app.util2.setVisible
import app.util2.getStatusBarHeight
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.amap.api.maps2d.model.LatLng
import com.amap.api.services.core.AMapException
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welvavan.android.R
import com.welvavan.android.databinding.ActivityStoreMainBinding
import com.welvavan.android.view_model.StoreViewModel
import com.welvavan.base.BaseApplication
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.entity.WXShareData
import com.welvavan.common.ui.img.PicturePreviewActivity
import com.welvavan.common.ui.img.SharePictureActivity
import com.welvavan.common.ui.img.SharePosterActivity
import com.welvavan.common.widget.PopupShare
import com.welvavan.universal.entity.GoodsType
import com.welvavan.universal.entity.HotelRoomDetailArouterData
import com.welvavan.universal.entity.StoreDetail
import com.welvavan.universal.entity.StoreType
import com.google.android.material.appbar.AppBarLayout
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus as LoadMoreState
import user2.UserSession
import kotlin.math.abs
import kotlin.properties.Delegates

@Route(path = "/main/store_home_page_activity")
class StoreHomePageActivity : BaseActivity(false, true), View.OnClickListener, OnBannerListener<String>, RadioGroup.OnCheckedChangeListener {

    /**
     * Intent-supplied identifiers that are read only by loadStoreDetail; after the detail loads,
     * the code uses the values held in storeDetail instead.
     */
    @JvmField
    @Autowired
    var storeId: String? = null

    @JvmField
    @Autowired
    var sjBusinessId: String? = null

    @JvmField
    @Autowired
    var sjBusinessMobile: String? = null

    /**
     * Null until storeDetailLiveData emits; until then, navigation, paging and VCR requests fall
     * back to fixed ids, while sharing and location navigation return early.
     */
    private var storeDetail: StoreDetail? = null

    private val binding: ActivityStoreMainBinding by ViewBindingPropertyDelegate(this, ActivityStoreMainBinding::inflate)

    private val viewModel by viewModels<StoreViewModel>()

    private val categoryAdapter = StoreMainCategoryAdapter()
    private val productAdapter = StoreMainProductAdapter()

    private val bannerImages = arrayListOf<String>()
    /**
     * Page number for product requests, starting at 1. The observer shows the return-to-top button
     * whenever the page is past the first, so one load-more (page 2) shows it and a type change
     * back to 1 hides it.
     */
    private var mCurrentPage by Delegates.observable(1) { _, _, new ->
        binding.returnTopImage.setVisible(new != 1)
    }
    /**
     * Type filter sent to getStoreProducts; -1 is the value set by rb_all, and onCheckedChanged
     * sets the others.
     */
    private var selectedType = -1

    /**
     * Scroll distance that is added to the status bar height to give the range over which the
     * toolbar fades in; showCenterBanner lowers it to 30 dp when there is no banner.
     */
    private var collapseOffset: Float = 100.dpToPx()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before loadStoreDetail, which reads the injected fields.
        ARouter.getInstance().inject(this)
        binding.toolbar.setPadding(0, resources.getStatusBarHeight(), 0, 0)
        binding.finishErrorImage.setPadding(15f.dpToPx().toInt(), resources.getStatusBarHeight(), 15f.dpToPx().toInt(), resources.getStatusBarHeight())
        initLoadSir(binding.coordinatorLayout)
        setupViews()
        // Only the detail is requested here; banner and product requests wait until
        // storeDetailLiveData emits (see loadStoreData).
        loadStoreDetail()
    }

    private fun setupViews() {
        binding.finishErrorImage.setOnClickListener { finish() }
        binding.finishImage.setOnClickListener(this)
        binding.payTitleText.setOnClickListener(this)
        binding.newTitleText.setOnClickListener(this)
        binding.returnTopImage.setOnClickListener {
            binding.appBarLayout.setExpanded(true, false)
            binding.recyclerView.smoothScrollToPosition(0)
        }
        // shared listener that ignores clicks within 500 ms of the previous one
        val throttledClickListener = object : View.OnClickListener {
            // One timestamp serves both views, so tapping either blocks the other for the next 500
            // ms; it is updated only when a click passes the check.
            var lastClickTime = 0L

            override fun onClick(v: View?) {
                if (System.currentTimeMillis() - lastClickTime > 500L) {
                    if (v != null) {
                        if (v.id == R.id.iv_xiao_fei_bao) {
                            ARouter.getInstance().build("/main/store_xiao_fei_bao_activity")
                                    .withString("storeId", storeDetail?.id ?: "880412815679438848")
                                    .withString("sjBusinessMobile", storeDetail?.sjBusinessMobile ?: "13000000000")
                                    .navigation()
                        } else if (v.id == R.id.iv_title_share) {
                            // The result is handled by the storeVCRLiveData observer, which opens
                            // the picture share screen when a VCR exists and shows the share popup
                            // otherwise.
                            viewModel.getStoreVcr(storeDetail?.id ?: "880412815679438848")
                        }
                    }
                    lastClickTime = System.currentTimeMillis()
                }
            }
        }
        for (view in arrayOf<View?>(binding.xiaoFeiBaoImage, binding.titleShareImage)) {
            view?.setOnClickListener(throttledClickListener)
        }
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val alpha = Math.min(abs(verticalOffset).toFloat() / (resources.getStatusBarHeight() + collapseOffset), 1.0f)
            // mutate() gives this drawable its own state, so the alpha change does not reach other
            // drawables loaded from the same resource.
            binding.toolbar.background.mutate().setAlpha((alpha * 255).toInt())
        })
        // banner
        binding.bannerCenter.addBannerLifecycleObserver(this)
                .setIndicator(CircleIndicator(mContext))
                .setIndicatorNormalColorRes(com.welvavan.base.R.color.gmh_color_white_alpha60)
                .setIndicatorSelectedColorRes(com.welvavan.base.R.color.text_red)
                .setAdapter(object : BannerImageAdapter<String>(null) {
                    // Each banner URL is loaded by Glide with 10 px rounded corners.
                    override fun onBindView(holder: BannerImageHolder, data: String?, position: Int, size: Int) {
                        Glide.with(holder.itemView)
                                .load(data)
                                .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                                .into(holder.imageView)
                    }
                })
                .setOnBannerListener(this)
        // category
        binding.categoryRecyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding.categoryRecyclerView.adapter = categoryAdapter
        categoryAdapter.setOnItemClickListener { _, _, _ ->
        }
        binding.categoryRadioGroup.setOnCheckedChangeListener(this)
        // product
        productAdapter.loadMoreModule.apply {
            // Loads more automatically, but not while the first page does not fill the screen.
            isAutoLoadMore = true
            isEnableLoadMoreIfNotFullPage = false
            setOnLoadMoreListener {
                // The page goes up before the request, so the products observer sees a page above
                // 1 and appends instead of replacing.
                mCurrentPage += 1
                viewModel.getStoreProducts(storeDetail?.id ?: "880412815679438848", selectedType, mCurrentPage)
            }
        }
        val manager = GridLayoutManager(mContext, 2)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Second trigger: when scrolling goes idle (state 0) at the bottom and the module
                // is in the Complete state, it is forced into the loading state.
                if (newState == 0 && !recyclerView.canScrollVertically(1)) {
                    Logger.d(tag, "滑动到底部了")
                    val loadMore = productAdapter.loadMoreModule
                    if (loadMore.loadMoreStatus == LoadMoreState.Complete) {
                        loadMore.loadMoreToLoading()
                    }
                }
            }
        })
        binding.recyclerView.adapter = productAdapter
        productAdapter.setOnItemClickListener { _, _, position ->
            val product = productAdapter.getItem(position)
            // Hotel goods open the room detail screen with store, mobile and goods id; every other
            // type opens the generic goods detail screen.
            if (product.goodsType == GoodsType.HOTEL.type) {
                val detailData = HotelRoomDetailArouterData(
                        product.storeId,
                        product.sjBusinessMobile,
                        "",
                        product.id
                )
                ARouter.getInstance()
                        .build("/hotel/room_detail_activity")
                        .withParcelable("data", detailData)
                        .navigation()
            } else {
                ARouter.getInstance()
                        .build("/cart/goods_detail_activity")
                        .withString("goodsId", product.id)
                        .withString("businessMobile", product.sjBusinessMobile)
                        .withString("storeId", product.storeId)
                        .navigation()
            }
        }
    }

    override fun OnBannerClick(data: String, position: Int) {
        // The preview gets the whole bannerImages list, opened at the tapped position; nothing
        // happens before a banner list has been stored.
        if (bannerImages.isEmpty()) return
        PicturePreviewActivity.start(mContext, bannerImages, position)
    }

    private fun showCenterBanner(centerBannerData: List<String>?) {
        // A null list and an empty list are handled alike: the header background drops from 300 dp
        // to 160 dp, the banner hides and the fade distance becomes 30 dp.
        val exist = !centerBannerData.isNullOrEmpty()
        binding.bgImage.layoutParams.height = if (exist) 300.dpToPx().toInt() else 160.dpToPx().toInt()
        if (!exist) {
            collapseOffset = 30.dpToPx()
        }
        binding.bannerCenter.setVisible(exist)
        binding.bannerCenter.setDatas(centerBannerData)
    }

    /**
     * Runs on every storeDetailLiveData emission with the type filter and page currently in
     * effect.
     */
    private fun loadStoreData(storeDetail: StoreDetail) {
        viewModel.getStoreBanner(storeDetail.id, storeDetail.sjBusinessMobile, storeDetail.sjBusinessId)
        viewModel.getStoreProducts(storeDetail.id, selectedType, mCurrentPage)
    }

    /**
     * An id outside these five keeps the previous type, but paging still resets to 1, so the
     * observer replaces the list rather than appending.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.rb_all -> {
                selectedType = -1
            }
            R.id.rb_gms -> {
                selectedType = 1
            }
            R.id.rb_ghs -> {
                selectedType = 0
            }
            R.id.rb_cms -> {
                selectedType = 3
            }
            R.id.rb_chs -> {
                selectedType = 2
            }
        }
        mCurrentPage = 1
        viewModel.getStoreProducts(storeDetail?.id ?: "880412815679438848", selectedType, mCurrentPage)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_finish -> {
                finish()
            }
            // Opens the bill screen with the loaded store's ids, or fixed fallbacks if the detail
            // has not loaded.
            R.id.tv_title_pay -> {
                ARouter.getInstance().build("/main/store_pay_the_bill_activity")
                        .withString("storeId", storeDetail?.id ?: "880412815679438848")
                        .withString("sjBusinessId", storeDetail?.sjBusinessId ?: "880401217300611073")
                        .withString("sjBusinessMobile", storeDetail?.sjBusinessMobile ?: "13000000000")
                        .navigation()
            }
            R.id.tv_title_new -> {
                // Collapses the app bar with animation, which brings the product list up.
                binding.appBarLayout.setExpanded(false, true)
            }
            else -> {}
        }
    }

    /**
     * The getter registers the activity's LiveData observers, each tied to this activity's
     * lifecycle, before returning the view model as the loading provider.
     */
    override val loadingProvider: LoadingViewModel get() {
        viewModel.storeConsumerPackingGoodsListLiveData.observe(this) {
            // The consumer-package button shows only when the list has at least one item.
            binding.xiaoFeiBaoImage.setVisible(!it.isNullOrEmpty())
        }
        viewModel.storeVCRLiveData.observe(this) {
            if (it != null) {
                Intent(mContext, SharePictureActivity::class.java).apply {
                    putExtra("url", it.vcrPic)
                    putExtra("name", it.title)
                }.also {
                    startActivity(it)
                }
            } else {
                showSharePopup()
            }
        }
        // The detail drives the rest of the page: it is stored, banner and products are requested,
        // the error close button hides, the header is bound with startLocation as its callback,
        // and pay hides for online stores.
        viewModel.storeDetailLiveData.observe(this) {
            this.storeDetail = it
            loadStoreData(it)
            binding.finishErrorImage.hide()
            binding.mainTitleView.bind(it) {
                startLocation()
            }
            binding.payTitleText.setVisible(it.storeType != StoreType.ONLINE.type)
        }
        viewModel.storeHostProductsLiveData.observe(this) {
        }
        viewModel.bannerListLiveData.observe(this) {
            // A null list keeps the previously stored preview images but still hides the banner
            // through showCenterBanner.
            if (it != null) {
                bannerImages.clear()
                bannerImages.addAll(it)
            }
            showCenterBanner(it)
        }
        // Recommended products replace the whole list, whatever the value of mCurrentPage.
        viewModel.storeMainRecommendProductsLiveData.observe(this) {
            productAdapter.setList(it.dataList)
        }
        viewModel.storeMainProductsLiveData.observe(this) {
            if (mCurrentPage == 1) {
                productAdapter.setList(it.dataList)
            } else {
                productAdapter.addData(it.dataList)
            }
            val loadMore = productAdapter.loadMoreModule
            // Load-more stays open while the current page is below totalPage(10). If that returns
            // 3, pages 1 and 2 call loadMoreComplete and page 3 calls loadMoreEnd.
            if (mCurrentPage < it.totalPage(10)) {
                loadMore.loadMoreComplete()
            } else {
                loadMore.loadMoreEnd()
            }
        }
        return viewModel
    }

    private fun showSharePopup() {
        val user = UserSession.getInstance().user
        // Sharing needs both a logged-in user and a loaded store, so the popup is skipped if
        // either is null.
        if (listOfNotNull(
                        user,
                        storeDetail
                ).size != 2) {
            return
        }
        // The link's host depends on BaseApplication.isDebug, and its query carries the user id,
        // store id and invite code. The same link is used as the copy URL, and the store logo
        // becomes the poster image.
        val shareData = WXShareData().apply {
            shareType = 1
            content = "${if (BaseApplication.isDebug) "http://192.168.150.249:8066/#/" else "http://share.shop.example/#/"}?type=2&userId=${user!!.id}&unifiedId=${storeDetail!!.id}&inviteCode=${user.inviteCode}"
            copyUrl = this.content
            posterPictureUrl = storeDetail?.logo ?: ""
        }
        PopupShare(mContext, shareData) {
            // Only popup result 11 opens the poster screen, passing the logo and the link.
            if (it == 11) {
                SharePosterActivity.start(mContext, shareData.posterPictureUrl, shareData.copyUrl, "下单赚红包券·分享赚红包券", "分享成功补佣+红包券100%")
            }
        }.showPopupWindow()
    }

    @Throws(AMapException::class)
    override fun onLocationSuccess(authenticLatLng: LatLng, authenticLocation: AMapLocation, choiceLatLng: LatLng?) {
        super.onLocationSuccess(authenticLatLng, authenticLocation, choiceLatLng)
        // Navigation runs only when both store coordinates parse as doubles. It then routes from
        // the device's located position to the store.
        if (storeDetail == null ||
                storeDetail?.lat?.toDoubleOrNull() == null ||
                storeDetail?.lng?.toDoubleOrNull() == null) return
        MapNavigator.startNavigation(mContext, authenticLatLng, LatLng(storeDetail?.lat?.toDouble() ?: 0.0, storeDetail?.lng?.toDouble() ?: 0.0))
    }

    override fun onReturnClicked() {
        finish()
    }

    /**
     * Also the retry path, through onReloadData.
     */
    private fun loadStoreDetail() {
        viewModel.getStoreDetail(storeId, sjBusinessId, sjBusinessMobile)
    }

    override fun onReloadData() {
        loadStoreDetail()
    }

}
