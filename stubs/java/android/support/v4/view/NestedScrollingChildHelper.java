/* Stand-in for the Android Support Library class of this name, which SmartRefreshLayout 2.x and ARouter (served un-jetified)
 * still references; it is the AndroidX class under its old name. */
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
