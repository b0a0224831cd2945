package app.text

import android.text.Html
import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Lets you convert HTML text to a displayable Spanned object.
 *
 * @param flags flags passed to [HtmlCompat.fromHtml], 0 by default.
 * @param imageGetter a function to load images for use in the resulting HTML.
 * May be "null".
 * @param tagHandler a tag handler. May be "null".
 */
fun String.parseAsHtml(
        flags: Int = 0,
        imageGetter: Html.ImageGetter? = null,
        tagHandler: Html.TagHandler? = null
): Spanned {
    // Flags 0 is FROM_HTML_MODE_LEGACY, so block elements are separated by blank lines.
    return HtmlCompat.fromHtml(this, flags, imageGetter, tagHandler)
}

/**
 * Lets you convert a Spanned object to an HTML string.
 *
 * @param option option passed to [HtmlCompat.toHtml], 0 by default.
 * @return the resulting HTML string
 */
fun Spanned.toHtml(option: Int = 0): String {
    // Option 0 is TO_HTML_PARAGRAPH_LINES_CONSECUTIVE, so consecutive lines are wrapped in one
    // paragraph.
    return HtmlCompat.toHtml(this, option)
}
