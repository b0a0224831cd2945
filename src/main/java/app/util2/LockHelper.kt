/*
 * Runs suspending blocks under one coroutine Mutex, so blocks passed to the same instance never
 * overlap.
 */
package app.util2

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LockHelper {
    @JvmField
    val mutex = Mutex()

    /**
     * 在锁保护的情况下执行代码块
     */
    suspend fun <T> withLock(block: suspend () -> T): T {
        mutex.withLock {
            return block()
        }
    }
}
