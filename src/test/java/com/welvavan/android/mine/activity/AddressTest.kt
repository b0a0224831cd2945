/*
 * Drives the address list and address edit screens under Robolectric against a MockWebServer. Each
 * test starts the server, points the app at it and registers canned JSON per path through
 * MineBackend. It then taps views and waits with TestBackend.idleUntil until the asynchronous
 * loads land. Assertions read the activity result, the latest toast, or the request bodies
 * MineBackend recorded per path. The location test depends on the two shadows in @Config, and on
 * deviceLocatedAt and deviceGeocodes being called before the activity is built.
 */
package com.welvavan.android.mine.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.Address
import com.welvavan.android.user.entity.User
import com.welvavan.common.base.CommonToolBar
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import support.ShadowAMapLocationClient
import support.ShadowGeocodeSearch
import support.routeIntent
import support.shownRow
import support.TestBackend
import support.deviceGeocodes
import support.deviceLocatedAt
import user2.UserSession

/**
 * The qualifiers pin a 360 by 780 dp xxhdpi device, so view layout and the rows shownRow reaches
 * are the same on every run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAMapLocationClient::class, ShadowGeocodeSearch::class], qualifiers = "w360dp-h780dp-xxhdpi")
class AddressTest {
    private val server = MockWebServer()
    private lateinit var backend: MineBackend

    @Before
    fun setUp() {
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
        // A signed-in user is stored before any screen is built, because every test builds its
        // activity after setUp has run.
        UserSession.getInstance().saveUser(User(id = "10001", mobile = "13800000000", token = "t"))
        // The area tree holds exactly one entry per level (province, city, district), so choosing
        // index 0 three times gives one full path. The delete and update paths the tests look for
        // have no canned body here; the tests only check whether a request to them was recorded.
        backend = MineBackend(server, mapOf(
            "/app_api/app/user/receiver/list" to """[{"id":"A1","consignee":"张三","mobile":"13900000000","address":"解放路1号","provinceName":"湖南省","cityName":"长沙市","districtName":"芙蓉区"},
                {"id":"A2","consignee":"李四","mobile":"13700000000","address":"人民路2号","provinceName":"湖南省","cityName":"株洲市","districtName":"天元区"}]""",
            "/app_api/system/area/getAreaTree" to """[{"id":"43","name":"湖南省","childrenlist":[{"id":"4301","name":"长沙市","childrenlist":[{"id":"430102","name":"芙蓉区"}]}]}]""",
            "/app_api/app/user/receiver/add" to "true",
        ))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun pickingAnAddressHandsItBackAndDeleteRemovesARow() {
        // With key_select set, the test expects the toolbar confirm button to appear once a row is
        // tapped, and the picked Address to come back as the activity result.
        val intent = routeIntent(ARouter.getInstance().build("/mine/address_activity").withBoolean("key_select", true))
        val controller = Robolectric.buildActivity(AddressListActivity::class.java, intent).setup()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The list fills asynchronously, so the test waits until both canned receivers (A1, A2)
        // are in the adapter.
        TestBackend.idleUntil { list.adapter!!.itemCount == 2 }

        // Deleting row 1 (A2) must shrink the adapter at once, before the delete request is seen;
        // the next lines check it in that order.
        list.shownRow(1).findViewById<View>(R.id.tv_delete).performClick()
        assertEquals(1, list.adapter!!.itemCount)
        TestBackend.idleUntil { backend.sent("/app_api/app/user/receiver/delete/A2").isNotEmpty() }
        assertTrue(backend.requests.any { it.first == "/app_api/app/user/receiver/delete/A2" })

        // After the delete, A1 is the only row left at position 0, and tapping it picks it.
        list.shownRow(0).performClick()
        val sure = activity.findViewById<CommonToolBar>(R.id.tool_bar).stvSure
        assertEquals(View.VISIBLE to "确定", sure.visibility to sure.text.toString())
        sure.performClick()
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("A1", result.resultIntent.getParcelableExtra<Address>(AddressListActivity.KEY_ADDRESS)!!.id)
    }

    @Test
    fun deletingARowAboveThePickedOneStillHandsThePickBack() {
        val intent = routeIntent(ARouter.getInstance().build("/mine/address_activity").withBoolean("key_select", true))
        val activity = Robolectric.buildActivity(AddressListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.idleUntil { list.adapter!!.itemCount == 2 }

        // Pick A2 at position 1, then delete A1 above it, so A2 moves to position 0. The result
        // must still be A2, meaning the pick follows the item rather than its old index.
        list.shownRow(1).performClick()
        list.shownRow(0).findViewById<View>(R.id.tv_delete).performClick()
        activity.findViewById<CommonToolBar>(R.id.tool_bar).stvSure.performClick()
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("A2", result.resultIntent.getParcelableExtra<Address>(AddressListActivity.KEY_ADDRESS)!!.id)
    }

    @Test
    fun newAddressWithTheAreaPickerIsSent() {
        // This edit screen is built without an Address extra, unlike the one in
        // anInvalidMobileIsRefused, so it starts as a new address.
        val activity = Robolectric.buildActivity(AddressEditActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_address).setText("解放路1号")
        activity.findViewById<EditText>(R.id.et_person_name).setText("张三")
        activity.findViewById<EditText>(R.id.et_mobile).setText("13900000000")
        activity.findViewById<View>(R.id.btn_commit).performClick()
        // Address, name and mobile are filled but no area is set, so the commit is expected to
        // stop with the choose-a-province toast.
        assertEquals("请选择省份", ShadowToast.getTextOfLatestToast())

        activity.findViewById<View>(R.id.layout_area).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // The picker's ListView is found by walking the dialog's view tree with findList, since no
        // id is used for it here.
        val levels = sheet.findViewById<View>(android.R.id.content).let { root -> findList(root)!! }
        // The same ListView is expected to show province, then city, then district. Each pass
        // waits for a non-empty adapter before tapping entry 0.
        for (level in 0 until 3) {
            TestBackend.idleUntil { levels.adapter.count > 0 }
            levels.performItemClick(null, 0, 0)
        }
        Thread.sleep(600)
        activity.findViewById<View>(R.id.btn_commit).performClick()
        TestBackend.idleUntil { backend.sent("/app_api/app/user/receiver/add").isNotEmpty() }
        val body = backend.sent("/app_api/app/user/receiver/add").single()
        // The body is passed as the failure message, so a mismatch prints the whole request. The
        // area is the three names joined, and areaId is the district's id 430102, not the province
        // or city id.
        assertTrue(body, body.contains("\"area\":\"湖南省长沙市芙蓉区\"") && body.contains("\"areaId\":\"430102\"") && body.contains("\"consignee\":\"张三\""))
    }

    @Test
    fun theDevicesLocationFillsTheAreaAndAddress() {
        // The fake location and its geocode answer are set before the activity is built, so the
        // shadowed clients return them when tv_location is tapped.
        deviceLocatedAt(28.19, 112.98)
        deviceGeocodes("湖南省", "长沙市", "芙蓉区", 28.19, 112.98)
        val activity = Robolectric.buildActivity(AddressEditActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tv_location).performClick()
        val area = activity.findViewById<android.widget.TextView>(R.id.tv_area)
        TestBackend.idleUntil { area.text.isNotEmpty() }
        assertEquals("湖南省长沙市芙蓉区", area.text.toString())
        // The joined province, city and district names are expected in both the area label and the
        // address field.
        assertEquals("湖南省长沙市芙蓉区", activity.findViewById<EditText>(R.id.et_address).text.toString())
    }

    @Test
    fun anInvalidMobileIsRefused() {
        // The Address extra carries the three-character mobile "139", so the screen opens as an
        // edit of A1 with an invalid number.
        val activity = Robolectric.buildActivity(AddressEditActivity::class.java,
            android.content.Intent().putExtra("address", Address(id = "A1", address = "解放路1号", consignee = "张三", mobile = "139",
                provinceName = "湖南省", cityName = "长沙市", districtName = "芙蓉区"))).setup().get()
        activity.findViewById<View>(R.id.btn_commit).performClick()
        assertEquals("请输入有效手机号", ShadowToast.getTextOfLatestToast())
        // The refusal must come before any update request is recorded.
        assertTrue(backend.sent("/app_api/app/user/receiver/update").isEmpty())
    }

    /**
     * Searches depth first and returns the first ListView in child order, or null when the tree
     * holds none.
     */
    private fun findList(v: View): ListView? = when (v) {
        is ListView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findList(v.getChildAt(it)) }
        else -> null
    }
}
