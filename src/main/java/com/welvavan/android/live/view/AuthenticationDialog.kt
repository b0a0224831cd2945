/*
 * Shows a go-live check. It asks the view model for the room confirmation and waits for it in an
 * observer: no answer closes the dialog. Otherwise the authentication flag chooses the tip text,
 * the button label and the button's action. Cancel only closes.
 */
package com.welvavan.android.live.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.live.gift.IdentityVerifyViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.welvavan.android.live.R
import com.welvavan.android.live.liveroom.LiveRoomActivity1

/**
 * 开播检查: asks the server whether the user may go live. A verified anchor opens the room to go
 * live (restarting the room they already have); anyone else is sent to real-name verification.
 */
@Route(path = "/live/dialog_authentication")
class AuthenticationDialog : DialogFragment() {

    /**
     * Scoped to this fragment, so each dialog instance loads its own confirmation.
     */
    private val viewModel by viewModels<IdentityVerifyViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.live_dialog_authentication, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tips = view.findViewById<TextView>(R.id.tv_tips)
        val confirm = view.findViewById<TextView>(R.id.tv_confirm)
        view.findViewById<View>(R.id.tv_cancle).setOnClickListener { dismiss() }
        // Registered before loadRoomConfirm so the answer reaches this observer. It is tied to the
        // view's lifecycle, so it stops when the view goes.
        viewModel.roomConfirm.observe(viewLifecycleOwner) { roomConfirm ->
            if (roomConfirm == null) {
                dismiss()
                return@observe
            }
            // The button is enabled only once an answer arrives; before that, the layout sets its
            // state.
            confirm.isEnabled = true
            if (roomConfirm.authentication) {
                tips.text = "已完成实名认证，现在开始直播吗？"
                confirm.text = "开始直播"
                confirm.setOnClickListener {
                    val room = roomConfirm.liveRoom
                    val intent = Intent(requireContext(), LiveRoomActivity1::class.java)
                    // An existing room goes in as "re_room" with mode 2; without one, the mode is
                    // 1 and no room extra is added.
                    if (room != null) {
                        intent.putExtra("login_or_create", 2).putExtra("re_room", room)
                    } else {
                        intent.putExtra("login_or_create", 1)
                    }
                    startActivity(intent)
                    // Closes after launching, so this check is gone once the room opens.
                    dismiss()
                }
            } else {
                tips.text = "开直播需要先完成实名认证"
                confirm.text = "去认证"
                confirm.setOnClickListener {
                    ARouter.getInstance().build("/live/live_authentication_activity").navigation()
                    dismiss()
                }
            }
        }
        viewModel.loadRoomConfirm()
    }
}
