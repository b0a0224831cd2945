/*
 * Exercises the short-video features reached from the video tab under Robolectric: comments and
 * replies, the comment sheet across activity recreation, a publisher's videos, goods hung on a
 * video, hanging searched goods, a shared video landing in the feed, the follow list and search
 * routing. One Dispatcher answers every request by matching the end of the path and, for some
 * paths, a key in the body. It also records each path and body pair, so a test can read the last
 * body sent to an endpoint with sent. openTab hosts VideoViewPageFragment in a bare
 * AppCompatActivity and waits until the feed holds at least two videos. Screens the feed starts
 * are then built from the intent the application recorded.
 */
package com.welvavan.android.video

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welvavan.android.user.entity.User
import com.welvavan.android.video.fragment.TikTokFragment
import com.welvavan.android.video.widget.DialogVideoComment
import com.welvavan.base.BaseApplication
import com.welvavan.base.entity.MessageEvent
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import support.StandIn
import support.TestBackend
import com.welvavan.android.goods.StandInScreen
import com.welvavan.android.goods.standInRoutes
import support.routeIntent
import com.alibaba.android.arouter.launcher.ARouter
import user2.UserSession
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/** The short-video extras reached from the video tab: comments, publisher's videos, hung goods, shared videos, search. */
@RunWith(RobolectricTestRunner::class)
class VideoExtrasTest {
    private val server = MockWebServer()
    /**
     * The dispatcher runs on MockWebServer's threads while tests read on the main thread, so a
     * copy-on-write list lets both sides touch it without locking.
     */
    private val requests = CopyOnWriteArrayList<Pair<String, String>>()

    /**
     * Builds one feed video whose publisher id is "u-" plus its id and whose URL matches the media
     * registered in setUp; video("v1", …) gives sjUserId u-v1, which later tests expect in
     * requests.
     */
    private fun video(id: String, title: String) =
        """{"id":"$id","sjUserId":"u-$id","userName":"主播$id","videoTitle":"$title","videoUrl":"http://media.test/$id.mp4","commentNumber":"1"}"""

    /**
     * Every canned comment targets v1, the first video in the feed.
     */
    private fun comment(id: String, name: String, content: String) =
        """{"id":"$id","commentTargetId":"v1","sjUserId":"u-$id","userName":"$name","content":"$content"}"""

    @Before
    fun setUp() {
        // Branch order matters: the body-specific getVideo and comment branches come before the
        // general ones with the same path ending, or the general ones would always win.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                // The body buffer can only be read once, so it is read here and kept for both
                // matching and recording.
                val body = request.body.readUtf8()
                requests += path to body
                return when {
                    // A getVideo body with an "id" key is the shared-video lookup and gets s9 and
                    // v2; any other getVideo call gets the five-video feed v1 to v5.
                    path.endsWith("getVideo") && body.contains("\"id\"") ->
                        TestBackend.envelope("""{"data":[${video("s9", "分享的视频")},${video("v2", "第二条")}],"total":2}""")
                    path.endsWith("getVideo") ->
                        TestBackend.envelope("""{"data":[${(1..5).joinToString(",") { video("v$it", "第${it}条") }}],"total":5}""")
                    // A comment page request carrying parentUserId asks for replies and gets one
                    // reply.
                    path.endsWith("comment/page") && body.contains("parentUserId") ->
                        TestBackend.envelope("""{"data":[${comment("r1", "路人", "同感")}],"total":1}""")
                    path.endsWith("comment/page") ->
                        TestBackend.envelope("""{"data":[${comment("c1", "阿花", "好看")},${comment("c2", "阿草", "再来")}],"total":2}""")
                    // Adding a reply returns r2 and adding a top-level comment returns c3,
                    // matching the texts the comment test types.
                    path.endsWith("comment/add") && body.contains("parentUserId") -> TestBackend.envelope(comment("r2", "小维", "谢谢"))
                    path.endsWith("comment/add") -> TestBackend.envelope(comment("c3", "小维", "第一"))
                    path.endsWith("userGetVideo") -> TestBackend.envelope("""{"data":[${video("m1", "主播的旧作")}],"total":1}""")
                    path.endsWith("queryLiveGoodsV2") ->
                        TestBackend.envelope("""{"data":[{"id":"g1","goodsName":"山茶油","actionType":1,"actionTypeName":"会员价","price":59.9,"redEnvelope":"5","sales":32}],"total":1}""")
                    path.endsWith("home/query") -> TestBackend.envelope("""{"data":[{"id":"g7","goodsName":"腊肉","price":88}],"total":1}""")
                    path.endsWith("follow/page") -> TestBackend.envelope("""{"data":[{"id":"f1","followUserId":"u9","userName":"老王"}],"total":1}""")
                    else -> TestBackend.envelope("true")
                }
            }
        }
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
        // The saved user's id 10001 is what the publisher-video request is expected to send as
        // myId.
        UserSession.getInstance().saveUser(User(id = "10001", nickname = "小维", mobile = "13800000000"))
        // s9 is registered too because the shared video becomes a feed page and gets played;
        // ShadowMediaPlayer needs media info for each data source it is given.
        listOf("v1", "v2", "v3", "v4", "v5", "s9").forEach {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.test/$it.mp4"), ShadowMediaPlayer.MediaInfo(10_000, 0))
        }
    }

    private var standIn: StandIn? = null

    @After
    fun tearDown() {
        // UserSession is a shared instance from getInstance, so the saved user is cleared to keep
        // it from leaking into the next test.
        UserSession.getInstance().clearSession()
        server.shutdown()
        standIn?.stop()
    }

    /**
     * Each poll moves the main looper on by 50 ms so delayed posts and timers run, then checks
     * done, for up to timeoutMs (5000 by default).
     */
    private fun runUntil(timeoutMs: Long = 5000, done: () -> Boolean) = TestBackend.idleUntil(timeoutMs) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        done()
    }

    /**
     * Uses the latest matching request, so after a reply is sent, sent("comment/add") returns the
     * reply and not the first comment. It throws if no path matches.
     */
    private fun sent(pathEnd: String) = JSONObject(requests.last { it.first.endsWith(pathEnd) }.second)

    /** The video tab as MainActivity adds it, with the recommended feed loaded. */
    private fun openTab(screen: ActivityController<AppCompatActivity> = Robolectric.buildActivity(AppCompatActivity::class.java).setup()): Pair<VideoViewPageFragment, TikTokFragment> {
        val activity = screen.get()
        val tab = VideoViewPageFragment.newInstance("")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        runUntil { tab.childFragmentManager.fragments.any { it is TikTokFragment && it.isResumed } }
        val feed = tab.childFragmentManager.fragments.filterIsInstance<TikTokFragment>().first()
        runUntil { (feed.pager().adapter?.itemCount ?: 0) >= 2 }
        return tab to feed
    }

    private fun TikTokFragment.pager() = requireView().findViewById<ViewPager2>(R.id.vp2)

    /**
     * A ViewPager2's first child is its internal RecyclerView. findViewHolderForAdapterPosition
     * only returns holders that are laid out, so the !! fails for pages not attached.
     */
    private fun TikTokFragment.item(position: Int): View =
        (pager().getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView

    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Takes the next started intent from the application's shadow, which also removes it, and
     * builds that screen.
     */
    private fun startedScreen(): AppCompatActivity = open(shadowOf(BaseApplication.sApplication).nextStartedActivity)

    private fun open(intent: Intent): AppCompatActivity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
        // The intent is passed to the controller so the screen sees its extras.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun commentAndReplyToAComment() {
        val (_, feed) = openTab()
        feed.item(0).findViewById<View>(R.id.btn_chat).performClick()
        // The comment sheet is found by its tag in the feed's child fragment manager once its view
        // exists.
        runUntil { feed.childFragmentManager.findFragmentByTag("dialogVideoComment")?.view != null }
        val sheet = (feed.childFragmentManager.findFragmentByTag("dialogVideoComment") as DialogVideoComment).requireView()
        val list = sheet.findViewById<RecyclerView>(R.id.recycler_view)
        runUntil { list.adapter!!.itemCount == 2 }
        assertEquals("2条评论", sheet.findViewById<TextView>(R.id.tv_total).text.toString())
        assertEquals("v1", sent("comment/page").getString("commentTargetId"))

        // a comment of my own goes to the top, and the video's count goes up
        sheet.findViewById<EditText>(R.id.edit_content).setText("第一")
        sheet.findViewById<View>(R.id.btn_send).performClick()
        runUntil { list.adapter!!.itemCount == 3 }
        assertEquals("第一", list.row(0).findViewById<TextView>(R.id.tv_content).text)
        assertEquals("第一", sent("comment/add").getString("content"))
        assertEquals("2", (feed.item(0).findViewById<TextView>(R.id.btn_chat)).text.toString())

        // replies of 阿花's comment, then my reply to it
        list.row(1).findViewById<View>(R.id.btn_show_reply).performClick()
        runUntil { list.adapter!!.itemCount == 4 }
        assertEquals("c1", sent("comment/page").getString("parentUserId"))
        assertEquals("同感", list.row(2).findViewById<TextView>(R.id.tv_content).text)
        // Tapping reply on c1 sets the input hint. The sent reply names c1 and 阿花 as parent, and
        // lands at row 3 after the earlier reply, giving rows c3, c1, r1, r2, c2.
        list.row(1).findViewById<View>(R.id.btn_reply).performClick()
        assertEquals("回复 阿花", sheet.findViewById<EditText>(R.id.edit_content).hint.toString())
        sheet.findViewById<EditText>(R.id.edit_content).setText("谢谢")
        sheet.findViewById<View>(R.id.btn_send).performClick()
        runUntil { list.adapter!!.itemCount == 5 }
        val reply = sent("comment/add")
        assertEquals("c1", reply.getString("parentUserId"))
        assertEquals("阿花", reply.getString("parentUserName"))
        assertEquals("谢谢", list.row(3).findViewById<TextView>(R.id.tv_content).text)
    }

    @Test
    fun theCommentSheetOpenWhenTheScreenTurnsIsClosedAndOpensAgain() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val (_, feed) = openTab(screen)
        feed.item(0).findViewById<View>(R.id.btn_chat).performClick()
        runUntil { feed.childFragmentManager.findFragmentByTag("dialogVideoComment")?.view != null }
        // recreate destroys and rebuilds the activity, and its fragments are restored as new
        // instances, so the tab and feed are looked up again instead of reusing the old
        // references.
        screen.recreate()
        val tab = screen.get().supportFragmentManager.fragments.filterIsInstance<VideoViewPageFragment>().single()
        runUntil { tab.childFragmentManager.fragments.any { it is TikTokFragment && it.isResumed } }
        val restored = tab.childFragmentManager.fragments.filterIsInstance<TikTokFragment>().first()
        runUntil { (restored.pager().adapter?.itemCount ?: 0) >= 2 }
        // After recreation the sheet is gone, yet it can be opened again and loads the same two
        // comments.
        assertEquals(null, restored.childFragmentManager.findFragmentByTag("dialogVideoComment"))
        restored.item(0).findViewById<View>(R.id.btn_chat).performClick()
        runUntil { restored.childFragmentManager.findFragmentByTag("dialogVideoComment")?.view != null }
        val list = restored.childFragmentManager.findFragmentByTag("dialogVideoComment")!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        runUntil { list.adapter!!.itemCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun publishersVideosOpenFromTheirHead() {
        val (_, feed) = openTab()
        // Tapping the publisher's head opens their video list; the request carries the video's
        // publisher id and the saved user's id.
        feed.item(0).findViewById<View>(R.id.iv_head).performClick()
        val screen = startedScreen()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        runUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tv_title) != null }
        assertEquals("主播的旧作", list.row(0).findViewById<TextView>(R.id.tv_title).text)
        assertEquals("u-v1", sent("userGetVideo").getString("sjUserId"))
        assertEquals("10001", sent("userGetVideo").getString("myId"))
    }

    @Test
    fun goodsHungOnAVideoOpenFromItsShopButton() {
        val (_, feed) = openTab()
        feed.item(0).findViewById<View>(R.id.btn_shop).performClick()
        val screen = startedScreen()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        runUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tv_goods_name) != null }
        assertEquals("山茶油", list.row(0).findViewById<TextView>(R.id.tv_goods_name).text)
        // The price 59.9 from the response is shown with two decimals as 59.90.
        assertEquals("59.90", list.row(0).findViewById<TextView>(R.id.tv_price).text.toString())
        assertEquals("v1", sent("queryLiveGoodsV2").getString("id"))
        assertEquals("u-v1", sent("queryLiveGoodsV2").getString("sjUserId"))
    }

    @Test
    fun hangSearchedGoodsOnAVideo() {
        // The hang-goods screen is opened by route with the target video and user passed as string
        // extras.
        val postcard = ARouter.getInstance().build("/video/activity_video_hang_goods_add")
            .withString("video_id", "v1").withString("user_id", "10001")
        val screen = open(routeIntent(postcard))
        // Starting with nothing selected only shows the 请选择商品 toast.
        screen.findViewById<View>(R.id.btn_start).performClick()
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast())
        screen.findViewById<EditText>(R.id.et_name).setText("腊肉")
        screen.findViewById<View>(R.id.iv_search).performClick()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        runUntil { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals("腊肉", sent("home/query").getString("queryName"))
        // Tapping the found row selects g7. Start then sends addLiveAndVideoGoods with video id
        // v1, goodsIds [g7] and type 1, which the dispatcher's fallback answers with true, and the
        // screen finishes.
        list.row(0).performClick()
        screen.findViewById<View>(R.id.btn_start).performClick()
        runUntil { screen.isFinishing }
        val hung = sent("addLiveAndVideoGoods")
        assertEquals("v1", hung.getString("id"))
        assertEquals("g7", hung.getJSONArray("goodsIds").getString(0))
        assertEquals(1, hung.getInt("type"))
        assertEquals("挂载成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aVideoSharedThroughTheClipboardOpensInTheFeed() {
        val (_, feed) = openTab()
        // The share event carries video id s9. The feed's lookup returns s9 and v2, which are
        // added after the five loaded videos to make seven pages, and the feed moves to page 5,
        // where s9 sits.
        EventBus.getDefault().post(MessageEvent("VIDEO_LOOK_SHARE_VIDEO", "s9"))
        runUntil { requests.any { it.first.endsWith("getVideo") && it.second.contains("\"s9\"") } && feed.pager().adapter!!.itemCount == 7 }
        // The latest getVideo request is the share lookup, which asks for page 1.
        assertEquals(1, sent("getVideo").getInt("pageNo"))
        runUntil { feed.pager().currentItem == 5 }
        assertEquals("分享的视频", feed.item(5).findViewById<TextView>(R.id.tv_shop_name).text)
    }

    @Test
    fun myFollows() {
        val intent = routeIntent(ARouter.getInstance().build("/video/my_follower_activity"))
        val screen = open(intent)
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        runUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tv_name) != null }
        assertEquals("老王", list.row(0).findViewById<TextView>(R.id.tv_name).text)
        // The follow list starts from page 1.
        assertEquals(1, sent("follow/page").getInt("pageNo"))
    }

    @Test
    fun searchFromTheVideoTab() {
        val (tab, _) = openTab()
        // The route for the search screen is set up first, so the tap on iv_search is expected to
        // start StandInScreen.
        standInRoutes("/home/search_activity")
        tab.requireView().findViewById<View>(R.id.iv_search).performClick()
        val started = shadowOf(BaseApplication.sApplication).nextStartedActivity
        assertEquals(StandInScreen::class.java.name, started.component!!.className)
    }

    @Test
    fun goodsHungOnAVideoComeBackWithIt() {
        // Kept in the field so tearDown can stop it even if an assertion fails.
        standIn = StandIn()
        val screen = open(routeIntent(ARouter.getInstance().build("/video/activity_video_hang_goods_add")
            .withString("video_id", "1800000000000000001").withString("user_id", "1700000000000000101")))
        screen.findViewById<EditText>(R.id.et_name).setText("大米")
        screen.findViewById<View>(R.id.iv_search).performClick()
        val found = screen.findViewById<RecyclerView>(R.id.recycler_view)
        runUntil { found.findViewHolderForAdapterPosition(0) != null }
        found.row(0).performClick()
        screen.findViewById<View>(R.id.btn_start).performClick()
        runUntil { screen.isFinishing }

        // The shop list opened from the first feed video is expected to hold exactly one row,
        // named 五常大米 5kg.
        openTab().second.item(0).findViewById<View>(R.id.btn_shop).performClick()
        val list = startedScreen().findViewById<RecyclerView>(R.id.recycler_view)
        runUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tv_goods_name) != null }
        assertEquals("五常大米 5kg", list.row(0).findViewById<TextView>(R.id.tv_goods_name).text)
        assertEquals(1, list.adapter!!.itemCount)
    }
}
