/*
 * Runs a vertical, page-by-page video feed in which one shared VideoView is moved into whichever
 * ViewPager2 page becomes current, while a PreloadManager works on nearby videos. Pages come from
 * VideoViewModel.loadVideos, and the observer in observeData appends each result to videoList and
 * tells the adapter. Reaching the last item requests the next page, wrapping back to the first
 * once totalPage is reached. onCutVideo loads a list for a given video id and, when it arrives,
 * jumps to its first new item and plays it. Resume and hidden callbacks restart or pause playback,
 * and taps on item buttons follow, like, comment, share or open other screens through ARouter.
 */
package com.welvavan.android.video.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import listener.HiddenAware
import listener.MessageReceiver
import com.welvavan.android.user.entity.CreateShare
import com.welvavan.android.user.entity.ShareCodeContent
import com.welvavan.android.user.entity.ShareType
import com.welvavan.android.user.entity.ShareVideoShort
import com.welvavan.android.video.R
import com.welvavan.android.video.databinding.FragmentTiktokBinding
import com.welvavan.android.video.entity.TiktokBean
import com.welvavan.android.video.util.VideoUtils
import com.welvavan.android.video.widget.DialogVideoComment
import com.welvavan.android.video.widget.controller.TikTokController
import com.welvavan.base.http.mode.handlingApiExceptions
import com.welvavan.common.base.BaseFragment
import com.welvavan.common.entity.WXShareData
import com.welvavan.common.widget.PopupShare
import com.google.gson.GsonBuilder
import com.hjq.toast.Toaster
import com.alibaba.android.arouter.launcher.ARouter
import player.PlayerFactories
import app.base.LoadingViewModel
import app.log.Logger
import app.video.comment.VideoViewModel
import render.RenderViewFactories
import preload.PreloadManager
import app.util2.toJsonRequestBody
import kotlinx.coroutines.launch
import app.network.ApiResult
import app.share.ApiClient
import user2.UserSession
import video.adapter.TiktokAdapter
import xyz.doikki.videoplayer.player.VideoView

class TikTokFragment : BaseFragment(), HiddenAware, TiktokAdapter.OnItemChildClickListener,
        MessageReceiver {

    /**
     * Filled from the ARG_PARAM1 and ARG_PARAM2 arguments in onCreate.
     */
    private var firstParam: String? = null
    private var secondParam: String? = null

    /**
     * Set in onCreateView and cleared in onDestroy; getBinding throws outside that span, including
     * inside delayed posts that run after onDestroy.
     */
    private var binding: FragmentTiktokBinding? = null

    // 播放器
    private lateinit var videoView: VideoView
    private var videoController: TikTokController? = null
    /**
     * The RecyclerView inside the ViewPager2, taken in initView; playVideoAt walks its children to
     * find the holder for a position.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Index in videoList of the item last given the player; onVisible replays it and the preload
     * calls are keyed on it.
     */
    private var currentPosition = 0
    /**
     * Stored by onVisibleChanged; playback restarts on resume or unhide only while this equals
     * PAGE_START.
     */
    private var parentCurrentItem: Int = 0

    // 视频预加载管理器
    private lateinit var preloadManager: PreloadManager
    private lateinit var adapter: TiktokAdapter
    /**
     * True from onCutVideo until its response arrives; meanwhile initData skips its load and the
     * observer treats the next result as the cut list.
     */
    private var onCutVideoRequestDataIng = false
    private var commentDialog: DialogVideoComment? = null
    private val viewModel by viewModels<VideoViewModel>()
    private val videoList = ArrayList<TiktokBean>()
    private var currentPage = PAGE_START
    // Until the user pages on, initData and onVisible may both ask for page 1: only one answer fills the empty list.
    private var loadingFirstPage = true
    /**
     * Replaced on every response; loadNextPageIfLast wraps back to PAGE_START once currentPage
     * reaches it.
     */
    private var totalPage = 1
    /**
     * Starts true, so a fragment that never hears from its parent still plays on resume.
     */
    private var mParentVisible = true

    private fun getBinding() = binding!!

    /**
     * position indexes videoList directly, and the numeric payloads passed to notifyItemChanged
     * let the adapter update one part of the item instead of rebinding it.
     */
    override fun onItemChildClick(view: View, position: Int) {
        val tiktokBean = videoList[position]

        when (view.id) {
            R.id.btn_enter_live_room -> {
                ARouter.getInstance().build("/live/room_list_activity").navigation()
            }

            R.id.iv_head -> {
                ARouter.getInstance().build("/mine/issue_my_video_list_activity")
                        .withString("userId", tiktokBean.sjUserId)
                        .navigation()
            }

            R.id.iv_add -> {
                val user = UserSession.getInstance().user
                // Follow, like and share need a signed-in user; with none the tap does nothing.
                user?.let {
                    // The request is chosen from the state before the flip: an item already
                    // followed gets cancelFollow, then isFollow turns false.
                    if (tiktokBean.isFollow) viewModel.cancelFollow(tiktokBean.sjUserId) else viewModel.followUser(it.myNickName, tiktokBean.sjUserId)
                    tiktokBean.isFollow = !tiktokBean.isFollow
                    adapter.notifyItemChanged(position, 100)
                }
            }

            R.id.tv_title -> {
                Logger.debug(getLogTag(), "position=$position;title=${tiktokBean.title}")
            }

            R.id.btn_like -> {
                val user = UserSession.getInstance().user
                user?.let {
                    // The flag flips first, so the branch below sees the new state: true means a
                    // like was just added.
                    tiktokBean.isLink = !tiktokBean.isLink
                    adapter.notifyItemChanged(position, 99)
                    if (tiktokBean.isLink) {
                        viewModel.likeVideo(it.myNickName, tiktokBean.id, tiktokBean.sjUserId)
                        // Counts are kept as text; "12" becomes "13" here, while a count that is
                        // not a whole number stays as it is and is not redrawn.
                        val linkNumber = tiktokBean.linkNumber?.toIntOrNull()
                        if (linkNumber != null) {
                            tiktokBean.linkNumber = (linkNumber + 1).toString()
                            adapter.notifyItemChanged(position, 101)
                        }
                    } else {
                        viewModel.cancelLike(tiktokBean.id)
                        val linkNumber = tiktokBean.linkNumber?.toIntOrNull()
                        if (linkNumber != null) {
                            tiktokBean.linkNumber = (linkNumber - 1).toString()
                            adapter.notifyItemChanged(position, 101)
                        }
                    }
                }
            }

            R.id.btn_chat -> {
                // The callback runs when the dialog reports a new comment, adding one to the shown
                // count the same way likes do.
                DialogVideoComment(tiktokBean) {
                    val commentNumber = tiktokBean.commentNumber?.toIntOrNull()
                    if (commentNumber != null) {
                        tiktokBean.commentNumber = (commentNumber + 1).toString()
                        adapter.notifyItemChanged(position, 102)
                    }
                }.show(childFragmentManager, "dialogVideoComment")

            }

            R.id.btn_collect -> {
            }

            R.id.btn_share -> {
                val user = UserSession.getInstance().user
                user?.let {
                    // The share payload nests ShareVideoShort as a JSON string inside CreateShare,
                    // and the whole object is serialised again as the request body.
                    val share = CreateShare(
                        ShareType.VIDEO_SHORT.type,
                        user.id,
                        GsonBuilder().create().toJson(ShareVideoShort(tiktokBean.id, user.inviteCode))
                    )
                    // Runs in the fragment's lifecycleScope, so the request is cancelled if the
                    // fragment is destroyed before it finishes.
                    lifecycleScope.launch {
                        when (val result = ApiClient
                            .getClient()
                            .service.createShare(
                                GsonBuilder().create().toJson(share).toJsonRequestBody()
                            )) {
                            is ApiResult.Success -> {
                                val baseDataResponse = result.body
                                val wxShareData = WXShareData()
                                wxShareData.shareType = 1
                                // Falls back to videoRecommend only when the title is empty, not
                                // when it is blank.
                                val name = tiktokBean.title.ifEmpty { tiktokBean.videoRecommend }
                                val content = String.format(ShareCodeContent.content, name)
                                // The formatted text is followed directly by the data field of the
                                // createShare response.
                                val shareContent = "$content${baseDataResponse.data}"
                                wxShareData.content = shareContent
                                val popupShare =
                                    PopupShare(mContext, wxShareData)
                                popupShare.showPopupWindow()
                                popupShare.clickButton(0)
                            }

                            is ApiResult.ApiError ->
                                handlingApiExceptions(result.code, result.message)

                            is ApiResult.NetworkError ->
                                Toaster.show(result.error.message)

                            is ApiResult.ServerError ->
                                Toaster.show("网络异常")

                            is ApiResult.UnknownError ->
                                Toaster.show(result.error.message)

                        }
                    }
                }
            }

            R.id.btn_shop -> {
                ARouter.getInstance().build("/video/activity_video_hang_goods_list")
                    .withString("video_id", tiktokBean.id)
                    .withString("user_id", tiktokBean.sjUserId)
                    .navigation()
            }
        }
    }

    /**
     * The delayed check refetches page one only if the list is still empty half a second later,
     * while playback of currentPosition is attempted at once.
     */
    private fun onVisible() {
        Logger.debug(getLogTag(), "onVisible")
        getBinding().viewPager.postDelayed({
            if (videoList.isEmpty()) {
                Logger.debug(getLogTag(), "onVisible-->>videoList.isEmpty() 获取视频 和 播放视频")
                currentPage = PAGE_START
                viewModel.loadVideos(currentPage)
            }
        }, 500)
        playVideoAt(currentPosition)
    }

    /**
     * Does nothing when no attached child is bound to index, such as while the list is empty or
     * before layout.
     */
    private fun playVideoAt(index: Int) {
        val childCount = recyclerView!!.childCount
        for (i in 0 until childCount) {
            // Each item view is expected to carry its TiktokViewHolder as its tag; any other tag
            // makes the cast throw.
            val viewHolder: TiktokAdapter.TiktokViewHolder = recyclerView!!.getChildAt(i).tag as TiktokAdapter.TiktokViewHolder
            if (viewHolder.bindingPosition == index) {
                // The player is released and detached from its old page before reuse, since a view
                // can have only one parent.
                videoView.release()
                VideoUtils.removeFromParent(videoView)
                val currentTikTok = videoList[index]
                // The play address comes from the preload manager for the item's videoDownloadUrl
                // rather than that URL directly.
                val playUrl = preloadManager.getPlayUrl(currentTikTok.videoDownloadUrl)
                Logger.verbose(getLogTag(), "startPlay: position: $index  url: $playUrl")
                videoView.setUrl(playUrl)
                videoController?.addControlComponent(viewHolder.tikTokView, true)
                // Index 0 puts the video below the page's other children.
                viewHolder.container.addView(videoView, 0)
                videoView.start()
                currentPosition = index
                break
            }
        }
    }

    override fun initData() {
        Logger.debug(getLogTag(), "initData-initData")
        // 第一次进来加载默认视频列表
        getBinding().viewPager.postDelayed({
            // A pending cut request already loads a list, so the first load is skipped to avoid
            // mixing two answers.
            if (onCutVideoRequestDataIng) {
                Logger.debug(getLogTag(), "initData-initData--mOnCutVideoRequestDataIng=$onCutVideoRequestDataIng")
            } else {
                viewModel.loadVideos(currentPage)
            }
        }, 200)
    }

    override fun initView(view: View) {
        preloadManager = PreloadManager.getInstance(mContext)
        // ViewPager2 keeps four pages on each side of the current one laid out.
        getBinding().viewPager.offscreenPageLimit = 4
        adapter = TiktokAdapter(videoList)
        adapter.setOnItemChildClickListener(this)
        getBinding().viewPager.adapter = adapter
        getBinding().viewPager.overScrollMode = View.OVER_SCROLL_NEVER
        getBinding().viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            var isBackward = false
            var lastPage = -1
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // lastPage records the item at every scroll-state change, the baseline that
                // onPageScrolled and onPageSelected compare against.
                lastPage = getBinding().viewPager.currentItem
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Preloading is paused while the pager moves and resumed when it settles,
                    // using the direction last seen by onPageScrolled.
                    preloadManager.resumePreload(currentPosition, isBackward)
                } else {
                    preloadManager.pausePreload(currentPosition, isBackward)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                if (position == lastPage) {
                    return
                }
                // Moving from page 5 while position reports 4 sets isBackward to true.
                isBackward = position < lastPage
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // A selection equal to the item recorded at the last scroll-state change is
                // ignored.
                if (position == lastPage) {
                    return
                }
                // Posted so the newly selected page's holder is attached before playVideoAt
                // searches the children.
                getBinding().viewPager.post {
                    playVideoAt(position)
                }
                loadNextPageIfLast(position)
            }
        })
        // ViewPager2's first child is its internal RecyclerView.
        recyclerView = getBinding().viewPager.getChildAt(0) as RecyclerView
        videoView = VideoView(mContext)
        // Looping means a video replays until the page changes.
        videoView.setLooping(true)
        videoView.setPlayerFactory(PlayerFactories.create())
        videoView.setRenderViewFactory(RenderViewFactories.create())
        videoController = TikTokController(mContext)
        // Double-tap play/pause is turned off on the controller.
        videoController!!.setDoubleTapTogglePlayEnabled(false)
        videoView.setVideoController(videoController!!)
    }

    override fun observeData(): LoadingViewModel? {
        // Each response either finishes a cut request or is appended as a feed page.
        viewModel.followingVideoLiveData.observe(this) { tiktokBean ->
            totalPage = tiktokBean.totalPage(PAGE_START * 10)

            // The cut list is appended after the current items rather than replacing them.
            if (onCutVideoRequestDataIng) {
                onCutVideoRequestDataIng = false
                val newMsgPosition = videoList.size
                videoList.addAll(tiktokBean.dataList)
                adapter.notifyItemRangeInserted(newMsgPosition, tiktokBean.dataList.size)
                // The 200 ms delay gives the pager time to take in the inserted items before the
                // jump.
                getBinding().viewPager.postDelayed({
                    // 加载完成 切换到 指定视频
                    getBinding().viewPager.setCurrentItem(newMsgPosition, false)
                    // A jump without animation reports the new item before selecting it, so the
                    // selection callback returns early; start playback and paging here instead.
                    getBinding().viewPager.post {
                        playVideoAt(newMsgPosition)
                    }
                    loadNextPageIfLast(newMsgPosition)
                }, 200)
            } else if (!loadingFirstPage || videoList.isEmpty()) {
                // With 10 items already shown, the new items start at index 10.
                val newMsgPosition = videoList.size
                videoList.addAll(tiktokBean.dataList)
                adapter.notifyItemRangeInserted(newMsgPosition, tiktokBean.dataList.size)
            }
        }
        return viewModel
    }

    /**
     * Stored only; the resume and unhide callbacks read both values later.
     */
    override fun onVisibleChanged(visible: Boolean, parentCurrentItem: Int) {
        mParentVisible = visible
        this.parentCurrentItem = parentCurrentItem
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            firstParam = it.getString(ARG_PARAM1)
            secondParam = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTiktokBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    /**
     * The preload manager is shared through getInstance, so its tasks are cleared here.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
        videoView.release()
        preloadManager.removeAllTasks()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger.debug(getLogTag(), "onHiddenChanged-hidden=$hidden;mParentVisible=$mParentVisible")
        // Coming back into view restarts playback only when the parent is showing this fragment at
        // item PAGE_START.
        if (!hidden && mParentVisible && parentCurrentItem == PAGE_START) {
            onVisible()
        }
        // Hiding always pauses, whatever the parent state.
        if (hidden) {
            pausePlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        pausePlayer()
    }

    override fun onResume() {
        super.onResume()
        Logger.debug(getLogTag(), "onResume-onResume-onResume,mParentVisible=$mParentVisible")
        if (mParentVisible && parentCurrentItem == PAGE_START) {
            onVisible()
        }
    }

    /**
     * Resets paging so later pages count on from the cut list.
     */
    override fun onCutVideo(videoId: String) {
        Logger.debug(getLogTag(), "onCutVideo:videoId=$videoId")
        onCutVideoRequestDataIng = true
        currentPage = PAGE_START
        viewModel.loadVideos(currentPage, videoId)
    }

    private fun pausePlayer() {
        videoView.pause()
    }

    /**
     * Runs only for the last item; with totalPage 3 and currentPage 3 it wraps to page 1, whose
     * items are appended again because loadingFirstPage becomes false.
     */
    private fun loadNextPageIfLast(position: Int) {
        if (position == videoList.size - 1) {
            if (currentPage < totalPage) {
                currentPage++
            } else {
                currentPage = PAGE_START
            }
            loadingFirstPage = false
            viewModel.loadVideos(currentPage)
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment TikTokFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                TikTokFragment().apply {
                    // Both values travel in the fragment arguments, so they survive the fragment
                    // being recreated.
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)
                    }
                }


        const val ARG_PARAM1 = "param1"
        const val ARG_PARAM2 = "param2"

        /**
         * Number of the first page; it also sets the 10 passed to totalPage and the parent item
         * this fragment plays at.
         */
        const val PAGE_START = 1

        /**
         * Nothing in this fragment reads this key.
         */
        const val ARG_VIDEO_LOOK_SHARE = "VIDEO_LOOK_SHARE_VIDEO"
    }
}
