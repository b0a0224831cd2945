/*
 * Loading-state LoadSir view built from layout_loading.
 */
package loadsir

import android.content.Context
import android.view.View
import com.welvavan.base.R
import com.kingja.loadsir.callback.Callback

class LoadingCallback : Callback() {

    override fun onAttach(context: Context, view: View) {
        super.onAttach(context, view)
    }

    /**
     * Returning true keeps the success content visible underneath the loading layout instead of
     * hiding it.
     */
    override fun getSuccessVisible(): Boolean =  true

    override fun onCreateView(): Int {
        return R.layout.layout_loading
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Returning true consumes the tap in LoadSir, so taps on the loading view never trigger the
     * reload listener.
     */
    override fun onReloadEvent(context: Context, view: View): Boolean {
        return true
    }
}
