/*
 * Checks VCRHomeActivity against canned answers. The user's VCR list has two entries, the second
 * locked, and only the locked row shows the lock cover. Tapping the unlocked row applies for that
 * VCR, and a true answer shows a success toast.
 */
package com.welvavan.android.mine.vcr

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvavan.android.mine.R
import com.welvavan.android.mine.activity.MineBackend
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import support.TestBackend

@RunWith(RobolectricTestRunner::class)
class VCRHomeActivityTest {
    private val server = MockWebServer()
    private lateinit var backend: MineBackend

    @Before
    fun setUp() {
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
        backend = MineBackend(server, mapOf(
            "/app_api/app/user/vcr/getUserVcrList" to """[{"vcrAddEntity":{"id":"v1","starPicUrl":""},"locked":false},{"vcrAddEntity":{"id":"v2","starPicUrl":""},"locked":true}]""",
            "/app_api/app/user/vcr/applyVcr" to "true",
        ))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun showsMyVcrsWithTheLockedOnesCoveredAndAppliesForOne() {
        val activity = Robolectric.buildActivity(VCRHomeActivity::class.java).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Waiting for position 1 ensures both rows are bound before either one is checked.
        TestBackend.idleUntil { rv.findViewHolderForAdapterPosition(1) != null }
        fun row(i: Int) = rv.findViewHolderForAdapterPosition(i)!!.itemView
        // locked false hides ll_locked, and locked true shows it.
        assertEquals(View.GONE, row(0).findViewById<View>(R.id.ll_locked).visibility)
        assertEquals(View.VISIBLE, row(1).findViewById<View>(R.id.ll_locked).visibility)

        // Row 0 is v1. Its tap posts applyVcr, and the single recorded body must carry vcrId v1.
        row(0).performClick()
        TestBackend.idleUntil { ShadowToast.getTextOfLatestToast() == "申请成功" }
        assertEquals("v1", JSONObject(backend.sent("/app_api/app/user/vcr/applyVcr").single()).getString("vcrId"))
    }
}
