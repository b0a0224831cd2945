/*
 * Receives animation playback events: frame progress, start, pause and stop.
 */
package app.svga

interface AnimationCallback {

    // 拿到当前帧与进度
    fun onFrame(frame: Int, percentage: Double)

    // 动画开始回调
    fun onStart()

    fun onPause()
    fun onStop()

}
