/*
 * Every text method passes its message unchanged to Toaster.show, whatever its name says. Success,
 * warning, error and loading calls therefore all produce the same plain toast, and showLoading
 * leaves nothing to dismiss later. showRes differs only in passing a string resource id instead of
 * text.
 */
package app.util

import com.hjq.toast.Toaster

/** Toasts. The forms differ only in the kind of message the caller names; each shows its text. */
object ToastUtils {
    @JvmStatic fun show(msg: CharSequence?) = Toaster.show(msg)
    @JvmStatic fun showText(msg: CharSequence?) = Toaster.show(msg)
    @JvmStatic fun showToast(msg: CharSequence?) = Toaster.show(msg)
    @JvmStatic fun showMessage(msg: CharSequence?) = Toaster.show(msg)
    @JvmStatic fun showTip(msg: CharSequence?) = Toaster.show(msg)
    @JvmStatic fun showInfo(msg: CharSequence?) = Toaster.show(msg)
    @JvmStatic fun showLoading(msg: CharSequence?) = Toaster.show(msg)
    @JvmStatic fun toast(msg: CharSequence?) = Toaster.show(msg)
    @JvmStatic fun showSuccess(msg: CharSequence?) = Toaster.show(msg)
    @JvmStatic fun success(msg: CharSequence?) = Toaster.show(msg)
    @JvmStatic fun showWarning(msg: CharSequence?) = Toaster.show(msg)
    @JvmStatic fun warning(msg: CharSequence?) = Toaster.show(msg)
    @JvmStatic fun showError(msg: CharSequence?) = Toaster.show(msg)
    /**
     * The id goes straight to Toaster, which looks up the string itself; no text is read here.
     */
    @JvmStatic fun showRes(resId: Int) = Toaster.show(resId)
}
