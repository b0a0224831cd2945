/*
 * Checks under Robolectric that the app database is a single instance and that share codes,
 * including a null code, come back in insertion order with ids 1 and 2.
 */
package app.dao

import androidx.test.core.app.ApplicationProvider
import com.welvavan.android.dao.GMHDatabase
import com.welvavan.android.entity.ShareCode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShareCodeDaoTest {
    @Test
    fun shareCodesAreKeptInTheAppDatabase() = runBlocking {
        val db = GMHDatabase.getDatabase(ApplicationProvider.getApplicationContext())
        // A second getDatabase call must return the same object.
        assertSame(db, GMHDatabase.getDatabase(ApplicationProvider.getApplicationContext()))
        val dao = db.getShareCodeDao()
        dao.insert(ShareCode(code = "￥AbC123￥"))
        // A null code is stored and read back as null.
        dao.insert(ShareCode(code = null))
        val all = dao.getAll()
        assertEquals(listOf("￥AbC123￥", null), all.map { it.code })
        // In a fresh database, ids start at 1 and follow the insertion order.
        assertEquals(listOf(1, 2), all.map { it.id })
        db.close()
    }
}
