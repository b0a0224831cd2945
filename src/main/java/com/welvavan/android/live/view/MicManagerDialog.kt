/*
 * The host fills the sheet through setUserInfo, which may be called before or after onCreateView.
 * Fields hold the attendee and the mic status, and the views are refreshed whenever they exist;
 * they are null until created. Both buttons send the change through RoomManager.inviteUser with
 * the attendee's uid.
 */
package com.welvavan.android.live.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.welvavan.android.live.R
import com.welvavan.android.live.manager.RoomManager
import com.welvavan.android.live.model.StatefulListInfo

/**
 * The host's sheet for one seat: mute or unmute the attendee, or take them off the mic.
 * Mic status 2 = on, 1 = off.
 */
class MicManagerDialog : DialogFragment() {
    private var userInfo: StatefulListInfo.AttendeeListDTO? = null
    /**
     * Stays on (2) until setUserInfo or setMicStatus replaces it.
     */
    private var micStatus = 2
    private var tvMic: TextView? = null
    private var tvName: TextView? = null

    fun setUserInfo(info: StatefulListInfo.AttendeeListDTO) {
        userInfo = info
        micStatus = info.mic
        // Also records the attendee as RoomManager's selected attendee.
        RoomManager.getInstance().setSelectedAttendee(info)
        tvName?.text = info.nickName
        setMicStatus(info.mic)
    }

    fun setMicStatus(status: Int) {
        micStatus = status
        // Any status other than 2 counts as muted, so the button offers to unmute.
        tvMic?.text = if (status == 2) "静音" else "取消静音"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
        }
        tvName = TextView(requireContext()).apply { id = R.id.tv_name; text = userInfo?.nickName }
        root.addView(tvName)
        tvMic = TextView(requireContext()).apply {
            id = R.id.setting_mic
            setPadding(0, 24, 0, 24)
            setOnClickListener {
                val user = userInfo ?: return@setOnClickListener
                // Sends the opposite status with 1 as the third argument: micStatus 2 sends 1, any
                // other status sends 2. The label changes only when setMicStatus is called later.
                RoomManager.getInstance().inviteUser(if (micStatus == 2) 1 else 2, user.camera, 1, user.uid, null)
            }
        }
        root.addView(tvMic)
        root.addView(TextView(requireContext()).apply {
            id = R.id.tv_onstage_off
            text = "下麦"
            setPadding(0, 24, 0, 24)
            setOnClickListener {
                val user = userInfo ?: return@setOnClickListener
                // Sends the attendee's current mic and camera with 3, then closes without waiting
                // for an answer.
                RoomManager.getInstance().inviteUser(user.mic, user.camera, 3, user.uid, null)
                dismiss()
            }
        })
        // Applies a status that was set before the view existed.
        setMicStatus(micStatus)
        return root
    }
}
