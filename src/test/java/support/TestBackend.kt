package support

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.config.DomainConfig
import com.welvavan.base.BaseApplication
import http.ClientRegistry
import user2.UserSession
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Points the app at [server] the way the app's own environment switch does, and sets the device online or offline. */
object TestBackend {
    fun pointAppAt(server: MockWebServer) = pointAppAt(server.url("/").toString())

    fun pointAppAt(url: String) {
        BaseApplication.isDebug = true
        DomainConfig.versionCode = 0
        DomainConfig.HOST_DEV_LOCAL = url
        ClientRegistry.getInstance().clearAll()
        UserSession.getInstance().clearSession() // the session singleton outlives each test's app: start logged out
        // ARouter is set up once per JVM and keeps the first test's application: navigate from this test's one
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, BaseApplication.sApplication)
    }

    fun setOnline(online: Boolean) {
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    /** The envelope the backend answers with. */
    fun envelope(data: String?, code: String = "00000", message: String = "成功"): MockResponse =
        MockResponse().setBody("""{"code":"$code","message":"$message","data":$data}""")

    /** Answers each request by its path (without the query) from [answers], the envelope's data; for calls made at the same time. */
    fun answerByPath(server: MockWebServer, answers: Map<String, String>) {
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest): MockResponse =
                answers[request.path!!.substringBefore('?')]?.let { envelope(it) } ?: envelope("null", "A0404", "未知接口")
        }
    }

    /** Runs the main looper until [done] holds, letting background calls finish. */
    fun idleUntil(timeoutMs: Long = 20000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        ShadowLooper.idleMainLooper()
    }
}
