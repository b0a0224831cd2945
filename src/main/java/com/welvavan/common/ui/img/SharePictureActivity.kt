/*
 * Shows one image loaded from the URL passed in the intent and lets the user go back, share that
 * URL, or save the loaded bitmap to the gallery. Glide fetches the image into a custom target,
 * which stores it in the bitmap field; savePicture reads that field, so saving does nothing until
 * a load has succeeded. The loading dialog is shown before the request and dismissed by the
 * request listener on both success and failure. Permission results are forwarded to
 * EasyPermissions, which calls savePicture again when the request tied to
 * SAVE_PERMISSION_REQUEST_CODE is granted.
 */
package com.welvavan.common.ui.img

import android.Manifest
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.welvavan.base.BaseApplication
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.base.widget.DialogPermissionInstructions
import com.welvavan.common.R
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.databinding.ActivityVcrShowSharePictureBinding
import com.welvavan.common.entity.WXShareData
import com.welvavan.common.widget.PopupShare
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import app.util.ToastUtils
import app.log.ImageSaver
import app.base.LoadingViewModel

class SharePictureActivity : BaseActivity() {

    private val binding by ViewBindingPropertyDelegate(this, ActivityVcrShowSharePictureBinding::inflate)

    private var imageUrl: String? = null
    private var imageName: String? = null
    /**
     * Set only when Glide delivers the image; it stays null while loading or after a failed load,
     * and savePicture returns early while it is null.
     */
    private var bitmap: Bitmap? = null

    /**
     * Null here, so the screen drives its own mLoadingDialog around the image load and the save.
     */
    override val loadingProvider: LoadingViewModel? get() = null

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_NAME = "name"
        /**
         * The same code is used on the AfterPermissionGranted annotation and in the request, which
         * is what lets a grant re-run savePicture.
         */
        const val SAVE_PERMISSION_REQUEST_CODE = 1000
    }

    /**
     * Built on first use; placeholder and error show the same drawable, and the image is not
     * written to Glide's disk cache.
     */
    private val requestOptions by lazy {
        val placeholderRes = R.drawable.ic_default_placeholder
        RequestOptions()
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .diskCacheStrategy(DiskCacheStrategy.NONE)//硬盘缓存策略
    }

    /**
     * Reached both from the save button and from EasyPermissions after a grant, so it re-checks
     * the bitmap and the permission each time.
     */
    @AfterPermissionGranted(SAVE_PERMISSION_REQUEST_CODE)
    private fun savePicture() {
        //没有图片
        if (null == bitmap) return
        //请求相册读写权限
        val permissionList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (EasyPermissions.hasPermissions(
                        mContext,
                        *permissionList
                )
        ) {
            mLoadingDialog.showMessage("保存图片中...")
            // A null or empty name from the intent is replaced by the current millisecond
            // timestamp as a string.
            ImageSaver.saveBitmap(mContext, bitmap, if (imageName.isNullOrEmpty()) {
                System.currentTimeMillis().toString()
            } else imageName, object : ImageSaver.SaveCallback {
                override fun onSuccess(msg: String?) {
                    mLoadingDialog.dismiss()
                    ToastUtils.showSuccess("保存成功")
                }

                override fun onFailure(msg: String?) {
                    mLoadingDialog.dismiss()
                    ToastUtils.showError("保存失败")
                }

            })
        } else {
            // Without permission, the explanation popup is shown and the system request is issued
            // with the same text as its rationale.
            DialogPermissionInstructions(
                    mContext,
                    "存储权限使用说明",
                    "\"${BaseApplication.appName}\"想使用您的存储权限，用于帮助您进行图片保存到相册服务"
            ).showPopupWindow()
            EasyPermissions.requestPermissions(
                    PermissionRequest.Builder(
                            this,
                            SAVE_PERMISSION_REQUEST_CODE,
                            *permissionList
                    ).setRationale("\"${BaseApplication.appName}\"想使用您的存储权限，用于帮助您进行图片保存到相册服务")
                            .build()
            )
        }
    }

    /**
     * Passes the URL rather than the loaded bitmap, so sharing does not depend on the load having
     * finished.
     */
    fun shareImage() {
        val shareData = WXShareData()
        shareData.shareType = 2
        shareData.imgUrl = imageUrl
        PopupShare(mContext, shareData).showPopupWindow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageUrl = intent.getStringExtra(EXTRA_URL)
        imageName = intent.getStringExtra(EXTRA_NAME)

        // 防止重复点击：500ms 内只响应一次
        val clickListener = object : View.OnClickListener {
            // Kept per listener and starting at 0, so the first click always passes; only accepted
            // clicks update it. Example: clicks at 1000, 1300 and 1600 ms run, are dropped (300 ≤
            // 500) and run (600 > 500).
            var lastClickTime = 0L

            override fun onClick(v: View?) {
                if (System.currentTimeMillis() - lastClickTime > 500L) {
                    when (v?.id) {
                        R.id.iv_title_return -> finish()
                        R.id.stv_title_share -> shareImage()
                        R.id.stv_title_save -> savePicture()
                    }
                    lastClickTime = System.currentTimeMillis()
                }
            }
        }
        // One shared listener means the 500 ms window spans all three views, so a save tapped
        // within 500 ms of a share is dropped.
        arrayOf<View?>(binding.ivTitleReturn, binding.stvTitleShare, binding.stvTitleSave).forEach {
            it?.setOnClickListener(clickListener)
        }
        mLoadingDialog.show()
        Glide.with(mContext)
                .asBitmap()
                .load(imageUrl)
                .listener(object : RequestListener<Bitmap> {
                    // Returning false lets Glide go on to hand the bitmap to the target below.
                    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        mLoadingDialog.dismiss()
                        return false
                    }

                    // The dialog is closed on failure too; the bitmap field stays null, so the
                    // save button does nothing.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                        mLoadingDialog.dismiss()
                        return false
                    }
                })
                .apply(requestOptions)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        this@SharePictureActivity.bitmap = resource
                        binding.ivPicture.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        // Forwarding the result to EasyPermissions is what triggers the annotated re-call of
        // savePicture.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
}
