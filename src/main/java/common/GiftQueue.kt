package common

/**
 * Gift animations play one at a time: add() queues one and starts it when nothing is playing;
 * next() is called when the playing one is done.
 */
object GiftQueue {
    private val queue = ArrayDeque<() -> Unit>()
    private var playing = false

    fun add(task: () -> Unit) {
        queue.addLast(task)
        if (!playing) next()
    }

    fun next() {
        val task = queue.removeFirstOrNull()
        playing = task != null
        task?.invoke()
    }
}
