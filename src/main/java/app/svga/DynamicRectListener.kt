/*
 * Receives a string key together with four integer coordinates.
 */
package app.svga

interface DynamicRectListener {
    fun onRect(key: String, x0: Int, y0: Int, x1: Int, y1: Int)
}
