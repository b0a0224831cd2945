/*
 * Runs the video tab under Robolectric against a MockWebServer whose dispatcher records every
 * request path and body, so each test can check both what the screens show and what they sent. The
 * dispatcher picks its answer for getVideo from the request body: the follow flag first, then
 * pageNo. openTab adds the tab fragment to a bare activity. openFeed then waits until the
 * recommended page is resumed, lists at least two videos and plays the first. runUntil advances
 * the main looper in 50 ms steps while it polls, because the feed's first load is a delayed post.
 * setUp logs a user in and registers every video address with the shadow media player.
 */
package com.welvavan.android.video

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.welvavan.android.user.entity.User
import com.welvavan.android.video.fragment.AttentionFragment
import com.welvavan.android.video.fragment.TikTokFragment
import com.welvavan.base.BaseApplication
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import support.StandIn
import support.TestBackend
import user2.UserSession
import xyz.doikki.videoplayer.player.VideoView
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class VideoTabTest {
    private val server = MockWebServer()
    /**
     * Filled from MockWebServer's dispatcher thread while the test thread reads it, hence a
     * copy-on-write list. Each pair is the request path, then its body.
     */
    private val requests = CopyOnWriteArrayList<Pair<String, String>>()

    /**
     * Builds one feed entry from its id. For example, video("v1", "第一条", "12") gives sjUserId
     * "u-v1", a videoUrl ending in /v1.mp4 and linkNumber "12", the like count that the like test
     * starts from. The cover is left empty.
     */
    private fun video(id: String, title: String, likes: String) =
        """{"id":"$id","sjUserId":"u-$id","userName":"主播$id","videoTitle":"$title","videoRecommend":"推荐语$id",
           "videoUrl":"http://media.test/$id.mp4","videoCover":"","linkNumber":"$likes","commentNumber":"3"}"""

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                // readUtf8 drains the body buffer, so the body is read once here and that copy
                // serves both the record and the matching below.
                val body = request.body.readUtf8()
                requests += path to body
                return when {
                    // The follow check must come before the pageNo checks, because follow requests
                    // also carry pageNo. Any body with a "follow" key gets the two followed
                    // videos, whatever page it asks for.
                    path.endsWith("getVideo") && body.contains("\"follow\"") ->
                        TestBackend.envelope("""{"data":[${video("f1", "关注的视频", "5")},${video("f2", "关注的第二条", "2")}],"total":2}""")
                    // Recommended page 1 returns v1, v2 and an entry v0 with an empty videoUrl,
                    // and reports a total of 12 so more pages are asked for.
                    path.endsWith("getVideo") && JSONObject(body).getInt("pageNo") == 1 ->
                        TestBackend.envelope("""{"data":[${video("v1", "第一条", "12")},${video("v2", "第二条", "8")},
                            {"id":"v0","videoUrl":""}],"total":12}""")
                            // slow enough that the feed's first load and its load on showing are both asked
                            .setBodyDelay(500, TimeUnit.MILLISECONDS)
                    // Any later recommended page returns only v3, which makes the list three long
                    // once the user reaches position 1.
                    path.endsWith("getVideo") ->
                        TestBackend.envelope("""{"data":[${video("v3", "第三条", "1")}],"total":12}""")
                    // Share creation answers with a link string that the share sheet uses. Every
                    // other path, such as like, follow and cancel, is answered with true.
                    path.contains("share/createShare") -> TestBackend.envelope("\"https://share.test/v/1\"")
                    else -> TestBackend.envelope("true")
                }
            }
        }
        server.start()
        // The server must be started before this, since pointing the app at it needs its bound
        // address.
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
        // The like, follow and share requests take their nickname, user id and invite code from
        // this saved user.
        UserSession.getInstance().saveUser(User(id = "10001", nickname = "小维", mobile = "13800000000", inviteCode = "INV1"))
        listOf("v1", "v2", "v3", "f1", "f2").forEach {
            // MediaInfo(10_000, 0) gives each clip a duration of 10,000 ms and no preparation
            // delay. v0 needs no entry because the feed drops it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.test/$it.mp4"), ShadowMediaPlayer.MediaInfo(10_000, 0))
        }
    }

    /**
     * Only the last test sets this. tearDown stops it when it is non-null.
     */
    private var standIn: StandIn? = null

    @After
    fun tearDown() {
        UserSession.getInstance().clearSession()
        server.shutdown()
        // The session is cleared and the server shut down before the StandIn is stopped.
        standIn?.stop()
    }

    /** The video tab as MainActivity adds it, once the user is logged in. */
    private fun openTab(): VideoViewPageFragment {
        // setup() takes the activity through create, start and resume, so the fragment added below
        // starts at once.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = VideoViewPageFragment.newInstance("")
        // commitNow attaches the tab synchronously, so childFragmentManager can be polled straight
        // after this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return tab
    }

    /**
     * first() throws if no child fragment of type T exists yet. Callers therefore wait for the
     * page before calling it.
     */
    private inline fun <reified T : Fragment> VideoViewPageFragment.page(): T =
        childFragmentManager.fragments.filterIsInstance<T>().first()

    private fun Fragment.pager() = requireView().findViewById<ViewPager2>(R.id.vp2)

    /**
     * ViewPager2's first child is its internal RecyclerView. findViewHolderForAdapterPosition
     * returns null for a page that is not laid out, and that case fails here with the position in
     * the message.
     */
    private fun ViewPager2.item(position: Int): View =
        (getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)?.itemView ?: error("page $position not laid out")

    /**
     * A page that is not laid out counts as not playing, so runUntil keeps polling instead of
     * failing.
     */
    private fun ViewPager2.playing(position: Int): Boolean =
        (getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)?.itemView?.playing() != null

    private fun View.playing(): VideoView? =
        (findViewById<ViewGroup>(R.id.container).getChildAt(0) as? VideoView)?.takeIf { it.isPlaying }

    /** Like TestBackend.idleUntil, letting the main looper's clock run so delayed posts (the feed's first load) happen. */
    private fun runUntil(timeoutMs: Long = 5000, done: () -> Boolean) = TestBackend.idleUntil(timeoutMs) {
        // Advances the main looper's clock by 50 ms on each poll. The delayed first load only runs
        // when the clock moves, so plain idling would never fire it.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        done()
    }

    private fun openFeed(): TikTokFragment {
        val tab = openTab()
        // Waits for isResumed, not just for the page to exist, because the feed only loads and
        // plays once it is the resumed page.
        runUntil { tab.childFragmentManager.fragments.any { it is TikTokFragment && it.isResumed } }
        val feed = tab.page<TikTokFragment>()
        runUntil { (feed.pager().adapter?.itemCount ?: 0) >= 2 && feed.pager().playing(0) }
        return feed
    }

    @Test
    fun recommendedFeedPlaysAndPagesOnSwipe() {
        val feed = openFeed()
        val pager = feed.pager()
        // This wait is meant to run out its 1.5 s. The page-1 answer is delayed 500 ms and is
        // asked for twice, so the second answer has time to land before the count is checked.
        runUntil(1500) { pager.adapter!!.itemCount > 2 }
        // page 1 is listed once, and the entry without a video is dropped
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals("第一条", pager.item(0).findViewById<TextView>(R.id.tv_shop_name).text)
        assertTrue(pager.item(0).playing() != null)
        // Takes the first recommended page-1 body, excluding the follow request, and checks that
        // it asks for 10 items per page.
        val first = JSONObject(requests.first { it.second.contains("\"pageNo\":1") && !it.second.contains("follow") }.second)
        assertEquals(10, first.getInt("pageSize"))

        // the user swipes up to the next video
        pager.beginFakeDrag()
        // Dragging by a negative 60% of the pager's height scrolls forward past the halfway point,
        // so the pager settles on position 1 when the drag ends.
        pager.fakeDragBy(-pager.height * 0.6f)
        pager.endFakeDrag()
        // Reaching position 1 asks for page 2. Its single v3 entry makes three items, and the
        // swipe should also start playback on the new page.
        runUntil { pager.adapter!!.itemCount == 3 && pager.playing(1) }
        assertTrue(requests.any { it.first.endsWith("getVideo") && JSONObject(it.second).getInt("pageNo") == 2 })
        assertEquals(3, pager.adapter!!.itemCount)
        assertTrue(pager.item(1).playing() != null)
        // The page swiped away from must no longer hold a playing player.
        assertEquals(null, pager.item(0).playing())
    }

    @Test
    fun followTabShowsTheFollowedUsersVideos() {
        val tab = openTab()
        // Waits only for the feed to exist; the follow page is reached through the tab selected
        // next.
        runUntil { tab.childFragmentManager.fragments.any { it is TikTokFragment } }
        // Tab 0 is the follow tab, and selecting it creates the AttentionFragment page.
        tab.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)!!.select()
        val follow = tab.page<AttentionFragment>()
        runUntil { (follow.pager().adapter?.itemCount ?: 0) == 2 }
        // As in the feed test, this wait is expected to time out. It gives a duplicate page-1
        // answer time to show up as extra items.
        runUntil(1000) { follow.pager().adapter!!.itemCount > 2 }
        // page 1 is listed once, though loadData and onVisible both ask for it
        assertEquals(2, follow.pager().adapter!!.itemCount)
        assertEquals("关注的视频", follow.pager().item(0).findViewById<TextView>(R.id.tv_shop_name).text)
        val sent = JSONObject(requests.first { it.second.contains("follow") }.second)
        // The follow list is asked for with follow set to 1, starting at page 1.
        assertEquals(1, sent.getInt("follow"))
        assertEquals(1, sent.getInt("pageNo"))
    }

    @Test
    fun likeUnlikeAndFollowThePublisher() {
        // Item 0 is v1, whose like count starts at "12" and whose publisher id is "u-v1".
        val item = openFeed().pager().item(0)
        val like = item.findViewById<TextView>(R.id.btn_like)
        like.performClick()
        // One tap likes the video and raises the count from 12 to 13.
        runUntil { like.text == "13" }
        assertEquals("13", like.text)
        runUntil { requests.any { it.first.endsWith("like/add") } }
        val sent = JSONObject(requests.first { it.first.endsWith("like/add") }.second)
        // The like names the video as likeTargetId, its publisher as likeUserId and the session
        // nickname as userName, with likeType 2.
        assertEquals(2, sent.getInt("likeType"))
        assertEquals("v1", sent.getString("likeTargetId"))
        assertEquals("u-v1", sent.getString("likeUserId"))
        assertEquals("小维", sent.getString("userName"))

        // A second tap on the same button unlikes instead. The count goes back from 13 to 12, and
        // the cancel request carries the video id in its path.
        like.performClick()
        runUntil { like.text == "12" }
        assertEquals("12", like.text)
        runUntil { requests.any { it.first.endsWith("like/cancel/v1") } }

        val add = item.findViewById<View>(R.id.iv_add)
        add.performClick()
        // Following the publisher hides the add button.
        runUntil { add.visibility == View.GONE }
        assertEquals(View.GONE, add.visibility)
        runUntil { requests.any { it.first.endsWith("follow/add") } }
        // The follow request carries the publisher's sjUserId, not the video id.
        assertEquals("u-v1", JSONObject(requests.first { it.first.endsWith("follow/add") }.second).getString("followUserId"))
        // flipping the state back sends the unfollow, not another follow
        add.performClick()
        runUntil { requests.any { it.first.endsWith("follow/cancel/u-v1") } }
        // Exactly one follow/add was sent, so the second tap did not repeat it.
        assertEquals(1, requests.count { it.first.endsWith("follow/add") })
        assertEquals(View.VISIBLE, add.visibility)
    }

    @Test
    fun shareOpensTheShareSheetAndNeedsWeChat() {
        val item = openFeed().pager().item(0)
        // The share button first asks the backend to create a share, then opens the share sheet.
        item.findViewById<View>(R.id.btn_share).performClick()
        // Robolectric has no WeChat app installed, so the sheet's WeChat path ends in this toast.
        runUntil { ShadowToast.getTextOfLatestToast() == "您还没有安装微信!" }
        val sent = JSONObject(requests.first { it.first.endsWith("share/createShare") }.second)
        // The share is created with type 106 and sjUserId set to the logged-in user's id.
        assertEquals(106, sent.getInt("type"))
        assertEquals("10001", sent.getString("sjUserId"))
        // The url field is itself a JSON string that carries the video id and the session's invite
        // code, so it is parsed a second time.
        assertEquals("v1", JSONObject(sent.getString("url")).getString("id"))
        assertEquals("INV1", JSONObject(sent.getString("url")).getString("inviteCode"))
        assertEquals("您还没有安装微信!", ShadowToast.getTextOfLatestToast())
        // The sheet stays open after the toast, and its friend-share button is shown.
        val sheet = shadowOf(BaseApplication.sApplication).latestPopupWindow.contentView
        assertEquals(View.VISIBLE, sheet.findViewById<View>(com.welvavan.common.R.id.iv_share_friend).visibility)
    }

    @Test
    fun withoutALoggedInUserTheButtonsSendNothing() {
        val item = openFeed().pager().item(0)
        // The session is cleared after the feed has loaded, so only the button handlers see the
        // logged-out state.
        UserSession.getInstance().clearSession()
        item.findViewById<View>(R.id.btn_like).performClick()
        item.findViewById<View>(R.id.iv_add).performClick()
        // This poll never succeeds, so it gives any request the taps might have started 300 ms to
        // arrive before the checks below.
        runUntil(300) { false }
        // The count stays at its loaded value of 12, so the like was not applied locally either.
        assertEquals("12", item.findViewById<TextView>(R.id.btn_like).text)
        assertTrue(requests.none { it.first.contains("like") || it.first.contains("follow/") })
    }

    @Test
    fun aLikeAndAFollowComeBackInTheFeedAndItsFollowTab() {
        // In this test, what the app sent is read from the StandIn's sent() rather than from
        // requests.
        standIn = StandIn()
        // Unlike setUp's user, this one has no invite code.
        UserSession.getInstance().saveUser(User(id = "10001", nickname = "小维", mobile = "13800000000"))
        fun feedOf(tab: VideoViewPageFragment): ViewPager2 {
            runUntil { tab.childFragmentManager.fragments.any { it is TikTokFragment && it.isResumed } }
            // Waits for three items instead of two, the length this backend's feed is expected to
            // load.
            return tab.page<TikTokFragment>().pager().also { runUntil { (it.adapter?.itemCount ?: 0) == 3 } }
        }
        val first = feedOf(openTab()).item(0)
        first.findViewById<View>(R.id.btn_like).performClick()
        first.findViewById<View>(R.id.iv_add).performClick()
        // The follow is the last of the two taps. Waiting for it means both writes have reached
        // the backend before a fresh tab reloads the feed.
        runUntil { standIn!!.sent("user_api/user/follow/add").isNotEmpty() }

        // A second tab loads the feed again from the backend. What it shows must come from what
        // the backend returns after the like and the follow, not from the first tab's views.
        val tab = openTab()
        val again = feedOf(tab).item(0)
        assertEquals("129", again.findViewById<TextView>(R.id.btn_like).text)
        assertEquals(View.GONE, again.findViewById<View>(R.id.iv_add).visibility)
        // The followed publisher's video should then be listed in this tab's follow page.
        tab.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)!!.select()
        val follow = tab.page<AttentionFragment>().pager()
        runUntil { (follow.adapter?.itemCount ?: 0) > 0 }
        assertEquals("重庆小面的正确打开方式", follow.item(0).findViewById<TextView>(R.id.tv_shop_name).text)
    }
}
