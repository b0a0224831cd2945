/*
 * Turns bitmaps into PNG or JPEG bytes and saves them as JPEG files in the shared Pictures album.
 * The byte helpers run on the calling thread. saveBitmap hands the write to one background thread
 * and posts the outcome back through SaveCallback on the main looper, so saves queue one after
 * another.
 */
package app.log

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors

object ImageSaver {
    /**
     * PNG bytes of the bitmap (as WeChat wants for thumbnails); recycles the bitmap when asked.
     */
    @JvmStatic
    fun bitmapToBytes(bitmap: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        // For PNG, Android ignores the quality value, because the format is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
        // Recycling happens only after compress has filled output, and the caller must not draw
        // the bitmap afterwards.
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
        // Starts at 100 and drops by 10 per pass, so at most ten encodings run (100, 90, … 10). If
        // even quality 10 is over maxBytes, those last bytes are returned anyway.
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

    /** Told on the main thread how saving to the album went. */
    interface SaveCallback {
        fun onSuccess(msg: String?)
        fun onFailure(msg: String?)
    }

    /**
     * A single thread, so saves run in the order they were asked for.
     */
    private val saver = Executors.newSingleThreadExecutor()

    /**
     * Saves the bitmap as JPEG "<name>.jpg" into the album (Pictures) off the main thread.
     */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap?, name: String?, callback: SaveCallback) {
        val main = Handler(Looper.getMainLooper())
        // A null bitmap still reports failure on the main thread, like every other outcome.
        if (bitmap == null) {
            main.post { callback.onFailure("no bitmap") }
            return
        }
        // The resolver is taken from the application context before the hop, so the background
        // task does not hold the passed context.
        val resolver = context.applicationContext.contentResolver
        saver.execute {
            val fileName = "$name.jpg"
            val saved = try {
                // From Android 10 the file goes in through MediaStore with a relative path; older
                // releases write straight into the public Pictures directory.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val values = ContentValues().apply {
                        put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                        put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    }
                    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    // Counts as saved only when insert gave a uri, the stream opened and compress
                    // returned true.
                    uri != null && resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } == true
                } else {
                    @Suppress("DEPRECATION")
                    val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    dir.mkdirs()
                    FileOutputStream(File(dir, fileName)).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                }
            } catch (e: Exception) {
                Logger.e("ImageSaver", e.message)
                false
            }
            // The callback gets fileName either way. For example, name "a" gives "a.jpg", and a
            // null name gives "null.jpg".
            main.post { if (saved) callback.onSuccess(fileName) else callback.onFailure(fileName) }
        }
    }
}
