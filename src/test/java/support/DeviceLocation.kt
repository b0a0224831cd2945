package support

import android.Manifest
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import com.welvavan.base.BaseApplication
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** Gives the device a GPS fix at [lat], [lng], with location on and allowed (ShadowAMapLocationClient answers from it). */
fun deviceLocatedAt(lat: Double, lng: Double) {
    val app = BaseApplication.sApplication
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
    shadowOf(app.getSystemService(LocationManager::class.java))
        .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng })
}

/** The device's geocoder (ShadowGeocodeSearch.geocoder) finds this place; Robolectric's geocoder answers every query with it. */
fun deviceGeocodes(province: String, city: String, district: String, lat: Double, lng: Double) {
    shadowOf(ShadowGeocodeSearch.geocoder()).setFromLocation(listOf(Address(Locale.CHINA).apply {
        adminArea = province
        locality = city
        subLocality = district
        latitude = lat
        longitude = lng
        setAddressLine(0, "$province$city$district")
    }))
}
