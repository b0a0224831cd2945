/*
 * Builds a share poster from an image loaded by URL, a title, a subtitle and a QR code made from a
 * string, then snapshots the content layout into a bitmap and passes its bytes to the share popup.
 * start checks the two required extras and launches the screen; onCreate reads them, starts the
 * Glide image load, and generates the QR code on an IO coroutine. Two flags record when the image
 * and the QR code have been set, and both share buttons go through checkReady, so a snapshot is
 * only taken once both parts are showing.
 */
package com.welvavan.common.ui.img

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.welvavan.base.BaseApplication
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.R
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.databinding.ActivitySharePosterBinding
import com.welvavan.common.entity.WXShareData
import com.welvavan.common.widget.PopupShare
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.king.zxing.util.CodeUtils
import app.util.ToastUtils
import app.log.ImageSaver
import app.log.Logger
import app.util2.dpToPx
import app.base.LoadingViewModel

/**
 *  share poster
 */
class SharePosterActivity : BaseActivity(), View.OnClickListener {

    private val binding by ViewBindingPropertyDelegate(this, ActivitySharePosterBinding::inflate)

    /**
     * Unlike the placeholder, failure shows a separate error drawable.
     */
    private val placeholderOptions by lazy {
        RequestOptions()
                .placeholder(R.drawable.ic_default_placeholder)
                .error(R.drawable.ic_default_error)
    }

    override val loadingProvider: LoadingViewModel? get() = null

    /**
     * Set only by the target's success callback; after a failed load it stays false, so sharing
     * keeps answering with the still-loading message.
     */
    private var imageLoaded = false
    /**
     * Set on the main thread in the same block that puts the QR bitmap into its view.
     */
    private var qrGenerated = false


    /**
     * Draws llContent into a bitmap of its own size; translating by the negative scroll offsets
     * puts the visible, scrolled part at the origin, e.g. scrollY 120 shifts the drawing up 120
     * px. shareClick is handed to PopupShare.clickButton, and onClick passes 0 or 1.
     */
    fun shareToPlatform(shareClick: Int) {
        val bitmap = Bitmap.createBitmap(binding.llContent.width, binding.llContent.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.translate(-binding.llContent.scrollX.toFloat(), -binding.llContent.scrollY.toFloat())
        binding.llContent.draw(canvas)
        val shareData = WXShareData()
        shareData.shareType = 2
        shareData.imageData = ImageSaver.bitmapToBytes(bitmap, true)
        shareData.content = "不限制分享次数，多分享多收益"
        val popupShare = PopupShare(mContext, shareData)
        popupShare.showPopupWindow()
        popupShare.clickButton(shareClick)
    }

    /**
     * The image is checked before the QR code, so when both are pending only the image message
     * appears.
     */
    fun checkReady(): Boolean {
        if (!imageLoaded) {
            ToastUtils.showInfo("图片还在加载中")
            return false
        }
        if (!qrGenerated) {
            ToastUtils.showInfo("二维码还在生成中")
            return false
        }
        return true
    }

    /**
     * Cancel works at any time; every other click goes through checkReady first, and only the two
     * share ids then act.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel -> finish()
            else -> if (checkReady()) {
                when (v.id) {
                    R.id.iv_share_friend -> shareToPlatform(0)//个人
                    R.id.iv_share_circle -> shareToPlatform(1)//朋友圈
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置生成图占满全屏
        window.let {
            val params = it.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = params
        }
        binding.tvCancel.setOnClickListener(this)
        binding.ivShareFriend.setOnClickListener(this)
        binding.ivShareCircle.setOnClickListener(this)
        // A missing or empty title falls back to the app name followed by "APP"; setText returns
        // Unit, so the elvis branch runs only when takeIf yields null.
        intent.getStringExtra(EXTRA_DES_TITLE).takeIf { !it.isNullOrEmpty() }
                ?.let { binding.tvTitle.setText(it) }
                ?: binding.tvTitle.setText("${BaseApplication.appName}APP")
        // A missing or empty subtitle leaves the view's text as the layout set it.
        intent.getStringExtra(EXTRA_DES_SUB_TITLE).takeIf { !it.isNullOrEmpty() }
                ?.let { binding.tvSubTitle.setText(it) }
        // start always supplies this extra and refuses empty values; without the extra, the !!
        // throws.
        val picUrl = intent.getStringExtra(EXTRA_PIC_URL)!!
        val qrContent = intent.getStringExtra(EXTRA_QR_CONTENT)
        // Dismissed by the listener whether the load succeeds or fails.
        mLoadingDialog.show()
        Glide
                .with(mContext)
                .asBitmap()
                .load(picUrl)
                .listener(object : RequestListener<Bitmap> {
                    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        mLoadingDialog.dismiss()
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                        mLoadingDialog.dismiss()
                        return false
                    }
                })
                .apply(placeholderOptions)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        Logger.debug(tag, "图片加载-完成")
                        imageLoaded = true
                        binding.ivPoster.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })

        //后台生成二维码，回到主线程显示
        lifecycleScope.launch(Dispatchers.IO) {
            Logger.info(tag, "二维码内容：$qrContent")
            val bp = CodeUtils.createQRCode(
                    qrContent,
                    52F.dpToPx().toInt()
            )
            withContext(Dispatchers.Main) {
                qrGenerated = true
                binding.ivQrCode.setImageBitmap(bp)
            }
        }
    }

    companion object {

        const val EXTRA_PIC_URL = "pic_url"
        const val EXTRA_QR_CONTENT = "qr_content"
        const val EXTRA_DES_TITLE = "des_title"
        const val EXTRA_DES_SUB_TITLE = "des_sub_title"

        fun start(
                context: Context,
                picUrl: String,
                qrContent: String,
                desTitle: String = "",
                desSubContent: String = ""
        ) {
            // An empty URL or empty QR content makes start return without launching anything and
            // without any message.
            if (picUrl.isEmpty()) {
                return
            }
            if (qrContent.isEmpty()) {
                return
            }
            context.startActivity(Intent(context, SharePosterActivity::class.java).apply {
                putExtra(EXTRA_PIC_URL, picUrl)
                putExtra(EXTRA_QR_CONTENT, qrContent)
                putExtra(EXTRA_DES_TITLE, desTitle)
                putExtra(EXTRA_DES_SUB_TITLE, desSubContent)
            })
        }
    }
}
