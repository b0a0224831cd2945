/*
 * Adapts Luban's compression callbacks to the picture selector's key-value listener. A success
 * reports the source with the compressed file's absolute path, and an error reports the source
 * with null.
 */
package picture

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import top.zibin.luban.OnNewCompressListener
import java.io.File

/**
 * Kotlin 适配回调接口
 */
class CompressCallbackAdapter(private val listener: OnKeyValueResultCallbackListener?) :
    OnNewCompressListener {
    override fun onStart() {}

    override fun onSuccess(source: String?, compressFile: File) {
        listener?.onCallback(source, compressFile.absolutePath)
    }

    override fun onError(source: String?, e: Throwable?) {
        listener?.onCallback(source, null)
    }
}
