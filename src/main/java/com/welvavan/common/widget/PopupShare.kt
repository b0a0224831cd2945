/*
 * Builds a bottom-anchored share popup that prepares a message for the WeChat open SDK from a
 * WXShareData and sends it when the user taps a target. The constructor creates the API handle and
 * one shared request around a single WXMediaMessage. share() then fills that message by share
 * type, sometimes through asynchronous Glide loads. Those loads raise the loading flag, and
 * onClick refuses to send while it is set. Each handled tap also reports a CLICK_ code to the
 * optional callback before the popup dismisses itself.
 */
package com.welvavan.common.widget

import android.content.ClipData
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import app.log.ImageSaver
import app.log.Logger
import app.util.ToastUtils
import app.util2.getClipboardManager
import app.util2.setVisible
import com.bumptech.glide.Glide
import com.welvavan.base.BaseApplication
import com.welvavan.base.BaseConstant
import com.welvavan.common.R
import com.welvavan.common.databinding.PopupShareBinding
import com.welvavan.common.entity.WXShareData
import com.hjq.toast.Toaster
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.io.ByteArrayOutputStream
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

/**
 * shareData decides both what is sent and which buttons are visible; block, if given, receives one
 * of the CLICK_ codes below on each handled tap.
 */
open class PopupShare(context: Context, val shareData: WXShareData, block: ((Int) -> Unit)? = null) :
    BasePopupWindow(context), View.OnClickListener {

    /**
     * CLICK_SHARE_FRIEND and CLICK_SHARE_CIRCLE match clickButton, where 0 selects the friend
     * button and any other value selects the circle button.
     */
    companion object {
        const val CLICK_SHARE_FRIEND = 0    //分享给好友
        const val CLICK_SHARE_CIRCLE = 1    //分享朋友圈
        const val CLICK_COPY_URL = 10       //复制链接
        const val CLICK_CREATE_POSTER = 11  //生成海报
        const val CLICK_CANCEL = -1         //取消
    }

    private val callback = block
    private lateinit var binding: PopupShareBinding

    /**
     * Set while a Glide image load is in flight; onClick returns early with a warning until
     * onResourceReady or onLoadFailed clears it.
     */
    private var loading = false

    private val requestOptions = RequestOptions().placeholder(R.drawable.ic_default_placeholder)
        .error(R.drawable.ic_default_error)

    /**
     * Built once and later mutated in place by share() and by the Glide callbacks; because
     * request.message points at mediaMessage, a thumbnail that arrives late is still part of the
     * request sent on tap.
     */
    private val request: SendMessageToWX.Req = SendMessageToWX.Req()
    private val mediaMessage = WXMediaMessage()
    private var api: IWXAPI? = null

    init {
        Logger.d("PopupShare", shareData.toString())
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, BaseConstant.WE_CHAT_APP_ID)
        }
        // Set once per popup, so repeated sends from the same instance reuse this transaction
        // string.
        request.transaction = System.currentTimeMillis().toString()

        mediaMessage.title = shareData.title
        mediaMessage.description = shareData.description
        request.message = mediaMessage
        setOutSideDismiss(true)
        setPopupGravity(Gravity.BOTTOM)

        // getLayoutId is called here, during construction, so an override must not rely on fields
        // of its own subclass.
        contentView = createPopupById(getLayoutId())
    }

    /**
     * Fills mediaMessage according to shareType: 1 is text, 2 is image, 5 is web page and 10 is
     * mini program. Any other value leaves mediaObject unset. It is called from onViewCreated
     * because the Glide callbacks write to binding.
     */
    fun share(context: Context) {
        when (shareData.shareType) {
            1 -> { //文本
                val textObject = WXTextObject()
                textObject.text = shareData.content
                mediaMessage.mediaObject = textObject
                // The image is optional for text and only becomes the thumbnail; if the load
                // fails, thumbData stays null and sending is allowed again.
                if (!TextUtils.isEmpty(shareData.imgUrl)) {
                    Glide.with(context).asBitmap()
                        .load(shareData.imgUrl)
                        .apply(requestOptions)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onLoadStarted(placeholder: Drawable?) {
                                Logger.d("PopupShare", "图片加载中...")
                                binding.loadingView.visibility = View.VISIBLE
                                loading = true
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                loading = false
                                binding.loadingView.visibility = View.GONE
                            }

                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                Logger.d("PopupShare", "图片加载-完成")
                                loading = false
                                //设置缩略图
                                binding.loadingView.visibility = View.GONE
                                // Forces the size to 150x150 whatever the source ratio, so a
                                // 300x100 image is stretched vertically into a square.
                                val scaledBitmap = Bitmap.createScaledBitmap(resource, 150, 150, true)
                                mediaMessage.thumbData = scaledBitmap?.let {
                                    ImageSaver.bitmapToBytes(it, true)
                                }
                            }

                        })
                }
            }
            2 -> { //图片
                // Inline bytes take priority over imgUrl. They are decoded, recompressed under the
                // limit and decoded again; this branch sets no thumbnail.
                if (shareData.imageData != null && shareData.imageData!!.isNotEmpty()) {
                    val bmp = BitmapFactory.decodeByteArray(shareData.imageData, 0, shareData.imageData!!.size)

                    // 5 * 1024 * 1024 = 5,242,880 bytes is the size that compressBitmap tries to
                    // stay under.
                    val bytes = compressBitmap(bmp, 5 * 1024 * 1024)
                    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    val weChatImage = WXImageObject(bitmap)
                    mediaMessage.mediaObject = weChatImage


                } else if (!TextUtils.isEmpty(shareData.imgUrl)) {
                    Glide.with(context).asBitmap()
                        .load(shareData.imgUrl)
                        .apply(requestOptions)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onLoadStarted(placeholder: Drawable?) {
                                loading = true
                                binding.loadingView.visibility = View.VISIBLE
                                Logger.d("PopupShare", "图片加载中...")
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                loading = false
                                binding.loadingView.visibility = View.GONE
                            }

                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                Logger.d("PopupShare", "图片加载-完成")
                                loading = false
                                binding.loadingView.visibility = View.GONE
                                val bytes = compressBitmap(resource, 5 * 1024 * 1024)
                                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                                val weChatImage = WXImageObject(bitmap)
                                mediaMessage.mediaObject = weChatImage
                            }

                        })
                } else {
                    // When neither bytes nor a URL are given, a bundled drawable is sent as both
                    // the image and a 150x150 thumbnail.
                    val resourceBitmap = BitmapFactory.decodeResource(context.resources, com.welvavan.base.R.drawable.empty)
                    val weChatImage = WXImageObject(resourceBitmap)
                    val scaledBitmap = Bitmap.createScaledBitmap(resourceBitmap, 150, 150, true)
                    // Recycling happens after both the image object and the scaled copy have been
                    // built from resourceBitmap; this order must be kept.
                    resourceBitmap?.recycle()
                    mediaMessage.mediaObject = weChatImage
                    mediaMessage.thumbData = scaledBitmap?.let {
                        ImageSaver.bitmapToBytes(it, true)
                    }
                }
            }
            5 -> { //网页
                val webPage = WXWebpageObject().apply {
                    this.webpageUrl = shareData.webPageUrl
                }
                mediaMessage.mediaObject = webPage
                // The URL thumbnail loads asynchronously. If imageData is also present, the block
                // below sets thumbData first, and a later onResourceReady replaces it.
                if (!TextUtils.isEmpty(shareData.imgUrl)) {
                    Glide.with(context).asBitmap()
                        .load(shareData.imgUrl)
                        .apply(requestOptions)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onLoadStarted(placeholder: Drawable?) {
                                loading = true
                                binding.loadingView.visibility = View.VISIBLE
                                Logger.d("PopupShare", "图片加载中...")
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                loading = false
                                binding.loadingView.visibility = View.GONE
                            }

                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                Logger.d("PopupShare", "图片加载-完成")
                                loading = false
                                binding.loadingView.visibility = View.GONE
                                //设置缩略图
                                val scaledBitmap = Bitmap.createScaledBitmap(resource, 150, 150, true)
                                mediaMessage.thumbData = scaledBitmap?.let {
                                    ImageSaver.bitmapToBytes(it, true)
                                }
                            }

                        })
                }
                if (shareData.imageData != null && shareData.imageData!!.isNotEmpty()) {
                    val bmp = BitmapFactory.decodeByteArray(shareData.imageData, 0, shareData.imageData!!.size)
                    // Shrinks when either side exceeds 150, so a 300x100 image is scaled too.
                    if (bmp.width > 150 || bmp.height > 150) {
                        val scaledBitmap = Bitmap.createScaledBitmap(bmp, 150, 150, true)
                        mediaMessage.thumbData = scaledBitmap?.let {
                            ImageSaver.bitmapToBytes(it, true)
                        }
                    } else {
                        mediaMessage.thumbData = ImageSaver.bitmapToBytes(bmp, true)
                    }
                }
            }
            // The mini-program request is sent right away from share(), which means it goes out
            // when the view is created, not on a button tap.
            10 -> { //小程序
                shareMiniProgram(shareData)
            }
        }
    }

    /**
     * The first pass writes PNG, where the quality value has no effect. Only if that output is
     * over targetSize does it switch to JPEG, lowering quality by 5 each time.
     */
    private fun compressBitmap(bitmap: Bitmap, targetSize: Int): ByteArray {
        var quality = 100
        ByteArrayOutputStream().use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream)
            var bytes = outputStream.toByteArray()
            // Quality steps 95, 90, ..., 5, 0, at most 20 JPEG passes. For example, a 7 MB PNG
            // that is 6 MB at 95 and 4.8 MB at 90 stops at 90. The bytes from quality 0 are
            // returned even if they are still too large.
            while (bytes.size > targetSize && quality >= 5) {
                quality -= 5
                if (quality < 0) {
                    quality = 0
                }
                outputStream.reset()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
                bytes = outputStream.toByteArray()
            }
            return bytes
        }
    }

    /**
     * Triggers the same path as a real tap, so the loading guard and the installed check in
     * onClick still apply.
     */
    fun clickButton(click: Int) {
        if (click == 0) {
            binding.ivShareFriend.performClick()
        } else {
            binding.ivShareCircle.performClick()
        }
    }

    /**
     * Always targets a chat session and sends without the isWXAppInstalled check used in onClick.
     * api is non-null here because init assigns it.
     */
    fun shareMiniProgram(info: WXShareData) {
        val wxMiniProgramObject = WXMiniProgramObject()
        wxMiniProgramObject.webpageUrl = info.webPageUrl
        wxMiniProgramObject.miniprogramType =
            if (BaseApplication.isDebug) 2 else WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE //正式版:0，测试版:1，体验版:2
        wxMiniProgramObject.userName = BaseConstant.miniProgramId //分享小程序的原始 ID
        wxMiniProgramObject.path = info.miniPath  //小程序跳转路径
        val wxMiniMessage = WXMediaMessage(wxMiniProgramObject)
        wxMiniMessage.title = info.title
        wxMiniMessage.description = info.description
        wxMiniMessage.thumbData = info.thumbData //缩略图
        // A fresh request is used here, not the shared one, so the class-level request and
        // mediaMessage are left untouched.
        val request = SendMessageToWX.Req()
        request.transaction = System.currentTimeMillis().toString()
        request.message = wxMiniMessage
        request.scene = SendMessageToWX.Req.WXSceneSession
        Logger.i("", "分享微信小程序分享微信小程序分享微信小程序分享微信小程序")
        api!!.sendReq(request)
    }

    /**
     * Routes taps by view id. The two share buttons differ only in scene and reported code, and
     * every handled branch except the not-installed case dismisses the popup.
     */
    override fun onClick(v: View) {
        if (loading) {
            ToastUtils.warning("图片加载中")
            return
        }
        if (v.id == R.id.iv_share_friend) {
            if (api!!.isWXAppInstalled) {
                callback?.invoke(CLICK_SHARE_FRIEND)
                request.scene = SendMessageToWX.Req.WXSceneSession
                api!!.sendReq(request)
                dismiss()
            } else {
                Toaster.show("您还没有安装微信!")
            }
        } else if (v.id == R.id.iv_share_circle) {
            if (api!!.isWXAppInstalled) {
                callback?.invoke(CLICK_SHARE_CIRCLE)
                request.scene = SendMessageToWX.Req.WXSceneTimeline
                api!!.sendReq(request)

                dismiss()
            } else {
                Toaster.show("您还没有安装微信!")
            }
        } else if (v.id == R.id.iv_copy_url) {
            callback?.invoke(CLICK_COPY_URL)
            // The copied text is shareData.copyUrl; this button is only visible when that value is
            // non-empty, as set in onViewCreated.
            val cm = context.getClipboardManager()
            cm.setPrimaryClip(ClipData.newPlainText("demo_share_url", shareData.copyUrl))
            ToastUtils.success("复制成功")
            dismiss()
        } else if (v.id == R.id.iv_create_poster) {
            // This class does nothing for a poster beyond reporting the tap and closing.
            callback?.invoke(CLICK_CREATE_POSTER)
            dismiss()
        } else if (v.id == R.id.tv_cancel) {
            callback?.invoke(CLICK_CANCEL)
            dismiss()
        }
    }


    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().to(Direction.BOTTOM))
            .toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().from(Direction.BOTTOM))
            .toShow()
    }

    /**
     * Binds the views first, so binding is ready before share() starts any Glide callback that
     * touches loadingView.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = PopupShareBinding.bind(contentView)
        binding.ivShareFriend.setOnClickListener(this)
        binding.ivShareCircle.setOnClickListener(this)
        binding.ivCopyUrl.setOnClickListener(this)
        binding.ivCreatePoster.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
        binding.tvTitle.text = shareData.dialogTitle
        binding.tvSubTitle.text = shareData.dialogSubTitle
        binding.tvSubTitle.setVisible(!shareData.dialogSubTitle.isNullOrEmpty())
        binding.ivCopyUrl.setVisible(shareData.copyUrl.isNotEmpty())
        // The poster button needs both a poster picture URL and a copy URL; either one empty hides
        // it.
        binding.ivCreatePoster.setVisible(shareData.posterPictureUrl.isNotEmpty() && shareData.copyUrl.isNotEmpty())
        share(context)
    }

    /**
     * Subclasses may return another layout, but PopupShareBinding.bind still expects the same view
     * ids.
     */
    open fun getLayoutId(): Int {
        return R.layout.popup_share
    }
}
