/*
 * Drives a hotel's own page against a HotelBackend that answers the store index with one store and
 * two rooms, and answers the packs call with an empty list. The page is routed to with a jsonStr
 * extra, and the index request body must echo its storeId and sjBusinessId. Once both rooms are
 * listed, each tap is checked by reading the next started intent. Tapping a room's status area
 * starts booking, and tapping the row itself opens the room detail. nextStarted takes each intent
 * off the queue as it reads it, so the final null shows that the sold-out room started nothing.
 */
package com.welvavan.android.hotel

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.android.hotel.activity.ConfirmHotelOrderActivity
import com.welvavan.android.hotel.activity.HotelHomePageActivity
import com.welvavan.android.hotel.activity.HotelRoomDetailActivity
import com.welvavan.android.hotel.entity.HotelRoom
import com.welvavan.base.BaseApplication
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.TestBackend

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class HotelHomePageActivityTest {
    /**
     * g1 has 5 left and g2 has 0; the last step of the test relies on g2 being sold out.
     */
    private val detail = """{"top":{"id":"s1","name":"江景酒店","address":"渝中区解放碑1号"},"mobile":"023-6000000","details":[
        {"id":"g1","goodsName":"豪华大床房","price":199.5,"goodsAmount":5,"skuId":"k1","sjBusinessId":"b1","sjBusinessMobile":"13900000000","content":{"content":"<p>大床</p>"}},
        {"id":"g2","goodsName":"行政套房","price":599.0,"goodsAmount":0,"sjBusinessId":"b1","sjBusinessMobile":"13900000000"}]}"""
    private val backend = HotelBackend(mapOf("app_api/app/store/getHotelStoreIndex" to detail, "goods_api/goods/queryEntertainmentConsumptionPacksGoods" to "[]")).start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun showsTheHotelAndItsRoomsAndBooksOrOpensARoom() {
        // The store is named only through the jsonStr extra, which the page parses to build its
        // index request.
        ARouter.getInstance().build("/hotel/hotel_home_page_activity")
            .withString("jsonStr", """{"storeId":"s1","sjBusinessMobile":"13900000000","sjBusinessId":"b1"}""").navigation()
        val activity = open(HotelHomePageActivity::class.java, nextStarted()!!)
        val body = JSONObject(backend.bodyOf("app_api/app/store/getHotelStoreIndex"))
        assertEquals("s1", body.getString("storeId"))
        assertEquals("b1", body.getString("sjBusinessId"))
        val rooms = activity.findViewById<RecyclerView>(R.id.rv_rooms)
        TestBackend.idleUntil { rooms.adapter!!.itemCount == 2 }
        assertEquals("江景酒店", activity.findViewById<TextView>(R.id.tv_store_name).text)

        // Tapping the status area of row 0 books the room: the intent carries store_id and the
        // HotelRoom parcel for g1.
        tapInRow(rooms, 0, R.id.rl_status)
        val book = nextStarted()!!
        assertEquals(ConfirmHotelOrderActivity::class.java.name, book.component!!.className)
        assertEquals("s1", book.getStringExtra("store_id"))
        assertEquals("g1", book.getParcelableExtra<HotelRoom>("room")!!.id)

        // Tapping the rest of the row opens the detail instead, with the ids passed under start_
        // keys.
        tapInRow(rooms, 0)
        val room = nextStarted()!!
        assertEquals(HotelRoomDetailActivity::class.java.name, room.component!!.className)
        assertEquals("g1", room.getStringExtra("start_goods_id"))
        assertEquals("s1", room.getStringExtra("start_store_id"))

        // A room with none left opens nothing
        tapInRow(rooms, 1, R.id.rl_status)
        // Every earlier intent has already been taken by nextStarted, so null here means the tap
        // on g2 started nothing.
        assertEquals(null, nextStarted())
    }
}
