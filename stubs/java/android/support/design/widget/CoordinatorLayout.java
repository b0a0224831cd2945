/* Stand-in for the Android Support Library class of this name, which SmartRefreshLayout 2.x and ARouter (served un-jetified)
 * still references; it is the AndroidX class under its old name. */
package android.support.design.widget;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
