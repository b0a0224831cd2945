/*
 * Runs queued Runnables one at a time whenever the message queue of the registering thread goes
 * idle. post accepts tasks from any thread, and registerIdleHandler attaches the callback to the
 * current thread's Looper. The callback runs one task per idle pass and stays registered while
 * tasks remain.
 */
package app.log

import android.os.Looper
import android.os.MessageQueue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.Queue

/**
 *  在消息队列空闲时间执行的任务
 */
class IdleTaskQueue {
    private val tasks: Queue<Runnable> = ConcurrentLinkedQueue()
    /**
     * Returning false removes the handler from the message queue, so tasks posted after the queue
     * drains wait until registerIdleHandler is called again.
     */
    private val idleHandler = MessageQueue.IdleHandler {
        runNextTask()
    }

    fun post(task: Runnable): IdleTaskQueue {
        tasks.add(task)
        return this
    }

    /**
     * 空闲执行任务
     * @return 是否还有待执行的任务（为 true 时保留该空闲回调）
     */
    private fun runNextTask(): Boolean {
        if (tasks.size > 0) {
            val task = tasks.poll()
            task?.run()
        }
        return !tasks.isEmpty()
    }

    fun registerIdleHandler() {
        // Needs a Looper on the calling thread; the tasks then run on that thread.
        Looper.myQueue().addIdleHandler(idleHandler)
    }

    companion object {
        @Volatile
        private var instance: IdleTaskQueue? = null

        /**
         * Double-checked locking: the volatile field allows a lock-free read once the instance
         * exists, and the second check inside the lock stops two threads from each creating one.
         */
        fun getInstance(): IdleTaskQueue {
            var q = peekInstance()
            if (q != null) {
                return q
            }
            synchronized(this) {
                q = peekInstance()
                if (q != null) {
                    return q!!
                }
                q = IdleTaskQueue().also {
                    setInstance(it)
                }
                return q!!
            }
        }

        private fun peekInstance(): IdleTaskQueue? {
            return instance
        }

        private fun setInstance(q: IdleTaskQueue){
            instance = q
        }
    }
}
