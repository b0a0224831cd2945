/*
 * Builds its layout in code: a scrolling column of message lines above a row holding the input, 弹幕
 * and 发送. init takes a ZIMSDKManager and replaces that manager's chat listener, so incoming text
 * messages and member joins become new lines, while barrage messages go to the danmu listener.
 * release detaches the listener again. Both buttons send through sendText, which does nothing
 * before init and reports each result to the send callback. The style setters only change state
 * that is read when later lines are added.
 */
package chat

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.chat.ZIMSDKManager
import com.welvavan.android.live.R
import im.zego.zim.entity.ZIMBarrageMessage
import im.zego.zim.entity.ZIMError
import im.zego.zim.entity.ZIMMessage
import im.zego.zim.entity.ZIMTextMessage
import im.zego.zim.entity.ZIMUserInfo
import im.zego.zim.enums.ZIMErrorCode
import listener.ChatServiceListener
import message.SendMessageCallback
import java.util.ArrayList

/**
 * The room chat over ZIM: the room's messages, an input, "发送" for a chat message and "弹幕" for a danmu
 * (a barrage message, handed to the danmu listener when it arrives).
 */
class GoChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    /**
     * Lines are only ever appended here, one TextView per message or join; nothing trims the
     * column.
     */
    private val messages = LinearLayout(context).apply { id = R.id.rv_message; orientation = VERTICAL }
    private val input = EditText(context).apply { id = R.id.et_input; hint = "说点什么..."; setTextColor(0xFFFFFFFF.toInt()) }
    private val send = TextView(context).apply { id = R.id.btn_send; text = "发送"; setTextColor(0xFFFFFFFF.toInt()); setPadding(24, 16, 24, 16) }
    private val danmu = TextView(context).apply { id = R.id.iv_dan_mu; text = "弹幕"; setTextColor(0xFFFFFFFF.toInt()); setPadding(24, 16, 24, 16) }
    private var imManager: ZIMSDKManager? = null
    private var sendCallback: SendMessageCallback? = null
    private var danmuListener: ((String) -> Unit)? = null
    private var bubble = BackgroundPreset.PRESET_PURPLE
    private var icon = IconPreset.PRESET_ANCHOR_ICON
    private var tag = TagPreset.PRESET_OVAL_PURPLE

    init {
        orientation = VERTICAL
        // Height 0 with weight 1 lets the scroll area take all the height the input row leaves.
        addView(ScrollView(context).apply { addView(messages) }, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(LinearLayout(context).apply {
            orientation = HORIZONTAL
            addView(input, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(danmu)
            addView(send)
        })
        // Both buttons build the message from the raw input, spaces included. sendText checks the
        // trimmed text, so blank or whitespace-only input sends nothing.
        send.setOnClickListener { sendText(ZIMTextMessage(input.text.toString())) }
        danmu.setOnClickListener { sendText(ZIMBarrageMessage(input.text.toString())) }
    }

    fun init(context: Context, imManager: ZIMSDKManager) {
        this.imManager = imManager
        imManager.setChatServiceListener(object : ChatServiceListener {
            override fun onReceiveRoomMessage(messageList: ArrayList<ZIMMessage>) {
                // Barrage messages reach only the danmu listener and never become lines; message
                // types other than barrage and text are dropped.
                messageList.forEach { message ->
                    when (message) {
                        is ZIMBarrageMessage -> danmuListener?.invoke(message.message)
                        is ZIMTextMessage -> addLine(message.senderUserID + "：" + message.message)
                    }
                }
            }

            override fun onRoomMemberJoined(memberList: ArrayList<ZIMUserInfo>) {
                // A member with no user name is shown by user ID.
                memberList.forEach { addLine((it.userName ?: it.userID) + " 进入直播间") }
            }

            override fun onRoomMemberLeft(memberList: ArrayList<ZIMUserInfo>) {
            }
        })
    }

    fun setBackgroundStyle(style: BackgroundStyle): GoChatView {
        bubble = style.preset
        return this
    }

    fun setIconStyle(style: IconStyle): GoChatView {
        icon = style.preset
        return this
    }

    fun setTagStyle(style: TagStyle): GoChatView {
        tag = style.preset
        return this
    }

    fun setSendCallback(fragmentManager: FragmentManager, callback: SendMessageCallback) {
        sendCallback = callback
    }

    fun setOnDanmuListener(listener: (String) -> Unit) {
        danmuListener = listener
    }

    /**
     * Clearing the manager's listener stops it calling into this view; sends then do nothing until
     * init runs again.
     */
    fun release() {
        imManager?.setChatServiceListener(null)
        imManager = null
    }

    private fun sendText(message: ZIMMessage) {
        val manager = imManager ?: return
        val text = input.text.toString().trim()
        if (text.isEmpty()) return
        // On success the input is cleared; on failure it keeps its text, so the user can send it
        // again.
        manager.sendMessage(message) { _, error: ZIMError ->
            if (error.code == ZIMErrorCode.SUCCESS) {
                input.setText("")
                sendCallback?.onSuccess()
            } else {
                sendCallback?.onFail(error.message)
            }
        }
    }

    private fun addLine(text: String) {
        messages.addView(TextView(context).apply {
            id = R.id.tv_room_msg
            this.text = text
            setTextColor(0xFFFFFFFF.toInt())
            // The bubble colour is read for each new line, so a later setBackgroundStyle changes
            // only lines added after it.
            setBackgroundColor(bubble.color)
            setPadding(16, 8, 16, 8)
        })
    }
}
