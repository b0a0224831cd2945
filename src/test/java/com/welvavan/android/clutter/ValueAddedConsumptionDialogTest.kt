/*
 * Checks that ValueAddedConsumptionDialog.show shows no popup while the "gexing" preference is
 * false and shows one when it is true. It also checks that tapping that popup's iv_title starts
 * MustTryAppActivity and closes the popup.
 */
package com.welvavan.android.clutter

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.welvavan.android.R
import com.welvavan.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import preference.Preference

@RunWith(RobolectricTestRunner::class)
class ValueAddedConsumptionDialogTest {

    /** The home tab shows it as MainActivity does: ValueAddedConsumptionDialog.show(activity). */
    @Test
    fun homeTabShowsTheGuideAndItsTitleOpensTheMustTryPage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The test sets the preference through this delegated local before each show call.
        var geXing by Preference("gexing", true)
        geXing = false
        ValueAddedConsumptionDialog.show(activity)
        // No popup has been shown earlier in this test, so a null latest popup means this call
        // showed nothing.
        assertNull(shadowOf(BaseApplication.sApplication).latestPopupWindow)

        geXing = true
        ValueAddedConsumptionDialog.show(activity)
        ShadowLooper.idleMainLooper()
        val popup = shadowOf(BaseApplication.sApplication).latestPopupWindow
        popup.contentView.findViewById<View>(R.id.iv_title).performClick()
        assertEquals(MustTryAppActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Lets the dismissal after the tap run before isShowing is checked.
        ShadowLooper.idleMainLooper()
        assertFalse(popup.isShowing)
    }
}
