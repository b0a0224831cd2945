/*
 * Room data-access interface that reads every row of share_code and inserts single ShareCode
 * records.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.welvavan.android.entity.ShareCode

@Dao
interface ShareCodeDao {
    @Query("SELECT * FROM share_code")
    suspend fun getAll(): List<ShareCode>

    @Insert
    suspend fun insert(code: ShareCode)
}
