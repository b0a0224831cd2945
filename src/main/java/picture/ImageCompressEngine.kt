package picture

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import top.zibin.luban.Luban

/**
 * 图片压缩引擎
 */
class ImageCompressEngine : CompressFileEngine {

    /**
     * Keeps the source extension including its dot, so "x/a.png" yields ".png", and falls back to
     * ".jpg" when there is no dot. The timestamped CMP_ prefix comes from DateUtils.
     */
    private fun buildCompressedFileName(filePath: String): String {
        val distPos = filePath.lastIndexOf(".")
        val postfix = if (distPos != -1) filePath.substring(distPos) else ".jpg"
        return DateUtils.getCreateFileName("CMP_") + postfix
    }

    override fun onStartCompress(
        context: Context?,
        source: ArrayList<Uri>?,
        call: OnKeyValueResultCallbackListener?
    ) {
        // Images no larger than 5 * 1024 KB are left uncompressed. Each output is renamed by
        // buildCompressedFileName, and each result reaches call through CompressCallbackAdapter,
        // with a null call simply dropping results.
        Luban.with(context)
            .load(source)
            .ignoreBy(5 * 1024)
            .setRenameListener { buildCompressedFileName(it) }
            .setCompressListener(CompressCallbackAdapter(call))
            .launch()
    }
}
