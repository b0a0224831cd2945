/*
 * Screen for submitting a live-stream notice. The picked cover and video are copied into the cache
 * directory. On commit, if both files exist the view model uploads them and its uploadMapLive
 * result triggers submit; otherwise submit runs at once with an empty map. submit reads the
 * subject and both time labels from the views, and a submitLive result shows a toast and closes
 * the screen.
 */
package com.welvavan.android.live.activity

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.base.LoadingViewModel
import app.live.gift.LiveNoticeViewModel
import app.util.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvavan.android.live.databinding.ActivityApplyOpenLiveBinding
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import java.io.File
import java.util.Calendar

/**
 * 直播预告: subject, cover image and trailer video (from the gallery), start and end time. Both files are
 * uploaded first, then the notice is submitted with their addresses.
 */
@Route(path = "/live/apply_open_live_activity")
class ApplyOpenLiveActivity : BaseActivity() {
    private val binding by ViewBindingPropertyDelegate(this, ActivityApplyOpenLiveBinding::inflate)
    private val viewModel by viewModels<LiveNoticeViewModel>()
    override val loadingProvider: LoadingViewModel? get() = viewModel

    private var coverFile: File? = null
    private var videoFile: File? = null
    /**
     * The launchers are registered as property initializers, which runs before the activity
     * starts, as the Activity Result API requires. A cancelled pick gives a null uri and changes
     * nothing.
     */
    private val pickCover = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { coverFile = copy(it, "notice_cover.jpg"); binding.btnSelectCover.text = "已选择封面" }
    }
    private val pickVideo = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { videoFile = copy(it, "notice_video.mp4"); binding.btnSelectVideo.text = "已选择预告片" }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btnSelectCover.setOnClickListener { pickCover.launch("image/*") }
        binding.btnSelectVideo.setOnClickListener { pickVideo.launch("video/*") }
        binding.rlSelectStartTime.setOnClickListener { pickTime(binding.tvStartYm) }
        binding.rlSelectEndTime.setOnClickListener { pickTime(binding.tvEndYm) }
        binding.btnCommit.setOnClickListener {
            val cover = coverFile
            val video = videoFile
            if (cover == null || video == null) {
                // nothing uploaded: the view model's own checks tell the user what is missing
                submit(HashMap())
            } else {
                viewModel.uploadFiles(cover, video)
            }
        }
        viewModel.uploadMapLive.observe(this) { uploaded -> submit(uploaded) }
        viewModel.submitLive.observe(this) {
            ToastUtils.show("直播预告已提交")
            finish()
        }
    }

    /**
     * Reads the keys "cover" and "video" from the upload result; a missing key becomes an empty
     * string, just as in the empty-map case.
     */
    private fun submit(uploaded: Map<String, String>) {
        viewModel.submitNotice(
            binding.etSubject.text.toString().trim(),
            uploaded["cover"] ?: "",
            uploaded["video"] ?: "",
            binding.tvStartYm.text.toString(),
            binding.tvEndYm.text.toString()
        )
    }

    private fun copy(uri: Uri, name: String): File {
        val file = File(cacheDir, name)
        // Fixed file names mean a second pick overwrites the first copy. If the resolver yields no
        // stream, no bytes are copied and the File is still returned.
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    /** 年月日, then 时分: "yyyy-MM-dd HH:mm:00". */
    private fun pickTime(target: TextView) {
        val now = Calendar.getInstance()
        // The time dialog opens only after a date is chosen; both dialogs start at the current
        // time, and the clock is 24-hour. Month 0 prints as 01, hour 9 and minute 7 print as
        // 09:07:00, and the seconds are always 00.
        DatePickerDialog(this, { _, year, month, day ->
            TimePickerDialog(this, { _, hour, minute ->
                target.text = String.format("%04d-%02d-%02d %02d:%02d:00", year, month + 1, day, hour, minute)
            }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show()
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }
}
