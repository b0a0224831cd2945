/*
 * Runs the app's launch screen and decides when to open MainActivity and what launch data to hand
 * it. On first run an agreement dialog must be accepted before anything starts; after that,
 * privacy consent goes to the map SDKs, push is initialised and the launch URI is inspected. When
 * online and the "gexing" preference allows it, a splash ad is requested with a 2 s timeout, and
 * the answer opens a video or picture splash for a result. Otherwise the app waits a short delay.
 * Launches go through launchMainAfterDelay, which reads the pushExtraBundle and routePath fields
 * set on the earlier steps.
 */
package com.welvavan.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import cn.jpush.android.api.JPushInterface

import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocationClient
import com.amap.api.services.core.ServiceSettings
import com.welvavan.android.activity.SplashPictureActivity
import com.welvavan.android.entity.SplashAdvertising
import com.welvavan.android.home.widget.AppAgreeDialog1
import com.welvavan.android.view_model.MainActivityViewModel
import com.welvavan.common.base.BaseActivity

import app.base.LoadingViewModel
import app.log.LogConfig
import app.log.Logger
import preference.Preference

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WelcomeActivity : BaseActivity(false, true) {
    //拿到MainActivityViewModel（用于拿到请求app开屏广告的数据）
    private val mainViewModel: MainActivityViewModel by viewModels()
    /**
     * Bound to the main looper so the timeout runnable runs on the UI thread; showSplashAd posts
     * it and the ad observer removes it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Timeout fallback: if no ad answer has cancelled it within 2 s, MainActivity opens
     * immediately.
     */
    private val launchRunnable = Runnable {
        launchMainAfterDelay(0)
    }

    /**
     * Passes privacy consent to the AMap location and search SDKs; it is reached only through
     * startAppFlow, after consent.
     */
    private fun updatePrivacyAgreement() {
        AMapLocationClient.updatePrivacyAgree(applicationContext, true)
        AMapLocationClient.updatePrivacyShow(applicationContext, true, true)
        ServiceSettings.updatePrivacyAgree(applicationContext, true)
        ServiceSettings.updatePrivacyShow(applicationContext, true, true)
    }

    /**
     * 初始化极光推送
     */
    private fun initJPush() {
        JPushInterface.setDebugMode(false)
        JPushInterface.init(application)
    }

    /**
     * 以sharedpre方式保存第一次是否弹过同意协议的弹窗
     */
    private var isFirstShowAgreeDialog1 by Preference(
        "SP_KEY_SHOW_FIRST_APP_AGREE_DIALOG_1",
        true
    )

    /**
     * Logs each part of the launching URI. A "goumianhui" scheme or an appId query parameter keeps
     * the whole URI string in pushExtraBundle for MainActivity; other URIs are only logged.
     */
    private fun logIntentUri() {
        intent.data?.let {
            Logger.log(TAG, "url: $it")
            Logger.log(TAG, "scheme: ${it.scheme}")
            Logger.log(TAG, "host: ${it.host}")
            Logger.log(TAG, "port: ${it.port}")
            Logger.log(TAG, "path: ${it.path}")
            it.pathSegments.forEach { pathSegment ->
                Logger.log(TAG, "pathSegment：$pathSegment")
            }
            Logger.log(TAG, "query: ${it.query}")
            if (it.scheme == "goumianhui" || it.getQueryParameter("appId") != null) {
                pushExtraBundle = Bundle().apply {
                    putString(
                        "uriStr",
                        it.toString()
                    )
                }
            }
        }
    }

    /**
     * Preference-backed flag with a default of true; startAppFlow sets it to false on the first
     * run that gets there.
     */
    private var mIsAppFirstStart: Boolean by Preference("sp_app_first_start", true)

    //判断是否可以请求开屏广告
    private var mGeXingOpen: Boolean by Preference("gexing", true)

    private fun startAppFlow() {
        // Privacy consent is passed to the location and search SDKs before push init and any other
        // startup work.
        updatePrivacyAgreement()
        initJPush()
        logIntentUri()

        //记录app已不是第一次启动
        if (mIsAppFirstStart) {
            mIsAppFirstStart = false
        }

        // A network counts as connected only if the active one reports internet capability; no
        // active network means offline.
        val connectivityManager =
            mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities =
            connectivityManager.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
        //判断是否连接了网络，如果没有连接网络，则不请求开屏广告数据
        val isNetWorking =
            networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

        //是否满足请求开屏广告的条件
        val isRequestSplashAd =
            isNetWorking && mGeXingOpen

        // Example: online with gexing true fetches the ad; offline, or gexing false, waits 500 ms
        // and opens MainActivity.
        if (isRequestSplashAd) {
            showSplashAd()
        } else {
            launchMainAfterDelay(splashDelay)
        }
    }

    /**
     * Declared below its first use but set at construction, so it is already 500 when startAppFlow
     * reads it.
     */
    private var splashDelay = 500L

    //显示开屏广告的方法
    private fun showSplashAd() {
        // The timeout is posted before the request, so a failed or lost request still ends in
        // MainActivity after 2000 ms.
        mainHandler.postDelayed(launchRunnable, 2 * 1000)

        mainViewModel.getAppAdvertising()
    }

    /**
     * Reading this property registers a new ad observer each time and returns the view model as
     * the loading provider. On each answer the observer cancels the pending timeout first.
     */
    override val loadingProvider: LoadingViewModel? get() {
        mainViewModel.appAdvertisingLiveData.observe(this) { advertising: SplashAdvertising ->
            mainHandler.removeCallbacks(launchRunnable)
            val thumb = advertising.thumb
            if (advertising.id == "-1" || thumb.isNullOrEmpty()) {//广告id为-1，表示这个广告不显示
                // The answer's own time counts toward splashDelay: a delayTime of 200 waits 300 ms
                // more, one of 800 none.
                launchMainAfterDelay(maxOf(0L, splashDelay - advertising.delayTime))
            } else {
                // Ad types 100 and 101 open a splash screen for a result and leave MainActivity to
                // onActivityResult; any other type launches it at once.
                when (advertising.adType) {
                    100 -> {
                        ARouter.getInstance()
                            .build("/video/video_splash_activity")
                            .withString("video_url", advertising.thumb)
                            .navigation(
                                this,
                                REQUEST_VIDEO_SPLASH
                            )
                    }

                    101 -> {
                        startActivityForResult(
                            Intent(mContext, SplashPictureActivity::class.java).putExtra(
                                "url", advertising.thumb
                            ), REQUEST_SPLASH_PICTURE
                        )
                    }

                    else -> {
                        launchMainAfterDelay()
                    }
                }
            }
        }
        return mainViewModel
    }

    /**
     * Filled only by logIntentUri and forwarded to MainActivity as "app_open_push_extra_bundle".
     */
    private var pushExtraBundle: Bundle? = null
    /**
     * Set only when the video splash returns result 1; an empty or null value is not forwarded.
     */
    private var routePath: String? = null

    /**
     * The coroutine runs in lifecycleScope, so it is cancelled if the activity is destroyed during
     * the delay. The default of 0 launches without waiting.
     */
    private fun launchMainAfterDelay(delayTime: Long = 0L) {
        lifecycleScope.launch {
            delay(delayTime)
            //接收打开app
            Intent(this@WelcomeActivity, MainActivity::class.java).apply {
                pushExtraBundle?.let {
                    Log.e(
                        TAG,
                        "启动app的Intent中带有额外的参数，表明app是从外部浏览器"
                    )
                    Log.e(TAG, it.toString())
                    putExtra("app_open_push_extra_bundle", it)
                }

                if (!routePath.isNullOrEmpty()) {
                    putExtra("app_open_aroute_path", routePath)
                }

                // Copies the notification payload from the launching intent as a string under the
                // same key.
                if (intent.hasExtra("notification_extras")) {
                    Log.e(
                        TAG,
                        "启动app的Intent中带有额外的参数，表明app是从通知栏点击通知来的"
                    )
                    putExtra("notification_extras", intent.getStringExtra("notification_extras"))
                }
                startActivity(this)
            }
            // Finishing after startActivity removes the welcome screen from the back stack.
            this@WelcomeActivity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogConfig.getInstance().setLevel(2)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_welcome)

        // The flow starts only when the dialog callback gets true; on false nothing more happens
        // here. The dialog receives the same preference key that this flag reads.
        if (isFirstShowAgreeDialog1) {
            AppAgreeDialog1(this, "SP_KEY_SHOW_FIRST_APP_AGREE_DIALOG_1") {
                if (it) {
                    startAppFlow()
                }
            }.showPopupWindow()
        } else {
            startAppFlow()
        }
    }

    /**
     * Any result other than RESULT_OK still opens MainActivity without a route; an unknown request
     * code with RESULT_OK opens nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_VIDEO_SPLASH -> {
                    data?.let {
                        //url有跳转结果
                        if (it.hasExtra("result") && it.getIntExtra("result", -1) == 1) {
                            routePath = "/ticket/ticket_home_activity"
                            launchMainAfterDelay()
                        } else {
                            launchMainAfterDelay()
                        }
                    } ?: launchMainAfterDelay()
                }

                REQUEST_SPLASH_PICTURE -> {
                    launchMainAfterDelay()
                }
            }
        } else {
            launchMainAfterDelay()
        }
    }

    companion object {
        /**
         * Same numbers as the adType values 100 and 101 that start each splash.
         */
        private const val REQUEST_VIDEO_SPLASH = 100
        private const val REQUEST_SPLASH_PICTURE = 101
        private const val TAG = "WelcomeActivity"
    }
}
