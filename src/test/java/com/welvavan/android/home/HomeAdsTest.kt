/*
 * Checks the home fragment's ad banner against a StandIn that setUp creates and tearDown stops. A
 * user is saved in UserSession before any fragment opens. adTargets hosts HomeFragment in a bare
 * AppCompatActivity and waits until the banner holds three ads. It then pages to each ad, taps it,
 * and collects the intent the tap starts through the application. The first test checks the class
 * and id extra of those three intents in order. The second builds TicketConsumeActivity from the
 * third intent and walks one grade choice through to the cart.
 */
package com.welvavan.android.home

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.welvavan.android.activity.StoreHomePageActivity
import com.welvavan.android.cart.activity.GoodsDetailActivity
import com.welvavan.android.user.entity.User
import com.welvavan.base.BaseApplication
import com.welvavan.consume.ticket.TicketConsumeActivity
import com.youth.banner.Banner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import support.ShadowAMapLocationClient
import support.ShadowGeocodeSearch
import support.ShadowPoiSearchV2
import support.StandIn
import support.TestBackend
import support.shownRow
import user2.UserSession
import com.welvavan.consume.R as ConsumeR

/** The home's ad banner, against the backend stand-in: each ad opens its target, the ticket ad the ticket zone. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAMapLocationClient::class, ShadowGeocodeSearch::class, ShadowPoiSearchV2::class], qualifiers = "w360dp-h780dp-xxhdpi")
class HomeAdsTest {
    private lateinit var standIn: StandIn

    @Before
    fun setUp() {
        standIn = StandIn()
        // Saved before the fragment is created, so every tap below runs with a logged-in session
        // holding id 10001.
        UserSession.getInstance().saveUser(User(id = "10001", mobile = "13800000000", token = "t"))
    }

    @After
    fun tearDown() = standIn.stop()

    /** Shows each page of the home's banner in turn, taps it, and returns the screens the taps open. */
    private fun adTargets(): List<Intent> {
        // Any AppCompatActivity can host the fragment. commitNow attaches it synchronously, so
        // requireView works on the next line.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = HomeFragment.newInstance("", "")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val banner = fragment.requireView().findViewById<Banner<*, *>>(R.id.iv_online_recommend_recycler_view)
        // realCount counts the ads themselves; waiting for 3 means the ad answer has arrived and
        // been bound.
        TestBackend.idleUntil { banner.realCount == 3 }
        // Adapter positions 1 to 3 are read for the three ads. The order of the returned list is
        // the order eachHomeAdOpensItsTarget destructures: goods, store, tickets.
        return (1..3).map { position ->
            banner.setCurrentItem(position, false)
            // Jumping without smooth scrolling and then idling the main looper lets the page be
            // laid out, so its view holder exists when it is looked up.
            ShadowLooper.idleMainLooper()
            (banner.viewPager2.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            // nextStartedActivity removes the intent it returns, so each tap's intent is taken
            // before the next page is tapped.
            shadowOf(BaseApplication.sApplication).nextStartedActivity
        }
    }

    @Test
    fun eachHomeAdOpensItsTarget() {
        val (goods, store, tickets) = adTargets()
        assertEquals(GoodsDetailActivity::class.java.name to "7001", goods.component!!.className to goods.getStringExtra("goodsId"))
        assertEquals(StoreHomePageActivity::class.java.name to "5001", store.component!!.className to store.getStringExtra("storeId"))
        assertEquals(TicketConsumeActivity::class.java.name to "e1", tickets.component!!.className to tickets.getStringExtra("entId"))
    }

    @Test
    fun theTicketZonesCartHoldsTheChosenGradeAsManyAsAsked() {
        // Index 2 is the ticket ad's intent, which carries entId e1 into the ticket zone.
        val zone = Robolectric.buildActivity(TicketConsumeActivity::class.java, adTargets()[2]).setup().get()
        val grades = zone.findViewById<RecyclerView>(ConsumeR.id.list)
        // Two grades are expected, and row 1 is "VIP档".
        TestBackend.idleUntil { grades.adapter!!.itemCount == 2 }
        assertEquals("VIP档", grades.shownRow(1).findViewById<TextView>(ConsumeR.id.title).text.toString())
        // The first click chooses the grade row. One tap on add then yields the quantity 2 that is
        // checked in the cart line.
        grades.shownRow(1).performClick()
        grades.shownRow(1).findViewById<View>(ConsumeR.id.add).performClick()
        zone.findViewById<View>(ConsumeR.id.btn_commit).performClick()
        val cart = zone.findViewById<RecyclerView>(ConsumeR.id.goods_list)
        TestBackend.idleUntil { cart.adapter!!.itemCount == 1 }
        // Each cart row nests its own goods_list RecyclerView; the checked line is row 0 inside
        // cart row 0.
        val line = cart.shownRow(0).findViewById<RecyclerView>(ConsumeR.id.goods_list).shownRow(0)
        assertEquals(listOf("观影双人套餐", "VIP档", "2"),
            listOf(ConsumeR.id.name, ConsumeR.id.specification, ConsumeR.id.number).map { line.findViewById<TextView>(it).text.toString() })
    }
}
