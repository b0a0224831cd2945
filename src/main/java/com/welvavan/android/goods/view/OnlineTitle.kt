/*
 * Builds a title bar that pads itself below the status bar, opens the search route when the
 * hot-word text is tapped, and fills the address text with a district name. Tapping the address
 * starts a single high-accuracy AMap location fix. A successful fix feeds an asynchronous
 * reverse-geocode query, whose result is stored in regeocodeAddress and shown. Location errors are
 * only logged. The location client is created lazily on the first tap and reused afterwards.
 */
package com.welvavan.android.goods.view

import com.alibaba.android.arouter.launcher.ARouter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.welvavan.android.goods.R
import com.welvavan.android.goods.databinding.ViewOnlineTitleBinding

import app.log.Logger
import app.util2.getStatusBarHeight

/**
 * Desc: title
 */
class OnlineTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr),
    View.OnClickListener, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {

    private lateinit var binding: ViewOnlineTitleBinding

    private var locationClient: AMapLocationClient? = null
    private var locationOption: AMapLocationClientOption? = null
    var regeocodeAddress: RegeocodeAddress? = null

    init {
        binding = ViewOnlineTitleBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.view_online_title, this)
        )
        initView()
    }

    private fun initView() {
        // The top padding equals the status bar height, which keeps the content below the status
        // bar when the view is drawn behind it.
        binding.rlTop.setPadding(0, resources.getStatusBarHeight(), 0, 0)
        binding.tvAddress.setOnClickListener(this)
        binding.tvHotWord.setOnClickListener(this)
        binding.ibNotification.setOnClickListener(this)
    }

    private fun startLocation() {
        // The client and option are built only once; later taps reuse them and just call
        // startLocation again.
        if (locationClient == null) {
            locationClient = AMapLocationClient(context)
            locationOption = AMapLocationClientOption()
            locationClient!!.setLocationListener(this)
            locationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            // Once-location mode delivers one result per startLocation call, so each tap yields at
            // most one fix.
            locationOption!!.isOnceLocation = true
            locationClient!!.setLocationOption(locationOption)
        }
        locationClient!!.startLocation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refresh()
    }

    override fun onClick(v: View?) {
        // Ids not listed here, including the notification button's, fall through with no action.
        when (v?.id) {
            R.id.tv_address -> startLocation()
            R.id.tv_hot_word -> ARouter.getInstance().build("/home/search_activity").navigation()
        }
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // A null location is ignored.
        if (aMapLocation != null) {
            // An errorCode of 0 means success; any other code is logged together with its message,
            // and the address text stays unchanged.
            if (aMapLocation.errorCode == 0) {
                val searchLatLonPoint = LatLonPoint(aMapLocation.latitude, aMapLocation.longitude)
                // A new GeocodeSearch is built for each fix; the query searches within 200 metres
                // of the point in AMap coordinates.
                val geocodeSearch = GeocodeSearch(context)
                geocodeSearch.setOnGeocodeSearchListener(this)
                geocodeSearch.getFromLocationAsyn(
                    RegeocodeQuery(
                        searchLatLonPoint,
                        200f,
                        GeocodeSearch.AMAP
                    )
                )
            } else {
                Logger.error(
                    aMapLocation.javaClass.simpleName,
                    "location Error, ErrCode:" + aMapLocation.errorCode + ", errInfo:"
                        + aMapLocation.errorInfo
                )
            }
        }
    }

    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, rCode: Int) {
        // rCode is not checked, so any non-null result replaces regeocodeAddress and shows its
        // district.
        if (regeocodeResult != null) {
            regeocodeAddress = regeocodeResult.regeocodeAddress
            binding.tvAddress.text = regeocodeResult.regeocodeAddress.district
        }
    }

    /**
     * This view never requests forward geocoding, so this callback has nothing to handle.
     */
    override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {
    }

    /**
     * Runs on every attachment to a window and has an empty body.
     */
    fun refresh() {
    }
}
