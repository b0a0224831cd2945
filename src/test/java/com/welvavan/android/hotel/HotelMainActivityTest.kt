/*
 * Covers the hotel home and its search list against a HotelBackend that answers the hotel index
 * query with one hotel, 江景酒店. openLocated places and geocodes the device in 重庆市渝中区, routes to the
 * home and waits until the city label shows the geocoded city. The first test checks the index
 * query for today's check-in, then the tap that opens the hotel page. It then checks that a search
 * and a new range of dates each send a fresh query. bodyOf always returns the first matching
 * request it has recorded, so requests is cleared before each action whose own query must be read.
 * The second test opens the search screen and checks that its query asks by district with a large
 * page size.
 */
package com.welvavan.android.hotel

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.android.hotel.activity.HotelHomePageActivity
import com.welvavan.android.hotel.activity.SearchHotelActivity
import com.welvavan.android.hotel.entity.HotelPagePostData
import com.welvavan.base.BaseApplication
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import support.ShadowAMapLocationClient
import support.ShadowGeocodeSearch
import support.TestBackend
import support.deviceGeocodes
import support.deviceLocatedAt
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAMapLocationClient::class, ShadowGeocodeSearch::class], qualifiers = "w360dp-h780dp-xxhdpi")
class HotelMainActivityTest {
    /**
     * One hotel and total 1, so the list is complete after a single page.
     */
    private val hotels = """{"dataList":[{"storeId":"s1","storeName":"江景酒店","sjBusinessId":"b1","sjBusinessMobile":"13900000000","price":199.0,"actionName":"购划算","dailySales":12}],"total":1}"""
    private val backend = HotelBackend(mapOf("goods_api/hotel/index/getQueryIndex" to hotels)).start()

    @After
    fun tearDown() = backend.stop()

    /** Opens the hotel home the way the home tab does, on a device located in 重庆市渝中区. */
    private fun openLocated(): HotelMainActivity {
        deviceLocatedAt(29.56, 106.57)
        deviceGeocodes("重庆市", "重庆市", "渝中区", 29.56, 106.57)
        ARouter.getInstance().build("/hotel/hotel_main_activity").navigation()
        val activity = open(HotelMainActivity::class.java, nextStarted()!!)
        // The city label stays empty until location and geocoding have finished, so the test waits
        // on it before asserting.
        TestBackend.idleUntil { activity.findViewById<TextView>(R.id.tv_city).text.isNotEmpty() }
        assertEquals("重庆市", activity.findViewById<TextView>(R.id.tv_city).text.toString())
        return activity
    }

    @Test
    fun locatesAndListsHotelsThenPicksNewDates() {
        val activity = openLocated()
        // The first query is sent with the geocoded city and today's date as check-in.
        val search = JSONObject(backend.bodyOf("goods_api/hotel/index/getQueryIndex"))
        // Dates are compared as yyyy-MM-dd strings in the default locale.
        val ymd = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        assertEquals("重庆市", search.getString("city"))
        assertEquals(ymd.format(Calendar.getInstance().time), search.getString("checkInDate"))
        // Without any choice of dates, the stay is one night.
        assertEquals("共1晚", activity.findViewById<TextView>(R.id.tv_night_count).text.toString())
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.idleUntil { list.adapter!!.itemCount == 1 }
        // tapInRow scrolls the row onto the screen first, so its view holder exists for the name
        // check on the next line.
        tapInRow(list, 0)
        assertEquals("江景酒店", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_goods_name).text)
        val page = nextStarted()!!
        assertEquals(HotelHomePageActivity::class.java.name, page.component!!.className)
        // Passes only if HotelPagePostData's equals matches one built from this store id, mobile
        // and business id.
        assertEquals(HotelPagePostData("s1", "13900000000", "b1"), page.getParcelableExtra<HotelPagePostData>("item"))

        // Cleared so that bodyOf returns the query the search button sends, not the one from
        // opening.
        backend.requests.clear()
        activity.findViewById<android.view.View>(R.id.btn_search).performClick() // 查询酒店
        // The search query sends the device latitude as the string "29.56".
        assertEquals("29.56", JSONObject(backend.bodyOf("goods_api/hotel/index/getQueryIndex")).getString("userLatitude"))

        // The date row opens the range calendar: check in two days from today, check out three nights later
        backend.requests.clear()
        activity.findViewById<android.view.View>(R.id.rl_time).performClick()
        val popup = shadowOf(BaseApplication.sApplication).latestPopupWindow.contentView
        val days = popup.findViewById<RecyclerView>(R.id.recycler_view)
        tapInRow(days, 2)
        tapInRow(days, 5)
        popup.findViewById<android.view.View>(R.id.btn_ok).performClick()
        // Rows 2 and 5 of the calendar give 5 − 2 = 3 nights.
        assertEquals("共3晚", activity.findViewById<TextView>(R.id.tv_night_count).text.toString())
        val again = JSONObject(backend.bodyOf("goods_api/hotel/index/getQueryIndex"))
        // The same Calendar is advanced by 3 in the next check, so checkout is today + 2 + 3 =
        // today + 5 days.
        val checkIn = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 2) }
        assertEquals(ymd.format(checkIn.time), again.getString("checkInDate"))
        assertEquals(ymd.format(checkIn.apply { add(Calendar.DAY_OF_YEAR, 3) }.time), again.getString("checkOutDate"))

        activity.findViewById<android.view.View>(R.id.tv_price_grade).performClick()
        // The price grade control opens a popup that has a clear button.
        assertNotNull(shadowOf(BaseApplication.sApplication).latestPopupWindow.contentView.findViewById(R.id.btn_clear))
    }

    @Test
    fun searchListShowsHotelsOfTheLocatedCity() {
        val home = openLocated()
        home.findViewById<android.view.View>(R.id.tv_go_search).performClick()
        val intent = nextStarted()!!
        assertEquals(SearchHotelActivity::class.java.name, intent.component!!.className)
        // Waits for the home's own query first, so that clearing afterwards leaves only what the
        // search screen sends.
        backend.bodyOf("goods_api/hotel/index/getQueryIndex")
        backend.requests.clear()
        val activity = open(SearchHotelActivity::class.java, intent)
        val body = JSONObject(backend.bodyOf("goods_api/hotel/index/getQueryIndex"))
        // The search screen queries by the geocoded district and asks for 10000 rows in a single
        // page.
        assertEquals("渝中区", body.getString("district"))
        assertEquals(10000, body.getInt("pageSize"))
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.idleUntil { list.adapter!!.itemCount == 1 }
        tapInRow(list, 0)
        val page = nextStarted()!!
        // Only the class name's ending is checked here.
        assertTrue(page.component!!.className.endsWith("HotelHomePageActivity"))
        assertEquals("s1", page.getParcelableExtra<HotelPagePostData>("item")!!.storeId)
    }
}
