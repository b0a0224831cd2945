/*
 * Builds four rows in code. Each click only calls the listener, which must push the new state back
 * through setMicEnabled or setCameraEnabled for the labels to change. State set before the view
 * exists is kept in the two flags and applied once the rows are built.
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

/**
 * The host's more-settings sheet: stats panel, resolution, mic on/off, camera on/off.
 */
class MoreSettingDialog : DialogFragment() {
    interface SettingListener {
        fun onToggleInfoPanel()
        fun onResolutionClick()
        fun onSwitchMic()
        fun onCameraSwitched()
        fun onMicSwitched()
    }

    /**
     * Null until setListener is called; taps before that do nothing.
     */
    private var listener: SettingListener? = null
    private var micEnabled = true
    private var cameraEnabled = true
    private var tvMic: TextView? = null
    private var tvCamera: TextView? = null

    fun setListener(listener: SettingListener) {
        this.listener = listener
    }

    fun setState(mic: Boolean, camera: Boolean) {
        setMicEnabled(mic)
        setCameraEnabled(camera)
    }

    /**
     * Also works before the view exists; then only the flag changes.
     */
    fun setMicEnabled(enabled: Boolean) {
        micEnabled = enabled
        tvMic?.text = if (enabled) "麦克风：开" else "麦克风：关"
    }

    fun setCameraEnabled(enabled: Boolean) {
        cameraEnabled = enabled
        tvCamera?.text = if (enabled) "摄像头：开" else "摄像头：关"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
        }
        // Creates a row, adds it to root and returns it, so the caller can keep the mic and camera
        // rows.
        fun item(id: Int, label: String, click: () -> Unit) = TextView(requireContext()).apply {
            this.id = id
            text = label
            setPadding(0, 24, 0, 24)
            setOnClickListener { click() }
            root.addView(this)
        }
        item(R.id.setting_data, "数据") { listener?.onToggleInfoPanel() }
        item(R.id.setting_resolution, "分辨率") { listener?.onResolutionClick() }
        // The label starts empty; setState below fills it in.
        tvMic = item(R.id.setting_mic, "") { listener?.onMicSwitched() }
        tvCamera = item(R.id.setting_camera, "") { listener?.onCameraSwitched() }
        setState(micEnabled, cameraEnabled)
        return root
    }
}
