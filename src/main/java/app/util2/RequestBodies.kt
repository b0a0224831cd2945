/*
 * Extension helpers that wrap files and JSON text as OkHttp request bodies, convert strings
 * through Base64 and MD5, and format numbers, phone numbers, dates and sized spans for display.
 * The functions keep no shared state, and each date call builds its own SimpleDateFormat.
 */
package app.util2

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.Base64
import java.io.File
import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext
import java.math.RoundingMode
import java.security.MessageDigest
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.text.Charsets
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The file is sent under form field "file", with the file's own name as the upload filename.
 */
fun File.toFilePart(): MultipartBody.Part {
    val file = this.asRequestBody(
        "multipart/form-data".toMediaType()
    )
    return MultipartBody.Part.createFormData("file", name, file)
}
// 将 Json 字符串转换为请求体
fun String.toJsonRequestBody(): RequestBody {
    return this.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
}
// 拓展函数：Base64 解码（扩展在String上）
fun String.decodeBase64(): String {
    // Malformed input makes Base64.decode throw IllegalArgumentException.
    val decodedBytes = Base64.decode(this, Base64.DEFAULT)
    return String(decodedBytes, Charsets.UTF_8)
}

/**
 * Base64.DEFAULT wraps the output every 76 characters and ends it with a newline.
 */
fun String.encodeBase64(): String {
    // 将字符串转换为字节数组
    val bytes = this.toByteArray(Charsets.UTF_8)
    // 使用Base64编码字节数组
    return Base64.encodeToString(bytes, Base64.DEFAULT)
}


/**
 * Non-numeric text throws NumberFormatException, and toInt drops any fraction, so "123456.7" gives
 * "12万" and "9999.9" gives "9999".
 */
fun String?.formatWanCount(): String {
    if (this.isNullOrEmpty()) return ""
    // 使用 BigDecimal 确保整数精度（适合大数字）
    val num = BigDecimal(this, MathContext(0, RoundingMode.DOWN)).toInt()
    // 直接使用整数运算：>=10000 时除法向下取整
    return if (num >= 10000) "${num / 10000}万" else num.toString()
}

/**
 * 将11位数字格式化为手机号（XXX XXXX XXXX），长度不为11时原样返回
 */
fun String.formatPhoneNumber(): String {
    var formatted = this
    // 检查输入合法性
    if (this.length == 11) {
        // For example, "13800138000" becomes "138 00138000", then index 8 of that longer string
        // takes the second space, giving "138 0013 8000".
        formatted = StringBuilder(this)
            .insert(3, " ")   // 在第3个字符后插入空格
            .insert(8, " ")  // 在第7个字符后插入空格（注意插入顺序）
            .toString()
    }

    return formatted
}

/**
 * 去除字符串中的全部空格和转义字符（\t, \r, \n等）
 * @return 去除所有空白字符后的新字符串
 */
fun String.removeWhitespace(): String {
    return this.replace("\\s+".toRegex(), "")
}
/**
 * The first character is small when containsYang is set, the middle is normal size and the last
 * lastLength characters are small, so "¥12.50" with containsYang keeps only "12." at normal size.
 * The length must be at least lastLength, plus one with containsYang, for the span ranges to be
 * valid.
 */
fun String.buildSizedText(
    normalTextSize: Int = 18,
    smallTextSize: Int = 12,
    containsYang: Boolean=false,
    lastLength:Int =2
):SpannableString {
    val spannableString = SpannableString(this)
    if (containsYang) {
        spannableString.setSpan(
            AbsoluteSizeSpan(smallTextSize.spToPx().toInt()),
            0,
            1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
    spannableString.setSpan(
        AbsoluteSizeSpan(normalTextSize.spToPx().toInt()),
        if (containsYang) 1 else 0,
        this.length - lastLength,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    spannableString.setSpan(
        AbsoluteSizeSpan(smallTextSize.spToPx().toInt()),
        this.length - lastLength,
        this.length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return spannableString
}

fun String.md5(): String {
    val bytes = MessageDigest.getInstance("MD5").digest(this.toByteArray(Charsets.UTF_8))
    // BigInteger with signum 1 reads the digest as unsigned, and toString(16) drops leading zeros,
    // which padStart restores to a fixed 32 hex digits.
    return BigInteger(1, bytes).toString(16).padStart(32, '0')
}
/**
 * 扩展函数：将字符串解析为 Date 对象
 * 支持多种常见日期格式，自动尝试解析
 */
fun String.parseDate(
    patterns: Array<String> = arrayOf(
        "yyyy-MM-dd'T'HH:mm:ss'Z'",  // ISO 8601
        "yyyy-MM-dd HH:mm:ss",      // 24小时制
        "yyyy-MM-dd",               // 仅日期
        "yyyyMMdd",                 // 紧凑格式
        "yyyy/MM/dd",               // 斜杠分隔
        "yyyy年MM月dd日",            // 中文格式
        "yyyy MM dd"                // 空格分隔
    )
): Date? {
    // parse with a ParsePosition returns null instead of throwing and accepts a match on a prefix
    // of the string, so the longer patterns come first to keep a timestamp's time part.
    val formatter = SimpleDateFormat()
    for (pattern in patterns) {
        formatter.applyPattern(pattern)
        formatter.isLenient = false // 严格模式避免错误解析
        val parsedDate = formatter.parse(this, ParsePosition(0))
        if (parsedDate != null) return parsedDate
    }
    return null // 所有格式均不匹配
}
fun Date.formatDate():String
{
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return sdf.format(this)
}
fun String?.trimDecimalSuffix(): String {
    if (this.isNullOrEmpty()) return "0"
    val lastDotIndex = this.lastIndexOf(".")
    // A dot at index 0 does not count as a separator, so ".5" comes back unchanged.
    return if (lastDotIndex > 0) {
        // "0.01" → 0, "1.16" → 1
        this.substring(0, lastDotIndex)
    }
    else this  // 不含小数点的情况
}
/**
 * 将字符串按指定大小分块处理
 * @param chunkSize 每块的大小（默认1024）
 * @param block 处理每个分块的lambda表达式，参数为当前分块字符串
 */
fun String?.chunked(chunkSize: Int = 1024, block: (String) -> Unit) {
    // 处理空字符串或无效块大小
    if (this.isNullOrEmpty() || chunkSize < 1) return

    var start = 0
    val length = this.length
    if (length <= chunkSize) {
        block(this)
        return
    }
    // This is the index of the last chunk: length 2500 with size 1024 gives 2499 / 1024 = 2, so
    // three blocks end at 1024, 2048 and 2500.
    val chunks = (length - 1) / chunkSize
    // 按块大小分割并处理每个块
    for (i in 0..chunks) {
        val end = (start + chunkSize).coerceAtMost(length)
        val chunk = this.substring(start, end)
        block(chunk)
        start = end
    }
}
