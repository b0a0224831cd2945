package com.welvavan.android.mine

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.welvavan.android.mine.activity.MineBackend
import com.welvavan.android.mine.activity.RedEnvelopRecordActivity
import com.welvavan.android.user.entity.User
import okhttp3.mockwebserver.MockWebServer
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
import user2.UserSession

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
    }

    @After
    fun tearDown() = server.shutdown()

    private fun openTab(): Pair<AppCompatActivity, MineFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MineFragment.newInstance("", "")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    @Test
    fun profileShowsTheUsersFiguresAndRedEnvelopesOpenTheRecords() {
        UserSession.getInstance().saveUser(User(id = "10001", mobile = "13800000000", token = "t", nickname = "小王"))
        val backend = MineBackend(server, mapOf(
            "/app_api/user/queryAmount" to """{"amountRedEnvelop":12.5,"amountMyCommission":3.2,"amountMyVip":7}""",
            "/app_api/app/activity/queryCapacity" to "true",
        ))
        val (activity, fragment) = openTab()
        val root = fragment.requireView()
        val sum = root.findViewById<TextView>(R.id.tv_red_pack_general_sum)
        TestBackend.idleUntil { sum.text.toString() == "12.50" }
        assertEquals("12.50", sum.text.toString())
        assertTrue(backend.sent("/app_api/user/queryAmount").isNotEmpty())

        root.findViewById<View>(R.id.tv_red_pack_general).performClick()
        assertEquals(RedEnvelopRecordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
