package app.log

import android.graphics.Bitmap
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
}
