package support

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Handler
import android.os.Looper
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the POI keyword search of AMap's search SDK (com.amap.api.services.poisearch.PoiSearchV2): the served
 * SDK asks AMap's web service, which cannot be had here. This one answers a search for a place's name with one POI of
 * that name, placed where the device's own geocoder (ShadowGeocodeSearch.geocoder) finds the name, else at the query's
 * centre; with neither it finds nothing. The answer comes on the main looper.
 */
@Implements(className = "com.amap.api.services.poisearch.PoiSearchV2")
class ShadowPoiSearchV2 {
    private lateinit var query: PoiSearchV2.Query
    private var listener: PoiSearchV2.OnPoiSearchListener? = null

    @Implementation
    protected fun __constructor__(context: Context, query: PoiSearchV2.Query) {
        this.query = query
    }

    @Implementation
    protected fun setOnPoiSearchListener(listener: PoiSearchV2.OnPoiSearchListener?) {
        this.listener = listener
    }

    @Implementation
    protected fun searchPOIAsyn() {
        ShadowGeocodeSearch.geocoder().getFromLocationName(query.queryString, 1, object : Geocoder.GeocodeListener {
            override fun onGeocode(addresses: MutableList<Address>) = answer(addresses.firstOrNull { it.hasLatitude() && it.hasLongitude() })
            override fun onError(message: String?) = answer(null)
        })
    }

    private fun answer(found: Address?) {
        val point = found?.let { LatLonPoint(it.latitude, it.longitude) } ?: query.location
        val pois = ArrayList<PoiItemV2>()
        if (point != null) pois.add(PoiItemV2("", point, query.queryString, "").apply {
            cityName = found?.locality
            adName = found?.subLocality
        })
        val result = PoiResultV2.createPagedResult(query, null, pois.size, pois)
        Handler(Looper.getMainLooper()).post { listener?.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS) }
    }
}
