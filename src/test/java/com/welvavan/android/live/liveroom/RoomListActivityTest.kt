/*
 * Checks that the room list asks for page 1 of live rooms and binds each room's subject, category
 * and audience count into its row. It also checks that tapping a row starts the live room with
 * that room attached. Before the activity is built, the MockWebServer is started, the app is
 * pointed at it and a canned page of two rooms is queued, so the first request gets that page.
 */
package com.welvavan.android.live.liveroom

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.android.live.R
import com.welvavan.android.live.entity.RoomInfo
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.TestBackend
import support.routeIntent

@RunWith(RobolectricTestRunner::class)
class RoomListActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun listsRoomsAndJoinsTheOneTapped() {
        // The second room has audiences "0", so the test can check how a row with no audience is
        // shown.
        server.enqueue(TestBackend.envelope("""{"data":[
            {"id":"r1","roomId":"room-1","streamId":"s1","subject":"好物直播","sjUserId":"20001","categoryName":"美食","audiences":"12"},
            {"id":"r2","roomId":"room-2","streamId":"s2","subject":"夜市","sjUserId":"20002","categoryName":"电商","audiences":"0"}],
            "total":2,"current":1,"pages":1}"""))
        val activity = Robolectric.buildActivity(RoomListActivity::class.java,
            routeIntent(ARouter.getInstance().build("/live/room_list_activity"))).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.room_list)
        // The wait needs both the adapter count and the laid-out children, because rows are read
        // below through getChildAt.
        TestBackend.idleUntil { (list.adapter?.itemCount ?: 0) >= 2 && list.childCount >= 2 }
        // takeRequest returns the first request the server received. It must be page 1 with a page
        // size of 10.
        assertEquals("/user_api/user/live/room/queryLiveRoom?pageNo=1&pageSize=10", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
        val first = list.getChildAt(0)
        assertEquals("好物直播", first.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("美食", first.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("12", first.findViewById<TextView>(R.id.number).text.toString())
        // The room with an audience of 0 hides its count instead of showing the number.
        assertEquals(android.view.View.GONE, list.getChildAt(1).findViewById<TextView>(R.id.number).visibility)

        first.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.welvavan.android.live.liveroom.LiveRoomActivity1", started.component?.className)
        // The default is -1, so a missing extra cannot pass as the expected 0.
        assertEquals(0, started.getIntExtra("login_or_create", -1))
        // The tapped room is sent as a RoomInfo parcelable under selection_room, and it keeps its
        // roomId.
        assertEquals("room-1", started.getParcelableExtra<RoomInfo>("selection_room")?.roomId)
    }
}
