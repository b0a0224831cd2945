/*
 * Tests ChoiceLocationActivity against a server whose getAreaTree answer lists 重庆市, 北京市, 天津市 and
 * 上海市 in that order; every other path gets null data. The adapter is expected to reorder them by
 * pinyin initial: B, C, S, T. onLetterChanged("S") is expected to show the letter and scroll so
 * 上海市 is the first visible row. Tapping tv_cur_city in the adapter's header then posts exactly one
 * RE_LOCATION_ACTION event and finishes the screen.
 */
package com.welvavan.android.home.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvavan.android.home.R
import com.welvavan.base.entity.MessageEvent
import com.welvavan.common.entity.NationwideArea
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.TestBackend
import ui.home.adapter.CityChoiceAdapter

/** Choose the city from the backend's area tree, jump by letter, or locate again. */
@RunWith(RobolectricTestRunner::class)
class ChoiceLocationActivityTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Matched with startsWith because the recorded path still carries any query string.
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path!!.startsWith("/app_api/system/area/getAreaTree")) TestBackend.envelope(
                    """[{"id":"500100","name":"重庆市","fullName":"重庆市"},{"id":"110100","name":"北京市","fullName":"北京市"},
                        {"id":"120100","name":"天津市","fullName":"天津市"},{"id":"310100","name":"上海市","fullName":"上海市"}]""")
                else TestBackend.envelope("null")
        }
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Counts only events whose code is ChoiceLocationActivity.RE_LOCATION_ACTION, ignoring any
     * other MessageEvent.
     */
    class Relocations {
        var count = 0
        @Subscribe fun on(event: MessageEvent) { if (event.code == ChoiceLocationActivity.RE_LOCATION_ACTION) count++ }
    }

    @Test
    fun letterJumpsToItsSectionAndLocateAgainAsksForANewFix() {
        val screen = Robolectric.buildActivity(ChoiceLocationActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        val areas = list.adapter as CityChoiceAdapter
        // Waits until all four served areas are in the adapter.
        TestBackend.idleUntil { areas.data.size == 4 }
        assertEquals(listOf("北京市", "重庆市", "上海市", "天津市"), areas.data.map(NationwideArea::name))

        screen.onLetterChanged("S")
        assertEquals("S", screen.findViewById<TextView>(R.id.tv_letter).text.toString())
        // The list is measured and laid out by hand at 1000 by 50 pixels, so LinearLayoutManager
        // has laid-out children to report. The short height keeps the first visible row at the
        // scroll target.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 50)
        val top = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // Adapter positions count the header first; subtracting headerLayoutCount turns the
        // position into the data index, which is 2 for 上海市.
        assertEquals("上海市", areas.getItem(top - areas.headerLayoutCount).name)

        val relocations = Relocations().also { EventBus.getDefault().register(it) }
        try {
            screen.titleView().findViewById<View>(R.id.tv_cur_city).performClick()
            // Exactly one event is expected, so a duplicate post from the tap would fail here.
            assertEquals(1, relocations.count)
            assertTrue(screen.isFinishing)
        } finally {
            // Unregistered in finally, so the subscriber does not stay on the default bus after a
            // failed assertion.
            EventBus.getDefault().unregister(relocations)
        }
    }

    /**
     * The "locate again" view is reached through the adapter's header layout; the !! fails the
     * test if no header was set.
     */
    private fun ChoiceLocationActivity.titleView(): View =
        (findViewById<RecyclerView>(R.id.recycler_view).adapter as CityChoiceAdapter).headerLayout!!
}
