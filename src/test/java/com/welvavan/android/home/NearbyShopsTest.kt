/*
 * Opens HomeFragment with the device fixed at 29.56, 106.5772 and the geocode at 渝中区, against a
 * StandIn created in setUp and stopped in tearDown. The shop list is expected to show 江景酒店 before
 * 山城小面馆, with distances "345m" and "2.5km" in that row order. So both the order and the distance
 * text depend on StandIn's shops measured from this fix.
 */
package com.welvavan.android.home

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.ShadowAMapLocationClient
import support.ShadowGeocodeSearch
import support.ShadowPoiSearchV2
import support.StandIn
import support.assertShows
import support.deviceGeocodes
import support.deviceLocatedAt

/** The home's shops against the backend stand-in: the nearest to the device first, each at its distance from it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAMapLocationClient::class, ShadowGeocodeSearch::class, ShadowPoiSearchV2::class], qualifiers = "w360dp-h780dp-xxhdpi")
class NearbyShopsTest {
    private lateinit var standIn: StandIn

    @Before
    fun setUp() {
        standIn = StandIn()
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun shopsAreListedNearestFirstAtTheirDistance() {
        // Both are set before the fragment is added, so the first shop query is made from this
        // fix.
        deviceLocatedAt(29.56, 106.5772)
        deviceGeocodes("重庆市", "重庆市", "渝中区", 29.56, 106.5772)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val home = HomeFragment.newInstance("", "")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val shops = home.requireView().findViewById<RecyclerView>(R.id.recycler_view_offline)
        // assertShows is given the expected texts in row order, so a change in sorting fails here
        // as well as a change in names.
        shops.assertShows(R.id.tv_goods_name, "江景酒店", "山城小面馆")
        shops.assertShows(R.id.stv_distance, "345m", "2.5km")
    }
}
