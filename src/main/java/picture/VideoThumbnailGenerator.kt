/*
 * Makes video thumbnails for the picture selector. Glide decodes a scaled frame as a Bitmap, which
 * is compressed to JPEG, written under a Thumbnail folder, and reported to the listener keyed by
 * the video path. The folder is resolved once at construction. A failed write reports null.
 */
package picture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnVideoThumbnailEventListener
import com.luck.picture.lib.utils.PictureFileUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class VideoThumbnailGenerator(context: Context) : OnVideoThumbnailEventListener {
    /**
     * Uses the app's external files dir, or cacheDir when that is unavailable, creates its
     * Thumbnail subfolder if missing, and ends the path with a separator.
     */
    private var thumbnailDir: String = run {
        val base = context.applicationContext.getExternalFilesDir("") ?: context.applicationContext.cacheDir
        File(base.absolutePath, "Thumbnail").apply { if (!exists()) mkdirs() }.absolutePath + File.separator
    }

    override fun onVideoThumbnail(
        context: Context,
        videoPath: String,
        call: OnKeyValueResultCallbackListener?
    ) {
        // A sizeMultiplier of 0.6f asks Glide for the frame at 60% of its natural size, which
        // keeps the bitmap and the written file smaller.
        Glide.with(context)
            .asBitmap()
            .sizeMultiplier(0.6f)
            .load(videoPath)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    bitmap: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val os = ByteArrayOutputStream()
                    var fos: FileOutputStream? = null
                    var result: String? = null
                    // Compression to JPEG at quality 60 happens in memory before the try, so the
                    // file is produced by one write of the finished bytes.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os)
                    try {
                        val file = File(thumbnailDir, "thumbnails_" + System.currentTimeMillis() + ".jpg")
                        fos = FileOutputStream(file)
                        fos.write(os.toByteArray())
                        fos.flush()
                        result = file.absolutePath
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } finally {
                        // Both streams are closed whether or not the write succeeded.
                        PictureFileUtils.close(fos)
                        PictureFileUtils.close(os)
                    }
                    // Runs after the finally block, so every onResourceReady produces exactly one
                    // callback with either the file path or null.
                    call?.onCallback(videoPath, result)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // Reports an empty string here, unlike the null that onResourceReady reports when the write
                    // fails.
                    call?.onCallback(videoPath, "")
                }

                // The target keeps no reference to the bitmap, so there is nothing to release when
                // Glide clears it.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }
}
