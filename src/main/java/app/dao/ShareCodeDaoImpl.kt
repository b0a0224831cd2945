/*
 * Implements ShareCodeDao over a RoomDatabase. insert binds an entity into a prepared INSERT
 * inside a write transaction. getAll runs a full-table SELECT and maps each row to a ShareCode.
 * Both go through CoroutinesRoom.execute, so they suspend rather than block the caller.
 */
package app.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement
import com.welvavan.android.entity.ShareCode
import java.util.concurrent.Callable

/**
 * The share_code DAO over Room's runtime, as room-compiler writes it (GMHDatabase_Impl is hand-written too).
 */
class ShareCodeDaoImpl(private val __db: RoomDatabase) : ShareCodeDao {

    private val __insertionAdapterOfShareCode = object : EntityInsertionAdapter<ShareCode>(__db) {
        // nullif turns an id of 0 into NULL, so entities with id 0 do not write 0 into _id. OR
        // ABORT makes a conflicting row fail the statement with an exception.
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `share_code` (`_id`,`code`) VALUES (nullif(?, 0),?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ShareCode) {
            statement.bindLong(1, entity.id.toLong())
            val code = entity.code
            // A null code is bound as SQL NULL, because bindString does not accept null.
            if (code == null) statement.bindNull(2) else statement.bindString(2, code)
        }
    }

    override suspend fun insert(code: ShareCode) {
        // Passing true marks this as a transaction for Room. endTransaction in finally rolls back
        // if insert threw before setTransactionSuccessful.
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                __insertionAdapterOfShareCode.insert(code)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    override suspend fun getAll(): List<ShareCode> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM share_code", 0)
        // Cancelling the calling coroutine cancels the running query through this signal.
        val cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, cancellationSignal, Callable {
            val cursor = query(__db, statement, false, null)
            try {
                // Throws if the result lacks either column.
                val idIndex = getColumnIndexOrThrow(cursor, "_id")
                val codeIndex = getColumnIndexOrThrow(cursor, "code")
                val result = ArrayList<ShareCode>(cursor.count)
                while (cursor.moveToNext()) {
                    result.add(ShareCode(cursor.getInt(idIndex), if (cursor.isNull(codeIndex)) null else cursor.getString(codeIndex)))
                }
                result
            } finally {
                // The cursor is closed and the query object released even when mapping throws.
                cursor.close()
                statement.release()
            }
        })
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
