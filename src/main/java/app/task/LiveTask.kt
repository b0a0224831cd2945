/*
 * Describes a live task: an optional URL, a time window, a status and an execute action.
 */
package app.task

interface LiveTask:BaseTask{
    val liveUrl:String?
    val startTime:Long
    val endTime:Long
    fun execute()
    val status:Int
}
