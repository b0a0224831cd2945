/* Stand-in for the Android Support Library class of this name, which SmartRefreshLayout 2.x and ARouter (served
 * un-jetified) still reference; it is the AndroidX class under its old name. */
package android.support.v4.app;

public class ActivityCompat extends androidx.core.app.ActivityCompat {
    protected ActivityCompat() {
    }
}
