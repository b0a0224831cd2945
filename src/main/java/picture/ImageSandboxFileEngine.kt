/*
 * Answers PictureSelector's URI-to-file request by passing the source path and the sandbox copy's
 * path from SandboxTransformUtils to the callback; with no callback, nothing is copied.
 */
package picture

import android.content.Context
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils

/**
 * 沙盒机制引擎：Android Q 以上把选中的文件复制到应用沙盒，返回沙盒路径
 */
class ImageSandboxFileEngine : UriToFileTransformEngine {
    override fun onUriToFileAsyncTransform(
        context: Context,
        srcPath: String,
        mineType: String,
        call: OnKeyValueResultCallbackListener?
    ) {
        call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
    }
}
