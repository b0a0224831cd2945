/*
 * Inline extensions that forward digit checks and trimmed-length counts to TextUtils.
 */
package app.text

import android.text.TextUtils

inline fun CharSequence.isDigitsOnly(): Boolean {
    return TextUtils.isDigitsOnly(this)
}

inline fun CharSequence.getTrimmedLength(): Int {
    return TextUtils.getTrimmedLength(this)
}
