/*
 * Lets Java convert dp to pixels, with the result truncated to Int.
 */
package util

import app.util2.dpToPx

object DensityUtil {
    @JvmStatic
    fun dpToPx(dp: Float): Int = dp.dpToPx().toInt()
}
