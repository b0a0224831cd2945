/*
 * Builds the host's sound-effect panel entirely in code, with no XML layout: a vertical
 * LinearLayout that gets a title and a RecyclerView for each of background music, reverb and voice
 * changer, in that order. Each list is filled from string-array resources. Each click first
 * updates the adapter's selection and then calls the shared AudioEffectManager singleton.
 * Background music is a play/stop toggle tracked by the manager's playingEffectId; reverb and
 * voice changer send the preset key found at the clicked index of a parallel key array.
 */
package com.welvavan.android.live.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.AudioEffectManager
import app.live.adapter.ReverbPresetAdapter
import app.live.adapter.SoundTypeAdapter
import app.live.adapter.VoiceChangeAdapter
import com.welvavan.android.live.R
import com.welvavan.android.live.model.ReverbPresetInfo
import com.welvavan.android.live.model.VoiceChangeInfo

/**
 * The host's sound effects: background music, reverb and voice changer, over AudioEffectManager.
 */
class SoundEffectsDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // A process-wide singleton, so playingEffectId lives on the manager rather than in this
        // dialog and is still set when the dialog is shown again.
        val manager = AudioEffectManager.getInstance()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFF111014.toInt())
            // setPadding takes raw pixels, so this padding is 32px on every screen density.
            setPadding(32, 32, 32, 32)
        }
        // Both helpers append to root, so the panel's vertical order is exactly the order in which
        // title and list are called below.
        fun title(text: String) = root.addView(TextView(context).apply { this.text = text; setTextColor(0xFFFFFFFF.toInt()) })
        fun list(id: Int, horizontal: Boolean, adapter: RecyclerView.Adapter<*>) = root.addView(RecyclerView(context).apply {
            this.id = id
            layoutManager = LinearLayoutManager(context, if (horizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL, false)
            this.adapter = adapter
        })

        // 背景音乐: the effect id is the track's index.
        val music = resources.getStringArray(R.array.background_music).toList()
        // Indexed in parallel with the background_music array: a track's position is both its
        // effect id and its index here, so this list must have at least as many entries, in the
        // same order.
        val paths = manager.getBackgroundMusicPaths(context)
        val soundAdapter = SoundTypeAdapter(music)
        // Toggle example: if track 2 is playing, tapping 2 stops it and sets -1; tapping 0 stops
        // 2, plays 0 and records 0.
        soundAdapter.setOnItemClickListener { _, _, position ->
            soundAdapter.selectItem(position, true)
            if (manager.playingEffectId == position) {
                manager.stopEffect(position)
                manager.playingEffectId = -1
            } else {
                // Stops the previous track first, so at most one background track is started from
                // this list at a time.
                if (manager.playingEffectId >= 0) manager.stopEffect(manager.playingEffectId)
                manager.playEffect(position, paths[position])
                manager.playingEffectId = position
            }
        }
        title("背景音乐")
        list(R.id.rv_bg_sound, false, soundAdapter)

        // 混响
        val reverbKeys = resources.getStringArray(R.array.reverbPreset)
        val reverbNames = resources.getStringArray(R.array.reverbPreset_list)
        // The display names come from reverbPreset_list and the preset keys from reverbPreset; the
        // two arrays are matched by index.
        val reverbAdapter = ReverbPresetAdapter(reverbNames.map { ReverbPresetInfo(it, R.drawable.liveshow_shape_1affffff_16) }, context)
        reverbAdapter.setOnItemClickListener { _, _, position ->
            reverbAdapter.selectItem(position, false)
            // Uses the key at the clicked index, so reverbKeys must be at least as long as
            // reverbNames.
            manager.setReverbPreset(reverbKeys[position])
        }
        title("混响")
        list(R.id.rv_reverbpreset, true, reverbAdapter)

        // 变声
        val voiceKeys = resources.getStringArray(R.array.voicePreset)
        val voiceNames = resources.getStringArray(R.array.voice_change_list)
        // Every entry gets the same two drawables; only the name differs.
        val voiceAdapter = VoiceChangeAdapter(voiceNames.map {
            VoiceChangeInfo(it, R.drawable.liveshow_shape_gradient, R.drawable.liveshow_shape_1affffff_16)
        })
        voiceAdapter.setOnItemClickListener { _, _, position ->
            voiceAdapter.selectItem(position, false)
            // As with reverb, the voiceKeys entry at the clicked position is what reaches the
            // manager, not the displayed name.
            manager.setVoiceChangerPreset(voiceKeys[position])
        }
        title("变声")
        list(R.id.rv_voice_change, true, voiceAdapter)
        return root
    }
}
