/*
 * Network-empty LoadSir view built from loading_net_empty, retrying through btn_empty_retry; msg
 * is kept as a property.
 */
package loadsir

import com.welvavan.base.R
import com.kingja.loadsir.callback.Callback

class LoadingNetEmptyCallback(val msg: String = "") : Callback() {

	override fun onRetryIds(): IntArray {
		return intArrayOf(R.id.btn_empty_retry)
	}

	override fun onCreateView(): Int {
		return R.layout.loading_net_empty
	}
}
