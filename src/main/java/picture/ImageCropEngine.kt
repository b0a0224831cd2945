/*
 * PictureSelector calls onStartCrop, and both the copy and the reported result happen on the
 * calling thread before the method returns.
 */
package picture

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine

/**
 * 图片裁剪引擎：没有裁剪界面，原图整张写到 PictureSelector 给出的输出地址，再把结果交回选择器。
 */
class ImageCropEngine : CropFileEngine {
    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>?,
        requestCode: Int
    ) {
        val resolver = fragment.requireContext().contentResolver
        // A URI with no scheme is read as a plain file path; other URIs go through the content
        // resolver, which may return null, and then nothing is copied.
        val input = if (srcUri.scheme == null) java.io.File(srcUri.toString()).inputStream()
        else resolver.openInputStream(srcUri)
        input?.use { source ->
            resolver.openOutputStream(destinationUri)?.use { source.copyTo(it) }
        }
        fragment.onActivityResult(
            requestCode, Activity.RESULT_OK,
            Intent().putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
        )
    }
}
