/*
 * Reads a code with the camera, or decodes one from a gallery image, and returns its text to the
 * caller as the "result" extra with RESULT_OK. Camera scans arrive through onScanResultCallback.
 * The toolbar's album button checks the media-read permission: it asks for the permission when it
 * is missing and otherwise opens the image picker. The picked image is loaded and decoded on the
 * IO dispatcher, inside the activity's main-scope coroutine, which onDestroy cancels. Both paths
 * end in returnResult, which ignores empty text.
 */
package com.welvavan.android.home.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import app.log.Logger
import app.util2.show
import com.welvavan.android.home.R
import com.welvavan.base.BaseApplication
import com.welvavan.base.widget.DialogPermissionInstructions
import com.welvavan.common.base.CommonToolBar
import com.king.zxing.CaptureActivity
import com.king.zxing.util.CodeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import com.google.zxing.Result

class ScanCaptureActivity : CaptureActivity(), CoroutineScope by MainScope() {
    companion object {
        /**
         * Tags the image-picker launch so onActivityResult can tell its result apart.
         */
        const val REQUEST_PICK_IMAGE = 100
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val commonToolBar = findViewById<CommonToolBar>(R.id.tool_bar)
        commonToolBar.initToolBar(leftCallback = {})
        commonToolBar.apply {
            setFullScreen(true)
            ivBack.setImageResource(com.welvavan.base.R.drawable.ic_title_back_white)
            // The toolbar's right button is turned into an album entry on a transparent
            // background.
            stvSure.show()
            stvSure.text = "相册"
            stvSure.setTextColor(getColor(com.welvavan.base.R.color.white))
            stvSure.setSolid(getColor(com.welvavan.base.R.color.transparent))
            stvSure.setOnClickListener {
                pickPhotoClicked()
            }
        }
    }

    override fun onScanResultCallback(result: Result?): Boolean {
        if (result != null) {
            returnResult(result.text)
        } else {
            // A null scan closes the screen without setting a result.
            finish()
        }
        return true
    }

    private fun returnResult(result: String?) {
        // Null or empty text returns early without finishing, so a failed gallery decode leaves
        // the scanner open.
        if (result.isNullOrEmpty()) return
        Logger.log("ScanCaptureActivity", "result=$result")
        setResult(RESULT_OK, Intent().putExtra("result", result))
        finish()
    }

    /**
     * Once the user grants request 101, EasyPermissions calls this method again; it then finds the
     * permission and opens the picker.
     */
    @AfterPermissionGranted(101)
    private fun pickPhotoClicked() {
        // Android 13 (API 33) and later use READ_MEDIA_IMAGES. Older versions use
        // READ_EXTERNAL_STORAGE.
        val perms = if (Build.VERSION.SDK_INT >= 33) arrayOf(Manifest.permission.READ_MEDIA_IMAGES) else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        if (EasyPermissions.hasPermissions(this, *perms)) {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            startActivityForResult(intent, REQUEST_PICK_IMAGE)
        } else {
            val info = "\"${BaseApplication.appName}\"想使用您的相册存储权限，用于帮助您进行后续选择图片或者视频"
            // The explanation popup is shown together with the system permission request, not in
            // place of it.
            DialogPermissionInstructions(this, "存储权限使用说明", info).showPopupWindow()
            // Request code 101 matches the @AfterPermissionGranted value on this method.
            EasyPermissions.requestPermissions(PermissionRequest.Builder(this, 101, *perms).setRationale(info).build())
        }
    }

    /**
     * 返回了文件系统
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or missing data is ignored, and the scanner stays open.
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                REQUEST_PICK_IMAGE -> decodeImage(data)
            }
        }
    }

    private fun decodeImage(data: Intent) {
        // A result without a content Uri does nothing.
        if (data.data != null) {
            /**
             * 获取图片返回的Uri对象之后对它进行解析，从中获取我们要解码的图片
             * 这里我们使用Media的getBitmap方法获取图片并传给解码
             */
            launch {
                // Loading the bitmap and decoding it both run off the main thread. Any exception
                // is logged and turned into null, so returnResult then returns early.
                val result = withContext(Dispatchers.IO) {
                    try {
                        val bitmap = MediaStore.Images.Media.getBitmap(this@ScanCaptureActivity.contentResolver, data.data)
                        if (bitmap != null) CodeUtils.parseCode(bitmap) else null
                    } catch (e: Exception) {
                        Logger.log("ScanCaptureActivity", "decode failed: $e")
                        null
                    }
                }
                // Runs back on the main dispatcher, so setResult and finish happen on the UI
                // thread.
                returnResult(result)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the main scope so that a decode still in progress cannot call returnResult after
        // the activity is destroyed.
        coroutineContext.cancel()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        /* 将处理结果交给 EasyPermissions 来处理回调 */
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /* 重写它来自定义UI界面 */
    override fun getLayoutId(): Int = R.layout.activity_scan_capture
}
