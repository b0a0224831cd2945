package app.log

/** Mainland mobile numbers, and phone numbers found in free text. */
object PhoneUtils {
    private val MOBILE = Regex("((13[0-9])|(14[0,1,4-9])|(15[0-3,5-9])|(16[5-9])|(17[0-8])|(18[0-9])|(19[0-9]))\\d{8}")

    /** Whether [number] is a whole 11-digit mobile number. */
    @JvmStatic
    fun isMobileNumber(number: String?): Boolean = number != null && MOBILE.matches(number)

    /** Every match of [regex] in [content], in order. */
    @JvmStatic
    fun matchAll(regex: String, content: String): List<String> = Regex(regex).findAll(content).map { it.value }.toList()
}
