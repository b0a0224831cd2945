/*
 * Exercises the star auditions home and registration screens against one MockWebServer. Its
 * dispatcher answers by path suffix and records every path and body in requests. Most tests go
 * through pickArea, which opens the contest-area sheet, switches to the second contest and picks
 * its second area, so later requests carry contestId k2 and areaId a22. The registration answer is
 * held in a field so a test can set an existing registration before opening the form. One test
 * wraps the dispatcher to make support votes fail, and sent reads back the latest body recorded
 * for a path.
 */
package com.welvavan.android.star_auditions

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.android.R
import com.welvavan.android.star_auditions.fragment.DialogContestAreaListFragment
import com.welvavan.android.user.entity.User
import com.welvavan.base.BaseApplication
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import support.TestBackend
import com.welvavan.android.goods.StandInScreen
import com.welvavan.android.goods.standInRoutes
import support.routeIntent
import user2.UserSession
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class StarAuditionsTest {
    private val server = MockWebServer()
    /**
     * Dispatch runs on the server's threads while the test reads on the main thread, so a
     * copy-on-write list lets both sides use it without racing. Each entry is the path, then the
     * raw body.
     */
    private val requests = CopyOnWriteArrayList<Pair<String, String>>()
    /**
     * Defaults to JSON null, under which the form submits a new registration. modifyMyRegistration
     * replaces it with an existing registration before opening the form.
     */
    private var registration = "null"

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                // A request body can be read only once, so it is read here and kept for both the
                // record and the matching below.
                val body = request.body.readUtf8()
                requests += path to body
                // Branches are tried in order. The k2 area branch must stay above the general area
                // branch, or k2 would get the first contest's single area.
                return when {
                    path.endsWith("contestList") ->
                        TestBackend.envelope("""[{"id":"k1","name":"第一届选拔赛"},{"id":"k2","name":"第二届选拔赛"}]""")
                    path.endsWith("getContestAreaByContestId") && body.contains("k2") ->
                        TestBackend.envelope("""[{"id":"a21","fullName":"渝中赛区"},{"id":"a22","fullName":"江北赛区"}]""")
                    path.endsWith("getContestAreaByContestId") -> TestBackend.envelope("""[{"id":"a11","fullName":"南岸赛区"}]""")
                    path.endsWith("getContestHomePage") ->
                        TestBackend.envelope("""{"id":"h1","contestName":"第二届选拔赛","areaName":"江北赛区","memo":"每日可免费助力一次","signUpNumber":36}""")
                    path.endsWith("getSupportRanking") -> TestBackend.envelope(
                        """{"data":[{"id":"p1","sjUserId":"u7","name":"张歌","participationNumber":"A007","supportNumber":12}],"total":1}""")
                    // The field is read on each call, so a value set before the form opens is what
                    // the form loads.
                    path.endsWith("get_registration_dto") -> TestBackend.envelope(registration)
                    path.endsWith("get_questions") -> TestBackend.envelope("""["为什么参赛","有何特长"]""")
                    else -> TestBackend.envelope("true")
                }
            }
        }
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
        UserSession.getInstance().saveUser(User(id = "10001", nickname = "小维", mobile = "13800000000"))
    }

    @After
    fun tearDown() {
        // Clearing the session keeps the logged-in user from carrying into the next test.
        UserSession.getInstance().clearSession()
        server.shutdown()
    }

    /**
     * Parses the body of the latest request whose path ends with pathEnd. It throws if no such
     * request was recorded, which fails the test.
     */
    private fun sent(pathEnd: String) = JSONObject(requests.last { it.first.endsWith(pathEnd) }.second)

    /**
     * Builds the route's intent, loads the activity class named in its component and runs it to
     * the resumed state, so tests need only pass the route path.
     */
    private fun open(path: String): AppCompatActivity {
        val intent: Intent = routeIntent(ARouter.getInstance().build(path))
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Throws if the row at that position is not bound yet, so callers wait for it first.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /** Opens the contest-area sheet from [opener] and picks the second contest's second area. */
    private fun pickArea(screen: AppCompatActivity, opener: Int) {
        screen.findViewById<View>(opener).performClick()
        // The sheet is a fragment tagged dialogContestArea, and its view exists only after the
        // fragment transaction has run.
        TestBackend.idleUntil { screen.supportFragmentManager.findFragmentByTag("dialogContestArea")?.view != null }
        val sheet = (screen.supportFragmentManager.findFragmentByTag("dialogContestArea") as DialogContestAreaListFragment).requireView()
        val contests = sheet.findViewById<RecyclerView>(R.id.rv_contest)
        val areas = sheet.findViewById<RecyclerView>(R.id.rv_area)
        // On opening, the sheet lists the contests and the first contest's areas, and both must be
        // bound before any tap.
        TestBackend.idleUntil { contests.findViewHolderForAdapterPosition(1) != null && areas.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tv_name) != null }
        // The first area row shows 南岸赛区, the answer given for any contest other than k2.
        assertEquals("南岸赛区", areas.row(0).findViewById<TextView>(R.id.tv_name).text)
        contests.row(1).performClick()
        TestBackend.idleUntil { areas.findViewHolderForAdapterPosition(1) != null }
        // Tapping contest row 1 reloads the areas with contestId k2.
        assertEquals("k2", sent("getContestAreaByContestId").getString("contestId"))
        areas.row(1).performClick()
        // Picking an area dismisses the sheet, so waiting for the tag to vanish ensures the choice
        // has reached the screen.
        TestBackend.idleUntil { screen.supportFragmentManager.findFragmentByTag("dialogContestArea") == null }
    }

    @Test
    fun pickAContestAndItsArea() {
        val home = open("/main/star_auditions_home_activity")
        pickArea(home, R.id.ll_choice_contest)
        // The choice label joins the contest name and the area name with one space.
        assertEquals("第二届选拔赛 江北赛区", home.findViewById<TextView>(R.id.tv_choice_contest).text.toString())
        // Contests are requested as one page of 100, starting at page 1.
        assertEquals(1, sent("contestList").getInt("pageNo"))
        assertEquals(100, sent("contestList").getInt("pageSize"))
    }

    @Test
    fun homeShowsTheAreaRankingAndVotes() {
        val home = open("/main/star_auditions_home_activity")
        pickArea(home, R.id.ll_choice_contest)
        val ranking = home.findViewById<RecyclerView>(R.id.recycler_view_ranking)
        // The ranking row and the hint come from separate answers, so the wait covers both.
        TestBackend.idleUntil { ranking.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tv_name) != null &&
            home.findViewById<TextView>(R.id.tv_hint).text.isNotEmpty() }
        // The hint is contestName and areaName from the home page answer, then two spaces, then
        // the signUpNumber 36.
        assertEquals("第二届选拔赛 江北赛区  已报名36人", home.findViewById<TextView>(R.id.tv_hint).text.toString())
        assertEquals("张歌", ranking.row(0).findViewById<TextView>(R.id.tv_name).text)
        // supportNumber 12 becomes 12助力.
        assertEquals("12助力", ranking.row(0).findViewById<TextView>(R.id.tv_help_count).text)
        assertEquals("a22", sent("getContestHomePage").getString("areaId"))
        assertEquals("k2", sent("getSupportRanking").getString("contestId"))
        assertEquals(3, sent("getSupportRanking").getInt("level"))

        ranking.row(0).findViewById<View>(R.id.btn_q_zhuli).performClick()
        TestBackend.idleUntil { ShadowToast.getTextOfLatestToast() == "助力成功" }
        // The vote body names the row's sjUserId u7 as supperUserId, the logged-in user as userId,
        // the picked area and supperType 3. It carries no voteCount field.
        val vote = sent("support/vote")
        assertEquals("u7", vote.getString("supperUserId"))
        assertEquals("10001", vote.getString("userId"))
        assertEquals("a22", vote.getString("areaId"))
        assertEquals(3, vote.getInt("supperType"))
        assertFalse(vote.has("voteCount"))
        // A successful vote makes the screen fetch the ranking again, giving two ranking requests
        // in all.
        TestBackend.idleUntil { requests.count { it.first.endsWith("getSupportRanking") } == 2 }
        assertEquals(2, requests.count { it.first.endsWith("getSupportRanking") })
    }

    @Test
    fun freeSupportsUsedUpPointToTheirTicket() {
        // The current dispatcher is captured before it is replaced. Every path other than the vote
        // still gets the setUp answers and is recorded there.
        server.dispatcher.let { answers ->
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse =
                    if (request.path!!.endsWith("support/vote")) {
                        // The vote is recorded here because the wrapped dispatcher, which does the
                        // recording, is never called for it.
                        requests += request.path!! to request.body.readUtf8()
                        // Answering the vote with code B0001 and etId t5 in data is what sends the
                        // screen to the ticket home with that etId.
                        TestBackend.envelope("""{"etId":"t5"}""", code = "B0001", message = "免费助力次数已用完")
                    } else answers.dispatch(request)
            }
        }
        val home = open("/main/star_auditions_home_activity")
        pickArea(home, R.id.ll_choice_contest)
        val ranking = home.findViewById<RecyclerView>(R.id.recycler_view_ranking)
        TestBackend.idleUntil { ranking.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tv_name) != null }
        // The ticket home intent is looked up on the application's shadow, not the activity's.
        val app = shadowOf(BaseApplication.sApplication)
        while (app.nextStartedActivity != null) Unit // the location permission request of the screen's start
        ranking.row(0).findViewById<View>(R.id.btn_q_zhuli).performClick()
        TestBackend.idleUntil { app.peekNextStartedActivity() != null }
        val started = app.nextStartedActivity
        assertEquals(com.welvavan.android.ticket.home.TicketHomeActivity::class.java.name, started.component!!.className)
        assertEquals("t5", started.getStringExtra("etId"))
        // The failed vote does not refresh the ranking, so only the first ranking request is seen.
        assertEquals(1, requests.count { it.first.endsWith("getSupportRanking") })
    }

    @Test
    fun registerWithTheFieldsChecked() {
        val form = open("/main/star_auditions_activity")
        val qa = form.findViewById<RecyclerView>(R.id.recycler_view_qa)
        // The two questions from get_questions are both bound once row 1 exists.
        TestBackend.idleUntil { qa.findViewHolderForAdapterPosition(1) != null }
        assertEquals("10001", sent("get_registration_dto").getString("userId"))
        assertEquals("有何特长", qa.row(1).findViewById<TextView>(R.id.tv_question).text)

        // Checks run in the order name, phone, area. Each tap stops at the first failing field and
        // shows that field's toast.
        form.findViewById<View>(R.id.btn_commit).performClick()
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast())
        form.findViewById<EditText>(R.id.et_name).setText("张歌")
        // A seven-digit number fails the phone check.
        form.findViewById<EditText>(R.id.et_phone).setText("1380000")
        form.findViewById<View>(R.id.btn_commit).performClick()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        form.findViewById<EditText>(R.id.et_phone).setText("13800000000")
        form.findViewById<View>(R.id.btn_commit).performClick()
        assertEquals("请选择赛区", ShadowToast.getTextOfLatestToast())
        // No submit request is sent while any check fails.
        assertTrue(requests.none { it.first.endsWith("add_registration") || it.first.endsWith("update_registration") })

        // Here the sheet opens from tv_choice_contest, the form's own opener.
        pickArea(form, R.id.tv_choice_contest)
        // The answer typed into question row 1 is sent as answer2.
        qa.row(1).findViewById<EditText>(R.id.et_answer).setText("唱歌")
        form.findViewById<View>(R.id.btn_commit).performClick()
        TestBackend.idleUntil { form.isFinishing }
        // With the null registration the form adds rather than updates. The body carries the name,
        // the user id as sjUserId, and the picked contest and area.
        val post = sent("add_registration")
        assertEquals("张歌", post.getString("name"))
        assertEquals("10001", post.getString("sjUserId"))
        assertEquals("k2", post.getString("contestId"))
        assertEquals("a22", post.getString("areaId"))
        assertEquals("唱歌", post.getString("answer2"))
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun modifyMyRegistration() {
        // An existing registration with contest k1 and area a11 prefills the form.
        registration = """{"id":"r1","sjUserId":"10001","name":"张歌","mobile":"13800000000","sex":2,"contestId":"k1",
            "contestName":"第一届选拔赛","areaId":"a11","areaName":"南岸赛区","answer1":"热爱"}"""
        val form = open("/main/star_auditions_activity")
        TestBackend.idleUntil { form.findViewById<EditText>(R.id.et_name).text.isNotEmpty() }
        assertEquals("第一届选拔赛 南岸赛区", form.findViewById<TextView>(R.id.tv_choice_contest).text.toString())
        form.findViewById<EditText>(R.id.et_name).setText("张小歌")
        form.findViewById<View>(R.id.btn_commit).performClick()
        TestBackend.idleUntil { form.isFinishing }
        // With a loaded id the form sends an update. It keeps id r1, sex 2 and answer1 from the
        // loaded registration and takes the edited name.
        val post = sent("update_registration")
        assertEquals("r1", post.getString("id"))
        assertEquals("张小歌", post.getString("name"))
        assertEquals(2, post.getInt("sex"))
        assertEquals("热爱", post.getString("answer1"))
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        assertTrue(requests.none { it.first.endsWith("add_registration") })
    }
}
