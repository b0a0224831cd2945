package app.log

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import java.io.ByteArrayOutputStream

object ImageSaver {
    /**
     * PNG bytes of the bitmap (as WeChat wants for thumbnails); recycles the bitmap when asked.
     */
    @JvmStatic
    fun bitmapToBytes(bitmap: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            bitmap.recycle()
        }
        return output.toByteArray()
    }

    /**
     * JPEG bytes of the bitmap, the quality lowered step by step until they fit in [maxBytes].
     */
    @JvmStatic
    fun compressToBytes(bitmap: Bitmap, maxBytes: Int): ByteArray {
        var quality = 100
        var bytes: ByteArray
        do {
            val output = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
            bytes = output.toByteArray()
            quality -= 10
        } while (bytes.size > maxBytes && quality > 0)
        return bytes
    }

    interface Callback {
        fun onSuccess(msg: String?)
        fun onFailure(msg: String?)
    }

    /**
     * Saves the bitmap as a PNG named [name] into the device's pictures (MediaStore) and reports
     * the outcome to [callback].
     */
    @JvmStatic
    fun saveToAlbum(context: Context, bitmap: Bitmap, name: String, callback: Callback) {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "$name.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        }
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        val saved = uri != null && context.contentResolver.openOutputStream(uri)?.use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        } == true
        if (saved) callback.onSuccess(uri.toString()) else callback.onFailure(null)
    }
}
