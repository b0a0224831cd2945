/*
 * Drives the red-envelope record screen against a MockWebServer. setUp starts the server, points
 * the app at it and marks the app online. The MineBackend built in the test then answers each
 * listed path with the given body. The test switches from the spending list to the frozen list and
 * unfreezes one entry. It checks both the request body sent and that the frozen list is fetched
 * again.
 */
package com.welvavan.android.mine.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvavan.android.mine.R
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.TestBackend
import support.shownRow

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class RedEnvelopRecordActivityTest {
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
    fun listsRecordsAndUnfreezesAFrozenOne() {
        val backend = MineBackend(server, mapOf(
            "/app_api/user/queryAmount" to """{"amountRedEnvelop":12.5,"amountFrozenRedEnvelop":3.0}""",
            "/app_api/user/queryConsumptionList" to """{"dataList":[{"typeStr":"购物返红包","amount":2.5,"createTime":"2024-05-01 10:00"}],"total":1,"current":1,"pages":1}""",
            "/app_api/user/queryFreezeConsumptionList" to """[{"amount":3.0,"createTime":"2024-05-02 09:00","freezed":0,"orderId":"A1001"}]""",
            "/app_api/app/user/order/confirm/receipt" to "true",
        ))
        val activity = Robolectric.buildActivity(RedEnvelopRecordActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        fun row(i: Int) = list.shownRow(i)
        TestBackend.idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals("购物返红包", row(0).findViewById<TextView>(R.id.tv_content).text.toString())
        // The balance 12.5 from queryAmount is shown with two decimals, as "12.50".
        assertEquals("12.50", activity.findViewById<TextView>(R.id.total_amount).text.toString())
        // On an ordinary spending row the unfreeze button stays hidden. It is clicked later, on a
        // frozen row.
        assertEquals(View.GONE, row(0).findViewById<View>(R.id.btn_unfreeze).visibility)

        activity.findViewById<View>(R.id.btn_frozen_red_envelop).performClick()
        // Waits on the adapter's data rather than on the view, because a row already exists at
        // position 0 before the switch. A view-based wait could therefore pass too early.
        TestBackend.idleUntil { (activity.findViewById<RecyclerView>(R.id.recycler_view).adapter as mine.adapter.RedEnvelopRecordAdapter).data.firstOrNull()?.orderId == "A1001" }
        assertEquals("红包解冻", row(0).findViewById<TextView>(R.id.tv_content).text.toString())
        row(0).findViewById<View>(R.id.btn_unfreeze).performClick()
        // Unfreezing posts to the confirm-receipt path and then loads the frozen list again. The
        // second request for that list marks the end of the flow.
        TestBackend.idleUntil { backend.sent("/app_api/user/queryFreezeConsumptionList").size == 2 }

        // The body's id is the orderId A1001 of the frozen entry.
        assertEquals("A1001", JSONObject(backend.sent("/app_api/app/user/order/confirm/receipt").single()).getString("id"))
        assertEquals(2, backend.sent("/app_api/user/queryFreezeConsumptionList").size)
    }
}
