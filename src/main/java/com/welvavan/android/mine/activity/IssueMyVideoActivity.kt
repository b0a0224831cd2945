/*
 * Lets the user publish one video in three steps. First, pick a gallery video, whose thumbnail
 * becomes the cover. Second, choose a category from a list loaded at start-up and type a title.
 * Third, submit: commit validates the input and asks IssueVideoViewModel to upload the cover and
 * video files. The observers attached in loadingProvider finish the flow: once uploadResult holds
 * both a "cover" and a "video" entry, they post the video record, and a non-null postStatus shows
 * a toast and closes the screen.
 */
package com.welvavan.android.mine.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import app.base.LoadingViewModel
import app.mine.IssueVideoViewModel
import com.bumptech.glide.Glide
import com.hjq.toast.Toaster
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.IssueVideoCategory
import com.welvavan.android.mine.entity.PostIssueMyVideo
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.CommonToolBar
import picture.GlideEngine
import picture.ImageCompressEngine
import picture.ImageSandboxFileEngine
import picture.VideoThumbnailGenerator
import user2.UserSession
import java.io.File

/**
 * 发布视频：从相册选一个视频（封面取视频缩略图），选分类、写标题，先上传封面和视频，再发布
 */
class IssueMyVideoActivity : BaseActivity() {

    /**
     * Scoped to this activity, so the categories, upload and post LiveData seen by the observers
     * all belong to one instance.
     */
    private val viewModel by viewModels<IssueVideoViewModel>()
    /**
     * An empty string means no video has been picked yet, and commit refuses to continue on that.
     */
    private var videoPath = ""
    /**
     * Stays empty if the picker produced no thumbnail, since videoThumbnailPath is read with
     * orEmpty.
     */
    private var coverPath = ""
    /**
     * Empty until the videoCategories observer fires; until then the category dialog opens with no
     * items.
     */
    private var categories: List<IssueVideoCategory> = emptyList()
    /**
     * Null until the user picks from the dialog; commit checks it before any upload starts.
     */
    private var category: IssueVideoCategory? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_issue_my_video)
        findViewById<CommonToolBar>(R.id.tool_bar).initTitle("发布视频")
        findViewById<View>(R.id.iv_cover).setOnClickListener { pickVideo() }
        findViewById<View>(R.id.tv_video_category).setOnClickListener {
            // The dialog index "which" maps into the categories list as it is at that moment.
            AlertDialog.Builder(this).setTitle("选择分类")
                .setItems(categories.map { it.name }.toTypedArray()) { _, which ->
                    category = categories[which]
                    findViewById<TextView>(R.id.tv_video_category).text = categories[which].name
                }.show()
        }
        findViewById<View>(R.id.btn_commit).setOnClickListener { commit() }
        // The result comes back through the videoCategories observer registered in
        // loadingProvider.
        viewModel.loadCategories()
    }

    private fun pickVideo() {
        // Opens a single-selection video gallery; the choice returns through onActivityResult
        // under REQUEST_VIDEO.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofVideo())
            .setMaxSelectNum(1)
            .setImageEngine(GlideEngine.create())
            .setCompressEngine(ImageCompressEngine())
            .setSandboxFileEngine(ImageSandboxFileEngine())
            .setVideoThumbnailListener(VideoThumbnailGenerator(this))
            .forResult(REQUEST_VIDEO)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores other request codes, cancelled picks and missing data, leaving the previous
        // selection in place.
        if (requestCode != REQUEST_VIDEO || resultCode != RESULT_OK || data == null) return
        // With setMaxSelectNum(1) only the first entry matters; an empty selection changes
        // nothing.
        val media = PictureSelector.obtainSelectorList(data).firstOrNull() ?: return
        videoPath = media.availablePath
        coverPath = media.videoThumbnailPath.orEmpty()
        // The play icon appears only once a video is selected.
        findViewById<View>(R.id.iv_play).visibility = View.VISIBLE
        Glide.with(this).load(coverPath).into(findViewById<ImageView>(R.id.iv_cover))
    }

    private fun commit() {
        // Trimmed, so a title made only of spaces counts as empty.
        val title = findViewById<EditText>(R.id.et_title).text.toString().trim()
        // The checks run in order (video, then category, then title), and only the first one that
        // fails shows its toast.
        when {
            videoPath.isEmpty() -> Toaster.show("请选择视频")
            category == null -> Toaster.show("请选择视频分类")
            title.isEmpty() -> Toaster.show("请输入视频标题")
            else -> viewModel.uploadVideo(File(coverPath), File(videoPath))
        }
    }

    override val loadingProvider: LoadingViewModel?
        get() {
            // A null category list becomes empty rather than keeping stale entries.
            viewModel.videoCategories.observe(this) { categories = it.orEmpty() }
            // 封面和视频都上传成功才发布
            viewModel.uploadResult.observe(this) { uploads ->
                val cover = uploads["cover"] ?: return@observe
                // Returns until both uploads are present, so the post is sent only after cover and
                // video have each succeeded.
                val video = uploads["video"] ?: return@observe
                // The title is read again from the field at this point, and category!! depends on
                // commit having checked it, because uploadVideo is called only from commit. The
                // user id becomes empty when there is no session user.
                viewModel.postVideo(
                    PostIssueMyVideo(
                        UserSession.getInstance().user?.id.orEmpty(), category!!.id,
                        findViewById<EditText>(R.id.et_title).text.toString().trim(), cover, video
                    )
                )
            }
            // Any non-null status counts as success.
            viewModel.postStatus.observe(this) {
                if (it != null) {
                    Toaster.show("发布成功")
                    finish()
                }
            }
            return viewModel
        }

    companion object {
        /**
         * Links the picker launched in pickVideo to the check in onActivityResult.
         */
        const val REQUEST_VIDEO = 188
    }
}
