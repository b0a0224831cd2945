/*
 * Drives the home screen: it inflates the layout binding, wires up the category pager, banner,
 * title bar and shop list, then observes HomeViewModel and the location view model and pushes
 * their results into the views. Location drives the flow. A fix from HomeTitle or from the
 * location view model sets currentLocation, resets pageIndex to 1 and asks HomeViewModel for
 * nearby shops, whose pages arrive through offlineShops and fill the staggered list. Location and
 * camera permissions go through EasyPermissions, consent dialogs and flags in the app_config
 * preferences, and the result callbacks re-enter the same request methods. Taps check UserSession
 * first and either route through ARouter or send the login broadcast, while EventBus messages
 * trigger a reload when the network returns or a location restart.
 */
package com.welvavan.android.home

import com.bumptech.glide.load.engine.DiskCacheStrategy

import ui.home.adapter.HomeNavAdapter
import ui.home.adapter.OfflineShopAdapter
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps2d.model.LatLng
import com.amap.api.services.geocoder.RegeocodeAddress
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.welvavan.android.home.activity.ChoiceLocationActivity
import com.welvavan.android.home.activity.ScanCaptureActivity
import com.welvavan.android.home.databinding.FragmentHomeBinding
import com.welvavan.android.home.entity.CenterBanner
import com.welvavan.android.home.entity.HomeNav
import com.welvavan.android.home.entity.OfflineShop
import com.welvavan.android.home.view.HomeTitle
import com.welvavan.android.home.widget.AppAgreeDialog1
import com.welvavan.android.home.widget.AppAgreeDialog3
import com.welvavan.android.home.widget.GroupLotteryRemindPopup
import com.welvavan.base.BaseApplication
import com.welvavan.base.entity.GMH_COMPANY
import com.welvavan.base.entity.MessageEvent
import com.welvavan.base.widget.DialogPermissionInstructions
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.BaseFragment
import com.welvavan.common.entity.NationwideArea
import com.welvavan.universal.entity.StoreType
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.gyf.immersionbar.ImmersionBar
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import app.util2.dpToPx
import app.util2.getStatusBarHeight
import app.util2.hide
import app.util2.isLocationEnabled
import app.util2.openAppSettings
import app.util2.setVisible
import app.util2.show
import user.LocationUserViewModel
import app.base.LoadingViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import user2.UserSession
import app.util.SpaceItemDecoration
import app.util.ToastUtils
import app.log.AppManager
import app.log.Logger
import jp.wasabeef.glide.transformations.RoundedCornersTransformation as RoundedCornersTransform
import home.viewmodel.HomeViewModel
import com.welvavan.base.vita.VitaOwner
import com.welvavan.base.vita.vita
import kotlin.properties.Delegates

/**
 * Implements the pager, load-more, item-click, permission and banner-click callbacks itself, so
 * setupViews can pass this as the listener for each. Views are reached through binding, which is
 * usable only between onCreateView and onDestroy.
 */
class HomeFragment : BaseFragment(), PagerGridLayoutManager.PagerChangedListener,
    OnLoadMoreListener, OnItemClickListener, EasyPermissions.PermissionCallbacks,
    OnBannerListener<CenterBanner> {
    /**
     * Read in onCreate from the arguments bundle that newInstance fills, under ARG_PARAM1 and
     * ARG_PARAM2.
     */
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set in onCreateView and cleared in onDestroy; everything else goes through the non-null
     * binding getter.
     */
    private var _binding: FragmentHomeBinding? = null

    // 网络是否可用
    private var networkAvailable = false
    /**
     * Shared by the star-auditions image load in observeViewModel. It caches the fetched source
     * data on disk, rounds all four corners by 6dp converted to pixels, and shows ic_default_error
     * both while loading and on failure.
     */
    private val requestOptions: RequestOptions =
        RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .transform(
                RoundedCornersTransform(
                    6f.dpToPx().toInt(),
                    0,
                    RoundedCornersTransform.CornerType.ALL,
                )
            )
            .placeholder(com.welvavan.common.R.drawable.ic_default_error)
            .error(com.welvavan.common.R.drawable.ic_default_error)
    /**
     * Delegates.observable runs the callback on every assignment, even when the value does not
     * change. Each time the fragment becomes visible (false), the status bar and navigation bar
     * styling is applied again. initView assigns the initial isHidden and onHiddenChanged assigns
     * each later change.
     */
    private var delegateHidden: Boolean
            by Delegates.observable(
                false,
            ) { _, _, new ->
                if (!new) {
                    ImmersionBar.with(this, true)
                        .statusBarDarkFont(false)
                        .navigationBarDarkIcon(true)
                        .navigationBarColor(com.welvavan.base.R.color.window_background_color)
                        .init()
                }
            }

    /**
     * Created lazily through vita on first use, which is the observeLocation call in
     * observeViewModel.
     */
    private val locationViewModel: LocationUserViewModel by lazy {
        vita.with(VitaOwner.None).getViewModel<LocationUserViewModel>()
    }

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroy, because it
     * force-unwraps _binding.
     */
    private val binding: FragmentHomeBinding get() = _binding!!

    /**
     * Callback for the first-launch AppAgreeDialog3 that checkLocationPermission shows. The
     * address button becomes visible either way. On acceptance it goes straight to
     * requestLocationPermission. On refusal it stores the current time under
     * SP_KEY_Home_request_location_time, which starts the 48-hour quiet period that
     * checkLocationPermission checks later.
     */
    private fun handleLocationPermissionResult(
        sharedPreferences: SharedPreferences,
        result: Boolean,
    ) {
        binding.llBottomAddress.visibility = View.VISIBLE
        if (result) {
            requestLocationPermission()
        } else {
            sharedPreferences
                .edit()
                .putLong(
                    "SP_KEY_Home_request_location_time",
                    System.currentTimeMillis(),
                )
                .apply()
        }
    }

    /**
     * Performs the same steps as handleLocationPermissionResult, but for the dialog shown after
     * the 48-hour wait has passed. Another refusal stores a new timestamp, so the next prompt is
     * again at least 48 hours away.
     */
    private fun handleLocationRejectResult(
        sharedPreferences: SharedPreferences,
        result: Boolean,
    ) {

        binding.llBottomAddress.visibility = View.VISIBLE
        if (result) {
            requestLocationPermission()
        } else {
            sharedPreferences
                .edit()
                .putLong(
                    "SP_KEY_Home_request_location_time",
                    System.currentTimeMillis(),
                )
                .apply()
        }
    }

    /**
     * Tapping a category tile needs a logged-in user. The item's name picks the route: the two
     * names kept by CATEGORY_NAMES open the hotel or food main screens, and any other name shows
     * the coming-soon toast.
     */
    private fun onNavItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int,
    ) {
        val user = UserSession.getInstance().user
        if (user != null) {
            val homeNav = navAdapter.getItem(i)
            when {
                homeNav.name == "酒店住宿" -> {
                    ARouter.getInstance().build("/hotel/hotel_main_activity").navigation()
                }

                homeNav.name == "餐饮美食" -> {
                    ARouter.getInstance().build("/food/food_main_activity").navigation()
                }

                else -> {
                    ToastUtils.show(getString(com.welvavan.universal.R.string.coming_soon))
                }
            }

        } else {
            // With no logged-in user, nothing is opened; the fragment sends this broadcast action
            // instead, like the other click handlers.
            requireActivity().sendBroadcast(
                Intent("com.welvavan.app.login_GO_only")
            )
        }
    }

    /**
     * Remembers which branch of the offset listener in setupViews ran last, so resumePlay and
     * pausePlay fire once per threshold crossing rather than on every offset callback.
     */
    private var appBarCollapsed = false
    /**
     * Expands the app bar without animation and smooth-scrolls the shop list to its first item.
     * Both steps are needed because the header content lives in the app bar and the shops in
     * recyclerViewOffline.
     */
    private fun onReturnTopClick(v: View) {
        // 返回顶部
        binding.appBarLayout.setExpanded(true, false)
        binding.recyclerViewOffline.smoothScrollToPosition(0)
    }

    /**
     * Handler for the bottom address button. While SP_KEY_show_first_app_agree_dialog_3 is unset
     * or still true, the consent dialog is shown first. Otherwise the permission and
     * location-service flow in requestLocationPermission starts directly.
     */
    private fun onLocationButtonClick(v: View) {
        val sharedPreferences = BaseApplication.sApplication.getSharedPreferences(
            "app_config",
            Context.MODE_PRIVATE,
        )
        if (sharedPreferences.getBoolean("SP_KEY_show_first_app_agree_dialog_3", true)) {
            // 首次进入App 跳出静默授权协议
            AppAgreeDialog3(mContext) { result ->
                onAgreeDialogResult(v, result)
            }.showPopupWindow()
        } else {
            requestLocationPermission()
        }
    }

    /**
     * Only an accepted consent continues to the permission request. A refusal just closes the
     * dialog and leaves the address button as it was.
     */
    private fun onAgreeDialogResult(
        v: View,
        result: Boolean,
    ) {
        if (result) {
            requestLocationPermission()
        }
    }

    /**
     * Runs once from initView. It registers the listeners, adapters and layout managers that the
     * observers in observeViewModel later fill with data. mLayoutManager and goodsAdapter are
     * lateinit and get their first values here, so this must run before any observer or load-more
     * callback touches them.
     */
    private fun setupViews(view: View) {
        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener {
                    appBarLayout: AppBarLayout?,
                    verticalOffset: Int,
                ->
                if (Math.abs(verticalOffset) < 1700) {
                    if (!appBarCollapsed) {
                        appBarCollapsed = true
                        binding.homeOnlineRecommend.resumePlay()
                    }
                } else {
                    if (appBarCollapsed) {
                        appBarCollapsed = false
                        binding.homeOnlineRecommend.pausePlay()
                    }
                }
            },
        )
        // Pull-to-refresh reloads every section. The spinner is stopped by the homeDataLive or
        // loadFailedLive observer, not here.
        binding.smartRefresh.setOnRefreshListener {
            onRefreshLoad()
        }
        binding.homeTitle.setLocationListener(
            object : HomeTitle.OnLocationListener {

                override fun onLocation(
                    location: LatLng,
                    poi: RegeocodeAddress,
                ) {
                    // Each new fix replaces the list from page 1. The shop observer uses pageIndex
                    // == 1 to call setList instead of appending.
                    currentLocation = location
                    pageIndex = 1
                    homeViewModel.loadShops(location)
                    Logger.d(getLogTag(), "onLocation-->$location;regeocodeAddress-->${poi.formatAddress}")
                }

                override fun onScan() {
                    startCameraScan()
                }

                // When locating fails, shops still load around a fixed coordinate. currentLocation
                // stays as it was, so onLoadMore and refresh keep using the earlier value and do
                // nothing if it is null.
                override fun onLocationFailed() {
                    pageIndex = 1
                    homeViewModel.loadShops(
                        LatLng(
                            29.569,
                            106.55843,
                        ),
                    )
                }


                override fun onSuperCode() {
                    ARouter.getInstance().build("/mine/super_code_activity").navigation()
                }

                override fun onChooseLocation() {
                    startActivity(
                        Intent(
                            mContext,
                            ChoiceLocationActivity::class.java,
                        ),
                    )
                }
            },
        )

        // The toolbar is padded by the status bar height so its content sits below the status bar,
        // which ImmersionBar styling draws over.
        val visibleHeight = resources.getStatusBarHeight()
        binding.toolbar.setPadding(0, visibleHeight, 0, 0)
        // 190dp in pixels. At this collapse distance the toolbar background reaches full opacity
        // in updateTitleAlpha.
        val maxOffset = 190f.dpToPx()
        // 导航栏透明度+渐显
        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener {
                    appBarLayout: AppBarLayout?,
                    verticalOffset: Int,
                ->
                updateTitleAlpha(maxOffset, appBarLayout, verticalOffset)
            },
        )
        // All five views share one throttled listener, which tells them apart by view id.
        binding.view001.setOnClickListener(btnClick)
        binding.view002.setOnClickListener(btnClick)
        binding.view003.setOnClickListener(btnClick)
        binding.ivStarAuditions.setOnClickListener(btnClick)
        binding.ivEnterLiveRoom.setOnClickListener(btnClick)
        // Starts as one row of five columns. The homeDataLive observer swaps in a two-row manager
        // when more than five tiles arrive.
        mLayoutManager = PagerGridLayoutManager(1, 5, RecyclerView.HORIZONTAL)
        mLayoutManager.setPagerChangedListener(this)
        mLayoutManager.setHandlingSlidingConflictsEnabled(false)
        binding.recyclerViewCategory.layoutManager = mLayoutManager
        binding.recyclerViewCategory.adapter = navAdapter
        navAdapter.setOnItemClickListener { adapter, itemView, position ->
            onNavItemClick(adapter, itemView, position)
        }
        // HomeBannerAdapter starts with no data; showCenterBanners supplies the images once home
        // data arrives. Clicks come back to OnBannerClick.
        binding.banner
            .addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(this.mContext))
            .setAdapter(HomeBannerAdapter())
            .setOnBannerListener(this)
        // Load-more is turned on here. The offlineShops observer then calls either
        // loadMoreComplete or loadMoreEnd after each page, and that decides whether onLoadMore
        // fires again.
        goodsAdapter = OfflineShopAdapter()
        goodsAdapter.loadMoreModule
            .isEnableLoadMore = true
        goodsAdapter.loadMoreModule
            .setOnLoadMoreListener(this)
        goodsAdapter.setOnItemClickListener(this)
        binding.recyclerViewOffline.adapter = goodsAdapter
        // 8dp gaps, with includeEdge also spacing the outer edges of the two-column grid.
        binding.recyclerViewOffline.addItemDecoration(
            SpaceItemDecoration(
                8f.dpToPx().toInt(),
                includeEdge = true,
            ),
        )
        binding.ivReturnTop.setOnClickListener { v ->
            onReturnTopClick(v)
        }
        // A two-column staggered grid, so shop cards of different heights pack without row
        // alignment.
        binding.recyclerViewOffline.layoutManager = StaggeredGridLayoutManager(
            2,
            RecyclerView.VERTICAL,
        )

        binding.llBottomAddress.setOnClickListener { v ->
            onLocationButtonClick(v)
        }
    }

    /**
     * Reloads home data, both store-top sections and lottery info. Shops are reloaded from page 1
     * only when a location is already known.
     */
    private fun onRefreshLoad() {
        // 刷新
        homeViewModel.loadHomeData()
        homeViewModel.loadOnlineStoreTop()
        homeViewModel.loadOfflineStoreTop()
        homeViewModel.loadLotteryInfo()
        currentLocation?.let { location ->
            pageIndex = 1
            homeViewModel.loadShops(location, pageIndex)
        }
    }

    /**
     * Maps the app bar offset to the toolbar background alpha, capped at 1. Example: with
     * maxOffset 570px, an offset of -285 gives 0.5 and an alpha of 127; -800 caps at 255. The
     * return-to-top button shows only when the absolute offset equals totalScrollRange, that is,
     * when the bar is fully collapsed.
     */
    private fun updateTitleAlpha(
        maxOffset: Float,
        appBarLayout: AppBarLayout?,
        verticalOffset: Int,
    ) {
        var alpha =
            Math.abs(verticalOffset).toFloat() / maxOffset
        alpha = Math.min(alpha, 1f)
        // mutate() gives this toolbar its own drawable state, so changing the alpha does not alter
        // other views that share the same background drawable.
        binding.toolbar.background.mutate().alpha = (255 * alpha).toInt()

        binding.ivReturnTop.setVisible(
            Math.abs(
                verticalOffset,
            ) - appBarLayout!!.totalScrollRange == 0,
        )
    }

    /**
     * Registers all observers with the fragment as lifecycle owner. It is called from observeData,
     * so each LiveData pushes its results into the views set up by setupViews.
     */
    private fun observeViewModel() {
        // A null area leaves the title unchanged. An area with a poi also becomes the current
        // location and reloads shops from page 1.
        locationViewModel.observeLocation(this) { area: NationwideArea? ->
            if (area != null) {
                binding.homeTitle.setArea(area)
            }

            area?.poi?.let {
                currentLocation = LatLng(
                    it.latLonPoint.latitude,
                    it.latLonPoint.longitude,
                )
                pageIndex = 1
                // The force-unwrap reads the value assigned just above.
                homeViewModel.loadShops(currentLocation!!, pageIndex)
            }
        }
        homeViewModel.homeDataLive
            .observe(this) {
                // The refresh spinner is stopped before the null check, so a null payload still
                // ends the pull-to-refresh animation.
                binding.smartRefresh.finishRefresh()
                it ?: return@observe
                // Nav：只保留酒店住宿、餐饮美食
                val navList: List<HomeNav> = it.offlineNavs
                    .filter { homeNav ->
                        homeNav.name in CATEGORY_NAMES
                    }
                // More than five filtered tiles switch to a fresh two-row, five-column pager. The
                // listener and conflict setting are reapplied, and the list gets a fixed 180dp
                // height. With five or fewer, the one-row manager from setupViews stays.
                if (navList.size > 5) {
                    mLayoutManager = PagerGridLayoutManager(2, 5, RecyclerView.HORIZONTAL)
                    mLayoutManager.setPagerChangedListener(
                        this,
                    )
                    mLayoutManager.setHandlingSlidingConflictsEnabled(false)
                    binding.recyclerViewCategory.layoutManager = mLayoutManager
                    binding.recyclerViewCategory.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        180f.dpToPx().toInt(),
                    )
                }
                // Only tiles named in CATEGORY_NAMES reach the adapter; all other offline nav
                // entries are dropped.
                navAdapter.setList(navList)

                // The bitmap is set only on success. The cleared and failed callbacks are empty,
                // so the view keeps whatever image it already had.
                Glide.with(mContext)
                    .asBitmap()
                    .load("https://images.example/images/app/home/home_quan_min_gexing.png")
                    .apply(requestOptions)
                    .into(
                        object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?,
                            ) {
                                binding.ivStarAuditions.setImageBitmap(resource)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                            }
                        },
                    )

                // Each section view receives its part of the same home payload; the banner is
                // hidden when its list is null or empty.
                binding.homeOnlineRecommend.setData(it.onlineData)

                showCenterBanners(it.centerBannerData)

                binding.homeOffline.setData(it.offlineData)
            }
        // 商铺列表
        homeViewModel.offlineShops
            .observe(this) {
                // A response with null data changes nothing. Page 1 replaces the list and later
                // pages append, so pageIndex must match the page that was requested.
                val pageData = it.data
                pageData?.let { homeShops ->
                    if (pageIndex == 1) {
                        goodsAdapter.setList(homeShops.dataList)
                    } else {
                        goodsAdapter.addData(
                            homeShops.dataList,
                        )
                    }
                    // Load-more stays enabled while pageIndex is below totalPage(10). Example: if
                    // totalPage(10) returns 3, pages 1 and 2 call loadMoreComplete and page 3
                    // calls loadMoreEnd, which stops further onLoadMore calls.
                    if (pageIndex < homeShops.totalPage(10)) {
                        goodsAdapter.loadMoreModule
                            .loadMoreComplete()
                    } else {
                        goodsAdapter.loadMoreModule.loadMoreEnd()
                    }
                }
            }
        // 刷新完成
        homeViewModel.loadFailedLive
            .observe(this) {
                // A failed load still ends the refresh animation, after a 500 ms delay.
                binding.smartRefresh.finishRefresh(
                    500,
                )
            }
        // 添加到购物车回调
        homeViewModel.cartResultLive.observe(this) {
            // Only a true result gives feedback: a success toast followed by opening the cart.
            // False is ignored.
            if (it) {
                ToastUtils.showSuccess("添加到购物车成功")
                ARouter.getInstance().build("/cart/cart_activity").navigation()
            }
        }
        // 抽奖
        homeViewModel.lotteryResult
            .observe(this) {
                // Both section views get the lottery data every time. The reminder popup opens
                // only when exists is true, and its action opens the group lottery screen.
                binding.homeOnlineRecommend.setLottery(it)
                binding.homeOffline.setLottery(it)
                if (it.exists) {
                    GroupLotteryRemindPopup(mContext).showRemind(
                        this,
                        it.lotteryVO,
                    ) {
                        ARouter.getInstance().build("/consume/group_lottery_activity")
                            .navigation()
                    }
                }
            }
    }

    /** 展示中心轮播图 */
    private fun showCenterBanners(centerBannerData: List<CenterBanner>?) {
        // Visible only for a non-empty list; null and empty both hide the banner. The data is
        // still passed on so the adapter matches what is shown.
        binding.banner.setVisible(centerBannerData?.isNotEmpty() == true)
        binding.banner.setDatas(centerBannerData)
    }

    /**
     * Startup load. Home data and lottery info are always requested. If both location permissions
     * are granted and location services are on, HomeTitle starts locating and the address button
     * stays hidden. Any other case shows the button so the user can start the permission flow by
     * hand.
     */
    override fun initData() {
        // 判断权限
        homeViewModel.loadHomeData()
        homeViewModel.loadLotteryInfo()
        if (ContextCompat.checkSelfPermission(
                mContext.applicationContext,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ) == PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                mContext.applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PERMISSION_GRANTED
        ) {
            // Having permission is not enough; with location services off, locating would not
            // produce a fix, so the button path is used instead.
            if (mContext.isLocationEnabled()) {
                binding.homeTitle.startLocation()
                return
            }
        }
        binding.llBottomAddress.show()
    }

    /**
     * Filled by the homeDataLive observer; onNavItemClick reads tiles back by position.
     */
    private val navAdapter: HomeNavAdapter = HomeNavAdapter()
    /**
     * Last known coordinate used to load shops. Null until a location arrives, and while null,
     * load-more and the shop part of refresh do nothing.
     */
    private var currentLocation: LatLng? = null
    /**
     * Scoped to this fragment through the factory. observeData hands it to BaseFragment as the
     * LoadingViewModel.
     */
    private val homeViewModel: HomeViewModel by viewModels { HomeViewModel.factory }

    /**
     * Returns whether both location permissions are granted. When they are not, it picks one
     * prompt in order: the first-launch consent dialog while SP_KEY_show_first_app_agree_dialog_3
     * is true; otherwise a one-time AppAgreeDialog1 guarded by SP_KEY_HOME_REQUEST_LOCATION_First;
     * otherwise the consent dialog again, but only once 48 hours have passed since the stored
     * refusal time.
     */
    private fun checkLocationPermission(): Boolean {
        val ret = ContextCompat.checkSelfPermission(
            mContext.applicationContext,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        ) == PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            mContext.applicationContext,
            Manifest.permission.ACCESS_FINE_LOCATION,
        ) == PERMISSION_GRANTED
        if (!ret) {
            val sharedPreferences = BaseApplication.sApplication.getSharedPreferences(
                "app_config",
                Context.MODE_PRIVATE,
            )
            if (
                sharedPreferences.getBoolean(
                    "SP_KEY_show_first_app_agree_dialog_3",
                    true,
                )
            ) {
                // 首次进入App 跳出静默授权协议
                AppAgreeDialog3(mContext) { result ->
                    handleLocationPermissionResult(sharedPreferences, result)
                }.showPopupWindow()
            } else {
                // 非首次进入App
                // 判断是否显示弹出首页的定位权限弹窗
                if (
                    sharedPreferences.getBoolean(
                        "SP_KEY_HOME_REQUEST_LOCATION_First",
                        true,
                    )
                ) {
                    // 弹窗只出现一次
                    sharedPreferences
                        .edit()
                        .putBoolean("SP_KEY_HOME_REQUEST_LOCATION_First", false)
                        .apply()
                    // The flag is cleared before the dialog opens, so this prompt never appears
                    // twice even if the dialog is dismissed without an answer.
                    AppAgreeDialog1(
                        mContext,
                        "SP_KEY_HOME_REQUEST_LOCATION_First",
                        null,
                    ).showPopupWindow()
                    binding.llBottomAddress.setVisibility(
                        View.VISIBLE,
                    )
                } else {
                    // 不是第一次申请权限
                    val currentTimeMillis: Long = System.currentTimeMillis()
                    // If no refusal time has ever been stored, the default is now, so the
                    // difference is about 0 and the check below treats it as inside the 48-hour
                    // window. Example: a refusal stored 50 hours ago is 180,000,000 ms old, which
                    // exceeds 172,800,000, so the dialog reappears.
                    val time =
                        sharedPreferences.getLong(
                            "SP_KEY_Home_request_location_time",
                            System.currentTimeMillis(),
                        )

                    // 48小时内不再申请定位权限
                    if (currentTimeMillis - time < 48 * 60 * 60 * 1000) {
                        Logger.v(getLogTag(), "48小时内不能再次申请定位权限")
                        // 显示定位按钮
                        binding.llBottomAddress.setVisibility(View.VISIBLE)
                    } else {
                        // 弹出拒绝提示框申请定位授权
                        Logger.v(getLogTag(), "拒绝权限申请48小时后")
                        AppAgreeDialog3(mContext) { result ->
                            handleLocationRejectResult(sharedPreferences, result)
                        }.showPopupWindow()
                    }
                }
            }
        }
        // Dialogs are shown only on the false path; when both permissions are held, the method
        // just returns true.
        return ret
    }


    /**
     * Applies the initial hidden state first, so the bar styling runs before the views are wired.
     * The festival fetch and the hidden live-room entry depend only on the package name matching
     * GMH_JIANGXI.
     */
    override fun initView(view: View) {
        delegateHidden = this.isHidden
        if (mContext.packageName == GMH_COMPANY.GMH_JIANGXI.packageName) {
            binding.chinaFreeBuyFestivalView.fetchFestivals()
        }

        if (mContext.packageName == GMH_COMPANY.GMH_JIANGXI.packageName) {
            binding.ivEnterLiveRoom.hide()
        }
        setupViews(view)
    }

    /**
     * Registers the observers and gives BaseFragment the view model whose loading state it
     * follows.
     */
    override fun observeData(): LoadingViewModel {
        observeViewModel()
        return homeViewModel
    }

    /**
     * Lighter than onRefreshLoad: it reloads home data, lottery info and, when a location is
     * known, shops from page 1, but not the two store-top sections.
     */
    override fun refreshData() {
        super.refreshData()
        // 刷新
        homeViewModel.loadHomeData()
        homeViewModel.loadLotteryInfo()
        currentLocation?.let { location ->
            pageIndex = 1
            homeViewModel.loadShops(location, pageIndex)
        }
    }

    /**
     * Single entry point for getting a location fix. With both permissions and location services
     * on, it hides the address button and starts HomeTitle locating. With services off, it opens
     * system location settings; onActivityResult picks up the return. Without permissions, it
     * shows an explanation popup and asks through EasyPermissions, and onPermissionsGranted calls
     * this method again.
     */
    private fun requestLocationPermission() {
        val perms = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
        if (EasyPermissions.hasPermissions(
                mContext,
                *perms,
            )
        ) {
            // Ask user to enable location setting
            if (mContext.isLocationEnabled()) {
                binding.llBottomAddress.visibility = View.GONE
                binding.homeTitle.startLocation()
            } else {
                val intent = Intent(
                    Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                )
                // The result comes back under REQUEST_LOCATION_SETTINGS. onActivityResult checks
                // the location state again whatever resultCode says.
                startActivityForResult(intent, REQUEST_LOCATION_SETTINGS)
            }
        } else {
            // The explanation popup opens together with the system request, so the user sees why
            // location is needed while answering it.
            val d: DialogPermissionInstructions = DialogPermissionInstructions(
                mContext,
                "位置权限使用说明",
                "\"" + BaseApplication.appName + "\"想使用您的定位，用于帮助您进行后续推荐周边店铺或商品",
            )
            d.showPopupWindow()
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    this,
                    REQUEST_LOCATION_PERMISSION,
                    *perms,
                ).setRationale(
                    "\"" + BaseApplication.appName + "\"想使用您的定位，用于帮助您进行后续推荐周边店铺或商品"
                ).build(),
            )
        }
    }

    /**
     * Opens the scanner directly when the camera is granted. Otherwise it explains and requests
     * the camera permission, and onPermissionsGranted returns here to open the scanner.
     */
    private fun requestCameraPermission() {
        if (EasyPermissions.hasPermissions(
                mContext,
                Manifest.permission.CAMERA,
            )
        ) {
            // 跳转到扫描界面
            val intent = Intent(mContext, ScanCaptureActivity::class.java)
            // The scan result is handled in onActivityResult under REQUEST_SCAN.
            startActivityForResult(intent, REQUEST_SCAN)
        } else {
            val d: DialogPermissionInstructions = DialogPermissionInstructions(
                mContext,
                "相机权限使用说明",
                "\"" + BaseApplication.appName + "\"想使用您的相机，用于帮助您进行后续扫码服务",
            )
            d.showPopupWindow()
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    this,
                    REQUEST_CAMERA_PERMISSION,
                    Manifest.permission.CAMERA,
                ).setRationale(
                    "\"" + BaseApplication.appName + "\"想使用您的相机，用于帮助您进行后续扫码服务"
                ).build(),
            )
        }
    }

    /**
     * Calls the matching request method again rather than acting directly. Because
     * requestLocationPermission checks both location permissions, a grant of only one of them
     * makes it ask again.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            requestLocationPermission()
        }
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            requestCameraPermission()
        }
    }

    // 启动扫码
    private fun startCameraScan() {
        requestCameraPermission()
    }

    /**
     * Called only for shops with promoteGoods. Store type is still checked first: restaurants and
     * hotels open their store pages with a JSON string of storeId, sjBusinessMobile and
     * sjBusinessId. Any other type opens the detail page of the promoted goods.
     */
    private fun openShopPage(shop: OfflineShop) {

        if (shop.storeType == StoreType.RESTAURANT.type) {
            // 餐饮美食店铺
            ARouter.getInstance().build("/food/store_home_page_activity")
                .withString(
                    "jsonStr",
                    GsonBuilder().create().toJson(
                        JsonObject().also {
                            it.addProperty(
                                "storeId",
                                shop.id,
                            )
                            it.addProperty(
                                "sjBusinessMobile",
                                shop.sjBusinessMobile,
                            )
                            it.addProperty(
                                "sjBusinessId",
                                shop.sjBusinessId,
                            )
                        },
                    )
                )
                .navigation()
        } else if (shop.storeType == StoreType.HOTEL.type) {
            // 酒店住宿
            ARouter.getInstance().build("/hotel/hotel_home_page_activity")
                .withString(
                    "jsonStr",
                    GsonBuilder().create().toJson(
                        JsonObject().also {
                            it.addProperty(
                                "storeId",
                                shop.id,
                            )
                            it.addProperty(
                                "sjBusinessMobile",
                                shop.sjBusinessMobile,
                            )
                            it.addProperty(
                                "sjBusinessId",
                                shop.sjBusinessId,
                            )
                        },
                    ),
                )
                .navigation()
        } else {
            // promoteGoods is force-unwrapped; onItemClick calls this only after checking it is
            // non-null.
            ARouter.getInstance().build("/cart/goods_detail_activity")
                .withString("goodsId", shop.promoteGoods!!.id)
                .withString("businessMobile", shop.sjBusinessMobile)
                .withString("storeId", shop.id)
                .navigation()
        }
    }

    /**
     * Page of the shop list most recently requested. Every new location or refresh sets it to 1,
     * and onLoadMore increments it before asking for the next page.
     */
    private var pageIndex = 1

    /**
     * Pre-increment: with pageIndex at 2, page 3 is requested and pageIndex becomes 3 before the
     * response arrives. With no location, neither the request nor the increment happens.
     */
    override fun onLoadMore() {
        currentLocation?.let { location ->
            homeViewModel.loadShops(location, ++pageIndex)
        }
    }

    /**
     * Assigned in setupViews and replaced by the homeDataLive observer when more than five tiles
     * arrive.
     */
    private lateinit var mLayoutManager: PagerGridLayoutManager

    /**
     * Keeps the line indicator under the category pager in step with the page being shown.
     */
    override fun onPagerIndexSelected(prePagerIndex: Int, currentPagerIndex: Int) {
        binding.linePageIndicator.setSelectIndex(currentPagerIndex)
    }

    /**
     * Called when the page count changes, for example when the two-row manager replaces the
     * one-row one.
     */
    override fun onPagerCountChanged(pagerCount: Int) {
        binding.linePageIndicator.setTotalPage(pagerCount)
    }

    /**
     * One listener for the five header views, throttled to one handled click per 500 ms.
     * Logged-out users get the login broadcast; logged-in users are routed by view id.
     */
    private val btnClick = object : View.OnClickListener {
        private var lastClickTime: Long = 0
        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            // Example: with a click handled at t and lastClickTime updated then, a click at t+300
            // ms is dropped and one at t+600 ms is handled. The first click always passes, since
            // lastClickTime starts at 0.
            if (currentTimeMillis - lastClickTime > 500) {
                // 点击间隔大于 500 毫秒才处理
                if (UserSession.getInstance().user == null) {
                    v?.let {
                        it.context?.run {
                            sendBroadcast(
                                Intent("com.welvavan.app.login_GO_only"),
                            )
                        }
                    }
                } else {
                    v?.let {
                        when (it.id) {
                            R.id.view_001 -> {
                                ToastUtils.show(mContext.getString(com.welvavan.universal.R.string.coming_soon))
                            }

                            R.id.view_002 -> {
                                ToastUtils.show(mContext.getString(com.welvavan.universal.R.string.coming_soon))
                            }

                            R.id.view_003 -> {
                                ToastUtils.show(mContext.getString(com.welvavan.universal.R.string.coming_soon))
                            }

                            R.id.iv_star_auditions -> {
                                // 明星选拔赛
                                ARouter.getInstance().build("/main/star_auditions_home_activity").navigation()
                            }

                            R.id.iv_enter_live_room -> {
                                // 进直播间
                                ARouter.getInstance().build("/live/room_list_activity").navigation()
                            }
                        }
                    }
                }
                // Set only after a handled click, so clicks dropped by the throttle do not move
                // the window.
                lastClickTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * Shows a toast for the matching request code. If any of the denied permissions is permanently
     * denied, the system dialog can no longer appear, so the app settings screen opens instead.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            ToastUtils.show(getString(R.string.permission_location))
        }
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            ToastUtils.show(getString(R.string.permission_camera))
        }
        Logger.d(getLogTag(), "perms--->$perms")
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // 被永久拒绝后打开应用设置
            mContext.openAppSettings()
        }
    }

    /**
     * When no user is logged in, sends the login broadcast instead of acting on the banner.
     */
    override fun OnBannerClick(data: CenterBanner?, position: Int) {
        val userSession = UserSession.getInstance()
        if (userSession.user != null) {
            when (data?.adType) {
                else -> {}
            }
        } else {
            requireActivity().sendBroadcast(
                Intent("com.welvavan.app.login_GO_only"),
            )
        }
    }

    /**
     * Created in setupViews and filled by the offlineShops observer; onItemClick reads shops from
     * it by position.
     */
    private lateinit var goodsAdapter: OfflineShopAdapter
    /**
     * Needs a logged-in user. Shops with promoteGoods go through openShopPage. Others are routed
     * by store type: restaurants open the food store page with a JSON extra, and every other type
     * opens the main store page with separate string extras. A hotel without promoteGoods
     * therefore opens the main store page.
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        if (UserSession.getInstance().user != null) {
            val shop = goodsAdapter.getItem(position)
            if (shop.promoteGoods != null) {
                openShopPage(shop)
            } else {
                if (shop.storeType == StoreType.RESTAURANT.type) {
                    // 餐饮美食店铺
                    ARouter.getInstance().build("/food/store_home_page_activity")
                        .withString(
                            "jsonStr",
                            GsonBuilder().create().toJson(
                                JsonObject().also {
                                    it.addProperty(
                                        "storeId",
                                        shop.id,
                                    )
                                    it.addProperty(
                                        "sjBusinessMobile",
                                        shop.sjBusinessMobile,
                                    )
                                    it.addProperty(
                                        "sjBusinessId",
                                        shop.sjBusinessId,
                                    )
                                },
                            )
                        )
                        .navigation()
                } else {
                    ARouter.getInstance()
                        .build("/main/store_home_page_activity")
                        .withString(
                            "storeId",
                            shop.id,
                        )
                        .withString(
                            "sjBusinessId",
                            shop.sjBusinessId,
                        )
                        .withString(
                            "sjBusinessMobile",
                            shop.sjBusinessMobile,
                        )
                        .navigation()
                }
            }
        } else {
            requireActivity().sendBroadcast(
                Intent("com.welvavan.app.login_GO_only"),
            )
        }
    }

    /**
     * Registers with EventBus here, and onDestroy unregisters it. The initial network state is
     * false when there is no active network, when its capabilities are null, or when it lacks
     * internet capability.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        EventBus.getDefault().register(this)

        val connectivityManager =
            mContext.getSystemService(
                Context.CONNECTIVITY_SERVICE,
            ) as ConnectivityManager
        networkAvailable = connectivityManager.activeNetwork?.let { net ->
            val nc = connectivityManager.getNetworkCapabilities(net)
            nc?.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_INTERNET,
            ) == true
        } == true
    }

    /**
     * The binding is created here and kept until onDestroy clears it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentHomeBinding.inflate(
            inflater,
            container,
            false,
        )
        return binding.root
    }

    /**
     * Unregisters from EventBus and releases the binding. Any later binding access would throw.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        _binding = null
    }

    /**
     * Forwards the hidden state to delegateHidden, whose observer reapplies the bar styling when
     * the fragment shows again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        this.delegateHidden = hidden
    }

    /**
     * A scan result is used only with RESULT_OK and a non-empty result string; it is posted as a
     * MessageEvent for other subscribers to handle.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SCAN) {
                // 扫码结果回调
                val result = data?.getStringExtra("result")
                if (result?.isNotEmpty() == true) {
                    EventBus.getDefault()
                        .post(
                            MessageEvent(
                                "home_handle_camera_scan_result",
                                result,
                            ),
                        )
                }
            }
        }

        // Checked whatever resultCode is. If location is now on, the address button is hidden and
        // its click handler runs programmatically, which restarts the consent and permission flow
        // through onLocationButtonClick.
        if (requestCode == REQUEST_LOCATION_SETTINGS) {
            if (mContext.isLocationEnabled()) {
                binding.llBottomAddress.hide()
                binding.llBottomAddress.performClick()
            }
        }
    }

    /**
     * Runs on the main thread because it touches views. A NET_CHANGE message carrying true while
     * networkAvailable is false reruns initData and the two store-top loads. A reLocation message
     * restarts locating in the title and in every BaseActivity that AppManager lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: MessageEvent) {
        if (
            message.getCode() == "com.welvavan.app.NET_CHANGE" &&
            message.getMsg() is Boolean
        ) {
            val netChange = message.getMsg() as Boolean
            // 网络状态发生变化
            if (
                netChange &&
                networkAvailable.not()
            ) {
                // 从无网络到有网络
                networkAvailable = true
                // 重新获取数据
                Logger.i(getLogTag(), "第一次无网络，用户开启网络了。重新请求数据")
                // initData reloads home data and lottery info and checks location again; the two
                // store-top loads it lacks are added next.
                initData()
                homeViewModel.loadOnlineStoreTop()
                homeViewModel.loadOfflineStoreTop()
            }
        } else if (message.getCode() == "com.welvavan.android.home.reLocation") {
            binding.homeTitle.startLocation()

            // Each BaseActivity in AppManager's list gets startLocation; other activities are
            // skipped.
            val activities = AppManager.getInstance().allActivities
            for (activity in activities) {
                if (activity is BaseActivity) {
                    Logger.d(getLogTag(), "${activity.javaClass.simpleName}《-----》执行startLocation()")
                    activity.startLocation()
                }
            }
        }
    }

    /**
     * Hands the raw result to EasyPermissions, which calls onPermissionsGranted and
     * onPermissionsDenied on this fragment.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
        )

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this,
        )
    }

    /**
     * Loads each banner's thumb into the holder's image with 12-pixel rounded corners. A null
     * banner passes a null model to Glide.
     */
    private class HomeBannerAdapter : BannerImageAdapter<CenterBanner>(null) {
        override fun onBindView(
            holder: BannerImageHolder,
            data: CenterBanner?,
            position: Int,
            size: Int,
        ) {
            Glide.with(holder.itemView)
                .load(data?.thumb)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(12)))
                .into(holder.imageView)
        }
    }

    /**
     * Request codes keep each result path apart: onActivityResult handles REQUEST_SCAN and
     * REQUEST_LOCATION_SETTINGS, and the permission callbacks handle the two permission codes.
     */
    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val REQUEST_SCAN = 1065461
        private const val REQUEST_CAMERA_PERMISSION = 1853821
        private const val REQUEST_LOCATION_PERMISSION = 1965642
        private const val REQUEST_LOCATION_SETTINGS = 1546643
        /**
         * Only nav tiles whose name matches one of these entries are shown; onNavItemClick routes
         * the same two names.
         */
        private val CATEGORY_NAMES = arrayOf("酒店住宿", "餐饮美食")


        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment HomeFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): HomeFragment {
            // Stores both parameters in the arguments bundle, which onCreate reads back into
            // param1 and param2.
            val fragment = HomeFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }
}
