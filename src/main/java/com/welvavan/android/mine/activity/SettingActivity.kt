/*
 * Shows the account settings screen. It fills the avatar, names, account id, version and push id
 * from the cached UserSession user, package info and preferences, then sends taps to sub-screens,
 * permission prompts, the gallery picker and ProfileViewModel calls. Results come back through
 * LiveData observers registered in loadingProvider: a new avatar is written to UserSession, the
 * shared LocationUserViewModel and the server, and version info can lead to an update check.
 * Nickname and avatar edits change the session and UI before the server request. Logout and
 * account cancellation both end by sending the same broadcast.
 */
package com.welvavan.android.mine.activity

import com.bumptech.glide.load.resource.bitmap.CircleCrop

import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.bumptech.glide.request.RequestOptions

import com.alibaba.android.arouter.launcher.ARouter

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.welvavan.android.mine.R
import com.welvavan.android.mine.databinding.ActivitySettingBinding
import com.welvavan.base.BaseApplication
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.base.widget.DialogPermissionInstructions
import com.welvavan.common.GlideOptions
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.widget.PopupEditTextView
import com.google.gson.GsonBuilder
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.mine.ProfileViewModel
import app.log.Logger
import app.util2.show
import app.util2.setGone
import app.util2.setVisible
import app.util2.callPhone
import dialog.ConfirmDialog
import app.base.LoadingViewModel
import user.LocationUserViewModel
import user2.UserSession
import update.AppUpdateUtil
import picture.GlideEngine
import picture.ImageCompressEngine
import picture.ImageCropEngine
import picture.ImageSandboxFileEngine
import preference.Preference
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import com.welvavan.base.vita.VitaOwner
import com.welvavan.base.vita.vita
import java.io.File

/**
 * 设置
 */
class SettingActivity : BaseActivity() {
	@SuppressLint("SetTextI18n")
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		//顶部导航
		binding.toolBar.initCommonToolBar("设置", {
			//注销账号
			ConfirmDialog(mContext)
				.setMessage("谨慎操作，确定要注销账号?\n注销后将无法使用该账号。")
				.setPositiveButton("确定") {
					// The broadcast is sent right after logout() returns; nothing here waits on
					// its outcome.
					viewModel.logout()
					sendLogoutBroadcast()
				}
				.show()
		})
		binding.toolBar.stvSure.show()
		binding.toolBar.stvSure.text = "注销账号"

		//绑定手机
		val tvBindMobile = binding.tvBindMobile
		val ivEnter = binding.ivEnter

		//是否已绑定手机
		val user = UserSession.getInstance().user
		// The check is "== true", so a null user is treated the same as a user without a mobile.
		tvBindMobile.setGone(user?.hasMobile() == true)
		// This reads the visibility set on the line above, so the arrow always matches the bind
		// row; swapping the two lines would copy the old visibility.
		ivEnter.setVisible(tvBindMobile.visibility == View.VISIBLE)

		//编辑昵称
		binding.tvTitleModifyNickname.setOnClickListener { showNicknameEditor() }
		//注销
		binding.btnLogout.setOnClickListener { sendLogoutBroadcast() }
		//gexing 开关
		binding.switchGeXing.isChecked = isGeXingOpen()
		// isChecked is set before the listener is attached, so restoring the saved value does not
		// write it back; each later toggle writes straight through the preference.
		binding.switchGeXing.setOnCheckedChangeListener { _, isChecked ->
			setGeXingOpen(isChecked)
		}

		// API 33+ needs the PackageInfoFlags overload. Only the older branch falls back to "1.0.0"
		// when there is no package info.
		val versionName: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			mContext.packageManager.getPackageInfo(
				mContext.packageName, PackageManager.PackageInfoFlags.of(0)
			).versionName
		} else {
			val packageInfo = mContext.packageManager.getPackageInfo(mContext.packageName, 0)
			packageInfo?.versionName ?: "1.0.0"
		}
		// For example, versionName 2.3.1 is shown as "V 2.3.1".
		binding.tvVersionCode.text = String.format("V %s", versionName)
		//极光的唯一标识
		binding.tvJpushId.text = getJpushRegistrationId()
		//关于
		binding.tvAbout.text = "关于" + BaseApplication.appName

		//用户资料
		val profileUser = UserSession.getInstance().user
		// If no user is cached, this block is skipped and the layout keeps its default texts.
		profileUser?.let {
			Glide.with(this).load(it.avatar).apply(GlideOptions.defaultHeadOptions)
				.into(binding.ivHead)
			binding.tvName.text = it.nickname
			binding.tvNickname.text = it.myNickName
			binding.tvAccountId.text = it.id
		}

		//全监听点击
		val views = arrayOf<View?>(
			binding.tvPayPwd,
			binding.tvTitleModifyHead,
			binding.tvTitleModifyAuth,
			binding.tvSever,
			binding.tvVersionCode,
			binding.tvAbout,
			binding.tvCheckVersion,
		)
		// One listener serves every row in views, so a single debounce clock covers all of them.
		val popupListener = object : View.OnClickListener {
			var mLastClickTime: Long = 0

			override fun onClick(v: View?) {
				val timeInterval: Long = System.currentTimeMillis() - mLastClickTime
				// A click is handled only if more than 500 ms have passed since the last handled
				// click. Example: handled at t=1000, a tap at 1300 is ignored (300), a tap at 1600
				// runs (600). The first tap always passes because mLastClickTime starts at 0.
				if (timeInterval > 500) {
					// A null id matches no branch, but it still resets the timer below.
					when (v?.id) {
						R.id.tv_version_code -> {
							// Tapping the version row reveals the push registration id filled in
							// earlier in onCreate.
							binding.tvJpushId.show()
						}
						R.id.tv_pay_pwd -> {
							startActivity(Intent(mContext, SettingPwdActivity::class.java))
						}
						// On API 33+ image access needs READ_MEDIA_IMAGES; on older versions the
						// storage write permission is checked instead.
						R.id.tv_title_modify_head -> {
							//读写权限申请
							val permissions: Array<String> =
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
									arrayOf(
										Manifest.permission.READ_MEDIA_IMAGES
									)
								} else {
									arrayOf(
										Manifest.permission.WRITE_EXTERNAL_STORAGE
									)
								}
							// With permission, the picker opens at once. Without it, the
							// explanation popup is shown and the system request is made with code
							// 222; this branch does not open the picker after a grant.
							if (EasyPermissions.hasPermissions(mContext, *permissions)) {
								//拥有权限
								pickAvatarFromGallery()
							} else {
								//提示用户
								DialogPermissionInstructions(
									mContext,
									"相机、相册权限使用说明",
									"\"" + BaseApplication.appName + "\"想使用您的相机、相册权限，用于帮助您进行拍照和选择图片服务"
								).showPopupWindow()

								EasyPermissions.requestPermissions(
									PermissionRequest.Builder(this@SettingActivity, 222, *permissions)
										.setRationale(
											"\"" + BaseApplication.appName + "\"想使用您的相机、相册权限，用于帮助您进行拍照和选择图片服务"
										)
										.build()
								)
							}
						}
						R.id.tv_title_modify_auth -> {
							//认证
							ARouter.getInstance()
								.build("/live/live_authentication_activity")
								.navigation()
						}
						R.id.tv_sever -> {
							//联系客服
							callPhone("02300000000")
						}
						R.id.tv_about -> {
							startActivity(Intent(mContext, SettingAboutActivity::class.java))
						}
						R.id.tv_check_version -> {
							// The answer arrives through appProcessInfoLiveData, which is observed
							// in loadingProvider.
							viewModel.getVersionInfo()
						}
					}
					// The timestamp is set only after a handled click, so ignored taps do not
					// extend the 500 ms window.
					mLastClickTime = System.currentTimeMillis()
				}
			}
		}

		// The safe call skips any null entry in the array.
		for (view in views) {
			//点击事件
			view?.setOnClickListener(popupListener)
		}
	}

	/**
	 * Each read of this getter registers the two observers below on this activity and returns
	 * viewModel as the loading provider.
	 */
	override val loadingProvider: LoadingViewModel? get() {
		//app版本信息
		viewModel.appProcessInfoLiveData.observe(this) {
			Logger.debug(tag, GsonBuilder().create().toJson(it))

			//检测APP版本
			if (AppUpdateUtil.checkUpdate(it, true) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				// Runs only when checkUpdate returns true on API 33+, where POST_NOTIFICATIONS is
				// a runtime permission; the request code is 100.
				EasyPermissions.requestPermissions(
					this,
					"应用升级需要通知提供更优质的服务",
					100,
					Manifest.permission.POST_NOTIFICATIONS
				)
			}
		}

		//上传头像 回调
		viewModel.avatarLiveData.observe(this) {
			//更新头像
			val user = UserSession.getInstance().user
			// If no user is cached, the new avatar is dropped, including the server update.
			user?.let { data ->
				data.avatar = it
				UserSession.getInstance().saveUser(data)
				extraViewModel.setUser(data)
				// orEmpty() turns a null avatar value into an empty string before the server call.
				viewModel.updateAvatar(avatar = it.orEmpty(), phone = data.mobile)
			}
		}
		return viewModel
	}


	/*********************** DSL 方式使用mvvm 变量 委托模式********************* */
	private val bindingDelegate = ViewBindingPropertyDelegate(this, ActivitySettingBinding::inflate)
	private val binding: ActivitySettingBinding by bindingDelegate

	/**
	 * This is activity-scoped, so the click handlers and the loadingProvider observers share one
	 * instance.
	 */
	private val viewModel: ProfileViewModel by viewModels()
	/**
	 * It is created only on the first setUser call, not when the activity is constructed.
	 */
	private val extraViewModel: LocationUserViewModel by lazy {
		vita.with(VitaOwner.None).getViewModel<LocationUserViewModel>()
	}

	/**
	 * Holds the last avatar file picked in pickAvatarFromGallery.
	 */
	private var tempFile: File? = null // 图片文件

	private fun sendLogoutBroadcast() {
		// The intent carries no extras; only the action string identifies it.
		val intent = Intent("com.welvavan.app.login_out_broadcast")
		sendBroadcast(intent)
	}

	//gexing 开关
	private val geXingOpenPref = Preference("gexing", true)
	/**
	 * Reads and writes go through the "gexing" preference, which defaults to true when nothing is
	 * stored.
	 */
	private var mGeXingOpen by geXingOpenPref
	private fun isGeXingOpen(): Boolean {
		return mGeXingOpen
	}

	private fun setGeXingOpen(value: Boolean) {
		mGeXingOpen = value
	}

	//jpush ID 信息
	private val jpushRegistrationIdPref = Preference(
		"sp_user_jp_registration_id", ""
	)
	/**
	 * This is a val delegate, so this screen only reads the stored registration id and never
	 * writes it.
	 */
	private val myJpushRegistrationId by jpushRegistrationIdPref
	private fun getJpushRegistrationId(): String {
		return myJpushRegistrationId
	}

	//昵称
	private fun showNicknameEditor() {
		// The editor opens prefilled with the nickname currently shown in tvNickname.
		PopupEditTextView(
			this, "修改昵称",
			binding.tvNickname.text.toString(), 1,
			object : PopupEditTextView.OnConfirmListener {
				override fun onConfirm(content: String) {
					// A.编辑昵称 保存新昵称
					val user = UserSession.getInstance().user
					// If no user is cached, the edit is silently discarded.
					user?.let { data ->
						data.nickname = content
						binding.tvName.text = data.nickname
						binding.tvNickname.text = data.nickname
						// The session and UI change before the server call, so a failed request
						// still leaves the new nickname saved locally.
						UserSession.getInstance().saveUser(data)

						extraViewModel.setUser(data)
						viewModel.updateNickname(nikeName = content, phone = data.mobile)
					}
				}
			}
		).showPopupWindow()
	}

	//头像
	private val glideOptions: RequestOptions =
		RequestOptions()
			.transform(CircleCrop())
			.diskCacheStrategy(DiskCacheStrategy.NONE)
			.placeholder(com.welvavan.common.R.drawable.ic_default_placeholder)
			.error(com.welvavan.common.R.drawable.ic_default_error)

	private fun pickAvatarFromGallery() {
		// Single selection mode, and only result[0] is read, so each pick uses one image.
		PictureSelector.create(this)
			.openGallery(SelectMimeType.ofImage())
			.setSelectionMode(1)
			.setImageEngine(GlideEngine.create())//引入自定义的GlideLoader
			.setCompressEngine(ImageCompressEngine())//引入自定义的压缩引擎
			.setCropEngine(ImageCropEngine())//引入自定义裁剪引擎
			.setSandboxFileEngine(ImageSandboxFileEngine())//引入自定义沙盒机制引擎
			.forResult(object : OnResultCallbackListener<LocalMedia> {
				override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
					// A null or empty result means nothing was chosen, so the method stops here.
					if (result.isNullOrEmpty()) return
					val path = result[0].availablePath
					tempFile = File(path)
					Logger.debug(tag, "path=$path")
					// The preview and upload happen only if a file exists at availablePath.
					tempFile?.let { file ->
						if (file.exists()) {
							// glideOptions crops to a circle and skips the disk cache, so the
							// picked file is decoded again instead of taken from a cached entry.
							Glide.with(mContext).load(path).apply(glideOptions)
								.into(binding.ivHead)
							// The upload result is handled by the avatarLiveData observer in
							// loadingProvider.
							viewModel.uploadAvatar(pic = file)
						}
					}
				}

				override fun onCancel() {
					Logger.info("取消选择")
				}
			})
	}

	/**
	 * 用于分享微信图片 数据
	 */
	private fun pickAndPreviewAvatar() {
		// Uses the same picker setup as pickAvatarFromGallery, but the chosen image is decoded to
		// a bitmap for WeChat sharing instead of being uploaded.
		PictureSelector.create(this)
			.openGallery(SelectMimeType.ofImage())
			.setSelectionMode(1)
			.setImageEngine(GlideEngine.create())//引入自定义的GlideLoader
			.setCompressEngine(ImageCompressEngine())//引入自定义的压缩引擎
			.setCropEngine(ImageCropEngine())//引入自定义裁剪引擎
			.setSandboxFileEngine(ImageSandboxFileEngine())//引入自定义沙盒机制引擎
			.forResult(object : OnResultCallbackListener<LocalMedia> {
				override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
					if (result.isNullOrEmpty()) return
					val path = result[0].availablePath
					Logger.debug(tag, "path=$path")

					// This local val shadows the tempFile field, so this path leaves the field
					// unchanged.
					val tempFile = File(path)
					if (tempFile.exists()) {
						// asBitmap is required because WxShareBitmapTarget is typed to Bitmap.
						Glide.with(mContext).asBitmap().load(path).apply(glideOptions)
							.into(WxShareBitmapTarget(this@SettingActivity)) //加载图片
					}
				}

				override fun onCancel() {
					Logger.info("取消选择")
				}
			})
	}
}
