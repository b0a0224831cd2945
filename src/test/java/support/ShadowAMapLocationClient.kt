package support

import android.content.Context
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the device side of AMap's location client (com.amap.api.location.AMapLocationClient):
 * the served SDK locates through AMap's servers, which a test cannot reach, and never answers. This
 * one answers from the device's own LocationManager (set with ShadowLocationManager): its last GPS
 * fix, or error 12 when the device has none.
 */
@Implements(className = "com.amap.api.location.AMapLocationClient")
class ShadowAMapLocationClient {
    private var context: Context? = null
    private var listener: AMapLocationListener? = null

    @Implementation
    protected fun __constructor__(context: Context) {
        this.context = context
    }

    @Implementation
    protected fun setLocationOption(option: AMapLocationClientOption?) {}

    @Implementation
    protected fun setLocationListener(listener: AMapLocationListener?) {
        this.listener = listener
    }

    @Implementation
    protected fun startLocation() {
        val device = context!!.getSystemService(LocationManager::class.java).getLastKnownLocation(LocationManager.GPS_PROVIDER)
        val answer = device?.let { AMapLocation(it).apply { errorCode = 0 } } ?: AMapLocation("gps").apply { errorCode = 12 }
        Handler(Looper.getMainLooper()).post { listener?.onLocationChanged(answer) }
    }

    @Implementation
    protected fun stopLocation() {}

    @Implementation
    protected fun onDestroy() {}

    companion object {
        @JvmStatic
        @Implementation
        fun updatePrivacyShow(context: Context, show: Boolean, contains: Boolean) {}

        @JvmStatic
        @Implementation
        fun updatePrivacyAgree(context: Context, agree: Boolean) {}
    }
}
