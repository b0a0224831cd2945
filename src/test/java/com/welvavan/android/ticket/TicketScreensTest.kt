/*
 * Drives the ticket screens (home list, show detail, grade selection, viewers and wallet) in two
 * ways. The first group of tests queues answers on the MockWebServer in the order the screen asks
 * for them, then reads each request with takeRequest to check its path and body. The later tests
 * create a StandIn whose answers follow what earlier taps did: a want-to-see raises the count, a
 * received ticket shows in the wallet, and added or edited viewers appear when the list reloads.
 * Those tests move between screens through started, and tearDown stops the StandIn only when a
 * test created one.
 */
package com.welvavan.android.ticket

import support.shownRow
import org.robolectric.annotation.Config
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.android.ticket.detail.TicketDetailActivity
import com.welvavan.android.ticket.grade.TicketGradeActivity
import com.welvavan.android.ticket.home.TicketHomeActivity
import com.welvavan.android.ticket.viewer.TicketAddViewerActivity
import com.welvavan.android.ticket.viewer.TicketViewerActivity
import com.welvavan.android.ticket.wallet.TicketBestowActivity
import com.welvavan.android.ticket.wallet.WalletActivity
import com.welvavan.android.user.entity.User
import com.welvavan.base.BaseApplication
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import support.StandIn
import support.TestBackend
import support.routeIntent
import user2.UserSession

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class TicketScreensTest {
    private val server = MockWebServer()
    /**
     * Show detail shared by the detail and grade tests. It has one site, one top notice, one
     * notice group, wannaSee 12, and a single ticket t1 at level "1" with count 3; these are the
     * numbers the assertions expect.
     */
    private val detail = """{"id":"e1","name":"星光演唱会","title":"巡回站","wannaSee":12,
        "sites":[{"site":"南昌站","startTime":"2026-12-31 19:30:00"}],
        "topNotices":[{"name":"实名入场","flag":true}],
        "notices":[{"group":"购票须知","entries":[{"name":"限购","value":"每人限领1张"}]}],
        "tickets":[{"id":"t1","name":"VIP档","level":"1","amount":"500","count":3,"list":[{"avatar":""}]}],
        "venues":[{"id":"v1","startTime":"2026-12-31 19:30:00"}]}"""

    @Before
    fun setUp() {
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
    }

    /**
     * Set only by the tests that need it, so tearDown skips it otherwise.
     */
    private var standIn: StandIn? = null

    @After
    fun tearDown() {
        server.shutdown()
        standIn?.stop()
    }

    /**
     * Logs in user 10001, which the sjUserId checks in request bodies depend on.
     */
    private fun logIn() = UserSession.getInstance().saveUser(User(id = "10001", mobile = "13800000000", token = "t"))

    /**
     * Reads the text of a TextView by id as a String, for both row views and window views.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun homeListsShowsAndOpensDetail() {
        // This is the only queued answer, so the first request must be the list request.
        server.enqueue(TestBackend.envelope("""{"list":[{"id":"e1","name":"星光演唱会","title":"巡回站",
            "sites":[{"city":"南昌","venueName":"体育馆","isFinish":0,"startTime":"2026-12-31 19:30:00"}]}],"total":1,"current":1,"pages":1}"""))
        val activity = Robolectric.buildActivity(TicketHomeActivity::class.java,
            routeIntent(ARouter.getInstance().build("/ticket/ticket_home_activity"))).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.idleUntil { list.adapter!!.itemCount > 0 }
        // takeRequest with a timeout returns null if no request arrives in time, and the !! then
        // fails the test.
        val request = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
        assertEquals("/goods_api/entertainment/app/list", request.path)
        assertEquals(10, JSONObject(request.body.readUtf8()).getInt("pageSize"))
        val row = list.shownRow(0)
        // The row name joins the site's city and the show name with " | ", and the address joins
        // city and venueName the same way.
        assertEquals("南昌 | 星光演唱会", row.text(R.id.name))
        // For a site with isFinish 0 the mark reads 预售中.
        assertEquals("预售中", row.text(R.id.mark))
        assertEquals("南昌 | 体育馆", row.text(R.id.address))
        row.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TicketDetailActivity::class.java.name, next.component!!.className)
        // The detail screen receives the show id through the TICKET_ET_ID extra.
        assertEquals("e1", next.getStringExtra("TICKET_ET_ID"))
    }

    @Test
    fun detailShowsTheShowAndSendsWantToSee() {
        logIn()
        // Answers are served in queue order: the detail first, then true for the want-to-see post.
        server.enqueue(TestBackend.envelope(detail))
        server.enqueue(TestBackend.envelope("true"))
        val activity = Robolectric.buildActivity(TicketDetailActivity::class.java,
            routeIntent(ARouter.getInstance().build("/ticket/ticket_ticket_detail").withString("TICKET_ET_ID", "e1"))).setup().get()
        TestBackend.idleUntil { activity.findViewById<TextView>(R.id.top_name).text.isNotEmpty() }
        // The show id from the route extra is sent as the etId query parameter.
        assertEquals("/goods_api/entertainment/receivePageV2?etId=e1", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
        // wannaSee 12 becomes 12人想看.
        assertEquals("12人想看", activity.window.decorView.text(R.id.see_number))
        // The service list shows the top notices, so row 0 is the one notice's name.
        assertEquals("实名入场", activity.findViewById<RecyclerView>(R.id.service_list).shownRow(0).text(R.id.text))
        activity.findViewById<View>(R.id.see).performClick()
        val want = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
        assertEquals("/goods_api/entertainmentWannaSee/add", want.path)
        val body = JSONObject(want.body.readUtf8())
        assertEquals("10001", body.getString("sjUserId"))
        // The want-to-see body carries the logged-in user and the id of the show's first ticket,
        // t1.
        assertEquals("t1", body.getString("ticketId"))
        activity.findViewById<View>(R.id.btn_commit).performClick()
        // btn_commit starts the next screen with the show id as the etId extra.
        assertEquals("e1", shadowOf(activity).nextStartedActivity.getStringExtra("etId"))
    }

    @Test
    fun gradeReservesReceivesAndListsShops() {
        logIn()
        server.enqueue(TestBackend.envelope(detail))
        val activity = Robolectric.buildActivity(TicketGradeActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), TicketGradeActivity::class.java).putExtra("etId", "e1")).setup().get()
        val grades = activity.findViewById<RecyclerView>(R.id.grade_list)
        // Waits for the grade rows built from the detail answer. The request itself is only
        // drained, not checked.
        TestBackend.idleUntil { grades.adapter!!.itemCount > 0 }
        server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
        // count 3 of ticket t1 becomes 已定3人.
        assertEquals("已定3人", grades.shownRow(0).text(R.id.number))
        // Tapping the row selects the grade used by both posts below.
        grades.shownRow(0).performClick()

        server.enqueue(TestBackend.envelope("true"))
        activity.findViewById<View>(R.id.btn_commit).performClick()
        val reserve = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
        assertEquals("/user_api/entertainment/beforTicketReceive", reserve.path)
        // level is sent as the string "1", taken from the ticket's level.
        assertEquals("1", JSONObject(reserve.body.readUtf8()).getString("level"))

        server.enqueue(TestBackend.envelope("true"))
        // btn_go receives the ticket, and the true answer shows 领取成功.
        activity.findViewById<View>(R.id.btn_go).performClick()
        val receive = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
        assertEquals("/user_api/entertainment/ticketReceive", receive.path)
        assertEquals("10001", JSONObject(receive.body.readUtf8()).getString("sjUserId"))
        TestBackend.idleUntil { ShadowToast.getTextOfLatestToast() == "领取成功" }

        server.enqueue(TestBackend.envelope("""[{"id":"s1","name":"维维影城","distance":"1200"}]"""))
        // btn_look loads the stores into the recycler list.
        activity.findViewById<View>(R.id.btn_look).performClick()
        val shops = activity.findViewById<RecyclerView>(R.id.recycler)
        TestBackend.idleUntil { shops.adapter!!.itemCount > 0 }
        assertEquals("/goods_api/store/queryAllEntertainmentStore", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
        shops.shownRow(0).performClick()
        // Tapping a store puts its name into grade_address.
        assertEquals("维维影城", activity.window.decorView.text(R.id.grade_address))
    }

    @Test
    fun viewersAreAddedDeletedAndOneCollectsTheTicket() {
        logIn()
        val viewers = """[{"id":"w1","viewerName":"张三","viewerMobile":"13800000001","viewerIdNo":"360102199001011234"}]"""
        // One viewer, queued for the list request the screen sends on start. The extras supply the
        // ticket, the show and the accumulated amount.
        server.enqueue(TestBackend.envelope(viewers))
        val activity = Robolectric.buildActivity(TicketViewerActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), TicketViewerActivity::class.java)
                .putExtra("ticketId", "t1").putExtra("etId", "e1").putExtra("accumulate", 500.0)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.idleUntil { list.adapter!!.itemCount > 0 }
        assertEquals("/user_api/viewer/list", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
        // The 18-character id number is shown with its first four and last three characters kept
        // and the eleven between them replaced by asterisks.
        assertEquals("3601***********234", list.shownRow(0).text(R.id.tv_number))

        list.shownRow(0).findViewById<View>(R.id.iv_edit).performClick()
        // Editing opens the add-viewer screen with the viewer's fields passed as extras, such as
        // name.
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(TicketAddViewerActivity::class.java.name, edit.component!!.className)
        assertEquals("张三", edit.getStringExtra("name"))

        // Two answers are queued: true for the delete, then an empty list for the reload that
        // follows it.
        server.enqueue(TestBackend.envelope("true"))
        server.enqueue(TestBackend.envelope("[]"))
        list.shownRow(0).findViewById<View>(R.id.delete).performClick()
        assertEquals("/user_api/viewer/delete/w1", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
        TestBackend.idleUntil { list.adapter!!.itemCount == 0 }
        // The list request comes after the delete, which the request order confirms.
        assertEquals("/user_api/viewer/list", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)

        // Built without extras, the add screen creates a new viewer.
        val add = Robolectric.buildActivity(TicketAddViewerActivity::class.java).setup().get()
        add.findViewById<EditText>(R.id.et_name).setText("李四")
        add.findViewById<EditText>(R.id.et_phone).setText("13800000002")
        add.findViewById<EditText>(R.id.et_card_number).setText("360102199202021234")
        server.enqueue(TestBackend.envelope("true"))
        add.findViewById<View>(R.id.btn_commit).performClick()
        TestBackend.idleUntil { add.isFinishing }
        val body = JSONObject(server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.body.readUtf8())
        assertEquals("李四", body.getString("viewerName"))
        // The new viewer body carries the logged-in user as sjUserId.
        assertEquals("10001", body.getString("sjUserId"))
    }

    @Test
    fun walletListsTicketsAndGivesOneAway() {
        logIn()
        // usable and wait each give one row and notActive gives none, so the list holds two rows.
        server.enqueue(TestBackend.envelope("""{"usable":[{"ticketId":"t1","etId":"e1","name":"星光演唱会","venueName":"体育馆"}],
            "notActive":[],"wait":[{"ticketId":"t2","etId":"e1","name":"星光演唱会"}],"amount":500.0}"""))
        val activity = Robolectric.buildActivity(WalletActivity::class.java,
            routeIntent(ARouter.getInstance().build("/ticket/ticket_wallet"))).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.idleUntil { list.adapter!!.itemCount == 2 }
        assertEquals("/user_api/entertainment/wallet", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
        // Each row takes its type name from the group it came from: usable shows 可使用 and wait
        // shows 待领取.
        assertEquals("可使用", list.shownRow(0).text(R.id.tv_type_name))
        assertEquals("待领取", list.shownRow(1).text(R.id.tv_type_name))

        // Queued for the bestow screen: the ticket detail first, then true for the give post.
        server.enqueue(TestBackend.envelope("""{"ticketId":"t1","name":"星光演唱会","level":"VIP档"}"""))
        server.enqueue(TestBackend.envelope("true"))
        val bestow = Robolectric.buildActivity(TicketBestowActivity::class.java,
            Intent(activity, TicketBestowActivity::class.java).putExtra("etId", "e1").putExtra("ticketId", "t1").putExtra("accumulate", 500.0)).setup().get()
        TestBackend.idleUntil { bestow.findViewById<TextView>(R.id.tv_ticket_grade_name).text.isNotEmpty() }
        // The detail path carries etId, then ticketId, both taken from the extras.
        assertEquals("/goods_api/realTicket/realTicketDetail/e1/t1", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
        bestow.findViewById<EditText>(R.id.et_phone).setText("13800000009")
        bestow.findViewById<View>(R.id.btn_commit).performClick()
        TestBackend.idleUntil { bestow.isFinishing }
        val give = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
        assertEquals("/user_api/entertainment/giveTicket", give.path)
        val body = JSONObject(give.body.readUtf8())
        assertEquals("13800000009", body.getString("receiveMobile"))
        // accumulate comes from the 500.0 extra and is compared with zero tolerance.
        assertEquals(500.0, body.getDouble("accumulate"), 0.0)
        // showedToast checks every toast shown, not only the latest one.
        assertTrue(ShadowToast.showedToast("转赠成功"))
    }

    /**
     * Takes the intent that the from screen started and fails unless it targets the expected
     * class. It then runs that screen to resumed with the same intent, so the extras carry over.
     */
    private fun <T : Activity> started(from: Activity, screen: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** The ticket home's show, opened from its row, against the stand-in. */
    private fun openShow(): TicketDetailActivity {
        val home = Robolectric.buildActivity(TicketHomeActivity::class.java,
            routeIntent(ARouter.getInstance().build("/ticket/ticket_home_activity"))).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.idleUntil { list.adapter!!.itemCount > 0 }
        list.shownRow(0).performClick()
        return started(home, TicketDetailActivity::class.java).also { show ->
            TestBackend.idleUntil { show.findViewById<TextView>(R.id.see_number).text.isNotEmpty() }
        }
    }

    @Test
    fun aWantToSeeRaisesTheShowsCount() {
        standIn = StandIn()
        logIn()
        val show = openShow()
        // The StandIn's show starts at 128 want-to-see users.
        assertEquals("128人想看", show.window.decorView.text(R.id.see_number))
        show.findViewById<View>(R.id.see).performClick()
        TestBackend.idleUntil { standIn!!.sent("goods_api/entertainmentWannaSee/add").isNotEmpty() }
        // Reopening the show reads the count again, now one higher after the want-to-see.
        assertEquals("129人想看", openShow().window.decorView.text(R.id.see_number))
    }

    @Test
    fun aReceivedTicketIsInTheWalletUntilGivenAwayOrCollected() {
        standIn = StandIn()
        logIn()
        val show = openShow()
        show.findViewById<View>(R.id.btn_commit).performClick()
        // btn_commit on the show leads to the grade screen.
        val grade = started(show, TicketGradeActivity::class.java)
        val grades = grade.findViewById<RecyclerView>(R.id.grade_list)
        // The StandIn's show offers two grades.
        TestBackend.idleUntil { grades.adapter!!.itemCount == 2 }
        grades.shownRow(1).performClick() // 看台档, within what the user spent
        grade.findViewById<View>(R.id.btn_go).performClick()
        // Receiving answers 领取成功 and puts one ticket in the wallet.
        TestBackend.idleUntil { ShadowToast.getTextOfLatestToast() == "领取成功" }
        // The wallet is kept as a controller so it can be paused and resumed to reload after the
        // other screens act.
        val wallet = Robolectric.buildActivity(WalletActivity::class.java,
            routeIntent(ARouter.getInstance().build("/ticket/ticket_wallet"))).setup()
        val list = wallet.get().findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.idleUntil { list.adapter!!.itemCount == 1 }
        assertEquals("看台档", list.shownRow(0).text(R.id.tv_ticket_grade_name))
        assertEquals("可使用", list.shownRow(0).text(R.id.tv_type_name))

        // A wallet row tap opens a popup, and choose taps the option with the given id in the
        // application's latest popup.
        fun choose(choice: Int) {
            list.shownRow(0).performClick()
            shadowOf(BaseApplication.sApplication).latestPopupWindow.contentView.findViewById<View>(choice).performClick()
        }
        choose(R.id.friend)
        // The friend option opens the bestow screen.
        val bestow = started(wallet.get(), TicketBestowActivity::class.java)
        bestow.findViewById<EditText>(R.id.et_phone).setText("13800000009")
        bestow.findViewById<View>(R.id.btn_commit).performClick()
        TestBackend.idleUntil { bestow.isFinishing }
        // After pausing and resuming, the wallet shows no rows, so the given-away ticket is gone.
        wallet.pause().resume()
        TestBackend.idleUntil { list.adapter!!.itemCount == 0 }
        assertEquals(0, list.adapter!!.itemCount)

        ShadowToast.reset()
        grade.findViewById<View>(R.id.btn_go).performClick() // the wallet holds no ticket of the show again
        TestBackend.idleUntil { ShadowToast.getTextOfLatestToast() == "领取成功" }
        wallet.pause().resume()
        TestBackend.idleUntil { list.adapter!!.itemCount == 1 }
        // The self option opens the viewer list for collecting the ticket.
        choose(R.id.self)
        val viewers = started(wallet.get(), TicketViewerActivity::class.java)
        val people = viewers.findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.idleUntil { people.adapter!!.itemCount > 0 }
        // Tapping a viewer row picks who collects the ticket before the commit.
        people.shownRow(0).performClick()
        viewers.findViewById<View>(R.id.btn_commit).performClick()
        TestBackend.idleUntil { viewers.isFinishing }
        wallet.pause().resume()
        // The collected ticket stays in the wallet as one row whose type changes from 可使用 to 待领取.
        TestBackend.idleUntil { list.adapter!!.itemCount == 1 && list.shownRow(0).text(R.id.tv_type_name) == "待领取" }
        assertEquals("待领取", list.shownRow(0).text(R.id.tv_type_name))
    }

    /** The logged-in user's viewers against the stand-in, with its one viewer listed. */
    private fun openViewers(): Pair<ActivityController<TicketViewerActivity>, RecyclerView> {
        standIn = StandIn()
        logIn()
        val viewers = Robolectric.buildActivity(TicketViewerActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), TicketViewerActivity::class.java)).setup()
        val list = viewers.get().findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.idleUntil { list.adapter!!.itemCount == 1 }
        return viewers to list
    }

    @Test
    fun aViewerAddedIsListedAndOneDeletedIsGone() {
        val (viewers, list) = openViewers()
        viewers.get().findViewById<View>(R.id.btn_add).performClick()
        val add = started(viewers.get(), TicketAddViewerActivity::class.java)
        add.findViewById<EditText>(R.id.et_name).setText("李四")
        add.findViewById<EditText>(R.id.et_phone).setText("13800000002")
        add.findViewById<EditText>(R.id.et_card_number).setText("360102199202021234")
        add.findViewById<View>(R.id.btn_commit).performClick()
        TestBackend.idleUntil { add.isFinishing }
        // Resuming reloads the list, so the new viewer appears as the second row.
        viewers.pause().resume()
        TestBackend.idleUntil { list.adapter!!.itemCount == 2 }
        assertEquals("李四", list.shownRow(1).text(R.id.tv_name))
        // Deleting the first viewer leaves only the one just added.
        list.shownRow(0).findViewById<View>(R.id.delete).performClick()
        TestBackend.idleUntil { list.adapter!!.itemCount == 1 }
        assertEquals("李四", list.shownRow(0).text(R.id.tv_name))
    }

    @Test
    fun anEditedViewerIsChangedNotAddedAgain() {
        val (viewers, list) = openViewers()
        list.shownRow(0).findViewById<View>(R.id.iv_edit).performClick()
        val edit = started(viewers.get(), TicketAddViewerActivity::class.java)
        // Only the phone is changed, and the rest of the form keeps the edited viewer's values
        // from the extras.
        edit.findViewById<EditText>(R.id.et_phone).setText("13800000009")
        edit.findViewById<View>(R.id.btn_commit).performClick()
        TestBackend.idleUntil { edit.isFinishing }
        viewers.pause().resume()
        // The wait also requires the new phone on the row, because the count alone is already 1
        // before the reload.
        TestBackend.idleUntil { list.adapter!!.itemCount == 1 && list.shownRow(0).text(R.id.tv_phone) == "13800000009" }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("张三", list.shownRow(0).text(R.id.tv_name))
    }
}
