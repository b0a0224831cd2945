/*
 * Empty-state LoadSir view built from layout_empty, retrying through btn_empty_retry.
 */
package loadsir

import com.welvavan.base.R
import com.kingja.loadsir.callback.Callback

class EmptyCallback : Callback() {

    override fun onRetryIds(): IntArray = intArrayOf(R.id.btn_empty_retry)

    override fun onCreateView(): Int {
        return R.layout.layout_empty
    }
}
