/*
 * Receives the bitmap Glide decodes from a picked image and turns it into a WeChat share request
 * with fixed page, path, title and description values plus a compressed thumbnail.
 */
package com.welvavan.android.mine.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import util.WxShareUtil
import app.util.ToastUtils
import app.log.ImageSaver
import com.welvavan.common.entity.WXShareData
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class WxShareBitmapTarget(private val activity: SettingActivity) :
	CustomTarget<Bitmap>() {
	override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
		//微信分享
		val wxShareData  = WXShareData().also {
			it.webPageUrl = "http://www.qq.com"
			it.miniPath = "pages/index/index"
			it.title = "Title"
			it.description = "Description"
			// The size argument is 128 * 1000 = 128000.
			it.thumbData = ImageSaver.compressToBytes(resource, 128 * 1000)

		}
		// The application context passed to the share call holds no reference to the activity.
		WxShareUtil.share(activity.mContext.applicationContext, wxShareData)
	}

	override fun onLoadFailed(errorDrawable: Drawable?) {
		//加载选取图片失败
		ToastUtils.show("请选择图片文件")
	}

	/**
	 * Nothing is released here, because the bitmap is used only inside onResourceReady.
	 */
	override fun onLoadCleared(placeholder: Drawable?) {
	}
}
