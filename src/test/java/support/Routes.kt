package support

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard

/**
 * The Intent ARouter would start for [postcard]: its route's screen with the postcard's extras.
 * (ARouter's own startActivity calls the support library's ActivityCompat, which this build lacks.)
 */
fun routeIntent(postcard: Postcard): Intent {
    LogisticsCenter.completion(postcard)
    return Intent(ApplicationProvider.getApplicationContext(), postcard.destination).putExtras(postcard.extras)
}
