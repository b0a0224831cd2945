/*
 * Shows the host and the audience in a RecyclerView. The list is read from RoomManager when the
 * view is created and on each refresh. Invite replies are passed to the adapter one user at a
 * time.
 */
package com.welvavan.android.live.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvavan.android.live.R
import com.welvavan.android.live.manager.RoomManager
import com.welvavan.android.live.model.StatefulListInfo
import com.welvavan.android.live.model.rtc.NotifyUserStateUpdateInfo
import live.ui.OnlineAdapter

/**
 * Who is in the room (host and audience), with the host's invite-to-mic buttons.
 */
class OnlineDialog : DialogFragment() {
    private var adapter: OnlineAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(requireContext())
        list.id = R.id.rv_online
        list.setBackgroundColor(0xFF111014.toInt())
        list.layoutManager = LinearLayoutManager(requireContext())
        // A new adapter is made each time the view is created. Its audience click sends 4 for that
        // user, with their current mic and camera.
        adapter = OnlineAdapter(requireContext())
        // 邀请连麦: set_status type 4 to the chosen user.
        adapter?.setAudienceAdapter { model ->
            RoomManager.getInstance().inviteUser(model.mic, model.camera, 4, model.uid, null)
        }
        list.adapter = adapter
        refresh()
        return list
    }

    /**
     * Puts the host first, if there is one, then the audience in RoomManager's order.
     */
    fun refresh() {
        val users = ArrayList<StatefulListInfo.AttendeeListDTO>()
        RoomManager.getInstance().hostAttendee?.let { users.add(it) }
        users.addAll(RoomManager.getInstance().audienceList)
        setData(users)
    }

    /**
     * Does nothing before onCreateView, while adapter is still null.
     */
    fun setData(list: List<StatefulListInfo.AttendeeListDTO>) {
        adapter?.setUsers(list)
    }

    /**
     * Each user becomes a bare attendee with only uid and onstageState set; the adapter gets only
     * those two fields.
     */
    fun updateInvite(info: NotifyUserStateUpdateInfo) {
        info.users.forEach { user ->
            adapter?.onStateChanged(StatefulListInfo.AttendeeListDTO().apply {
                uid = user.uid
                onstageState = user.onstageState
            })
        }
    }
}
