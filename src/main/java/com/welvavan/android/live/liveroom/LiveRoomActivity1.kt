/*
 * Runs a live-streaming room screen for both starting a broadcast and joining one, picking the
 * path from the launch extra read in onCreate. Starting goes: start button, location fix, category
 * dialog, viewModel.createRoom, the currentRoomData observer, RoomManager.createRoom and then
 * showLiveRoom. Joining fetches an RTC token, logs in through RoomManager and then calls
 * showLiveRoom. showLiveRoom wires up the IM chat, the audience list, the host socket and the
 * RoomManager and NetworkConManager callbacks, and reports entry; logoutRoom undoes that wiring
 * and reports the exit before finish() releases RoomManager. Mic-link applications are queued in
 * ApplyMicManager and handled one at a time, and received gifts are queued in GiftQueue and played
 * in order as SVGA animations.
 */
package com.welvavan.android.live.liveroom

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import live.ui.AudienceAdapter
import app.audio.AudioEffectManager
import chat.BackgroundPreset
import chat.BackgroundStyle
import chat.IconPreset
import chat.IconStyle
import chat.TagPreset
import chat.TagStyle
import com.amap.api.location.AMapLocation
import com.amap.api.maps2d.model.LatLng
import com.coorchice.library.SuperTextView
import com.welvavan.android.live.R
import com.welvavan.android.live.activity.LiveRoomMountGoodsActivity
import com.welvavan.android.live.databinding.LiveshowActivityLiveRoom1Binding
import com.welvavan.android.live.entity.GiftGoods
import com.welvavan.android.live.entity.RoomInfo
import com.welvavan.android.live.liveroom.view.CloseRoomView
import com.welvavan.android.live.liveroom.view.HostInfoView
import com.welvavan.android.live.manager.NetworkConManager
import com.welvavan.android.live.manager.ResolutionManager
import com.welvavan.android.live.manager.RoomManager
import com.welvavan.android.live.manager.UserManager
import com.welvavan.android.live.model.RoomFullInfo
import com.welvavan.android.live.model.StatefulListInfo
import com.welvavan.android.live.model.UserInfo
import com.welvavan.android.live.model.rtc.LiveRoomAdvertising
import com.welvavan.android.live.model.rtc.LiveRoomGiftInfo
import com.welvavan.android.live.model.rtc.LiveRoomUserBuyGoodsMsg
import com.welvavan.android.live.model.rtc.NotifyApplyMicStateInfo
import com.welvavan.android.live.model.rtc.NotifyRefuseApplyMicInfo
import com.welvavan.android.live.model.rtc.NotifyUserListUpdateInfo
import com.welvavan.android.live.model.rtc.NotifyUserStateUpdateInfo
import com.welvavan.android.live.protocol.LiveRoomApi
import com.welvavan.android.live.protocol.RoomCommandCallback
import com.welvavan.android.live.protocol.RoomProtocolListener
import com.welvavan.android.live.view.ChoiceRoomCategoryDialog
import com.welvavan.android.live.view.GiftGoodsDialog
import com.welvavan.android.live.view.MicManagerDialog
import com.welvavan.android.live.view.MoreSettingDialog
import com.welvavan.android.live.view.OnlineDialog
import com.welvavan.android.live.view.RoomBottomLayerLayout
import com.welvavan.android.live.view.SoundEffectsDialog
import com.welvavan.android.user.entity.CreateShare
import com.welvavan.android.user.entity.ShareLiveRoom
import com.welvavan.android.user.entity.ShareType
import com.welvavan.android.user.entity.User
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.base.R as BaseR
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.widget.PopupEditTextView
import com.welvavan.common.widget.PopupShare
import com.welvavan.common.entity.WXShareData
import com.welvavan.android.user.entity.ShareCodeContent
import com.google.gson.GsonBuilder
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import common.GiftQueue
import app.util2.removeWhitespace
import app.live.dialog.InquiryDialog
import app.util2.hide
import android.view.LayoutInflater
import app.util2.setVisible
import app.util2.show
import app.util2.getStatusBarHeight
import im.zego.zim.enums.ZIMErrorCode
import service.OperationCallback
import java.net.URL
import kotlinx.coroutines.launch
import listener.AudienceStateListener
import listener.LiveRoomEventListener
import app.base.LoadingViewModel
import app.log.Logger as LogUtil
import message.SendMessageCallback
import com.alibaba.android.arouter.launcher.ARouter
import user2.UserSession
import app.live.LiveRoomSocket
import stream.LiveStreamManager
import app.svga.SvgaDrawable
import app.util2.dpToPx
import app.log.Logger
import app.common.ApplyMicManager
import utils.ClickUtils
import app.common.ImageLoader
import app.common.PermissionUtil
import app.chat.ZIMSDKManager
import app.util.ToastUtils
import app.live.gift.RoomViewModel

/**
 * Implements the room protocol, room-state and settings-dialog listener interfaces itself, so
 * RoomManager and MoreSettingDialog call straight into the override methods below; several of
 * those handlers wrap their view work in runOnUiThread before touching the binding.
 */
class LiveRoomActivity1 : BaseActivity(), RoomProtocolListener,
    LiveRoomEventListener, MoreSettingDialog.SettingListener {
    /**
     * All view access in the class goes through this binding, including views that are added or
     * removed at runtime, such as the host header and the close-room panel.
     */
    private val binding: LiveshowActivityLiveRoom1Binding by ViewBindingPropertyDelegate(
        this,
        LiveshowActivityLiveRoom1Binding::inflate
    )
    private val viewModel by viewModels<RoomViewModel>()
    private val context: Context get() = this
    /**
     * Created only for a host in initRoomClient and otherwise left null; finish() disconnects it
     * through a safe call, so audience sessions skip that step.
     */
    private var roomSession: LiveRoomSocket? = null
    /**
     * Schedules the delayed hide at the end of each gift animation; onDestroy clears every pending
     * message so none of them runs after the screen is gone.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Built on first use by the first gift animation and initialised with this activity's context
     * before it decodes anything.
     */
    private val svgaParser: SVGAParser by lazy {
        SVGAParser(context).also { parser ->
            parser.init(context)
        }
    }
    /**
     * Launch mode read from the login_or_create extra. Per the log lines in onCreate, 1 creates a
     * room, 2 restarts one from the re_room extra, and any other value logs into the room passed
     * as selection_room.
     */
    private var loginType = 0
    /**
     * Assigned in initAudienceList, which loginRoom calls once the stream manager is ready; every
     * list callback below touches it, so it must not run before that.
     */
    private lateinit var mAudienceListAdapter: AudienceAdapter
    /**
     * Only ever cleared in dismissDialogs, which also dismisses it when the activity is not
     * finishing or destroyed.
     */
    private var loadingDialog: InquiryDialog? = null
    /**
     * Local copy of the mic switch. onMicSwitched flips it and pushes it to the settings dialog,
     * updateMediaState flips it back if the server rejects the change, and logoutRoom resets it to
     * true.
     */
    private var micEnabled = true                // 是否开启麦克风
    /**
     * Local copy of the camera switch, kept the same way as micEnabled through onCameraSwitched,
     * updateMediaState rollbacks and the reset in logoutRoom.
     */
    private var cameraEnabled = true             // 是否开启摄像头
    private var moreSettingDialog //更多设置
            : MoreSettingDialog? = null
    private var micManagerDialog // 麦克风管理
            : MicManagerDialog? = null
    private var onlineDialog: OnlineDialog? = null            // 在线观众
    /**
     * Rebuilt by the ApplyMicManager listener for each queued applicant; dismissing it clears the
     * current applicant and pulls the next one.
     */
    private var applyMicDialog: InquiryDialog? = null       // 用户申请
    /**
     * Rebuilt by showInviteMicDialog; sendMicAction dismisses it once the reply to the invitation
     * has succeeded or failed with a non-network error.
     */
    private var inviteMicDialog: InquiryDialog? = null       // 用户邀请

    /**
     * Created in showLiveRoom and removed and nulled by logoutRoom or showCloseRoom, so callers go
     * through ?. to reach it.
     */
    private var hostInfoView: HostInfoView? = null   // 头部 视图
    /**
     * Exists only while the end-of-broadcast panel is attached to flCloseRoom.
     */
    private var closeRoomView: CloseRoomView? = null // 关闭房间视图

    // 礼物类型
    private var giftGoodsType = 0

    /**
     * Set by onRoomClosed for non-host users and reset to false by logoutRoom.
     */
    private var liveEnded = false   // 是否下播
    /**
     * Recomputed on every stateful-list update: it is cleared first and set again only if the
     * current user's uid appears in the list.
     */
    private var hasOnstage = false  // 是否连麦中

    /**
     * Filled in onCreate. It is empty for the create and restart modes, and for joining it carries
     * the room id, stream id and district rank that later steps read.
     */
    private var roomInfo = RoomInfo()   // 房间数据

    /**
     * Completion callback for entering the IM chat room. Only success reveals the chat view; any
     * other outcome leaves it in its previous visibility.
     */
    private val imErrorListener =
        OperationCallback { errorInfo ->
            val errorCode = errorInfo.code
            when (errorCode) {
                // Not logged in to IM: the room is left without chat, and only a debug line
                // records it.
                ZIMErrorCode.USER_IS_NOT_LOGGED -> {
                    LogUtil.debug(
                        this@LiveRoomActivity1.tag,
                        "用户没有登录，无法进行其他操作 USER_IS_NOT_LOGGED"
                    )
                    return@OperationCallback
                }
                // The chat view becomes visible only once the IM room has been joined.
                ZIMErrorCode.SUCCESS -> {
                    binding.chatView.visibility = View.VISIBLE
                }
                // Network failures are logged without a toast; every other error code falls
                // through to the toast branch.
                ZIMErrorCode.NETWORK_ERROR -> {
                    Logger.log(
                        this@LiveRoomActivity1.tag,
                        "创建房间失败 IM 网络异常"
                    )
                }
                else -> {
                    // Shows the enum name of the error code, for example NETWORK_ERROR would
                    // appear by name if it had not been handled above.
                    ToastUtils.showText("IM房间加入失败：" + errorInfo.code.name)
                }
            }
        }

    /**
     * Registers this activity's observers on the view model's LiveData and hands the view model
     * back as the loading provider. Room creation, share links and online counts all return
     * through these observers.
     */
    override val loadingProvider: LoadingViewModel? get() {
        // Both viewer-count sources write to the same header label, so whichever LiveData emits
        // last decides the shown number; nothing is shown before showLiveRoom creates
        // hostInfoView.
        viewModel.viewerCountData.observe(this) { onlineCount ->
            hostInfoView?.setOnlineCount(onlineCount.toString())
        }
        viewModel.murkingNumber.observe(this) { onlineCount ->
            hostInfoView?.setOnlineCount(onlineCount.toString())
        }
        // 分享: the share text goes to the share popup (WeChat).
        viewModel.shareData.observe(this) { link ->
            val subject = RoomManager.getInstance().roomFullInfo?.roomInfo?.subject ?: ""
            // The share text is the ShareCodeContent template filled with the room subject,
            // followed by the link; the subject falls back to empty when RoomManager holds no room
            // info.
            PopupShare(context, WXShareData().apply {
                shareType = 1
                content = String.format(ShareCodeContent.content, subject) + link
                description = ShareType.LIVE_ROOM.shareContent
            }).showPopupWindow()
        }
        // Second half of room creation: once the server has created the room (requested in
        // onLocationSuccess), RoomManager joins it. Code 0 means success, and any other code only
        // logs.
        viewModel.currentRoomData.observe(this) { createdRoom ->
            RoomManager.getInstance().createRoom(createdRoom) { code ->
                if (code == 0) {
                    runOnUiThread {
                        showLiveRoom()
                        // Clicking the mount-goods button programmatically runs onFollowClick,
                        // which opens the goods-mounting screen for the new room right after it
                        // appears.
                        binding.ivMountGoods.performClick()
                    }
                    // Publishing to the shared videoView starts inside the createRoom callback
                    // itself, alongside the UI work posted to the main thread.
                    RoomManager.getInstance().startPublish(binding.videoView, null)
                } else {
                    LogUtil.info(tag, "登录房间失败")
                }
            }
        }
        return viewModel
    }

    /**
     * 显示直播间
     */
    @SuppressLint("SetTextI18n")
    fun showLiveRoom() {
        LogUtil.debug(tag, "showLiveRoom")
        // Without a room id or a user there is nothing to show, so the screen closes; every later
        // step reads both values.
        if (RoomManager.getInstance().roomID == null || UserManager.getInstance().userInfo == null) {
            finish()
            return
        }
        // Safe to read directly here because the guard above has already finished the activity
        // when the user is missing.
        val userInfo: UserInfo = UserManager.getInstance().userInfo
        binding.clCreateRoom.visibility = View.GONE
        binding.clHostInfo.visibility = View.VISIBLE
        // The status bar is made translucent in onCreate, so the header is pushed down by its
        // height to stay clear of it.
        binding.clHostInfo.updateLayoutParams<ConstraintLayout.LayoutParams> {
            this.topMargin = context.getStatusBarHeight()
        }
        hostInfoView = HostInfoView(context)
        // The header view is created fresh on every showLiveRoom call; logoutRoom and
        // showCloseRoom remove it again and null the field.
        binding.clHostInfo.addView(hostInfoView, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        hostInfoView?.setHostInfo(userInfo)
        // Must run after hostInfoView has been set, because the close, online and invite listeners
        // are attached through it.
        bindHostInfoListeners()
        //加入IM聊天室
        ZIMSDKManager.getInstance()
            .enterRoom(RoomManager.getInstance().roomID, RoomManager.getInstance().roomID, imErrorListener)

        // 角色判断
        if (userInfo.role == 1) {
            //观众布局
            LogUtil.debug(tag, "进入房间的是观众")
            binding.doubleClickLayout.show()
            // A district rank of 0 hides both the support button and the ranking label; a rank of
            // 5, for example, shows them with the text 区县 5名.
            binding.ivSupportForHim.setVisible(roomInfo.districtRank != 0)
            binding.tvStarRanking.setVisible(roomInfo.districtRank != 0)
            binding.tvStarRanking.text = "区县 " + roomInfo.districtRank + "名"
            // Posted to bottomLayer so the audience layout is applied after that view's next
            // layout pass.
            binding.bottomLayer.post {
                onVoiceTipAudience(userInfo)
            }
        } else if (userInfo.role == 3) {
            //主持人布局
            LogUtil.debug(tag, "进入房间的是主持人")
            binding.bottomLayer.post {
                onHostLayout()
            }
        }

        // Registers this activity for protocol and room-state callbacks; from here on the override
        // methods below can fire.
        RoomManager.getInstance().setProtocolListener(this)
        RoomManager.getInstance().setRoomStateListener(this)
        // Any kick or online-state result closes the screen through onKickedResult.
        RoomManager.getInstance().setOnlineCallback { result ->
            onKickedResult(result)
        }
        ZIMSDKManager.getInstance().setConnectionStateListener { }

        // Reports entry with flag 0; it reads roomFullInfo from RoomManager, so it has to come
        // after login or room creation has filled it.
        joinRoomStream()
        //获取观众席列表
        getStatefulList()
        //绑定监听事件
        bindRoomCallbacks()
        // Only opens a socket for the host role; audience users skip it.
        initRoomClient()

        binding.chatView.init(context, ZIMSDKManager.getInstance())
        // The chat view needs ZIMSDKManager passed to init before any style or callback is set on
        // it.
        binding.chatView.setBackgroundStyle(BackgroundStyle(BackgroundPreset.PRESET_PURPLE))
            .setIconStyle(IconStyle(IconPreset.PRESET_ANCHOR_ICON))
            .setTagStyle(TagStyle(TagPreset.PRESET_OVAL_PURPLE))
        // Sending a message needs nothing on success; a failure shows the localized can-not-send
        // text followed by the reason.
        binding.chatView.setSendCallback(supportFragmentManager, object : SendMessageCallback {
            override fun onSuccess() {

            }

            override fun onFail(failInfo: String) {
                val message = resources.getString(R.string.can_not_send_message)
                ToastUtils.showText(message + "：" + failInfo)
            }
        })
        // Danmu messages raised by the chat view are forwarded to the scrolling danmu lane.
        binding.chatView.setOnDanmuListener { danmuMsg ->
            binding.laneDanmu.addItem(danmuMsg)
        }

    }

    /**
     * Replies to the shown applicant with 4, the refuse code, per the reply convention noted above
     * replyMicApply.
     */
    private fun onMicRefuseClick(view: View, info: NotifyApplyMicStateInfo) {
        replyMicApply(4, info)
    }

    /**
     * Shares replyMicApply with the refuse handler; only the reply code differs.
     */
    private fun onMicAgreeClick(view: View, info: NotifyApplyMicStateInfo) {
        // 同意连麦
        replyMicApply(3, info)
    }

    private fun onFlipCameraClick(view: View) {
        voiceTipClick()
    }

    private fun onCloseBackClick(view: View) {
        onBackPressed()
    }

    private fun onMicToggleClick(view: View) {
        toggleMic()
    }

    /**
     * 显示连麦弹框
     */
    fun showInviteMicDialog() {
        // Builds a new invitation dialog each time. Confirming starts the mic permission check,
        // which sends accept code 3 when granted; cancelling sends refusal code 4.
        inviteMicDialog = InquiryDialog(context, R.layout.liveshow_inquiry_dialog)
        inviteMicDialog?.setTitleText(
            context.getString(
                R.string.liveshow_invite_connect_mic
            ))
        inviteMicDialog?.setContentText(
            context.getString(
                R.string.liveshow_invite_connect_mic_content
            ))
        inviteMicDialog?.setCancelText(context.getString(R.string.liveshow_btn_refuse))
        inviteMicDialog?.setConfirmText(context.getString(R.string.liveshow_btn_agree))
        inviteMicDialog?.setConfirmClickListener { onMicPermissionGranted() }
        // The text passed with code 4 is used by sendMicAction as its failure text.
        inviteMicDialog?.setCancelClickListener { sendMicAction(4, "已拒绝连麦邀请") }
    }

    /**
     * Moves the update onto the main thread before onOnstageListUi touches the adapter and views.
     */
    override fun onOnstageListUpdate(notifyInfo: NotifyUserStateUpdateInfo?) {
        runOnUiThread(
            object : Runnable {
                override fun run() {
                    this@LiveRoomActivity1.onOnstageListUi(notifyInfo)
                }
            })
    }

    /**
     * The adapter applies the single user's on-stage change, on the main thread.
     */
    override fun onUserOnstageUpdate(notifyInfo: NotifyUserStateUpdateInfo.UsersDTO?) {
        runOnUiThread(
            object : Runnable {
                override fun run() {
                    mAudienceListAdapter.onUserOnstageUpdate(notifyInfo)
                }
            })
    }

    /**
     * Adds every received advertising item to the advertising lane, which was configured in
     * initViewListeners.
     */
    override fun onAdvertisingUpdate(advertisingList: List<LiveRoomAdvertising>) {
        binding.laneAdvertising.addItems(advertisingList)
    }

    /**
     * Animations are queued rather than played at once; playGiftAnimation calls GiftQueue.next()
     * when one ends or fails, so gifts play one after another.
     */
    override fun onGiftReceived(giftInfo: LiveRoomGiftInfo) {
        Logger.log(tag, "LiveRoomGiftInfo=$giftInfo")
        // 礼物动画排队播放
        GiftQueue.add {
            playGiftAnimation(giftInfo.giftGoods)
        }
    }

    /**
     * Each purchase message becomes one item in the buy-goods lane, rendered as nickname plus 购买了
     * plus goods name.
     */
    override fun onUserBuyGoods(liveRoomUserBuyGoodsMsg: LiveRoomUserBuyGoodsMsg) {
        Logger.log(tag, "LiveRoomUserBuyGoodsMsg=$liveRoomUserBuyGoodsMsg")
        binding.laneBuyGoods.addItem(liveRoomUserBuyGoodsMsg)
    }

    /**
     * Hops to the main thread before onUserListUpdateUi updates the header, the adapter and the
     * online dialog.
     */
    override fun onUserListUpdate(userList: NotifyUserListUpdateInfo) {
        runOnUiThread(
            object : Runnable {
                override fun run() {
                    onUserListUpdateUi(userList)
                }
            })
    }

    /**
     * 用户列表变化
     * @param notifyInfo
     */
    private fun onUserListUpdateUi(notifyInfo: NotifyUserListUpdateInfo) {
        // Ignores updates that arrive before RoomManager has room info, since later steps read
        // roomFullInfo.
        if (RoomManager.getInstance().roomFullInfo == null) {
            return
        }
        // The online count in the header follows onlineNum from this notification.
        hostInfoView?.setOnlineCount(notifyInfo.onlineNum.toString())
        mAudienceListAdapter.onUserListUpdate(notifyInfo)
        // The online dialog is refreshed only while it is visible; a hidden dialog is left alone.
        if (onlineDialog != null && onlineDialog!!.isVisible) {
            onlineDialog!!.refresh()
        }
        val currentApplyUser: NotifyApplyMicStateInfo? = ApplyMicManager.getInstance().getCurrent()
        val userInfo: UserInfo = RoomManager.getInstance().roomFullInfo.userInfo
        // For a host with an applicant under review, every user in the update whose delta is -1 is
        // passed to onMicActionResult as a cancellation. That method only dismisses the dialog if
        // the uid matches the current applicant, and otherwise drops that uid from the waiting
        // queue.
        if (currentApplyUser != null && userInfo.role == 3) {
            for (i in 0 until notifyInfo.users.size) {
                val exitUserInfo: NotifyUserListUpdateInfo.UsersDTO =
                    notifyInfo.users[i]
                if (exitUserInfo.delta != null) {
                    //已退房且正在申请连麦
                    if (exitUserInfo.delta == -1) onMicActionResult(
                        2,
                        toApplyMicInfo(exitUserInfo)
                    )
                }
            }
        }
    }

    /**
     * Called by the audience adapter's on-stage listener. Type 1 hides the mic button and turns
     * camera and mic off in the bottom bar; type 2 shows the button and turns on the publisher's
     * camera, mic and room audio.
     */
    private fun onGiftTypeResult(type: Int) {
        when (type) {
            1 -> {
                // Mic state 1 is the same value bindRoomCallbacks uses when the user is off stage;
                // state 3 goes with the mic button being shown.
                binding.bottomLayer.setMicState(1)
                binding.bottomLayer.showMicButton(false)
                binding.bottomLayer.setCameraOn(false)
                binding.bottomLayer.setMicOn(false)
            }
            2 -> {
                binding.bottomLayer.setMicState(3)
                binding.bottomLayer.showMicButton(true)
                LiveStreamManager.getInstance().getPublisher().enableCamera(true)
                LiveStreamManager.getInstance().getPublisher().enableMic(true)
                RoomManager.getInstance().setAudioEnabled(true)
            }
        }
    }

    private fun onTalkClick(view: View) {
        ResolutionManager.getInstance().showResolutionDialog(context)
    }

    private fun onFollowClick(view: View) {
        // Opens the goods-mounting screen with the room id as start_room_id and the room user's
        // uid as a string; it needs roomFullInfo to be present.
        val currentRoomInfo: RoomFullInfo = RoomManager.getInstance().roomFullInfo
        startActivity(
            Intent(context, LiveRoomMountGoodsActivity::class.java)
                .putExtra("start_room_id", currentRoomInfo.roomInfo.id)
                .putExtra("anchor_user_id", currentRoomInfo.userInfo.uid.toString())
        )
    }

    private fun onSettingsClick(view: View) {
        // Repeated taps within ClickUtils' fast-click window are ignored, so one tap cannot open
        // the dialog twice.
        if (ClickUtils.isFastClick()) {
            return
        }
        // The dialog is created once and reused; this activity is its listener, so its toggles
        // come back through onCameraSwitched, onMicSwitched and the other setting callbacks.
        if (moreSettingDialog == null) {
            moreSettingDialog = MoreSettingDialog()
            moreSettingDialog!!.setListener(this)
        }
        // Only shown when not already added, then seeded with the current mic and camera flags so
        // the switches match local state.
        if (!moreSettingDialog!!.isAdded) {
            if (moreSettingDialog != null) {
                moreSettingDialog!!.show(
                    supportFragmentManager, moreSettingDialog!!.tag
                )
            }
            moreSettingDialog!!.setState(micEnabled, cameraEnabled)
        }
    }

    /**
     * The statistics panel switches between VISIBLE and GONE on each call; onLiveStats keeps
     * filling it either way.
     */
    override fun onToggleInfoPanel() {
        if (binding.videoInfoView.visibility == View.VISIBLE) {
            binding.videoInfoView.visibility = View.GONE
        } else {
            binding.videoInfoView.visibility = View.VISIBLE
        }
    }

    override fun onResolutionClick() {
        ResolutionManager.getInstance().showResolutionDialog(context)
    }

    override fun onSwitchMic() {
        toggleMic()
    }

    /**
     * 申请麦克风权限
     */
    fun onMicPermissionGranted() {
        // The permission request reports its result to onPermissionResult, which accepts the
        // invitation only when access is granted.
        PermissionUtil.requestRecordAudio(this) { granted ->
            onPermissionResult(granted)
        }
    }

    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            // Permission granted: accept code 3 is sent with an empty failure text.
            sendMicAction(3, "")
        } else {
            val baseInquiryDialog = InquiryDialog(context)
            baseInquiryDialog.setTitleText(context.getString(R.string.liveshow_tips))
            baseInquiryDialog.setContentText(context.getString(R.string.liveshow_need_pemission_content))
            baseInquiryDialog.setCancelText(context.getString(R.string.liveshow_btn_cancle))
            baseInquiryDialog.setConfirmText(context.getString(R.string.liveshow_go_setting))
            baseInquiryDialog.setConfirmClickListener {
                baseInquiryDialog.dismiss()
                // Opens this app's system settings page so the user can grant the permission by
                // hand; it is launched for a result with request code 666.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", context.packageName, null))
                (context as Activity).startActivityForResult(intent, 666)
            }
            baseInquiryDialog.setCancelClickListener {
                // Declining here turns into a refusal, code 4, and a toast explaining that mic
                // permission is needed.
                sendMicAction(4, "连麦失败")
                ToastUtils.showText("连麦失败，请先授权麦克风权限")
                baseInquiryDialog.dismiss()
            }
        }
    }

    private fun onTalkToggle(view: View) {
        // Ignores rapid repeat taps, then lazily creates the online-audience dialog and shows it
        // only if it is not already added.
        if (ClickUtils.isFastClick()) {
            return
        }
        if (onlineDialog == null) {
            onlineDialog = OnlineDialog()
        }
        if (!onlineDialog!!.isAdded && onlineDialog != null) {
            onlineDialog!!.show(
                supportFragmentManager, onlineDialog?.tag
            )
        }
    }

    /**
     * A plain refresh of every row, done on the main thread.
     */
    override fun onStatefulListChanged() {
        runOnUiThread {
            mAudienceListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The host has ended the broadcast. An audience user (role 1) gets a toast, is logged out and
     * leaves. Any other role closes the room on the server first, but only when room info is
     * present. Nothing happens when there is no user.
     */
    override fun onEnded() {
        // 主播下播
        runOnUiThread {
            val info: UserInfo? = UserManager.getInstance().userInfo
            if (info != null) {
                if (info.role == 1) {
                    ToastUtils.show("主播已结束直播")
                    logoutRoom()
                    finish()
                } else {
                    // When roomInfo is null this branch does nothing, and the screen stays open.
                    val currentRoom: RoomFullInfo.RoomInfoDTO? = RoomManager.getInstance().roomFullInfo.roomInfo
                    if (currentRoom != null) {
                        viewModel.closeRoom(currentRoom.id)
                        logoutRoom()
                        finish()
                    }
                }
            }
        }
    }

    override fun onCameraSwitched() {
        // Flips the local camera flag first and then asks the server; updateMediaState with type 2
        // and preMic 3 restores the flag if the server rejects the change.
        cameraEnabled = !cameraEnabled
        // Relies on the settings dialog having been created by onSettingsClick.
        moreSettingDialog!!.setCameraEnabled(cameraEnabled)
        updateMediaState(
            micEnabled,
            cameraEnabled, 2, 3
        )
    }

    /**
     * Action 1 is a new application and action 2 a withdrawal. Applications go into
     * ApplyMicManager's queue, and only the first one into an empty queue installs the listener
     * and starts processing; later ones wait until the current dialog is dismissed.
     */
    override fun onMicActionResult(action: Int, notifyInfo: NotifyApplyMicStateInfo?) {
        if (action == 1) {
            if (!isFinishing) {
                // Example: with an empty queue, applicant A is enqueued and processed at once; B
                // arriving while A's dialog is up is only enqueued and is processed when A's
                // dialog dismisses.
                if (ApplyMicManager.getInstance().isQueueEmpty()) {
                    ApplyMicManager.getInstance().enqueue(notifyInfo)
                    observeApplyMic()
                    ApplyMicManager.getInstance().processNext()
                } else {
                    ApplyMicManager.getInstance().enqueue(notifyInfo)
                }
            }
        } else if (action == 2) {
            val currentReqInfo: NotifyApplyMicStateInfo? = ApplyMicManager.getInstance().getCurrent()
            // Withdrawal by the applicant currently on screen: toast and dismiss the dialog, whose
            // dismiss listener moves on to the next applicant. notifyInfo must be non-null on this
            // path.
            if (currentReqInfo != null && notifyInfo!!.uid == currentReqInfo.uid) {
                ToastUtils.showRes(R.string.liveshow_connect_mic_cancle)
                if (!isFinishing && applyMicDialog != null
                    && applyMicDialog!!.isShowing
                ) {
                    applyMicDialog!!.dismiss()
                }
            } else {
                // A withdrawal by someone still waiting just removes them from the queue, so their
                // dialog never appears.
                ApplyMicManager.getInstance().removeFromQueue(notifyInfo)
            }
        }
    }

    /**
     * A non-host user sees the room close from their side: they get a toast and liveEnded is set.
     * The host, or any user while finishing, also closes the room on the server. Both paths then
     * log out and leave.
     */
    override fun onRoomClosed() {
        if (!isFinishing && UserManager.getInstance().userInfo.role != 3) {
            liveEnded = true
            ToastUtils.show("直播已结束")
        } else {
            viewModel.closeRoom(
                RoomManager.getInstance().roomFullInfo.roomInfo.id
            )
        }
        logoutRoom()
        finish()
    }

    /**
     * A refused application returns the bottom bar to mic state 1.
     */
    override fun onRefuseApplyMic(info: NotifyRefuseApplyMicInfo?) {
        binding.bottomLayer.setMicState(1)
    }

    /**
     * Flips the local mic flag and asks the server; updateMediaState with type 1 and preMic 3
     * flips it back on error.
     */
    override fun onMicSwitched() {
        micEnabled = !micEnabled
        moreSettingDialog!!.setMicEnabled(micEnabled)
        updateMediaState(micEnabled, cameraEnabled, 1, 3)
    }

    /**
     * Sets the header count on the main thread; nothing is shown before showLiveRoom creates the
     * header.
     */
    override fun onOnlineCountUpdate(onlineCount: Int) {
        runOnUiThread {
            hostInfoView?.setOnlineCount(onlineCount.toString())
        }
    }

    /**
     * 点击开始直播，先获取定位
     * @param view
     */
    private fun onLocationClick(view: View) {
        // The start-live button routes here; the lambda only shows a prompt to enable location,
        // and room creation continues in onLocationSuccess.
        startLocation {
            ToastUtils.show("请开启定位服务")
        }

    }

    /**
     * 语音切换
     * @param view
     */
    private fun onVoiceTipClick(view: View) {
        voiceTipClick()
    }

    /**
     * 展开音效
     * @param view
     */
    private fun onEffectsClick(view: View) {
        // Ignores rapid repeat taps, then shows a new sound-effects dialog for each accepted tap.
        if (ClickUtils.isFastClick()) {
            return
        }
        //开启音效
        val dialog = SoundEffectsDialog()
        dialog.show(supportFragmentManager, dialog.tag)
    }

    /**
     * 双击直播画面
     */
    private fun onDoubleClickSelf() {
        // A double tap on the video sends a like for the current host, with the viewer's nickname
        // and the room's host id, id, subject and number. Nothing is sent without a session user.
        val user: User? = UserSession.getInstance().user
        if (user != null) {
            viewModel.likeAnchor(
                user.myNickName,
                RoomManager.getInstance().roomFullInfo.roomInfo.hostId,
                RoomManager.getInstance().roomFullInfo.roomInfo.id,
                RoomManager.getInstance().roomFullInfo.roomInfo.subject,
                RoomManager.getInstance().roomFullInfo.roomInfo.no
            )
        }
    }

    private fun onHostInfoHidden() {
        binding.videoInfoView.visibility = View.GONE
    }

    /**
     * 直播数据统计
     * @param bitrateKbps
     * @param fps
     * @param delayMs
     * @param packetLossRate
     * @param networkLevel
     * @param uplinkNetwork
     */
    private fun onLiveStats(
        bitrateKbps: Double,
        fps: Double,
        delayMs: Int,
        packetLossRate: Double,
        networkLevel: String?,
        uplinkNetwork: String?,
    ) {
        // Values are pushed on the main thread and the doubles are truncated with toInt, for
        // example 1234.9 kbps shows as 1234 and a packet loss of 0.7 shows as 0.
        runOnUiThread {
            binding.videoInfoView.setKbs(bitrateKbps.toInt())
            binding.videoInfoView.setFps(fps.toInt())
            binding.videoInfoView.setDelay(delayMs)
            binding.videoInfoView.setPacketLoss(packetLossRate.toInt())
            binding.videoInfoView.setDownlinkNetwork(networkLevel)
            binding.videoInfoView.setUplinkNetwork(uplinkNetwork)
        }
    }

    /**
     * Fed by the attendee callback set in initViewListeners: it refreshes the header and switches
     * between the video and the avatar using the user's camera value.
     */
    private fun onHostInfo(userInfo: UserInfo) {
        hostInfoView?.setHostInfo(userInfo)
        updateHostAvatar(userInfo.camera, userInfo.avatar)
    }

    override fun onLocationSuccess(authenticLatLng: LatLng, authenticLocation: AMapLocation, choiceLatLng: LatLng?) {
        // All whitespace is removed before the emptiness check, so a name made only of spaces
        // counts as empty.
        val roomName = binding.etRoomName.text.toString().removeWhitespace()
        if (TextUtils.isEmpty(roomName)) {
            ToastUtils.show("请输入直播房间名")
            return
        }
        // Without a session user the method stops with no message.
        val currentUser = UserSession.getInstance().user ?: return

        // 选择房间分类后创建房间
        val dialog = ChoiceRoomCategoryDialog {

                // Room creation waits until a category is chosen; the view model request uses the
                // province, city and district from the located position, and its result comes back
                // through currentRoomData.
                roomCategory ->
            viewModel.createRoom(
                roomName,
                currentUser.id,
                roomCategory,
                authenticLocation.province,
                authenticLocation.city,
                authenticLocation.district
            )
        }
        dialog.show(supportFragmentManager, "choice_room_category")
    }

    /**
     * A host refreshes the invite state in the online dialog if it is visible, and toasts operator
     * name plus extra for type 6. Any other role treats type 4 as an invitation and reacts only if
     * its own uid is among the listed users.
     */
    override fun onInviteMicNotify(usersDTONotifyUserStateUpdateInfo: NotifyUserStateUpdateInfo) {
        LogUtil.info(tag, "onInviteMicNotify：$usersDTONotifyUserStateUpdateInfo")
        val userInfo: UserInfo = RoomManager.getInstance().roomFullInfo.userInfo
        if (userInfo.role == 3) {
            if (onlineDialog != null && onlineDialog!!.isVisible) {
                onlineDialog?.updateInvite(usersDTONotifyUserStateUpdateInfo)
            }
            if (usersDTONotifyUserStateUpdateInfo.type != null
                && usersDTONotifyUserStateUpdateInfo.type == 6
            ) {
                ToastUtils.showText(
                    usersDTONotifyUserStateUpdateInfo.operatorName
                        .toString() + usersDTONotifyUserStateUpdateInfo.extra
                )
            }
        } else {
            //收到连麦邀请
            if (usersDTONotifyUserStateUpdateInfo.type != null && usersDTONotifyUserStateUpdateInfo.type == 4) {
                val usersDTOS =
                    usersDTONotifyUserStateUpdateInfo.users
                for (i in usersDTOS.indices) {
                    if (usersDTOS[i].uid == userInfo.uid && !isFinishing) {
                        // A new invitation dialog is built when none exists or the old one is not
                        // showing, so a dialog already on screen is not replaced.
                        if (inviteMicDialog == null) {
                            showInviteMicDialog()
                        } else if (!inviteMicDialog!!.isShowing) {
                            showInviteMicDialog()
                        }
                    }
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The host must confirm first; confirming closes the room on the server, logs out and
        // finishes. Cancelling only dismisses the dialog.
        if (UserManager.getInstance().userInfo.role == 3) {
            LogUtil.info(tag, "onBackPressed:ROOM_ROLE_HOST")
            val baseInquiryDialog = InquiryDialog(this, true)
            baseInquiryDialog.setTitleText(getString(R.string.liveshow_end_of_live_tip))
            baseInquiryDialog.setContentText(getString(R.string.liveshow_end_of_live_content))
            baseInquiryDialog.setCancelText(getString(R.string.liveshow_btn_cancle))
            baseInquiryDialog.setConfirmText(getString(R.string.liveshow_btn_true))
            baseInquiryDialog.setCancelClickListener { baseInquiryDialog.dismiss() }
            baseInquiryDialog.setConfirmClickListener {
                baseInquiryDialog.dismiss()
                viewModel.closeRoom(RoomManager.getInstance().roomFullInfo.roomInfo.id)
                logoutRoom()
                finish()
            }
        } else if (UserManager.getInstance().userInfo.role == 1) {
            // An audience user logs out before the normal back handling runs.
            LogUtil.info(tag, "onBackPressed:ROOM_ROLE_AUDIENCE")
            logoutRoom()
            onBackPressedDispatcher.onBackPressed()
        } else {
            // Any other role falls straight through to the default back handling without logging
            // out.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onStop() {
        super.onStop()
        // Cleanup of the shared managers happens only when the activity is really finishing, not
        // when it is just sent to the background.
        if (isFinishing) {
            NetworkConManager.getInstance().reset()
            //清除
            ApplyMicManager.getInstance().reset()
            AudioEffectManager.getInstance().release()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the screen on for the whole time the room is open.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val winParams: WindowManager.LayoutParams = window.attributes
        // Lets content draw under the status bar; showLiveRoom, showAudienceLayout and
        // showCloseRoom all add the status-bar height as a top margin to make up for it.
        winParams.flags = winParams.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        window.attributes = winParams
        loginType = intent.getIntExtra("login_or_create", 0)
        roomInfo = when (loginType) {
            1 -> {
                // 创建房间
                LogUtil.info(tag, "initData:CreateRoom")
                RoomInfo()
            }
            2 -> {
                LogUtil.info(tag, "initData:RE_START_ROOM")
                RoomInfo()
            }
            else -> {
                // 选择房间
                LogUtil.info(tag, "initData:LoginRoom")
                // Joining needs the selection_room extra; without it the !! throws before any
                // setup runs.
                intent.getParcelableExtra<RoomInfo>("selection_room")!!
            }
        }
        // The room's user starts as the session user (RoomManager replaces it on login).
        UserManager.getInstance().initDefaultUser()
        // Must run after initDefaultUser, because loginRoom reads the user's nickname and role.
        firstLogin()
    }

    /**
     * Removing every pending handler message also drops any queued gift-hide runnable, so it
     * cannot touch the binding or advance GiftQueue after destroy.
     */
    override fun onDestroy() {
        // 移除 Handler 中的所有回调和消息
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * playStream uses roomInfo's stream id; it is skipped when loginRoom has already called
     * finish().
     */
    fun firstLogin() {
        LogUtil.info(tag, "firstLogin")
        loginRoom()
        if (isFinishing) return
        playStream()
    }

    /**
     * 登陆房间
     */
    @SuppressLint("SetTextI18n")
    fun loginRoom() {
        LogUtil.info(tag, "loginRoom")
        // Clears any leftover close-room panel and its tint, so a fresh login starts without the
        // previous session's end screen.
        binding.flCloseRoom.removeAllViews()
        binding.flCloseRoom.background = null
        // Listeners are attached before the readiness check, so the buttons are wired even when
        // the screen is about to close.
        initViewListeners()

        // finish() does not return from this method, so setup stops here explicitly.
        if (!LiveStreamManager.getInstance().isReady()) {
            finish()
            return
        }
        // 初始化观众席
        initAudienceList()

        // Room audio is switched on before any role layout is built.
        RoomManager.getInstance().setAudioEnabled(true)

        //不同角色构建布局
        when (loginType) {
            1 -> {
                showAudienceLayout()
                // The create flow shows the room-name panel and starts the camera preview on
                // videoView before any room exists.
                ResolutionManager.getInstance().applyResolution(3)
                // 预览
                LiveStreamManager.getInstance().getPublisher().startPreview(true)
                // 开启预览渲染
                LiveStreamManager.getInstance().getPublisher().setPreviewView(binding.videoView)
                // The room name defaults to the user's nickname followed by 直播间, which also sets
                // the start button's opacity through the text watcher.
                binding.etRoomName.setText(UserManager.getInstance().userInfo.nickName + "直播间")
            }
            // Restart mode recreates the room from the re_room extra and, on code 0, shows the
            // room and starts publishing; a non-zero code leaves the screen on its current view.
            2 -> RoomManager.getInstance().createRoom(intent.getParcelableExtra<RoomInfo>("re_room")) { code ->
                if (code == 0) {
                    runOnUiThread {
                        showLiveRoom()
                    }
                    RoomManager.getInstance().startPublish(binding.videoView, null)
                }
            }
            else -> {
                // Joining logs into the room (server, then RTC with the room's token); the room shows
                // once that succeeds, and showLiveRoom() closes the screen if RoomManager has no room id or user.
                LiveStreamManager.getInstance().getPublisher().startPreview(true)
                // Joining fetches an RTC token for the room id first; a failed login is passed to
                // showJoinError, and the room view appears only on code 0.
                LiveRoomApi.getZegoRtcToken(roomInfo.roomId) { token ->
                    RoomManager.getInstance().loginRoom(roomInfo.roomId, token) { code ->
                        if (code == 0) runOnUiThread { showLiveRoom() } else RoomManager.getInstance().showJoinError(code)
                    }
                }
            }
        }
    }

    /**
     * 调用服务端登出，清理rtc资源
     */
    fun logoutRoom() {
        // Stops the room's stream before the rest of the teardown.
        stopStream()
        LogUtil.info(tag, "logoutRoom")
        // Releases the chat view and detaches the chat listener so IM events stop reaching this
        // screen.
        binding.chatView.release()
        ZIMSDKManager.getInstance().setChatServiceListener(null)
        binding.clCreateRoom.visibility = View.GONE
        binding.clHostInfo.visibility = View.GONE
        binding.bottomLayer.visibility = View.GONE
        binding.ivMoreSetting.visibility = View.GONE
        binding.viewAvatarCover.visibility = View.GONE
        // Detaching the adapter and the attendee callback stops list and host-info updates from
        // reaching views that are being hidden.
        binding.rvAudience.adapter = null
        RoomManager.getInstance().setAttendeeCallback(null)
        NetworkConManager.getInstance().reset()
        ApplyMicManager.getInstance().reset()

        // Reports leaving with flag 1, the counterpart of the 0 sent by joinRoomStream. It reads
        // ids from RoomManager, so it must run before finish(), whose override releases
        // RoomManager.
        val userId = UserManager.getInstance().uid
        val radioId: String = RoomManager.getInstance().roomID
        val roomId: String = RoomManager.getInstance().roomFullInfo.roomInfo.id
        viewModel.reportAudience(roomId, radioId, userId.toString(), 1)
        // 房主
        if (hostInfoView != null) {
            binding.clHostInfo.removeView(hostInfoView)
            hostInfoView = null
        }
        if (closeRoomView != null) {
            binding.flCloseRoom.removeView(closeRoomView)
            binding.flCloseRoom.background = null
            closeRoomView = null
        }
        // Local media and end flags go back to their initial values so a later login starts from
        // the defaults.
        micEnabled = true
        cameraEnabled = true
        liveEnded = false
        // Callers log out before calling finish(), so dismissDialogs still sees isFinishing as
        // false and closes the dialogs.
        dismissDialogs()
    }

    /**
     * 上报进入房间
     */
    fun joinRoomStream() {
        // Reports entry with flag 0. It is called from showLiveRoom and again from onReconnected,
        // so a reconnect reports entry once more.
        val userId = UserManager.getInstance().uid
        val radioId: String = RoomManager.getInstance().roomID
        val roomId /* 当前房间 */: String = RoomManager.getInstance().roomFullInfo.roomInfo.id
        viewModel.reportAudience(
            roomId,
            radioId,
            userId.toString(),
            0
        )

    }

    /**
     * Removes the stream registered under the room id held by RoomManager.
     */
    fun stopStream() {
        LogUtil.info(tag, "stopStream:roomID-" + RoomManager.getInstance().roomID)
        RoomManager.getInstance().removeStreamById(RoomManager.getInstance().roomID)
    }

    /**
     * Every exit path ends here: the host socket is disconnected and RoomManager released before
     * the activity really finishes.
     */
    override fun finish() {
        roomSession?.disconnect()
        RoomManager.getInstance().release()
        super.finish()
    }

    /**
     * The support button opens the router destination /main/star_auditions_home_activity. The
     * header's close, online and invite actions map to back handling, the online dialog and the
     * share flow.
     */
    fun bindHostInfoListeners() {
        binding.ivSupportForHim.setOnClickListener {
            ARouter.getInstance().build("/main/star_auditions_home_activity").navigation()
        }
        hostInfoView?.setCloseListener { view -> onTitleClose(view) }
        hostInfoView?.setOnlineListener { view -> onTalkToggle(view) }
        hostInfoView?.setYaoQingListener { view -> onShareClick(view) }
    }

    /**
     * 主持人创建房间连接
     */
    fun initRoomClient() {
        // Only the host (role 3) gets a socket, keyed by the live id, the room id, the uid as a
        // string and the session token; the token is empty when there is no session user.
        val userInfo: UserInfo? = UserManager.getInstance().userInfo
        if (userInfo != null && userInfo.role == 3) {
            val key: String = RoomManager.getInstance().roomFullInfo.roomInfo.id
            val roomId: String =
                RoomManager.getInstance().roomFullInfo.roomInfo.roomId
            val userId = userInfo.uid.toString()
            val user: User? = UserSession.getInstance().user
            val token: String = user?.token ?: ""
            roomSession = LiveRoomSocket(key, roomId, userId, token)
        }
    }

    /**
     * 显示关播视图
     */
    fun showCloseRoom() {
        // Replaces the live UI with the end-of-broadcast panel. Nothing is built once the activity
        // is destroyed or finishing.
        LogUtil.info(tag, "showCloseRoom")
        // Clearing the tag means the next playStream call will not try to remove a previously
        // bound stream.
        binding.videoView.tag = null
        if (isDestroyed || isFinishing) {
            return
        }
        closeRoomView = CloseRoomView(context)
        binding.chatView.visibility = View.GONE
        val params: FrameLayout.LayoutParams =
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
        params.topMargin = context.getStatusBarHeight()
        // Tints the container behind the close panel with a translucent dark colour; loginRoom and
        // logoutRoom reset the background to null.
        binding.flCloseRoom.setBackgroundColor(Color.parseColor("#32000000"))
        binding.flCloseRoom.addView(closeRoomView, params)
        // The close panel's counter starts at 0, and its close button runs back handling.
        closeRoomView?.setCount("0")
        closeRoomView?.setCloseListener {
            onCloseBackClick(it)
        }
        // 视图隐藏
        binding.bottomLayer.visibility = View.GONE
        binding.ivMoreSetting.visibility = View.GONE
        binding.viewAvatarCover.visibility = View.GONE
        if (hostInfoView != null) {
            binding.clHostInfo.removeView(hostInfoView)
            hostInfoView = null
        }
        // Detaching the adapter stops list updates from redrawing the hidden audience rows.
        binding.rvAudience.adapter = null
        // 关闭
        ApplyMicManager.getInstance().reset()
        // Pending mic applications are dropped and open dialogs dismissed, so nothing pops up over
        // the end screen.
        dismissDialogs()
        // Re-attaches videoView to the video container now and again after the container's next
        // layout pass, each time after clearing animations and children.
        binding.flVideoContainer.clearAnimation()
        binding.flVideoContainer.removeAllViews()
        binding.flVideoContainer.addView(binding.videoView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        binding.flVideoContainer.post(object : Runnable{
            override fun run() {
                binding.flVideoContainer.clearAnimation()
                binding.flVideoContainer.removeAllViews()
                binding.flVideoContainer.addView(binding.videoView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            }
        })
        // The video is hidden after it is re-attached, so the end panel shows over an empty
        // container.
        binding.videoView.visibility = View.GONE
    }

    /**
     * 关闭dialog
     */
    fun dismissDialogs() {
        // The loading dialog is the only one that is also nulled; the apply and invite dialogs are
        // only dismissed and stay referenced until they are rebuilt.
        if (loadingDialog != null && !isFinishing && !isDestroyed) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
        if (!isFinishing && applyMicDialog != null && applyMicDialog!!.isShowing) {
            applyMicDialog?.dismiss()
        }
        if (!isFinishing && inviteMicDialog != null && inviteMicDialog!!.isShowing) {
            inviteMicDialog?.dismiss()
        }
        // While finishing, the bottom bar popup is left as it is.
        if (!isFinishing) {
            binding.bottomLayer.dismissPopup()
        }
    }

    /**
     * 初始化按钮
     */
    fun initViewListeners() {
        // Starts with an empty handler; bindHostInfoListeners later sets the real navigation once
        // the room is shown.
        binding.ivSupportForHim.setOnClickListener { }
        binding.ivClose.setOnClickListener { view -> onTitleClose(view) }
        binding.ivMountGoods.setOnClickListener { view -> onFollowClick(view) }
        binding.ivResolution.setOnClickListener { onTalkClick(it) } //分辨率
        binding.ivToggleMic.setOnClickListener { onMicToggleClick(it) }
        binding.ivSwitch.setOnClickListener { onFlipCameraClick(it) } //切换
        // Dims the start-live button to 0.5 alpha while the room name is blank after trimming, and
        // restores full opacity otherwise.
        binding.etRoomName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val text: String = s.toString()
                var st = 0
                var en = text.length - 1
                var all = false
                // Trims characters at or below the space code from both ends. For " ab " st moves
                // to 1, en stops at 2 and "ab" remains; for "   " st passes en, leaving an empty
                // subsequence.
                while (st <= en) {
                    val value = if (all) text[en].code else text[st].code
                    if (!all) {
                        if (value <= ' '.code) {
                            st++
                        } else {
                            all = true
                        }
                    } else {
                        if (value <= ' '.code) {
                            en--
                        } else {
                            break
                        }
                    }
                }
                if (TextUtils.isEmpty(text.subSequence(st, en + 1).toString())) {
                    binding.tvStartLive.alpha = 0.5f
                } else {
                    binding.tvStartLive.alpha = 1f
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        binding.tvStartLive.setOnClickListener { view -> onLocationClick(view) }
        //语音切换
        binding.ivVoiceTip.setOnClickListener { view -> onVoiceTipClick(view) }
        //音效
        binding.ivSoundEffects.setOnClickListener { view -> onEffectsClick(view) }
        //设置
        binding.ivMoreSetting.setOnClickListener { view -> onSettingsClick(view) }

        //切换麦克风、摄像头
        binding.bottomLayer.setOnMediaChangeListener { mic, camera, type, operation ->
            updateMediaState(mic, camera, type, operation)
        }
        // Bottom bar actions: goods and cart open router destinations, gifts open the gift dialog,
        // and danmu opens a text popup.
        binding.bottomLayer.setOnLayerBtnClick(object : RoomBottomLayerLayout.OnLayerBtnClick {
            override fun onGoodsClick() {
                // Passes the live id, the room id and the host id as a string to the goods list
                // screen; all of them are read from roomFullInfo.
                ARouter.getInstance().build("/goods/live_room_goods_activity")
                    .withString("live_id",  RoomManager.getInstance().roomFullInfo.roomInfo.id)
                    .withString("room_id", RoomManager.getInstance().roomFullInfo.roomInfo.roomId)
                    .withString(
                        "anchor_user_id",
                        RoomManager.getInstance().roomFullInfo.roomInfo.hostId.toString()
                    )
                    .navigation()
            }

            // Builds the gift dialog from the room id held by RoomManager, the host id, the
            // viewer's id (empty without a session) and the last chosen gift type.
            override  fun onGiftClick() {
                val radioId:String = RoomManager.getInstance().roomID
                val userId:String  = RoomManager.getInstance().roomFullInfo.roomInfo.hostId.toString()
                val user: User?    = UserSession.getInstance().user
                val viewerId:String= user?.id ?: ""
                val goodsType:Int  = giftGoodsType

                // The dialog reports the type the user picks, and it is stored so the next opening
                // starts on that type.
                val giftGodDialog = GiftGoodsDialog(radioId, userId, viewerId, goodsType) { type ->
                    giftGoodsType = type
                }
                giftGodDialog.show(supportFragmentManager,"GiftGoodsDialog")
          }

            override fun onCartClick() {
                ARouter.getInstance().build("/cart/cart_activity").navigation()
            }

            override fun onDanmuClick() {

                // The popup's confirm only echoes the entered text in a toast prefixed with 弹幕.
                PopupEditTextView(context, "弹幕", "", 1, object : PopupEditTextView.OnConfirmListener {
                    override fun onConfirm(content: String) = ToastUtils.showText("弹幕：$content") }).showPopupWindow()
            }
        })
        binding.doubleClickLayout.setDoubleClickCallback {
            onDoubleClickSelf()
        }
        binding.videoInfoView.setOnHideListener {
            onHostInfoHidden()
        }
        // Live statistics from RoomManager are forwarded to onLiveStats, which moves them to the
        // main thread.
        RoomManager.getInstance().setRoomCallback { bitrateKbps, fps, delayMs, packetLossRate, networkLevel, uplinkNetwork ->
            onLiveStats(
                bitrateKbps,
                fps,
                delayMs,
                packetLossRate,
                networkLevel,
                uplinkNetwork
            )
        }
        // Host info updates go to onHostInfo; logoutRoom clears this callback.
        RoomManager.getInstance().setAttendeeCallback { userInfo ->
            onHostInfo(userInfo)
        }

        // Each danmu item is a pill-shaped SuperTextView with 15 dp horizontal and 5 dp vertical
        // padding, 12 sp white text on a half-transparent black fill and 25 corner radius.
        binding.laneDanmu.setCreateView {
            val textView = SuperTextView(context)
            textView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            textView.gravity = Gravity.CENTER_HORIZONTAL
            textView.setPadding(
                15f.dpToPx().toInt(),
                5f.dpToPx().toInt(),
                15f.dpToPx().toInt(),
                5f.dpToPx().toInt()
            )
            textView.textSize = 12f
            textView.setTextColor(context.getColor(BaseR.color.white))

            textView.setSolid(
                context.getColor(BaseR.color.gmh_color_black_alpha50)
            )
            textView.setCorner(25f)
            textView
        }
        // The lane hands back a view made by the create callback above, so the cast to TextView
        // matches.
        binding.laneDanmu.setBindView { danmuMsg, view ->
            (view as TextView).text = danmuMsg
        }

        // Purchase notices stay on screen for 6000 ms, and each one is built from the buy-goods
        // layout.
        binding.laneBuyGoods.setDuration(6000L)
        binding.laneBuyGoods.setCreateView {
            val view: View = LayoutInflater.from(context)
                .inflate(R.layout.liveshow_danmu_user_buy_goods, null)
            view.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            view
        }
        // Renders nickname + 购买了 + goods name into the layout's textView.
        binding.laneBuyGoods.setBindView { data, view ->
            val textView = view.findViewById<TextView>(R.id.textView)
            textView.text = data?.nickName + "购买了" + data?.goodsName
        }
        // Advertising items use the same 6000 ms duration, each built from the advertising layout.
        binding.laneAdvertising.setDuration(6000L)
        binding.laneAdvertising.setCreateView {
            val view: View = LayoutInflater.from(context)
                .inflate(R.layout.liveshow_danmu_advertising, null)
            view.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            view
        }
        binding.laneAdvertising.setBindView { data, view ->
            val textView = view.findViewById<TextView>(R.id.textView)
            // Only the item's content text is shown.
            textView.text = data?.content
        }


    }

    /**
     * The title close button behaves exactly like the back key, including the host confirmation.
     */
    private fun onTitleClose(view: View) {
        onBackPressed()
    }

    /**
     * Builds a share request whose payload is the JSON of room id, room user uid and invite code
     * (empty if none). The resulting link comes back through the shareData observer, which opens
     * the share popup.
     */
    private fun onShareClick(view: View) {

        val user = UserSession.getInstance().user
        if (user != null) {
            val roomId: String = RoomManager.getInstance()
                .roomFullInfo.roomInfo.id
            val userId: String = RoomManager.getInstance()
                .roomFullInfo.userInfo.uid
                .toString()
            val inviteCode: String = user.inviteCode ?: ""
            val roomJson: String = GsonBuilder().create()
                .toJson(
                    ShareLiveRoom(roomId, userId, inviteCode)
                )
            val params = CreateShare(
                ShareType.LIVE_ROOM.type,
                user.id,
                roomJson
            )
            // createShare is called inside a coroutine started from this activity; nothing happens
            // without a session user.
            launch {
                viewModel.createShare(params)
            }
        }
    }

    /**
     * 初始化观众席
     */
    fun initAudienceList() {
        // A new adapter is created on each call, since loginRoom runs this for every login.
        mAudienceListAdapter = AudienceAdapter(context)
        val layoutManager = LinearLayoutManager(context)
        binding.rvAudience.layoutManager = layoutManager
        binding.rvAudience.adapter = mAudienceListAdapter
        // Turning off change animations stops rows from cross-fading each time a mic or on-stage
        // status changes the item.
        val animator = binding.rvAudience.itemAnimator as SimpleItemAnimator?
        animator!!.supportsChangeAnimations = false
        // 允许上麦状态
        mAudienceListAdapter.setOnstageListener { type ->
            onGiftTypeResult(type)
        }
        //连麦事件
        mAudienceListAdapter.setAudienceListener(object : AudienceAdapter.AudienceListener {
            // Mic status changes reach the manager dialog only if it has been created.
            override fun onMicChanged(micStatus: Int) {
                if (micManagerDialog != null) {
                    micManagerDialog!!.setMicStatus(micStatus)
                }
            }

            override fun onUnmuted() {
                binding.bottomLayer.setMicOn(true)
            }

            // Clicking an attendee creates the manager dialog once, then shows it and sets that
            // attendee only if it is not already added; a click while it is open is ignored.
            override fun onAudienceClick(userInfo: StatefulListInfo.AttendeeListDTO) {
                if (micManagerDialog == null) {
                    micManagerDialog = MicManagerDialog()
                }
                val dialog = micManagerDialog
                if (dialog != null) {
                    if (!dialog.isAdded) {
                        dialog.show(supportFragmentManager, dialog.tag)
                        dialog.setUserInfo(userInfo)
                    }
                }
            }

            // Mirrors the muted state on the bottom bar's mic button; onUnmuted does the opposite.
            override fun onMuted() {
                binding.bottomLayer.setMicOn(false)
            }
        })
    }

    //邀请连麦回复  3：同意 4：拒绝
    fun sendMicAction(type: Int, failText: String) {
        // Sends the invitation reply through RoomManager. Success or any non-network error closes
        // the invitation dialog; errors also go through showJoinError.
        RoomManager.getInstance().sendCommand(type, failText, object :
            RoomCommandCallback {
            override fun onSuccess() {
                if (!isFinishing && inviteMicDialog != null && inviteMicDialog!!.isShowing) {
                    inviteMicDialog!!.dismiss()
                }
            }

            override fun onError(errorCode: Int) {
                // Error -2 shows the network-failure text and leaves the dialog open, so the user
                // can answer again.
                if (errorCode == -2) {
                    ToastUtils.showRes(R.string.fail_network)
                } else {
                    if (!isFinishing && inviteMicDialog != null && inviteMicDialog!!.isShowing) {
                        inviteMicDialog!!.dismiss()
                    }
                    RoomManager.getInstance().showJoinError(errorCode)
                }
            }
        })
    }

    //连麦申请回复  3：同意 4：拒绝
    fun replyMicApply(type: Int, bean: NotifyApplyMicStateInfo) {
        // Same structure as sendMicAction, but it answers a specific application and closes the
        // application dialog.
        RoomManager.getInstance().agreeMicApply(type, bean, object :
            RoomCommandCallback {
            override fun onSuccess() {
                if (!isFinishing && applyMicDialog != null && applyMicDialog!!.isShowing) {
                    applyMicDialog!!.dismiss()
                }
            }

            override fun onError(errorCode: Int) {
                if (errorCode == -2) {
                    ToastUtils.showRes(R.string.fail_network)
                } else {
                    if (!isFinishing && applyMicDialog != null && applyMicDialog!!.isShowing) {
                        applyMicDialog!!.dismiss()
                    }
                    RoomManager.getInstance().showJoinError(errorCode)
                }
            }
        })
    }

    /**
     * 连麦申请弹框
     */
    fun observeApplyMic() {
        // Installs the listener ApplyMicManager calls for each applicant it processes. Each call
        // builds a fresh dialog whose text carries the applicant's nickname and whose buttons send
        // reply 3 or 4.
        ApplyMicManager.getInstance().setListener { mNotifyApplyMicStateInfo ->
            applyMicDialog = InquiryDialog(context, R.layout.liveshow_inquiry_dialog)
            applyMicDialog!!.setTitleText(context.getString(R.string.liveshow_apply_connect_mic))
            applyMicDialog!!.setContentText(
                String.format(
                    context.getString(R.string.liveshow_apply_connect_mic_content),
                    *arrayOf<Any?>(mNotifyApplyMicStateInfo.nickName)
                )
            )
            applyMicDialog!!.setCancelText(context.getString(R.string.liveshow_btn_refuse))
            applyMicDialog!!.setConfirmText(context.getString(R.string.liveshow_btn_agree))
            applyMicDialog!!.setConfirmClickListener { onMicAgreeClick(it, mNotifyApplyMicStateInfo) }
            applyMicDialog!!.setCancelClickListener { onMicRefuseClick(it, mNotifyApplyMicStateInfo) }
            // Dismissal in any way, by a button, a reply result or a withdrawal, clears the
            // current applicant and processes the next one, which keeps the queue moving.
            applyMicDialog!!.setOnDismissListener { dialog ->
                ApplyMicManager.getInstance().clearCurrent()
                ApplyMicManager.getInstance().processNext()
            }
        }
    }

    fun voiceTipClick() {
        ClickUtils.isFastClick()
    }

    fun toggleMic() {
        // Flips RoomManager's audio flag. It does not change micEnabled, which only onMicSwitched
        // and updateMediaState touch.
        RoomManager.getInstance().setAudioEnabled(!RoomManager.getInstance().isAudioEnabled())
    }

    private fun onKickedResult(result: Int) {
        // Any result ends the screen; only result 1002050 adds the toast that ties it to the same
        // user id logging in on another device.
        if (result == 1002050) {
            ToastUtils.showText("用户被踢出房间,可能是相同用户 ID 在其他设备登录")
        }
        finish()
    }

    /**
     * Used by the create flow: shows the room-name panel below the status bar and hides the host
     * header.
     */
    fun showAudienceLayout() {
        binding.clCreateRoom.visibility = View.VISIBLE
        binding.clHostInfo.visibility = View.GONE
        binding.clCreateRoom.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = context.getStatusBarHeight()
        }
    }

    /**
     * Audience layout: bottom bar shown and host tools hidden, with the mic button hidden by
     * default. On-stage state 2 shows it with mic state 3, and state 3 builds the invitation
     * dialog.
     */
    private fun onVoiceTipAudience(role: UserInfo) {
        binding.bottomLayer.visibility = View.VISIBLE
        binding.ivMoreSetting.visibility = View.GONE
        binding.ivVoiceTip.visibility = View.GONE
        binding.ivSoundEffects.visibility = View.GONE
        binding.bottomLayer.showMicButton(false)
        if (role.onstageState == 2) {
            //观众席可连
            binding.bottomLayer.setMicState(3)
            binding.bottomLayer.showMicButton(true)
        } else if (role.onstageState == 3) {
            //主持人发出邀请连麦
            showInviteMicDialog()
        }
    }

    /**
     * Host layout: settings, voice and sound-effect buttons shown, with the bottom bar hidden.
     */
    private fun onHostLayout() {
        binding.ivMoreSetting.visibility = View.VISIBLE
        binding.ivVoiceTip.visibility = View.VISIBLE
        binding.ivSoundEffects.visibility = View.VISIBLE
        binding.bottomLayer.visibility = View.GONE
    }

    /**
     * 加载头部主持人
     * @param userAvatar
     */
    fun updateHostAvatar(camera: Int, userAvatar: String) {
        // Camera value 2 shows the live video and hides the avatar and its cover; any other value
        // hides the video and loads the avatar URL, or a default image, into ivHostAvatar.
        val isConnect: Boolean = camera == 2
        binding.videoView.visibility = if (isConnect) View.VISIBLE else View.GONE
        binding.ivHostAvatar.visibility = if (isConnect) View.GONE else View.VISIBLE
        binding.viewAvatarCover.visibility = if (isConnect) View.GONE else View.VISIBLE
        if (!isConnect) {
            ImageLoader.loadUrlOrDefault(userAvatar, binding.ivHostAvatar)
        }
    }

    /**
     * 麦序变化
     * @param onstageList
     */
    private fun onOnstageListUi(onstageList: NotifyUserStateUpdateInfo?) {
        // Ignores updates that arrive before RoomManager has room info.
        if (RoomManager.getInstance().roomFullInfo == null) {
            return
        }
        val micSequenceDTO: StatefulListInfo.AttendeeListDTO? = RoomManager.getInstance().hostAttendee
        val displayUserId: Long = RoomManager.getInstance().roomFullInfo.roomInfo.hostId

        // The on-stage user is the host attendee if there is one, otherwise the room's host id.
        val currentOnstageUid = micSequenceDTO?.uid ?: displayUserId
        // Updates made by that user either switch the video and avatar (type 2, using the first
        // listed user's camera) or update the list (type 1); other types from that user are
        // ignored. Updates by anyone else always go to the adapter.
        if (onstageList != null && onstageList.operatorUid == currentOnstageUid) {
            if (onstageList.type != null && onstageList.type == 2) {
                // Without a host attendee a fixed string is passed as the avatar.
                val avatar: String = if (micSequenceDTO == null) "1" else micSequenceDTO.avatar
                val camera: Int = onstageList.users[0].camera
                updateHostAvatar(camera, avatar)
            } else if (onstageList.type != null && onstageList.type == 1) {
                runOnUiThread(object : Runnable {
                    override fun run() {
                        mAudienceListAdapter.onUserStateUpdate(onstageList)
                    }
                })
            }
        } else {
            runOnUiThread(object : Runnable {
                override fun run() {
                    mAudienceListAdapter.onUserStateUpdate(onstageList)
                }
            })
        }
    }

    /**
     * 麦克风、摄像头状态更新
     * @param curMicEnable
     * @param curPushEnable
     * @param currState
     * @param preMic
     */
    fun updateMediaState(
        curMicEnable: Boolean,
        curPushEnable: Boolean,
        currState: Int,
        preMic: Int,
    ) {
        // Sends the requested mic and camera state with the change type. Success needs nothing,
        // because the local flags were already changed by the caller.
        RoomManager.getInstance()
            .setMicState(
                curMicEnable,
                curPushEnable,
                currState,
                object : RoomCommandCallback {
                    override fun onSuccess() {
                    }

                    override fun onError(errorCode: Int) {
                        // Rollback only applies to calls made with preMic 3, as onMicSwitched and
                        // onCameraSwitched do. For type 1 it flips micEnabled back, so true→false
                        // becomes true again. For type 2 it sets cameraEnabled to the opposite of
                        // the requested value, so a rejected switch to false becomes true.
                        if (preMic == 3) {
                            if (currState == 1) {
                                micEnabled = !micEnabled
                                moreSettingDialog?.setMicEnabled(micEnabled)
                            } else if (currState == 2) {
                                cameraEnabled = !curPushEnable
                                moreSettingDialog?.setCameraEnabled(cameraEnabled)
                            }
                        }
                    }
                })
    }

    /**
     * Copies only uid and nickName, which is enough for the uid match in onMicActionResult.
     */
    fun toApplyMicInfo(info: NotifyUserListUpdateInfo.UsersDTO): NotifyApplyMicStateInfo {
        val applyInfo = NotifyApplyMicStateInfo()
        applyInfo.uid = info.uid
        applyInfo.nickName = info.nickName
        return applyInfo
    }

    /**
     * Plays the room's stream from roomInfo into videoView. With an empty stream id it only shows
     * the view and loads the background.
     */
    fun playStream(enable: Boolean = true) {
        LogUtil.info(tag, "playStream:$enable")
        binding.videoView.visibility = View.VISIBLE
        val info = roomInfo
        ImageLoader.loadUrlOrDefault("0", binding.ivBackground)
        val streamId = info.streamId
        if (!TextUtils.isEmpty(streamId)) {
            LiveStreamManager.getInstance().getPlayer().setStreamEnabled(streamId, enable)
            // The view's tag records which stream is bound to it. If it holds stream A and B is
            // requested, A is removed before B is tagged and played.
            if (binding.videoView.tag != null && binding.videoView.tag != streamId) {
                RoomManager.getInstance().removeStreamById(binding.videoView.tag as String)
                binding.videoView.tag = null
            }
            binding.videoView.tag = streamId
            RoomManager.getInstance().playStream(streamId, binding.videoView) { code ->
                if (code != 0) {
                    // On a non-zero code the tag is cleared, so the next call will not try to
                    // remove a stream that never played.
                    binding.videoView.tag = null
                }
            }
        }
    }

    /**
     * 获取观众席列表
     */
    fun getStatefulList() {
        // Loads the attendee list for the room and user once RoomManager has room info.
        if (RoomManager.getInstance().roomFullInfo == null) {
            return
        }
        val currentRoom = RoomManager.getInstance().roomFullInfo.roomInfo
        val userInfo = RoomManager.getInstance().roomFullInfo.userInfo
        LogUtil.verbose(tag, "getStatefulList: roomInfo$currentRoom")
        RoomManager.getInstance().loadStatefulList(currentRoom.roomId, userInfo.uid) { _, attendee, list, _, _, seq ->
            if (UserManager.getInstance().userInfo.role == 1) {
                RoomManager.getInstance().playAttendeeStream(attendee, binding.videoView, null)
            }
            // An empty or null list leaves the adapter's current rows as they are.
            if (list != null && list.size > 0) {
                mAudienceListAdapter.setAttendees(list)
            }
            // When the attendee returned is this user, publishing starts into the same video view.
            if (attendee.uid == UserManager.getInstance().uid) {
                RoomManager.getInstance().startPublish(binding.videoView, null)
            }
            // Records the returned sequence as the last version in NetworkConManager and sets its
            // enabled flag to false.
            NetworkConManager.getInstance().setEnabled(false)
            NetworkConManager.getInstance().setLastVersion(seq.toLong())
        }
    }

    /**
     * 观众席、连麦状态回调
     */
    fun bindRoomCallbacks() {
        // Registers NetworkConManager with this context and listens for list changes, invitations,
        // application changes and reconnects; onStop and logoutRoom reset the manager.
        val userInfo: UserInfo = RoomManager.getInstance().roomFullInfo.userInfo
        NetworkConManager.getInstance().registerNetwork(context)
        NetworkConManager.getInstance().setListener(object : AudienceStateListener {
            override fun onStatefulListUpdate(
                audienceStatefulListInfo: List<StatefulListInfo.AttendeeListDTO>,
                micType: Int,
                crashData: Boolean
            ) {
                // Cleared first so that being missing from the new list counts as being off stage.
                hasOnstage = false
                // The adapter's rows are replaced only when crashData is true.
                if (crashData) {
                    mAudienceListAdapter.setAttendees(audienceStatefulListInfo)
                }
                // micType 1 hides the mic button and keeps room audio on; micType 3 shows it and
                // turns on the publisher's camera and mic.
                if (micType == 1) {
                    binding.bottomLayer.setMicState(1)
                    binding.bottomLayer.showMicButton(false)
                    RoomManager.getInstance().setAudioEnabled(true)
                } else if (micType == 3) {
                    binding.bottomLayer.setMicState(3)
                    binding.bottomLayer.showMicButton(true)
                    LiveStreamManager.getInstance().getPublisher().enableCamera(true)
                    LiveStreamManager.getInstance().getPublisher().enableMic(true)
                }
                for (i in 0 until audienceStatefulListInfo.size) {
                    val dto = audienceStatefulListInfo[i]
                    if (dto.uid == userInfo.uid) {
                        hasOnstage = true
                        // When this user is found with on-stage state 2, the adapter applies its
                        // mic value.
                        if (dto.onstageState == 2) {
                            mAudienceListAdapter.applyMicState(dto.mic)
                        }
                    }
                }
                // A user absent from the list ends with the mic button hidden and mic state 1,
                // whatever micType set above.
                if (!hasOnstage) {
                    binding.bottomLayer.setMicState(1)
                    binding.bottomLayer.showMicButton(false)
                }
            }

            // Builds a new invitation dialog unless one is already showing or the activity is
            // finishing.
            override fun onInviteMic(info: StatefulListInfo.AttendeeListDTO) {
                if (!isFinishing) {
                    if (inviteMicDialog == null) {
                        showInviteMicDialog()
                    } else if (!inviteMicDialog!!.isShowing) {
                        showInviteMicDialog()
                    }
                }
            }

            // On a full refresh (crashData true) the adapter, the visible online dialog and the
            // visible manager dialog's mic status for the selected attendee are all updated.
            override fun onStatefulListRefresh(
                audienceStatefulListInfo: List<StatefulListInfo.AttendeeListDTO>,
                crashData: Boolean
            ) {
                if (crashData) {
                    mAudienceListAdapter.setAttendees(audienceStatefulListInfo)
                    if (onlineDialog != null && onlineDialog!!.isVisible) {
                        onlineDialog!!.setData(audienceStatefulListInfo)
                    }
                    val selected = RoomManager.getInstance().getSelectedAttendee()
                    if (micManagerDialog != null && micManagerDialog!!.isVisible && selected != null) {
                        for (i in 0 until audienceStatefulListInfo.size) {
                            val dto = audienceStatefulListInfo[i]
                            if (dto.uid == selected.uid) {
                                micManagerDialog!!.setMicStatus(dto.mic)
                            }
                        }
                    }
                }
            }

            // New applications go through the queue logic in onMicActionResult; withdrawals toast
            // and close whatever application dialog is showing, without a uid check.
            override fun onApplyMicState(action: Int, notifyInfo: NotifyApplyMicStateInfo) {
                if (action == 1) {
                    this@LiveRoomActivity1.onMicActionResult(action, notifyInfo)
                } else if (action == 2) {
                    ToastUtils.showRes(R.string.liveshow_connect_mic_cancle)
                    if (!isFinishing && applyMicDialog != null && applyMicDialog!!.isShowing) {
                        applyMicDialog!!.dismiss()
                    }
                }
            }

            // After a reconnect, entry into the room is reported again.
            override fun onReconnected() {
                joinRoomStream()
            }
        })
    }

    /**
     * Decodes the gift's SVGA file from its resource URL and plays it in svgaGift. Both the
     * success and the error path call GiftQueue.next(), so one gift never blocks the ones queued
     * after it.
     */
    private fun playGiftAnimation(goods: GiftGoods) {
        binding.svgaGift.show()
        svgaParser.decodeFromURL(URL(goods.resource), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SvgaDrawable(videoItem)
                binding.svgaGift.setImageDrawable(drawable)
                binding.svgaGift.startAnimation()
                // The animation stays visible for the gift's timeOut in milliseconds, then is
                // hidden and the queue advances; onDestroy drops this runnable if it is still
                // pending.
                mainHandler.postDelayed({
                    binding.svgaGift.hide()
                    GiftQueue.next()
                }, goods.timeOut)
            }

            // A failed decode hides the view at once and moves on to the next gift.
            override fun onError() {
                binding.svgaGift.hide()
                GiftQueue.next()
            }
        })
    }
}
