package support

import android.content.Context
import android.location.Geocoder
import android.os.Handler
import android.os.Looper
import com.amap.api.services.core.AMapException
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.WeakHashMap

/**
 * Stand-in for the reverse geocoding of AMap's search SDK (com.amap.api.services.geocoder.GeocodeSearch): the served
 * SDK asks AMap's web service, which cannot be had here. This one asks the device's own geocoder ([geocoder], an
 * android.location.Geocoder whose answers tests and the run host set with ShadowGeocoder.setFromLocation) for the
 * point's address, and answers on the main looper with its province, city, district and first address line, or with
 * no result and an error code when the device knows no address there.
 */
@Implements(className = "com.amap.api.services.geocoder.GeocodeSearch")
class ShadowGeocodeSearch {
    private var listener: GeocodeSearch.OnGeocodeSearchListener? = null

    @Implementation
    protected fun __constructor__(context: Context) {}

    @Implementation
    protected fun setOnGeocodeSearchListener(listener: GeocodeSearch.OnGeocodeSearchListener?) {
        this.listener = listener
    }

    @Implementation
    protected fun getFromLocationAsyn(query: RegeocodeQuery) {
        val result = geocoder().getFromLocation(query.point.latitude, query.point.longitude, 1)?.firstOrNull()?.let {
            RegeocodeResult(query, RegeocodeAddress().apply {
                province = it.adminArea
                city = it.locality
                district = it.subLocality
                formatAddress = it.getAddressLine(0)
            })
        }
        val code = if (result != null) AMapException.CODE_AMAP_SUCCESS else AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR
        Handler(Looper.getMainLooper()).post { listener?.onRegeocodeSearched(result, code) }
    }

    companion object {
        private val devices = WeakHashMap<Context, Geocoder>()

        /** The device's geocoder: one for the running app, as a phone has one geocoding service. */
        @JvmStatic
        fun geocoder(): Geocoder = RuntimeEnvironment.getApplication().let { app -> devices.getOrPut(app) { Geocoder(app) } }
    }
}
