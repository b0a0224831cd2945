/*
 * Escapes a string for HTML through TextUtils.htmlEncode, turning characters such as < and & into
 * entities.
 */
package app.text

import android.text.TextUtils

fun String.htmlEncode(): String {
    return TextUtils.htmlEncode(this)
}
