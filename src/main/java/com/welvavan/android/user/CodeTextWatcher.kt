/*
 * Watches the verification code field of the login screen and, after every edit, sets btnLogin's
 * enabled state from the final text; the before and on callbacks do nothing.
 */
package com.welvavan.android.user

import android.text.Editable
import android.text.TextWatcher
import com.welvavan.android.user.databinding.ActivityLoginBinding

class CodeTextWatcher(private val binding: ActivityLoginBinding) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val content = s.toString()
        // Login is enabled only for exactly 6 characters; empty text disables it.
        binding.btnLogin.isEnabled = (content.length == 6)
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
