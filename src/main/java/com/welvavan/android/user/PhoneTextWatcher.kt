/*
 * Watches the phone field of the login screen and, after every edit, enables btnNext only when
 * PhoneUtils.isMobileNumber accepts the full text; the other two callbacks are empty.
 */
package com.welvavan.android.user

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.welvavan.android.user.databinding.ActivityLoginBinding
import app.log.PhoneUtils

class PhoneTextWatcher(private val binding: ActivityLoginBinding) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val content = s.toString()
        // Empty text skips the check and disables btnNext.
        if (!TextUtils.isEmpty(content)) {
            // Checked again on every edit, so deleting one digit from a valid number disables
            // btnNext again.
            binding.btnNext.isEnabled = PhoneUtils.isMobileNumber(content)
        } else {
            binding.btnNext.isEnabled = false
        }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
