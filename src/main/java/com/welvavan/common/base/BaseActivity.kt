/*
 * A base screen that sets up system bars, a loading dialog, a loading popup and a LoadSir state
 * layer, and runs one-shot AMap location behind a permission check. Subclasses supply
 * loadingProvider, and onCreate hands it show and hide lambdas that route into the dialog, the
 * popup and the state methods. The state methods do nothing until initLoadSir has registered a
 * view. startLocation goes through permission, then location services, then a lazily built client
 * whose listener calls onLocationSuccess or onLocationFailed. A granted permission re-enters
 * startLocation through the annotated method. The MainScope coroutines are cancelled in onDestroy.
 */
package com.welvavan.common.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import app.base.LoadingViewModel
import app.log.LogConfig
import app.log.Logger
import app.util2.isLocationEnabled
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps2d.model.LatLng
import com.welvavan.base.BaseApplication
import com.welvavan.base.R
import com.welvavan.base.widget.DialogPermissionInstructions
import com.welvavan.base.widget.LoadingPopupWindow
import com.welvavan.common.entity.NationwideArea
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import loadsir.EmptyCallback
import loadsir.ErrorCallback
import loadsir.LoadingCallback
import loadsir.LoadingNetEmptyCallback
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import preference.Preference
import dialog.LoadingDialog

/**
 * When fullScreen is true, onCreate forces initImmersionBar to false, so only the full-screen bar
 * setup runs.
 */
abstract class BaseActivity(
        var initImmersionBar: Boolean = true,
        var fullScreen: Boolean = false
) : AppCompatActivity(), CoroutineScope by MainScope() {

    /**
     * Assigned at the start of onCreate, so anything that reads it earlier throws.
     */
    lateinit var mContext: Context
    lateinit var mLoadingDialog: LoadingDialog
    lateinit var mLoadingPopupWindow: LoadingPopupWindow
    /**
     * Stays null until initLoadSir runs; while it is null the success, empty, error and network
     * state methods do nothing.
     */
    var loadService: LoadService<Any?>? = null
    /**
     * Only showSuccessState sets this to true and only initLoadSir resets it; showLoadError uses
     * it to choose between the error page and a toast.
     */
    var loadSucceeded = false
        private set
    var tag: String = this.javaClass.simpleName
    var isOpenedSuperPower: Boolean by Preference("sp_user_is_opened_super_power", false)
    /**
     * Kept so that the permission-granted path can repeat startLocation with the same callback.
     */
    private var locationServiceCallback: (() -> Unit)? = null
    /**
     * Built on the first call that reaches location and reused by later calls.
     */
    private var locationClient: AMapLocationClient? = null
    private var locationOption: AMapLocationClientOption? = null

    /**
     * EasyPermissions calls this once the request with this code is fully granted, so the code
     * must match the one passed in startLocation.
     */
    @AfterPermissionGranted(101439)
    private fun methodRequireLocationPermission() {
        Logger.info(tag, "methodRequireLocationPermission")
        startLocation(locationServiceCallback)
    }

    fun initLoadSir(view: View?) {
        loadSucceeded = false
        // Reload clicks go to onReloadData and return clicks go to onReturnClicked, which
        // subclasses can override.
        loadService = LoadSir.getDefault().register(view, object : Callback.OnReloadListener {
            override fun onReload(v: View?) {
                onReloadData()
            }

            override fun onReturn(v: View?) {
                onReturnClicked()
            }
        })
    }

    fun showSuccessState() {
        loadService?.let {
            loadSucceeded = true
            it.showSuccess()
        }
    }

    fun showEmptyState() {
        loadService?.showCallback(EmptyCallback::class.java)
    }

    /**
     * Before any successful load, a failure replaces the view with the error page; after one, the
     * content stays and the message is only toasted. Without a registered service, not even the
     * toast is shown.
     */
    fun showLoadError(message: String?) {
        loadService?.let {
            if (!loadSucceeded) {
                it.showCallback(ErrorCallback::class.java)
            } else {
                Toaster.show(message)
            }
        }
    }

    fun showNetworkState() {
        loadService?.let {
            // No active network, or one without NET_CAPABILITY_INTERNET, shows
            // LoadingNetEmptyCallback instead of the plain loading page.
            val connMgr = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connMgr.activeNetwork
            val networkCapabilities: NetworkCapabilities? = network?.let { net -> connMgr.getNetworkCapabilities(net) }
            if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
                it.showCallback(LoadingCallback::class.java)
            } else {
                it.showCallback(LoadingNetEmptyCallback::class.java)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        if (LogConfig.getInstance().appState == -1) {
            // 应用被系统后台杀了
            Logger.info("BaseActivity", "应用被系统后台杀了")
            // In debug builds the screen carries on without the restart.
            if (!BaseApplication.isDebug) {
                LogConfig.restartApp(this)
            }
        }
        mLoadingDialog = LoadingDialog(this)
        mLoadingPopupWindow = LoadingPopupWindow(this)
        if (fullScreen) {
            // Turned off so the standard bar block below does not override the transparent
            // full-screen setup.
            initImmersionBar = false
            ImmersionBar.with(this, false).apply {
                statusBarDarkFont(true)
                statusBarColor(android.R.color.transparent)
                navigationBarColor(android.R.color.white)
                navigationBarDarkIcon(true)
            }.init()
        }
        if (initImmersionBar) {
            // The status bar alpha is 0 and fitsSystemWindows is true, so content is laid out
            // below the bars.
            ImmersionBar.with(this, false)
                    .navigationBarColor(R.color.transparent)
                    .navigationBarDarkIcon(true)
                    .statusBarColor(getStatusBarColor())
                    .statusBarDarkFont(true)
                    .statusBarAlpha(0f)
                    .fitsSystemWindows(true)
                    .init()
        }
        // If the provider is null, none of the loaders is wired. The LoadSir trio maps loading to
        // showNetworkState, error with its message to showLoadError, and success to
        // showSuccessState.
        loadingProvider?.run {
            progressLoadingDialog(this@BaseActivity, {
                mLoadingDialog.showMessage(it)
            }, {
                mLoadingDialog.dismiss()
            })

            progressLoadingPopupWindow(this@BaseActivity, {
                mLoadingPopupWindow.show()
            }, {
                mLoadingPopupWindow.dismiss()
            })

            progressLoadingLoadSir(this@BaseActivity, {
                showNetworkState()
            }, {
                showLoadError(it)
            }, {
                showSuccessState()
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any location request still running so that the listener cannot fire after the
        // screen is gone.
        if(locationClient != null){
            locationClient!!.stopLocation()
        }
        mLoadingDialog.takeIf { it.isShowing }?.run {
            dismiss()
        }
        mLoadingPopupWindow.takeIf { it.isShowing }?.run {
            dismiss(false)
        }
        // Cancels the MainScope job, which ends every coroutine launched from this activity.
        coroutineContext.cancel()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding here is what lets EasyPermissions invoke the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    @ColorRes
    open fun getStatusBarColor(): Int {
        return R.color.colorPrimary
    }

    open fun onReloadData() {}

    open fun onReturnClicked() {
        finish()
    }

    fun startLocation(noOpenLocationServiceBlock: (() -> Unit)? = null) {
        locationServiceCallback = noOpenLocationServiceBlock
        val permissions = arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")

        if (EasyPermissions.hasPermissions(mContext, *permissions)) { //判断是否有定位权限
            // When location services are off, only the caller's block runs: no dialog is shown and
            // no location is requested.
            if (!mContext.isLocationEnabled()) { //判断手机是否打开了位置服务
                noOpenLocationServiceBlock?.invoke()
                return
            }
            // This dialog is dismissed by the location listener, whichever result comes back.
            mLoadingDialog.showMessage("定位中...")
            // The options and listener are set only when the client is first built; later calls
            // only restart it. Because setOnceLocation is true, each start yields a single result.
            if (locationClient == null) {
                locationClient = AMapLocationClient(mContext)
                //初始化定位参数
                locationOption = AMapLocationClientOption().apply {
                    // 设置定位模式为高精度模式
                    setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                    // 设置是否只定位一次
                    setOnceLocation(true)
                }
                //设置定位回调监听  定位结果的处理
                locationClient?.setLocationListener { mapLocation ->
                    mLoadingDialog.dismiss() //关闭加载dialog
                    // A null result closes the dialog but calls neither hook.
                    mapLocation?.let {
                        // An errorCode of 0 counts as success; any other code takes the failure
                        // branch.
                        if (it.errorCode == 0) {//定位成功
                            val authenticLatLng = LatLng(it.latitude, it.longitude) // 手机真实的经纬度
                            Logger.info(tag, "手机定位的经纬度：lat=${authenticLatLng.latitude},lng = ${authenticLatLng.longitude}") // 定位经纬度
                            // 用户选择的地址经纬度
                            val userChoiceAreaStr by Preference("sp_user_choice_address", "")
                            // An empty preference gives a null choiceLatLng. Otherwise the JSON is
                            // parsed as a NationwideArea, and a null poi also yields null.
                            val choiceLatLng = userChoiceAreaStr.takeIf { str -> str.isNotEmpty() }
                                    ?.let { userChoiceStr ->
                                        val gson = GsonBuilder().create()
                                        val areaInfo = gson.fromJson<NationwideArea>(
                                                userChoiceStr,
                                                object : TypeToken<NationwideArea>() {}.type
                                        )
                                        areaInfo.poi?.let { poi ->
                                            Logger.info(tag, "用户选择的经纬度：lat=${poi.latLonPoint.latitude},lng = ${poi.latLonPoint.longitude}") // 定位经纬度
                                            LatLng(poi.latLonPoint.latitude, poi.latLonPoint.longitude)
                                        }
                                    }
                            Logger.info(tag, "手机定位的信息：mapLocation=$mapLocation")//获取成功后的地址信息
                            onLocationSuccess(authenticLatLng, mapLocation, choiceLatLng)
                        } else {
                            // On failure the hook receives these fixed coordinates, not a measured
                            // position.
                            onLocationFailed(
                                    LatLng(
                                            29.576104,
                                            106.533919
                                    )
                            )
                            Logger.info(tag, "location Error, ErrCode:" + mapLocation.errorCode + ", errInfo:" + mapLocation.errorInfo)
                        }
                    }
                }
                // 设置定位参数
                locationClient?.setLocationOption(locationOption)
            }
            // Runs on every call that reaches this point, including after permission is granted.
            locationClient?.startLocation() // 启动定位
        } else {
            // 没有定位权限
            DialogPermissionInstructions(
                    mContext,
                    "位置权限使用说明",
                    "\"${BaseApplication.appName}\"想使用您的定位，用于帮助您进行后续推荐周边店铺或商品"
            ).showPopupWindow()
            // Uses the same code as the annotation above, so a grant routes back into
            // methodRequireLocationPermission. A denial leads to no further call here. The
            // instructions popup is shown alongside the system prompt.
            EasyPermissions.requestPermissions(
                    PermissionRequest.Builder(this, 101439, *permissions)
                            .setRationale("\"${BaseApplication.appName}\"想使用您的定位，用于帮助您进行后续推荐周边店铺或商品")
                            .build()
            )
        }
    }

    /**
     * Both location hooks are empty by default, so subclasses that skip overriding them ignore the
     * results.
     */
    open fun onLocationSuccess(authenticLatLng: LatLng, authenticLocation: AMapLocation, choiceLatLng: LatLng?) {
    }

    open fun onLocationFailed(authenticLatLng: LatLng) {
    }

    /**
     * Read once, during onCreate; a null value leaves the dialog, the popup and the LoadSir states
     * unwired.
     */
    abstract val loadingProvider: LoadingViewModel?
}
