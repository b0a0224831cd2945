/* Stand-in for the Android Support Library class of this name, which SmartRefreshLayout 2.x and ARouter (served un-jetified)
 * still references; it is the AndroidX class under its old name. */
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
