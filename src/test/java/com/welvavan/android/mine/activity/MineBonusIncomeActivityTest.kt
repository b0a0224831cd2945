/*
 * Opens the bonus income screen against a MockWebServer whose only canned answer is one lottery
 * record, then checks the wording of the first row and the paging the screen asked for.
 * MineBackend is created in setUp, so every test in the class gets the same answer.
 */
package com.welvavan.android.mine.activity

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
import support.TestBackend

@RunWith(RobolectricTestRunner::class)
class MineBonusIncomeActivityTest {
    private val server = MockWebServer()
    private lateinit var backend: MineBackend

    @Before
    fun setUp() {
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
        backend = MineBackend(server, mapOf(
            "/user_api/user/lotteryLog/page/list" to """{"list":[{"type":1,"changeAmount":12.5,"createTime":"2024-05-01 10:00:00"}],"pages":1}""",
        ))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun listsTheBonusRecordsOfTheFirstPage() {
        val activity = Robolectric.buildActivity(MineBonusIncomeActivity::class.java).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for row 0 to be bound, since the list fills only after the request answers.
        TestBackend.idleUntil { rv.findViewHolderForAdapterPosition(0) != null }
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        // The changeAmount 12.5 is shown inside the fixed lottery wording, with no extra decimals
        // added.
        assertEquals("抽奖获得12.5元", row.findViewById<TextView>(R.id.amount).text.toString())
        // The seconds of createTime are dropped for display.
        assertEquals("2024-05-01 10:00", row.findViewById<TextView>(R.id.time).text.toString())
        val body = JSONObject(backend.sent("/user_api/user/lotteryLog/page/list").first())
        // The first request asks for page 1 with a page size of 10.
        assertEquals(1, body.getInt("pageNo"))
        assertEquals(10, body.getInt("pageSize"))
    }
}
