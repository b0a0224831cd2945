/*
 * Gives every DownloadCallback method an empty body, so listeners override only the events they
 * handle.
 */
package appupdate

import java.io.File

abstract class DownloadCallbackAdapter : DownloadCallback {

    override fun start() {}

    override fun onSuccess(apk: File) {}

    override fun onError(e: Throwable) {}

    override fun onProgress(max: Int, progress: Int) {}

    override fun cancel() {}
}
