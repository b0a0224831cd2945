/*
 * Checks the clipboard path into the friend pay-for-another screen. Once AppServiceManager.start
 * runs, the clipboard text is sent as the code query of getUserShare. The answer's type 103 makes
 * the main screen start FriendPayForAnotherActivity, which is then built from that very intent to
 * show that it starts from it.
 */
package com.welvavan.pay.activity

import android.content.ClipData
import android.content.ClipboardManager
import androidx.appcompat.app.AppCompatActivity
import app.launch.AppServiceManager
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.TestBackend
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FriendPayForAnotherReachTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
    }

    @After
    fun tearDown() = server.shutdown()

    /** A friend's pay-for-another code on the clipboard opens the screen when the main screen starts. */
    @Test
    fun aPastedFriendPayCodeOpensIt() {
        server.enqueue(TestBackend.envelope("""{"type":103,"data":"","sjUserId":"u9"}"""))
        val main = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        main.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("share", "W1X2Y3"))
        // The clipboard must already hold the code when start runs.
        AppServiceManager.start(main) // as MainActivity does once it is up
        TestBackend.idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals("/app_api/share/getUserShare?code=W1X2Y3", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(FriendPayForAnotherActivity::class.java.name, next.component!!.className)
        // Building the screen from the captured intent checks that it reaches setup with the
        // extras it was given.
        Robolectric.buildActivity(FriendPayForAnotherActivity::class.java, next).setup()
    }
}
