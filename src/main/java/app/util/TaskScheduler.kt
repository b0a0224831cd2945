package app.util

/** Work put off until the user has logged in: the login's success runs it, in order, once. */
class TaskScheduler private constructor() {
    private val tasks = mutableListOf<() -> Unit>()

    fun addTask(task: () -> Unit) {
        tasks += task
    }

    fun runTasks() {
        val pending = tasks.toList()
        tasks.clear()
        pending.forEach { it() }
    }

    companion object {
        private val instance = TaskScheduler()

        @JvmStatic
        fun getInstance(): TaskScheduler = instance
    }
}
