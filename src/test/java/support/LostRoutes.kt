package support

import com.alibaba.android.arouter.facade.template.ILogger
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Runs [block] (given the list as it fills) and returns the paths ARouter found no screen for meanwhile (a screen of another
 * area that is not in the build yet), read from the warning ARouter logs for each.
 */
fun lostRoutes(block: (lost: List<String>) -> Unit): List<String> {
    val field = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("logger")
        .apply { isAccessible = true }
    val logger = field.get(null) as ILogger
    val lost = mutableListOf<String>()
    ARouter.setLogger(object : ILogger by logger {
        override fun warning(tag: String?, message: String?) {
            Regex("no route match the path \\[([^]]*)]").find(message.orEmpty())?.let { lost += it.groupValues[1] }
            logger.warning(tag, message)
        }
    })
    try {
        block(lost)
    } finally {
        field.set(null, logger)
    }
    return lost
}
