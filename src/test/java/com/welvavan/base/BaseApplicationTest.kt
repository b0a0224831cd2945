/*
 * Checks that Robolectric starts the manifest's application class, that the class stores itself in
 * the static sApplication, and that appName holds the app_name string resource.
 */
package com.welvavan.base

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseApplicationTest {
    @Test
    fun applicationFromTheManifestStarts() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        assertTrue(BaseApplication.sApplication === app)
        assertEquals(app.getString(R.string.app_name), BaseApplication.appName)
    }
}
