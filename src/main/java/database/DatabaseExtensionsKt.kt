/*
 * Wraps a block in a SQLite transaction that commits only if the block returns normally.
 */
package database

import android.database.sqlite.SQLiteDatabase

/**
 * 事务操作 参数 exclusive 是否是独占
 */
inline fun <T> SQLiteDatabase.runInTransaction(
    exclusive: Boolean = true,
    body: SQLiteDatabase.() -> T
): T {

    // 开启事务
    if (exclusive) beginTransaction() else beginTransactionNonExclusive()

    try {
        // If body throws, setTransactionSuccessful is skipped, so endTransaction in finally rolls
        // the changes back.
        val result = body()
        // 提交事务
        setTransactionSuccessful()

        return result

    } finally {
        // 结束事务
        endTransaction()
    }
}
