/*
 * A base Application whose onCreate sets up, in order: logging, process helpers, routing, MMKV
 * storage, toasts, the activity manager, LoadSir page states and crash capture. The companion
 * object holds static handles that the rest of the app reads. sApplication and appName are filled
 * in onCreate, so anything that reads them, including BaseConstant's ID getters, must run after
 * it. isDebug must be set before onCreate runs, because onCreate reads it only once.
 */
package com.welvavan.base

import android.app.Application
import android.content.IntentFilter
import com.welvavan.base.entity.AppDynamicConfig
import com.hjq.toast.Toaster
import com.kingja.loadsir.core.LoadSir
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.android.RouteTable
import helper.ProcessHelper
import loadsir.EmptyCallback
import loadsir.ErrorCallback
import loadsir.LoadingCallback
import loadsir.LoadingNetEmptyCallback
import app.log.AppManager
import app.log.CrashHandler
import app.log.Logger

open class BaseApplication : Application() {

    companion object {

        @JvmStatic
        var appConfig: AppDynamicConfig? = null

        @JvmStatic
        var appName = ""

        /**
         * Reading this before registerWxApi has run throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var iwxapi: IWXAPI
            private set

        @JvmStatic
        lateinit var sApplication: Application
            private set

        @JvmStatic
        var isDebug = false
    }

    /**
     * Call this only after onCreate, because WE_CHAT_APP_ID reads sApplication. The receiver
     * registers the app ID again whenever WeChat sends its refresh broadcast.
     */
    fun registerWxApi() {
        iwxapi = WXAPIFactory.createWXAPI(this, BaseConstant.WE_CHAT_APP_ID, true)
        val mIWXAPI = iwxapi
        mIWXAPI.registerApp(BaseConstant.WE_CHAT_APP_ID)
        registerReceiver(WxRegisterReceiver(mIWXAPI), IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

    override fun onCreate() {
        super.onCreate()

        // This is assigned before any other setup step, so that the later steps and the
        // BaseConstant getters can read the package name.
        sApplication = this

        appName = resources.getString(R.string.app_name)

        Logger.setDebug(isDebug)
        ProcessHelper.init(this)
        // ARouter applies openLog and openDebug only when they are called before ARouter.init.
        if (isDebug) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(this)
        RouteTable.register()

        MMKV.initialize(this)

        Toaster.init(this)

        AppManager.init(this)

        // LoadingCallback is the default, so a page registered with LoadSir starts in its loading
        // state.
        LoadSir.beginBuilder()
            .addCallback(EmptyCallback())
            .addCallback(ErrorCallback())
            .addCallback(LoadingCallback())
            .addCallback(LoadingNetEmptyCallback())
            .setDefaultCallback(LoadingCallback::class.java)
            .commit()

        // A null externalCacheDir falls back to the internal cache directory.
        CrashHandler.init(this, "${(externalCacheDir ?: cacheDir).path}/Crash/", CrashLogger())
    }


}
