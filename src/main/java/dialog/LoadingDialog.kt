package dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.welvavan.base.R

/** The "in progress" dialog of every BaseActivity: a spinner and a message. */
class LoadingDialog(context: Context) : Dialog(context) {

    init {
        setContentView(R.layout.view_dialog)
        setCancelable(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    fun showMessage(message: String) {
        findViewById<TextView>(R.id.tv_message).text = message
        if (!isShowing) show()
    }
}
