/*
 * Hosts the app's main screen: a bottom navigation bar whose selections swap one of five tab
 * fragments into the content container through switchFragment, with currentFragment tracking what
 * is shown. onCreate registers for EventBus events and foreground broadcasts, asks the view model
 * for version and dynamic config data, reuses or creates the tab fragments, and selects a tab. The
 * loadingProvider getter attaches the LiveData observers that turn those view model results into
 * user, config, permission and badge updates. Intent extras from pushes or routes are handled both
 * at creation and in onNewIntent, and onDestroy undoes the registrations made in onCreate.
 */
package com.welvavan.android

import user.LocationUserViewModel
import user.isLoggedIn
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.android.cart.CartViewPageFragment
import com.welvavan.android.clutter.ValueAddedConsumptionDialog
import com.welvavan.android.databinding.ActivityMainBinding
import com.welvavan.android.goods.OnlineMallFragment
import com.welvavan.android.home.HomeFragment
import com.welvavan.android.jpush.VoicePlayer
import com.welvavan.android.mine.MineFragment
import com.welvavan.android.video.VideoViewPageFragment
import com.welvavan.android.view_model.MainActivityViewModel
import com.welvavan.base.BaseApplication
import com.welvavan.base.entity.GMH_COMPANY
import com.welvavan.base.entity.MessageEvent
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import com.google.android.material.navigation.NavigationBarView
import com.google.gson.GsonBuilder
import com.hjq.toast.Toaster
import app.launch.AppServiceManager
import app.launch.AppStartDelayHelper
import app.launch.BrowserOpenHelper
import app.launch.CameraScanHelper
import app.launch.PaySuccessHandler
import app.launch.PushNotificationOpenHelper
import java.net.URISyntaxException
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlin.system.exitProcess
import app.base.LoadingViewModel
import app.log.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import preference.Preference
import pub.devrel.easypermissions.EasyPermissions
import receiver.AppForegroundReceiver
import app.util2.switchFragment
import com.welvavan.base.vita.VitaOwner
import com.welvavan.base.vita.vita
import update.AppUpdateUtil
import user2.UserSession

class MainActivity : BaseActivity(true), NavigationBarView.OnItemSelectedListener {
    private val binding by ViewBindingPropertyDelegate(this, ActivityMainBinding::inflate)
    /**
     * Exit on double back press: afterChange runs on every assignment and compares the new press
     * time with the previous one. With an initial value of 0, a first press at 10000 ms gives a
     * gap of 10000 and only shows the toast; a second press at 11500 ms gives a gap of 1500, under
     * 2000, so the process exits.
     */
    private val backPressedTimeDelegate =
        object : ObservableProperty<Long>(0L) {
            override fun afterChange(property: KProperty<*>, oldValue: Long, newValue: Long) {
                if (newValue - oldValue < 2000) {
                    exitProcess(0)
                } else {
                    Toaster.show(R.string.main_click_exit)
                }
            }
        }
    private var backPressedTime by backPressedTimeDelegate
    private var foregroundReceiver: AppForegroundReceiver? = null
    /**
     * Guards the receiver so it is registered once in onCreate and unregistered in onDestroy only
     * if that registration happened.
     */
    private var receiverRegistered = false
    private lateinit var homeFragment: HomeFragment
    private lateinit var onlineMallFragment: OnlineMallFragment
    private lateinit var cartFragment: CartViewPageFragment
    private lateinit var videoAllFragment: VideoViewPageFragment
    private lateinit var meFragment: MineFragment
    private var currentFragment: Fragment? = null

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Backed by Preference under the key "jPush_extras_data" with an empty default; reads and
     * writes of mJpushExtrasData go through this delegate.
     */
    private val jpushExtrasDelegate = Preference("jPush_extras_data", "")
    private var mJpushExtrasData by jpushExtrasDelegate

    val viewModel: MainActivityViewModel by viewModels()
    /**
     * Lazy, so the shared LocationUserViewModel is fetched only when the push code observer first
     * uses it.
     */
    private val sharedModel: LocationUserViewModel by lazy {
        vita.with(VitaOwner.None).getViewModel<LocationUserViewModel>()
    }

    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册EventBus监听
        EventBus.getDefault().register(this)
        // 检查版本更新
        viewModel.getVersionInfo()
        viewModel.getAppDynamicConfig()
        // 注册前后台切换广播
        if (receiverRegistered.not()) {
            foregroundReceiver = AppForegroundReceiver(this)
            val intentFilter = IntentFilter()
            // Every action that AppForegroundReceiver.actions() reports goes into one filter, so
            // one receiver instance hears all of them.
            AppForegroundReceiver.actions().forEach { action ->
                intentFilter.addAction(action)
            }
            ContextCompat.registerReceiver(this, foregroundReceiver, intentFilter, 4)
            receiverRegistered = true
        }
        // After recreation the fragment manager may already hold these fragments under their
        // class-name tags; reusing a found instance avoids adding a second copy, and a new
        // instance is built only when the lookup returns null.
        homeFragment = supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name) as HomeFragment? ?: HomeFragment.newInstance("", "")
        onlineMallFragment = supportFragmentManager.findFragmentByTag(OnlineMallFragment::class.java.name) as OnlineMallFragment? ?: OnlineMallFragment.newInstance("Home", "")
        videoAllFragment = supportFragmentManager.findFragmentByTag(VideoViewPageFragment::class.java.name) as VideoViewPageFragment? ?: VideoViewPageFragment.newInstance("")
        cartFragment = supportFragmentManager.findFragmentByTag(CartViewPageFragment::class.java.name) as CartViewPageFragment? ?: CartViewPageFragment.newInstance("")
        meFragment = supportFragmentManager.findFragmentByTag(MineFragment::class.java.name) as MineFragment? ?: MineFragment.newInstance("", "")
        // 该公司包没有直播，隐藏直播入口
        if (mContext.packageName == GMH_COMPANY.GMH_JIANGXI.packageName) {
            binding.navView.menu.findItem(R.id.navigation_live).isVisible = false
        }
        // The cart tab is always hidden here, even though its badge is still updated by the cart
        // count observer.
        binding.navView.menu.findItem(R.id.navigation_cart).isVisible = false
        binding.navView.setOnItemSelectedListener(this)
        binding.navView.run {
            // On restore, every fragment the manager brought back is hidden first, then home is
            // shown through switchFragment with currentFragment still null. The read selectId and
            // selectIndex values are only logged.
            if (savedInstanceState != null) {
                supportFragmentManager.fragments.let { fragments ->
                    if (fragments.isNotEmpty()) {
                        fragments.forEach {
                            supportFragmentManager.beginTransaction().hide(it).commit()
                        }
                    }
                }
                // 读取之前选中的位置
                val selectId = savedInstanceState.getInt(SELECT_ID_KEY)
                val selectIndex = savedInstanceState.getInt(SELECT_INDEX_KEY)
                Logger.logMessage("selectId==$selectId,selectIndex==$selectIndex")
                currentFragment = switchFragment(R.id.fcv_content, currentFragment, homeFragment)
            }
            // Runs after the listener was set, so selecting the item dispatches to
            // onNavigationItemSelected. A fresh start, or a bundle without the key, selects home.
            selectedItemId = savedInstanceState?.getInt(SELECT_ID_KEY, R.id.navigation_home) ?: R.id.navigation_home
        }
        // 延迟初始化服务
        handler.postDelayed(
            {
                initDeferredServices()
            },
            1000,
        )
        handleIntentExtras(intent)
    }

    /**
     * Each read of this getter attaches the four observers below to this activity's lifecycle,
     * then hands back the activity's view model as the loading provider.
     */
    override val loadingProvider: LoadingViewModel? get() {
        // 监听推荐码
        viewModel.pushCodeLiveData.observe(this) {
            val user = UserSession.getInstance().user
            // Without a session user the pushed invite data is dropped; otherwise the user is
            // updated, saved to the session, and pushed to the shared model.
            if (user != null) {
                user.inviteCode = it.inviteCode
                user.inviteQrcodeImg = it.inviteQrcodeImg
                UserSession.getInstance().saveUser(user)
                sharedModel.setUser(user)
            }
        }
        // 监听app版本
        viewModel.getAppProcessInfoLiveData().observe(this) {
            if (!this.isFinishing) {
                Logger.log(tag, GsonBuilder().create().toJson(it))
                // A true result from checkUpdate (a newer version) triggers the notification
                // permission request, only on API 33 and above, with request code 100.
                val digger = AppUpdateUtil.checkUpdate(it, false)
                // 如果有新版本，询问用户是否打开通知
                if (digger && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    EasyPermissions.requestPermissions(
                        this,
                        "应用升级需要通知提供更优质的服务",
                        100,
                        Manifest.permission.POST_NOTIFICATIONS,
                    )
                }
            }
        }
        // 获取动态配置信息
        viewModel.getAppDynamicConfigLiveData().observe(this) {
            BaseApplication.appConfig = it
            Logger.log(tag, "获取阿里云自己上传的动态配置信息:$it")
        }
        // 监听购物车商品数量
        viewModel.cartCountProductLiveData.observe(this) { code ->
            val badge = binding.navView.getOrCreateBadge(R.id.navigation_cart).apply {
                // Limits the badge's shown text to three characters; a count of 0 removes the
                // badge rather than showing zero.
                maxCharacterCount = 3
                backgroundColor = ContextCompat.getColor(mContext, com.welvavan.base.R.color.red)
            }
            if (code != 0) {
                badge.number = code
            } else {
                binding.navView.removeBadge(R.id.navigation_cart)
            }
        }
        return viewModel
    }

    override fun onResume() {
        super.onResume()
        // The cart count is refreshed on every resume, but only for a logged-in user; otherwise
        // any old badge is cleared.
        if (isLoggedIn()) {
            viewModel.getCartCountProduct()
        } else {
            // 不能在刚进APP或者toke过期的时候调（会进登陆页的坑）
            binding.navView.removeBadge(R.id.navigation_cart)
        }
    }

    override fun onBackPressed() {
        // super is not called, so back never finishes the activity normally; only the delegate's
        // double press path exits.
        backPressedTime = System.currentTimeMillis()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_home -> {
                currentFragment = switchFragment(
                    R.id.fcv_content,
                    currentFragment,
                    homeFragment,
                )
                // Each time home is selected, including the initial selection from onCreate, the
                // dialog is scheduled 300 ms later on the main handler.
                handler.postDelayed(
                    {
                        ValueAddedConsumptionDialog.show(this)
                    },
                    300,
                )
            }
            R.id.navigation_dashboard -> {
                currentFragment = switchFragment(
                    R.id.fcv_content,
                    currentFragment,
                    onlineMallFragment,
                )
            }
            R.id.navigation_live -> {
                // With no session user, the login broadcast is sent and false is returned, so the
                // live tab is not selected and the current fragment stays.
                UserSession.getInstance().user ?: run {
                    // 未登陆，去登陆代理页
                    sendBroadcast(android.content.Intent("com.welvavan.app.login_GO_only"))
                    return false
                }
                // 有登陆
                currentFragment = switchFragment(
                    R.id.fcv_content,
                    currentFragment,
                    videoAllFragment,
                )
            }
            R.id.navigation_cart -> {
                currentFragment = switchFragment(
                    R.id.fcv_content,
                    currentFragment,
                    cartFragment,
                )
            }
            R.id.navigation_mine -> {
                currentFragment = switchFragment(
                    R.id.fcv_content,
                    currentFragment,
                    meFragment,
                )
                if (BaseApplication.isDebug) {
                    UserSession.getInstance().user?.let { Logger.log(tag, "用户-》$it") }
                }
            }
        }
        // Any id not matched above still reports the item as selected without switching fragments.
        return true
    }

    @Synchronized
    fun onAppForeground() {
        Logger.log(tag, "appSwitchForeground-appSwitchForeground-appSwitchForeground")
    }

    private fun initDeferredServices() {
        AppServiceManager.start(mContext)
        AppStartDelayHelper.onAppStarted(this)
    }

    fun handleIntentExtras(intent: Intent?) {
        // The bundle extra, the route path and the notification extras are checked independently,
        // so one intent can trigger all three; a null intent triggers none.
        intent?.getBundleExtra(
            "app_open_push_extra_bundle",
        )?.let {
            /**
             * 处理APP消息打开事件
             */
            BrowserOpenHelper.handleExternalOpen(this, viewModel, it)
        }
        val route = intent?.getStringExtra("app_open_aroute_path")
        route?.let {
            ARouter.getInstance().build(it).navigation()
        }
        intent?.getStringExtra("notification_extras")?.let {
            Logger.log(tag, "消息处理：$it")
            // 处理通知消息
            PushNotificationOpenHelper.handleMessage(this, it)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntentExtras(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the selected item id is saved; onCreate reads it back to reselect that tab.
        outState.putInt(SELECT_ID_KEY, binding.navView.selectedItemId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Teardown mirrors onCreate: the receiver, EventBus subscription, pending handler
        // callbacks and started services are released here.
        if (receiverRegistered) {
            this@MainActivity.unregisterReceiver(foregroundReceiver)
            receiverRegistered = false
        }
        // 取消EventBus监听
        EventBus.getDefault().unregister(this)
        // 停止语音播放器
        VoicePlayer.getInstance(mContext).stop()
        // 停止handler的handleMessage响应
        handler.removeCallbacksAndMessages(null)
        AppServiceManager.stop()
        CameraScanHelper.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(URISyntaxException::class)
    public fun onMastEvent(event: MessageEvent) {
        Logger.log(tag, "我接受到消息了:${event.code}")
        if (event.code == "home_update_cart_number") {
        } else if (event.code == "home_switch_home") {
            // Tab switches requested by events are posted 200 ms later on the navigation view, and
            // setting selectedItemId goes through onNavigationItemSelected like a tap, including
            // the live tab's login check.
            binding.navView.postDelayed(
                { binding.navView.selectedItemId = R.id.navigation_home },
                200,
            )
        } else if (event.code == "home_switch_category") {
            binding.navView.postDelayed(
                { binding.navView.selectedItemId = R.id.navigation_dashboard },
                200,
            )
        } else if (event.code == "home_switch_cart") {
            binding.navView.postDelayed(
                { binding.navView.selectedItemId = R.id.navigation_cart },
                200,
            )
        } else if (event.code == "home_switch_mine") {
            binding.navView.postDelayed(
                { binding.navView.selectedItemId = R.id.navigation_mine },
                200,
            )
        } else if (event.code == "home_switch_video") {
            binding.navView.postDelayed(
                { binding.navView.selectedItemId = R.id.navigation_live },
                200,
            )
        } else if (event.code == "home_handle_camera_scan_result") {
            // The scan result is passed on as the string form of the event message.
            CameraScanHelper.handleScanResult(event.msg.toString())
        } else if (event.code == "com.welvavan.pay.event_pay_success") {
            PaySuccessHandler.handle(this, event)
        }
    }

    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores the selected navigation item id.
         */
        const val SELECT_ID_KEY = "navi_select_id"
        const val SELECT_INDEX_KEY = "navi_select_index"
    }
}
