/*
 * Checks two screens of the members area against a MockWebServer: the member list opened in its
 * referred-merchants mode, and the recommend-code poster reached through its route. MineBackend
 * answers each path and records the request bodies. The tests therefore read back the type, page
 * and user id the screens sent, and count repeated requests after a pull-to-refresh or a title
 * tap. setUp saves a signed-in user whose id reappears in the code request.
 */
package com.welvavan.android.mine.activity

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.android.mine.R
import com.welvavan.android.user.entity.User
import com.welvavan.common.base.CommonToolBar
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
import org.robolectric.Shadows.shadowOf
import support.TestBackend
import support.shownRow
import user2.UserSession

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class MembersAndCodeTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
        UserSession.getInstance().saveUser(User(id = "10001", mobile = "13800000000", token = "t"))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun referredCushionMerchantsListWithTheirReferrer() {
        val backend = MineBackend(server, mapOf(
            "/app_api/user/getMembers" to """{"references":{"name":"李四","phone":"13700000000","time":"2024-01-02"},"lower":{"total":1,"data":[{"name":"王五","phone":"13600000000","time":"2024-03-04"}]}}""",
        ))
        // START_KEY 1 picks the mode that is checked below, through both the list title and the
        // type field of the getMembers body.
        val intent = Intent(ApplicationProvider.getApplicationContext(), MineMemberAndCushionActivity::class.java).putExtra("START_KEY", 1)
        val activity = Robolectric.buildActivity(MineMemberAndCushionActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The wait needs both rows on screen and a recorded request, so that both checks below
        // have data.
        TestBackend.idleUntil { (list.adapter?.itemCount ?: 0) > 0 && backend.sent("/app_api/user/getMembers").isNotEmpty() }

        assertEquals("我拓的垫商", activity.findViewById<TextView>(R.id.tv_title_list).text.toString())
        assertEquals(1, JSONObject(backend.sent("/app_api/user/getMembers").first()).getInt("type"))
        assertEquals("王五", list.shownRow(0).findViewById<TextView>(R.id.tv_name).text.toString())
        // The rows come from lower.data, while the referrer's phone comes from references and is
        // shown in the included_member block rather than in the list.
        assertEquals("13700000000", activity.findViewById<android.view.View>(R.id.included_member).findViewById<TextView>(R.id.tv_person_phone).text.toString())

        // the list is pulled down inside the refresh layout, which asks for its first page again
        val refresh = activity.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.smartrefreshlayout)
        // The list must sit directly in the refresh layout for autoRefresh to act on it.
        assertEquals(refresh, list.parent)
        refresh.autoRefresh(0)
        TestBackend.idleUntil { backend.sent("/app_api/user/getMembers").size == 2 }
        // A refresh asks for page 1 again rather than for the next page.
        assertEquals(1, JSONObject(backend.sent("/app_api/user/getMembers").last()).getInt("pageNo"))
    }

    @Test
    fun superCodePosterLoadsTheCodeAndRefreshesItFromTheTitle() {
        val backend = MineBackend(server, mapOf(
            "/user_api/user/getRecommendCode" to """{"inviteQrcodeImg":""}""",
            "/app_api/user/updateQrCode" to "true",
        ))
        // A plain AppCompatActivity serves only as the context ARouter navigates from; its shadow
        // records the intent that gets started.
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        ARouter.getInstance().build("/mine/super_code_activity").navigation(host)
        val started = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(MyDirectPushCodeActivity::class.java, started).setup().get()
        TestBackend.idleUntil { backend.sent("/user_api/user/getRecommendCode").isNotEmpty() }
        // userId is the id of the user saved in setUp.
        assertEquals("10001", JSONObject(backend.sent("/user_api/user/getRecommendCode").first()).getString("userId"))

        // Tapping the toolbar title sends one updateQrCode request and then loads the code again,
        // which gives a second getRecommendCode request.
        activity.findViewById<CommonToolBar>(R.id.title_bar).tvTitle.performClick()
        TestBackend.idleUntil { backend.sent("/user_api/user/getRecommendCode").size == 2 }
        assertEquals(1, backend.sent("/app_api/user/updateQrCode").size)
        assertEquals(2, backend.sent("/user_api/user/getRecommendCode").size)
    }
}
