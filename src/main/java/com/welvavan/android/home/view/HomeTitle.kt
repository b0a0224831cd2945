/*
 * Drives the home title bar. Taps on the super-code image, the scan image and the address text go
 * to the host's OnLocationListener, and the hot-word text opens the search screen. startLocation
 * builds one AMap client on first use and asks it for a single high-accuracy fix; the client is
 * kept for later calls until detach destroys it. A stored choice with a poi takes the place of the
 * fix. Otherwise a good fix shows its area name and is reverse-geocoded, and the listener hears
 * either the coordinates with an address or a failure.
 */
package com.welvavan.android.home.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.log.Logger
import app.util2.getLayoutInflater
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps2d.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.ServiceSettings
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.welvavan.android.home.databinding.ViewHomeTitleBinding
import com.welvavan.common.entity.NationwideArea
import com.google.gson.Gson
import preference.Preference
import user.LocationUserViewModel
import com.welvavan.base.vita.VitaOwner
import com.welvavan.base.vita.vita

/**
 * The home page's title bar: current address (tap to choose a city), the hot-word search box, the
 * super-code and scan buttons. startLocation locates once with AMap and reverse-geocodes the fix;
 * the listener hears the result.
 */
class HomeTitle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    interface OnLocationListener {
        fun onLocation(location: LatLng, poi: RegeocodeAddress)
        fun onScan()
        fun onLocationFailed()
        fun onSuperCode()
        fun onChooseLocation()
    }

    private val binding = ViewHomeTitleBinding.inflate(context.getLayoutInflater(), this, true)
    /**
     * Null until setLocationListener is called. Every callback uses a safe call, so events raised
     * before then are dropped.
     */
    private var listener: OnLocationListener? = null
    private var locationClient: AMapLocationClient? = null

    init {
        binding.cmanImage.setOnClickListener { listener?.onSuperCode() }
        binding.scanImage.setOnClickListener { listener?.onScan() }
        binding.addressText.setOnClickListener { listener?.onChooseLocation() }
        binding.hotWordText.setOnClickListener {
            ARouter.getInstance().build("/home/search_activity").navigation()
        }
    }

    fun setLocationListener(listener: OnLocationListener) {
        this.listener = listener
    }

    /** Shows the area the user chose instead of the located one. */
    fun setArea(area: NationwideArea) {
        binding.addressText.text = area.name
    }

    /**
     * Holds a NationwideArea as JSON text; the empty default means no choice.
     */
    private val userChoiceArea by Preference("sp_user_choice_address", "")

    fun startLocation() {
        // Reuses a client kept from an earlier call. Only the first call, or the first call after
        // detach, records privacy consent and builds a new client.
        val client = locationClient ?: try {
            AMapLocationClient.updatePrivacyShow(context, true, true)
            AMapLocationClient.updatePrivacyAgree(context, true)
            ServiceSettings.updatePrivacyShow(context, true, true)
            ServiceSettings.updatePrivacyAgree(context, true)
            AMapLocationClient(context.applicationContext).also { client ->
                client.setLocationOption(AMapLocationClientOption().apply {
                    locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                    // Once mode gives each startLocation call a single callback rather than a
                    // stream of fixes.
                    isOnceLocation = true
                })
                client.setLocationListener { location ->
                    // The area the user chose (ChoiceLocationActivity stores it) stands for the fix, as in
                    // BaseActivity.startLocation; the home tab hears it through LocationUserViewModel.
                    val chosen = userChoiceArea.takeIf { it.isNotEmpty() }?.let { Gson().fromJson(it, NationwideArea::class.java) }
                    // When the chosen area has a poi, this branch touches neither the address text
                    // nor the listener.
                    if (chosen?.poi != null) {
                        vita.with(VitaOwner.None).getViewModel<LocationUserViewModel>().setLocation(chosen)
                    } else if (location != null && location.errorCode == 0) {
                        val latLng = LatLng(location.latitude, location.longitude)
                        // Shows the area-of-interest name and falls back to the district when that
                        // name is null or empty.
                        binding.addressText.text = location.aoiName.takeUnless { it.isNullOrEmpty() } ?: location.district
                        reverseGeocode(latLng)
                    } else {
                        Logger.d("HomeTitle", "定位失败：${location?.errorCode} ${location?.errorInfo}")
                        listener?.onLocationFailed()
                    }
                }
                locationClient = client
            }
        } catch (e: Exception) {
            Logger.d("HomeTitle", "定位失败：${e.message}")
            listener?.onLocationFailed()
            return
        }
        client.startLocation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the field after destroying the client makes a later startLocation build a fresh
        // one.
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationClient = null
    }

    private fun reverseGeocode(latLng: LatLng) {
        try {
            val search = GeocodeSearch(context)
            search.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                override fun onRegeocodeSearched(result: RegeocodeResult?, code: Int) {
                    // The result code is not checked: a null result becomes an empty address, and
                    // the listener is still called.
                    val address = result?.regeocodeAddress ?: RegeocodeAddress()
                    // Overwrites the aoi or district text shown earlier only when the geocoder
                    // returns a non-empty district.
                    address.district?.takeIf { it.isNotEmpty() }?.let { binding.addressText.text = it }
                    listener?.onLocation(latLng, address)
                }

                override fun onGeocodeSearched(result: GeocodeResult?, code: Int) {}
            })
            search.getFromLocationAsyn(
                RegeocodeQuery(LatLonPoint(latLng.latitude, latLng.longitude), 200f, GeocodeSearch.AMAP)
            )
        } catch (e: Exception) {
            // If the search cannot be built or started, the listener still gets the coordinates,
            // with an empty address.
            listener?.onLocation(latLng, RegeocodeAddress())
        }
    }
}
