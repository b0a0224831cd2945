/*
 * Shows the signed-in user's invite QR-code poster and lets them share it or save it to the
 * gallery. onCreate sets up the title bar and buttons and asks InviteViewModel for the recommend
 * code. It sends a login broadcast instead when no user is signed in. The loadingProvider getter
 * registers observers: pushCodeLiveData loads the QR image with Glide, and statusData triggers a
 * fresh fetch. Saving and sharing both render posterLayout into a bitmap. Saving first needs a
 * storage permission, and EasyPermissions re-runs savePicture once it is granted.
 */
package com.welvavan.android.mine.activity

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.base.LoadingViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.welvavan.android.mine.databinding.ActivityMinePushCodeBinding
import com.welvavan.base.BaseApplication
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.base.widget.DialogPermissionInstructions
import com.welvavan.common.R
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.entity.WXShareData
import com.welvavan.common.widget.PopupShare
import app.log.ImageSaver
import app.mine.InviteViewModel
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import com.bumptech.glide.load.engine.DiskCacheStrategy
import user2.UserSession
import app.util.ToastUtils

@Route(path = "/mine/super_code_activity")
class MyDirectPushCodeActivity : BaseActivity() {

    private val binding by ViewBindingPropertyDelegate(this, ActivityMinePushCodeBinding::inflate)
    private val inviteViewModel: InviteViewModel by viewModels()
    /**
     * Shared by every QR load: source data is cached on disk, the placeholder shows while loading
     * and the error drawable shows if the load fails.
     */
    private val requestOptions = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .error(R.drawable.ic_default_error)
        .placeholder(R.drawable.ic_default_placeholder)

    /**
     * When the request made with REQUEST_CODE_STORAGE is granted, EasyPermissions calls this
     * method again, and this time it takes the save branch.
     */
    @AfterPermissionGranted(REQUEST_CODE_STORAGE)
    private fun savePicture() {
        // From API 33 (TIRAMISU) the media-images permission is checked instead of
        // external-storage write.
        val perms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (EasyPermissions.hasPermissions(mContext, *perms)) {
            // The bitmap takes posterLayout's current size, so the layout must already be
            // measured; Bitmap.createBitmap throws for a width or height of 0.
            val btm = Bitmap.createBitmap(
                binding.posterLayout.width, binding.posterLayout.height, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(btm)
            // Offsets the canvas by the layout's scroll position; with scrollX 0 and scrollY 120,
            // the content is drawn 120 px higher.
            canvas.translate(
                -binding.posterLayout.scrollX.toFloat(), -binding.posterLayout.scrollY.toFloat()
            )
            binding.posterLayout.draw(canvas)
            // The loading message is shown before the asynchronous save, and each callback then
            // reports the outcome, ignoring its msg argument.
            ToastUtils.showLoading("保存图片中...")
            ImageSaver.saveBitmap(mContext, btm, "我的${BaseApplication.appName}直推码",
                object : ImageSaver.SaveCallback {
                    override fun onSuccess(msg: String?) {
                        ToastUtils.showSuccess("保存成功")
                    }

                    override fun onFailure(msg: String?) {
                        ToastUtils.showError("保存失败")
                    }
                })
        } else {
            // The explanation dialog and the system request are shown together, and both use the
            // same rationale text.
            DialogPermissionInstructions(
                mContext,
                "存储权限使用说明",
                "\"${BaseApplication.appName}\"想使用您的存储权限，用于帮助您进行图片保存到相册服务"
            ).showPopupWindow()
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    this,
                    REQUEST_CODE_STORAGE,
                    *perms
                ).setRationale("\"${BaseApplication.appName}\"想使用您的存储权限，用于帮助您进行图片保存到相册服务")
                    .build()
            )
        }
    }

    /**
     * Repeats the capture steps without a permission check, because the bytes go to the share
     * popup rather than to storage.
     */
    fun shareCode() {
        val btm = Bitmap.createBitmap(
            binding.posterLayout.width, binding.posterLayout.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(btm)
        canvas.translate(
            -binding.posterLayout.scrollX.toFloat(), -binding.posterLayout.scrollY.toFloat()
        )
        binding.posterLayout.draw(canvas)
        val data = WXShareData().apply {
            shareType = 2
            imageData = ImageSaver.bitmapToBytes(btm, true)
            content = "请使用${BaseApplication.appName}APP,扫一扫绑定推荐人"
        }
        PopupShare(mContext, data).showPopupWindow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.setTitleWithActions("我的超码", { shareCode() }) { savePicture() }
        // Each listener keeps its own lastClickTime and accepts a click only after more than 500
        // ms. Taps at 1000 and 1300 ms give a gap of 300, so the second is dropped; starting at 0
        // lets the first tap through.
        binding.titleBar.tvTitle.setOnClickListener(object : View.OnClickListener {
            var lastClickTime = 0L
            override fun onClick(v: View?) {
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    // The refreshed status arrives through statusData, whose observer in
                    // loadingProvider fetches the code again.
                    inviteViewModel.refreshStatus()
                    lastClickTime = System.currentTimeMillis()
                }
            }
        })
        binding.btnShare.setOnClickListener(object : View.OnClickListener {
            var lastClickTime = 0L
            override fun onClick(v: View?) {
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    shareCode()
                    lastClickTime = System.currentTimeMillis()
                }
            }
        })
        binding.btnClose.setOnClickListener(object : View.OnClickListener {
            var lastClickTime = 0L
            override fun onClick(v: View?) {
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    finish()
                    lastClickTime = System.currentTimeMillis()
                }
            }
        })
        initLoadSir(binding.loadSirContainer)
        // With no signed-in user, nothing is fetched and only the login broadcast is sent.
        UserSession.getInstance().user?.let {
            inviteViewModel.getRecommendCode(it.id)
        } ?: run {
            sendBroadcast(Intent("com.welvavan.app.login_GO_only"));
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result is what lets EasyPermissions fire the AfterPermissionGranted
        // method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this@MyDirectPushCodeActivity)
    }

    /**
     * Every read of this getter registers both observers on this activity and returns the view
     * model as the loading source.
     */
    override val loadingProvider: LoadingViewModel? get() {
        inviteViewModel.pushCodeLiveData.observe(this) { config ->
            Glide.with(mContext).load(config.inviteQrcodeImg)
                .apply(requestOptions)
                .into(binding.qrCodeImage)
        }
        // Any status emission refetches the code for whoever is signed in now, using the same
        // login fallback.
        inviteViewModel.statusData.observe(this) {
            UserSession.getInstance().user?.let {
                inviteViewModel.getRecommendCode(it.id)
            } ?: run {
                sendBroadcast(Intent("com.welvavan.app.login_GO_only"));
            }
        }
        return inviteViewModel
    }

    /**
     * Retrying from the load-state container runs the same fetch-or-login logic as onCreate.
     */
    override fun onReloadData() {
        super.onReloadData()
        UserSession.getInstance().user?.let {
            inviteViewModel.getRecommendCode(it.id)
        } ?: run {
            sendBroadcast(Intent("com.welvavan.app.login_GO_only"));
        }
    }

    companion object {
        /**
         * Links the permission request to the AfterPermissionGranted callback on savePicture.
         */
        const val REQUEST_CODE_STORAGE = 1000
    }


}
