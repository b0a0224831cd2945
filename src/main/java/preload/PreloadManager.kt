package preload

import android.content.Context

/**
 * Keeps the preload tasks of the feed's pages: one per bound page, paused while the pager moves
 * and resumed around the playing page once it settles. No video cache library is served here, so
 * the play URL is the video's own URL.
 */
class PreloadManager private constructor() {

    private class PreloadTask(val url: String, val position: Int) {
        var running = false
    }

    private val tasks = LinkedHashMap<String, PreloadTask>()
    private var paused = false

    fun startPreload(url: String, position: Int) {
        if (url.isEmpty()) return
        val task = PreloadTask(url, position)
        tasks[url] = task
        task.running = !paused
    }

    fun stopPreload(url: String) {
        tasks.remove(url)?.running = false
    }

    fun removeAllTasks() {
        tasks.values.forEach { it.running = false }
        tasks.clear()
    }

    /**
     * Pauses the tasks while the pager moves; the position and direction are those of the page
     * that plays.
     */
    fun pausePreload(position: Int, isReverseScroll: Boolean) {
        paused = true
        tasks.values.forEach { it.running = false }
    }

    /**
     * Resumes the tasks once the pager is idle.
     */
    fun resumePreload(position: Int, isReverseScroll: Boolean) {
        paused = false
        tasks.values.forEach { it.running = true }
    }

    fun getPlayUrl(rawUrl: String): String = rawUrl

    companion object {
        @Volatile
        private var instance: PreloadManager? = null

        @JvmStatic
        fun getInstance(context: Context): PreloadManager =
            instance ?: synchronized(this) {
                instance ?: PreloadManager().also { instance = it }
            }
    }
}
