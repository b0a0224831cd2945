/*
 * Runs coroutine work in the view model scope and reports its progress to the UI through three
 * LiveData channels: one for a dialog, one for a popup window and one for LoadSir. A screen
 * registers start, end and sometimes fail callbacks with the progressLoading methods. launch or
 * launchSir then posts values, and the matching observer class turns them back into those
 * callbacks. Each channel has its own encoding: a non-empty or empty string for the dialog, 0.0 or
 * 1.0 for the popup, and "0.0", "1.0" or a message for LoadSir. Both launchers check for an
 * internet-capable network before running their block.
 */
package app.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveData
import com.welvavan.base.BaseApplication
import com.welvavan.base.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.hjq.toast.Toaster
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

open class LoadingViewModel : ViewModel() {

    private val progressLoadingDialog = SingleLiveData<String>()
    private val progressLoadingPopupWindow = SingleLiveData<Double>()
    private val progressLoadingLoadSir = SingleLiveData<String>()
    /**
     * Each call adds a new observer bound to owner. The dialog starts with the posted message when
     * it is non-empty and ends on an empty string.
     */
    fun progressLoadingDialog(
        owner: LifecycleOwner,
        start: (String) -> Unit,
        end: () -> Unit
    ) {
        this.progressLoadingDialog.observe(owner, ObserverFunctionAdapter(
            DialogProgressObserver(
                start,
                end
            )
        )
        )
    }


    fun progressLoadingLoadSir(
        owner: LifecycleOwner,
        start: () -> Unit,
        fail: (String) -> Unit,
        end: () -> Unit
    ) {
        this.progressLoadingLoadSir.observe(owner, ObserverFunctionAdapter(
            LoadSirProgressObserver(
                start,
                end,
                fail
            )
        )
        )
    }

    fun progressLoadingPopupWindow(
        owner: LifecycleOwner,
        start: () -> Unit,
        end: () -> Unit
    ) {
        this.progressLoadingPopupWindow.observe(owner, ObserverFunctionAdapter(
            PopupProgressObserver(start, end)
        )
        )
    }

    internal class DialogProgressObserver(
        private val start: (String) -> Unit,
        private val end: () -> Unit
    ) : Function1<String, Unit> {
        override fun invoke(msg: String) {
            if (msg.isNotEmpty()) start(msg) else end()
        }
    }

    internal class PopupProgressObserver(private val start: () -> Unit, private val end: () -> Unit) :
        Function1<Double, Unit> {
        /**
         * Only exactly 0.0 and 1.0 trigger callbacks, so any other number posted to the popup
         * channel is ignored.
         */
        override fun invoke(num: Double) {
            if (num == 0.0) {
                start()
            } else if (num == 1.0) end()
        }
    }

    // "0.0" marks the start, "1.0" the end, any other value is a failure message
    internal class LoadSirProgressObserver(
        private val start: () -> Unit,
        private val end: () -> Unit,
        private val failed: (String) -> Unit
    ) : Function1<String, Unit> {
        override fun invoke(num: String) {
            if (num == "0.0") {
                start()
            } else if (num == "1.0") {
                end()
            } else {
                failed(num)
            }
        }
    }

    fun updateProgresLoadingDialog(msg: String) {
        this.progressLoadingDialog.postValue(msg)
    }

    fun updateProgresLoadingPopupWindow(num: Double) {
        this.progressLoadingPopupWindow.postValue(num)
    }

    fun updateProgressLoadingLoadSir(num: String) {
        this.progressLoadingLoadSir.postValue(num)
    }

    fun launch(
        showDialogLoading:Boolean=false,
        showPupLoading:Boolean=false,
        showDialogMessage:String="请求中...",
        block: suspend CoroutineScope.() -> Unit
    ):Job{
        return viewModelScope.launch {
            // The check runs inside the coroutine, so with no connection a toast is shown and the
            // coroutine returns before any loading state is posted and before block runs.
            val cm = BaseApplication.sApplication.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetwork
            //网络是否可用
            val isConnected: Boolean = activeNetwork != null &&
                    cm.getNetworkCapabilities(activeNetwork)
                        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            if (!isConnected) {
                Toaster.show(R.string.network_not)
                return@launch
            }
            // For example, launch(showDialogLoading = true) { ... } posts the default message
            // here, and the empty string posted in the finally step later ends the dialog.
            if(showDialogLoading){
                updateProgresLoadingDialog(showDialogMessage)
            }
            if(showPupLoading){
                updateProgresLoadingPopupWindow(0.0)
            }
            // The end updates below run whether block returns normally, throws or is cancelled.
            try {
                block()
            } finally {
                if(showDialogLoading){
                    updateProgresLoadingDialog("")
                }
                if(showPupLoading){
                    updateProgresLoadingPopupWindow(1.0)
                }
            }
        }
    }

    fun launchSir(
        block: suspend CoroutineScope.() -> String
    ): Job {
        return viewModelScope.launch {
            // The start value is posted before the network check, so the screen enters its loading
            // state even when the block is then skipped.
            updateProgressLoadingLoadSir("0.0")
            val cm = BaseApplication.sApplication.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetwork
            //网络是否可用
            val isConnected: Boolean = activeNetwork != null &&
                    cm.getNetworkCapabilities(activeNetwork)
                        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            if (!isConnected) {
                return@launch
            }else{
                // The block returns an empty string on success or a failure message. Returning an
                // error text posts it, and the LoadSir observer passes it to fail, while returning
                // "" posts "1.0" and calls end.
                val failedMsg = block()
                if(failedMsg.isEmpty()){
                    updateProgressLoadingLoadSir("1.0")
                }else{
                    updateProgressLoadingLoadSir(failedMsg)
                }
            }

        }
    }

    /**
     * Both overloads tag the body as JSON in UTF-8, and the JsonObject form first serializes
     * through a fresh Gson instance.
     */
    open fun createRequestBody(json:String): RequestBody{
        val myBody = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return myBody
    }
    open fun createRequestBody(jsonObject:JsonObject): RequestBody{
        val jj = Gson().toJson(jsonObject)
        val myBody = jj.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return myBody
    }
}
