/*
 * Exercises the app's HTTP layer against a local MockWebServer and checks how a Retrofit call
 * through ProbeClient is turned into the ApiResult cases. Each test starts the server and points
 * the app at it in setUp, and shuts the server down in tearDown, so queued responses never carry
 * over between tests. Within a test, responses are used in the order they were queued, one per
 * probe call unless retries take more. The file also covers the global handler for token error
 * codes, the Preference delegate's storage and LoadingViewModel.launch's online and offline
 * branches.
 */
package app.network

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.base.LoadingViewModel
import app.config.DomainConfig
import com.welvavan.base.BaseApplication
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.ErrorResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import http.BaseRetrofitClient
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import preference.Preference
import retrofit2.http.GET
import support.TestBackend

/**
 * A minimal endpoint whose ApiResult return type lets the call adapter choose between success, API
 * error, HTTP error and network failure; data is a map so a test can read a single key.
 */
interface ProbeApi {
    @GET("app_api/probe")
    suspend fun probe(): ApiResult<BaseDataResponse<Map<String, Int>>, ErrorResponse>
}

/**
 * The base URL is read when the client is constructed, so a client built after setUp reaches the
 * mock server, as the path assertion below confirms.
 */
class ProbeClient : BaseRetrofitClient<ProbeApi>(DomainConfig.baseUrl) {
    /**
     * A no-op, because the test keeps no client state to release.
     */
    override fun clear() {}
}

@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        TestBackend.pointAppAt(server)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * runBlocking bridges the suspend call. A new client is built on every call, and each call
     * uses up the next queued response.
     */
    private fun probe() = runBlocking { ProbeClient().service.probe() }

    @Test
    fun envelopeCodeDecidesSuccessOrApiError() {
        server.enqueue(TestBackend.envelope("""{"stock":3}"""))
        val ok = probe() as ApiResult.Success
        assertEquals(3, ok.body.data["stock"])
        // takeRequest returns null once 10 s pass without a request, so the !! turns a request
        // that never arrived into a test failure.
        assertEquals("/app_api/probe", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)

        server.enqueue(TestBackend.envelope("null", code = "B0001", message = "库存不足"))
        // A non-success envelope code becomes ApiError, and the envelope's code and message pass
        // through unchanged.
        val refused = probe() as ApiResult.ApiError
        assertEquals("B0001", refused.code)
        assertEquals("库存不足", refused.message)

        // "00000" without data is refused too
        server.enqueue(TestBackend.envelope("null"))
        assertTrue(probe() is ApiResult.ApiError)
    }

    @Test
    fun httpErrorAndBrokenConnectionBecomeErrorResults() {
        repeat(3) { server.enqueue(MockResponse().setResponseCode(500)) } // the retry interceptor asks twice more
        // Once the retries are used up, the last 500 surfaces as UnknownError, with the HTTP
        // status as its code.
        val failed = probe() as ApiResult.UnknownError
        assertEquals(500, failed.code)

        // The socket is closed before any response bytes are sent, so the call fails at the
        // transport level and is mapped to NetworkError rather than to an HTTP error.
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        assertTrue(probe() is ApiResult.NetworkError)
    }

    @Test
    fun tokenCodesSendTheLoginBroadcasts() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        // A0230 and A0232 each send the plain login action, and A0231 sends the _only variant. Any
        // other code, B0001 here, sends no broadcast and only shows its message as a toast.
        handlingApiExceptions("A0230", "过期")
        handlingApiExceptions("A0232", "错误")
        handlingApiExceptions("A0231", "未登录")
        handlingApiExceptions("B0001", "库存不足")
        // The shadow records broadcasts in the order they were sent, so the list comparison checks
        // their order as well as their actions.
        val actions = shadowOf(app).broadcastIntents.map(Intent::getAction)
        assertEquals(listOf("com.welvavan.app.login_GO", "com.welvavan.app.login_GO", "com.welvavan.app.login_GO_only"), actions)
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun preferenceKeepsItsValueAcrossDelegates() {
        // Two delegates on the same key share one store: a value written through the first is read
        // back by the second.
        var first by Preference("sp_user_token", "")
        first = "token-1"
        val second by Preference("sp_user_token", "")
        assertEquals("token-1", second)
    }

    @Test
    fun launchRunsOnlineAndToastsOffline() {
        // The owner is RESUMED, so observers registered against it are active at once.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val viewModel = LoadingViewModel()
        val signals = mutableListOf<String>()
        // The first lambda records each value it is given, and the second records "end", so
        // signals.last() shows whether the loading was closed.
        viewModel.progressLoadingDialog(owner, { signals += it }, { signals += "end" })

        TestBackend.setOnline(true)
        var ran = false
        viewModel.launch(showDialogLoading = true) { ran = true }
        // Runs the main-thread work that launch posted, so the block and the closing signal have
        // happened before the assertions.
        ShadowLooper.idleMainLooper()
        assertTrue(ran)
        assertEquals("end", signals.last())

        TestBackend.setOnline(false)
        ran = false
        // Offline, the block is skipped and the network_not string is shown as a toast instead.
        viewModel.launch { ran = true }
        ShadowLooper.idleMainLooper()
        assertFalse(ran)
        assertEquals(BaseApplication.sApplication.getString(com.welvavan.base.R.string.network_not), ShadowToast.getTextOfLatestToast())
    }
}
