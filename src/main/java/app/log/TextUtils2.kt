package app.log

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.welvavan.base.BaseConstant
import java.net.Inet4Address
import java.net.NetworkInterface

/** Small helpers about the device, other apps and masked text. */
object TextUtils2 {

    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** Whether the app has an open screen, so a notification can go to it instead of starting afresh. */
    @JvmStatic
    fun isAppAlive(context: Context): Boolean = AppManager.getInstance().activityCount > 0

    /** The device's first address that is not a loopback one, IPv4 or IPv6; "" when it has none. */
    @JvmStatic
    fun getIPAddress(useIPv4: Boolean): String {
        val interfaces = NetworkInterface.getNetworkInterfaces() ?: return ""
        for (networkInterface in interfaces) {
            for (address in networkInterface.inetAddresses) {
                if (!address.isLoopbackAddress && (address is Inet4Address) == useIPv4) {
                    return address.hostAddress?.substringBefore('%') ?: ""
                }
            }
        }
        return ""
    }

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    /** Opens the app's WeChat mini program at [path]. */
    @JvmStatic
    fun openWxMiniProgram(context: Context, path: String) {
        val req = WXLaunchMiniProgram.Req()
        req.userName = BaseConstant.miniProgramId
        req.path = path
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        WXAPIFactory.createWXAPI(context, BaseConstant.WE_CHAT_APP_ID).sendReq(req)
    }

    /** [text] with the characters from [start] up to [end] replaced by '*'. */
    @JvmStatic
    fun mask(text: String, start: Int, end: Int): String =
        if (start < 0 || end > text.length || start >= end) text else text.replaceRange(start, end, "*".repeat(end - start))
}
