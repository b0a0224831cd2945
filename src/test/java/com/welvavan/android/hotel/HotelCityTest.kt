/*
 * Opens the hotel home with the device located and geocoded in 成都市 against the StandIn backend.
 * The test then checks that the list shows this city's hotel at its one-night price.
 */
package com.welvavan.android.hotel

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.ShadowAMapLocationClient
import support.ShadowGeocodeSearch
import support.StandIn
import support.assertShows
import support.deviceGeocodes
import support.deviceLocatedAt

/** The hotel home against the backend stand-in lists the hotels of the city the device is in, priced for the nights asked. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAMapLocationClient::class, ShadowGeocodeSearch::class], qualifiers = "w360dp-h780dp-xxhdpi")
class HotelCityTest {
    private lateinit var standIn: StandIn

    @Before
    fun setUp() {
        standIn = StandIn()
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun listsTheHotelsOfTheDevicesCity() {
        // Location and geocoding are both set before routing, so the screen finds the city as soon
        // as it opens.
        deviceLocatedAt(30.6598, 104.0633)
        deviceGeocodes("四川省", "成都市", "锦江区", 30.6598, 104.0633)
        ARouter.getInstance().build("/hotel/hotel_main_activity").navigation()
        // Built directly from the routed intent with Robolectric instead of through open.
        val list = Robolectric.buildActivity(HotelMainActivity::class.java, nextStarted()!!).setup().get()
            .findViewById<RecyclerView>(R.id.recycler_view)
        // assertShows checks the list for a row whose tv_goods_name shows this text.
        list.assertShows(R.id.tv_goods_name, "春熙路云栖酒店")
        list.assertShows(R.id.tv_price, "238.00") // one night
    }
}
