/*
 * A popup that binds a phone number to the login held by LoginViewModel: one button asks for an
 * SMS code, the other sends the phone and code to bind. The popup does not read the result itself;
 * the owner calls onLoginSuccess to close it.
 */
package com.welvavan.android.user.view

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.log.PhoneUtils
import com.hjq.toast.Toaster
import com.welvavan.android.user.R
import razerdp.basepopup.BasePopupWindow
import td.LoginViewModel

/** Binds a phone to an account that logged in without one: the phone, its SMS code, then bind. */
class PopLoginByPhone(activity: Activity, private val viewModel: LoginViewModel) : BasePopupWindow(activity) {

    init {
        contentView = createPopupById(R.layout.pop_login_by_phone)
        // Taps outside do not dismiss it, so it stays open while the user waits for the SMS code.
        setOutSideDismiss(false)
    }

    override fun onViewCreated(contentView: View) {
        val etPhone = contentView.findViewById<EditText>(R.id.et_phone)
        val etCode = contentView.findViewById<EditText>(R.id.et_code)
        contentView.findViewById<TextView>(R.id.tv_get_code).setOnClickListener {
            val phone = etPhone.text.toString().trim()
            // The phone is checked locally before any code is requested; a bad number only shows a
            // toast.
            if (PhoneUtils.isMobileNumber(phone)) viewModel.sendSmsCode(phone) else Toaster.show(R.string.mobile_phone_error)
        }
        contentView.findViewById<View>(R.id.btn_login).setOnClickListener {
            // Sends both fields trimmed, as typed, to the view model.
            viewModel.bindPhone(etPhone.text.toString().trim(), etCode.text.toString().trim())
        }
    }

    fun onLoginSuccess() {
        dismiss()
    }
}
