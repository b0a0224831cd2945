package app.text

import android.text.Html
import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Lets you convert HTML text to a displayable Spanned object.
 *
 * @param flags flags passed to [HtmlCompat.fromHtml].
 * @param imageGetter a function to load images for use in the resulting HTML.
 * May be "null".
 * @param tagHandler a tag handler. May be "null".
 */
fun String.parseAsHtml(
        flags: Int = HtmlCompat.FROM_HTML_MODE_LEGACY,
        imageGetter: Html.ImageGetter? = null,
        tagHandler: Html.TagHandler? = null
): Spanned {
    // The default mode separates block elements by blank lines.
    return HtmlCompat.fromHtml(this, flags, imageGetter, tagHandler)
}

/**
 * Lets you convert a Spanned object to an HTML string.
 *
 * @param option option passed to [HtmlCompat.toHtml].
 * @return the resulting HTML string
 */
fun Spanned.toHtml(option: Int = HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE): String {
    // The default option wraps consecutive lines in one paragraph.
    return HtmlCompat.toHtml(this, option)
}
