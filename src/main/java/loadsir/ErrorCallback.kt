/*
 * Error-state LoadSir view built from layout_error, with btn_empty_retry as its retry control and
 * btn_empty_return as its return control.
 */
package loadsir

import com.welvavan.base.R
import com.kingja.loadsir.callback.Callback

class ErrorCallback : Callback() {

    override fun onRetryIds(): IntArray = intArrayOf(R.id.btn_empty_retry)

    override fun onCreateView(): Int {
        return R.layout.layout_error
    }

    override fun onReturnId(): Int {
        return R.id.btn_empty_return
    }
}
