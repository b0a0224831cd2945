/*
 * Shows a vertical pager of short videos from followed users and plays only the selected page,
 * moving one shared VideoView into that item's holder. The pager callback drives the player and
 * the preloader. Scrolling pauses preloading, settling resumes it, and each newly selected page
 * starts playback after layout and may request another page of data. Pages arrive through the view
 * model's LiveData, which appends them to the list the adapter shares. Playback on resume or
 * unhide needs the parent to report this tab as visible at position 0. Item child clicks handle
 * follow, like, comment and share by changing the bean and refreshing the item with a payload.
 */
package com.welvavan.android.video.fragment

import video.adapter.TiktokAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.share.ApiClient
import app.base.LoadingViewModel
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
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.welvavan.common.base.BaseFragment
import com.welvavan.common.entity.WXShareData
import com.welvavan.common.widget.PopupShare
import com.google.gson.GsonBuilder
import com.hjq.toast.Toaster
import kotlinx.coroutines.launch
import listener.HiddenAware
import app.log.Logger
import app.network.ApiResult
import player.PlayerFactories
import preload.PreloadManager
import render.RenderViewFactories
import com.alibaba.android.arouter.launcher.ARouter
import user2.UserSession
import app.util2.toJsonRequestBody
import app.video.comment.VideoViewModel
import xyz.doikki.videoplayer.player.VideoView

class AttentionFragment : BaseFragment(), HiddenAware, TiktokAdapter.OnItemChildClickListener {

    /**
     * Read from the arguments in onCreate, which newInstance fills.
     */
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set in onCreateView and cleared in onDestroy; the binding getter below asserts it is
     * non-null.
     */
    private var _binding: FragmentTiktokBinding? = null
    /**
     * Page the VideoView was last attached to; onVisible restarts playback here.
     */
    private var playingPosition = DEFAULT_INDEX
    /**
     * Position last reported by the parent through onVisibleChanged; onResume and onHiddenChanged
     * start playback only when it is 0.
     */
    private var currentItem = 0
    /**
     * One player for the whole pager; startPlay detaches it and re-adds it to the selected item's
     * container.
     */
    private lateinit var videoView: VideoView
    private lateinit var preloadManager: PreloadManager
    private lateinit var adapter: TiktokAdapter
    private var controller: TikTokController? = null
    private var recyclerView: RecyclerView? = null
    private var commentDialog: DialogVideoComment? = null
    private val viewModel: VideoViewModel by viewModels()
    /**
     * The adapter holds this same list, so every append must be followed by a matching
     * range-insert notification.
     */
    private val videoList = ArrayList<TiktokBean>()
    /**
     * Page most recently requested; loadNextPage advances it and wraps it back to 1 after
     * totalPage.
     */
    private var pageIndex = 1
    private var totalPage = 1
    // Until the user pages on, loadData and onVisible may both ask for page 1: only one answer fills the empty list.
    private var loadingFirstPage = true

    /**
     * Requests pageIndex, which is 1 until the user reaches the end of the list.
     */
    override fun loadData() {
        Logger.log(getLogTag(), "initData-initData")
        viewModel.loadFollowingVideos(pageIndex)
    }

    override fun initView(view: View) {
        preloadManager = PreloadManager.getInstance(mContext)
        // Four pages on each side stay bound, so startPlay can find the selected holder among the
        // RecyclerView's children.
        binding.viewPager.offscreenPageLimit = 4
        adapter = TiktokAdapter(videoList)
        adapter.setOnItemChildClickListener(this@AttentionFragment)
        binding.viewPager.adapter = adapter
        binding.viewPager.overScrollMode = ViewPager2.OVER_SCROLL_NEVER
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            // scrollBackward为true表示用户试图向后滚动（向上滚动），false表示用户试图向前滚动（向下滚动）
            private var scrollBackward = false

            // 上一次选中的位置
            private var lastPosition = -1
            // lastPosition is refreshed on every state change, so the other callbacks compare
            // against the page current when the drag began.
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                lastPosition = binding.viewPager.currentItem
                // state = 0：静止，滚动稳定，SCROLL_STATE_IDLE
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    preloadManager.resumePreload(playingPosition, scrollBackward)
                } else {
                    preloadManager.pausePreload(playingPosition, scrollBackward)
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // A backward drag from page 3 reports position 2, which sets scrollBackward to
                // true; when position equals lastPosition the flag keeps its previous value.
                if (position == lastPosition) {
                    return
                }
                scrollBackward = position < lastPosition
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Skips the page the scroll started from, so settling back on it does not restart
                // playback.
                if (position == lastPosition) {
                    return
                }
                // Posting runs startPlay after the pending layout, when the holder for the new
                // page can be among the children it scans.
                binding.viewPager.post { startPlay(position) }
                loadNextPage(position)
            }
        })
        // ViewPager2's first child is its internal RecyclerView; startPlay scans its attached
        // children.
        recyclerView = binding.viewPager.getChildAt(0) as RecyclerView
        videoView = VideoView(mContext)
        // The clip repeats until another page is selected.
        videoView.setLooping(true)
        videoView.setPlayerFactory(PlayerFactories.create())
        videoView.setRenderViewFactory(RenderViewFactories.create())
        controller = TikTokController(mContext)
        // A double tap on the video does not toggle play and pause.
        controller!!.setDoubleTapTogglePlayEnabled(false)
        videoView.setVideoController(controller)
    }

    override fun observeData(): LoadingViewModel? {
        // While loadingFirstPage is true, an answer that finds the list non-empty is dropped. For
        // example, if the list already holds ten page-1 items, a second page-1 answer is ignored.
        // After loadNextPage clears the flag, every answer is appended, including page 1 again
        // after wrapping.
        viewModel.recommendVideoLiveData.observe(this) { data: BaseListResponse.Data<MutableList<TiktokBean>> ->
            if (loadingFirstPage && videoList.isNotEmpty()) return@observe
            totalPage = data.totalPage(10)

            val size = videoList.size
            videoList.addAll(data.dataList)
            // Inserts start at the old size: with 10 items already present, 10 new ones are
            // announced at index 10 with a count of 10.
            adapter.notifyItemRangeInserted(size, data.dataList.size)
        }
        return viewModel
    }

    private var parentVisible = true

    /**
     * Stores what the parent reports; these two values gate onVisible in onResume and
     * onHiddenChanged.
     */
    override fun onVisibleChanged(visible: Boolean, position: Int) {
        parentVisible = visible
        currentItem = position
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTiktokBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Frees the player and drops every preload task when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        videoView!!.release()
        preloadManager!!.removeAllTasks()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger.log(getLogTag(), "onHiddenChanged-hidden=$hidden;mParentVisible=$parentVisible")
        // Showing resumes only at parent position 0 while the parent is visible, but hiding always
        // pauses.
        if (!hidden && parentVisible && currentItem == 0) {
            onVisible()
        }
        if (hidden) {
            pausePlay()
        }
    }

    /**
     * Playback stops here; onResume restarts it through onVisible when the gate allows.
     */
    override fun onPause() {
        super.onPause()
        pausePlay()
    }

    override fun onResume() {
        super.onResume()
        Logger.log(
            getLogTag(),
            "onResume-onResume-onResume,mParentVisible=$parentVisible"
        )
        if (parentVisible && currentItem == 0) {
            onVisible()
        }
    }

    /**
     * Acts only when the last item is selected. With totalPage 3 and pageIndex 3, pageIndex
     * returns to 1 and page 1 is fetched again, then appended after the existing items. Clearing
     * loadingFirstPage lets that answer through the observer.
     */
    private fun loadNextPage(position: Int) {
        if (position == videoList.size - 1) {
            // 最后一页之后从第一页重新加载
            if (pageIndex < totalPage) {
                ++pageIndex
            } else {
                pageIndex = 1
            }
            loadingFirstPage = false
            viewModel.loadFollowingVideos(pageIndex)
        }
    }

    /**
     * If nothing is loaded yet, page 1 is requested; startPlay then finds no children and does
     * nothing.
     */
    private fun onVisible() {
        Logger.log(getLogTag(), "onVisible")
        if (videoList.isEmpty()) {
            Logger.log(getLogTag(), "onVisible-->>videoList.isEmpty() 获取视频 和 播放视频")
            pageIndex = 1
            viewModel.loadFollowingVideos(pageIndex)
        }
        startPlay(playingPosition)
    }

    /**
     * Matches the attached child whose holder's bindingPosition equals position; each child's tag
     * must be a TiktokViewHolder or the cast throws. The player is released and detached, given
     * the URL that preloadManager returns for the bean, and inserted at index 0 of the holder's
     * container before it starts. If no child matches, nothing changes and playingPosition keeps
     * its old value.
     */
    private fun startPlay(position: Int) {
        val mCount = recyclerView!!.childCount
        for (i in 0 until mCount) {
            val itemView = recyclerView!!.getChildAt(i)
            val viewHolder = itemView.tag as TiktokAdapter.TiktokViewHolder
            if (viewHolder.bindingPosition == position) {
                videoView!!.release()
                VideoUtils.removeFromParent(videoView)
                val tiktokBean = videoList[position]
                val playUrl = preloadManager.getPlayUrl(tiktokBean.videoDownloadUrl)
                Logger.trace(getLogTag(), "startPlay: position: $position  url: $playUrl")
                videoView!!.setUrl(playUrl)
                controller?.addControlComponent(viewHolder.tikTokView, true)
                val playerContainer = viewHolder.container
                playerContainer.addView(videoView, 0)
                videoView!!.start()
                playingPosition = position
                break
            }
        }
    }

    /**
     * Valid only between onCreateView and onDestroy.
     */
    private val binding: FragmentTiktokBinding
        get() = _binding!!

    private fun pausePlay() {
        videoView!!.pause()
    }

    /**
     * Dispatches on the clicked view's id; bean is the list item for the clicked position.
     */
    override fun onItemChildClick(view: View, position: Int) {
        val bean = videoList[position]
        val id = view.id
        if (id == R.id.btn_enter_live_room) {
            // 进入直播间
            ARouter.getInstance()
                .build("/live/room_list_activity").navigation()
        } else if (id == R.id.iv_head) {
            // 个人空间
            ARouter.getInstance()
                .build("/mine/issue_my_video_list_activity")
                .withString("userId", bean.sjUserId)
                .navigation()
        } else if (id == R.id.iv_add) {
            // 关注
            val user = UserSession.getInstance().user
            // Only for a signed-in user. isFollow flips as soon as the request is sent, without
            // waiting for its result, and payload 100 refreshes the item.
            if (user != null) {
                if (bean.isFollow) viewModel.cancelFollow(bean.sjUserId) else viewModel.followUser(user.myNickName, bean.sjUserId)
                bean.isFollow = !bean.isFollow
                adapter.notifyItemChanged(position, 100)
            }
        } else if (id == R.id.tv_title) {
            Logger.log(
                getLogTag(),
                "position=$position;title=" + bean.title
            )
        } else if (id == R.id.btn_like) {
            // 点赞
            val user = UserSession.getInstance().user
            if (user != null) {
                // The flag flips before the request is sent and the item refreshes with payload
                // 99; a numeric linkNumber then moves by one, for example "12" becomes "13".
                bean.isLink = !bean.isLink
                adapter.notifyItemChanged(position, 99)

                if (bean.isLink) {
                    // 点赞
                    // 请求接口
                    viewModel.likeVideo(user.myNickName, bean.id, bean.sjUserId)
                    val linkNumber = bean.linkNumber
                    // A missing or non-numeric count is left unchanged and the count refresh
                    // (payload 101) is skipped.
                    val finalNumber = linkNumber?.toIntOrNull()
                    if (finalNumber != null) {
                        bean.linkNumber = (finalNumber + 1).toString()
                        adapter.notifyItemChanged(position, 101)
                    }
                } else {
                    // 取消点赞
                    viewModel.cancelLike(bean.id)
                    val linkNumber = bean.linkNumber
                    val finalNumber = linkNumber?.toIntOrNull()
                    if (finalNumber != null) {
                        bean.linkNumber = (finalNumber - 1).toString()
                        adapter.notifyItemChanged(position, 101)
                    }
                }
            }
        } else if (id == R.id.btn_chat) {
            // 评论
            DialogVideoComment(bean) {
                // Runs as the dialog's callback: a numeric commentNumber goes up by one and
                // payload 102 refreshes it.
                val commentNumber = bean.commentNumber
                val finalNumber = commentNumber?.toIntOrNull()
                if (finalNumber != null) {
                    bean.commentNumber = (finalNumber + 1).toString()
                    adapter.notifyItemChanged(position, 102)
                }
            }.show(childFragmentManager, "dialogVideoComment")
        } else if (id == R.id.btn_collect) {
            // 收藏
        } else if (id == R.id.btn_share) {
            // 分享
            val user = UserSession.getInstance().user
            if (user != null) {
                // The ShareVideoShort is turned into a JSON string and placed inside CreateShare,
                // which is serialized again as the request body.
                val share = CreateShare(
                    ShareType.VIDEO_SHORT.type,
                    user.id,
                    GsonBuilder().create().toJson(ShareVideoShort(bean.id, user.inviteCode))
                )
                // The request runs in lifecycleScope, so it is cancelled when the fragment's
                // lifecycle is destroyed.
                lifecycleScope.launch {
                    when (val result = ApiClient.getClient().service.createShare(GsonBuilder().create().toJson(share).toJsonRequestBody())) {
                        is ApiResult.Success -> {
                            val dataResponse = result.body
                            val wxShareData = WXShareData()
                            wxShareData.shareType = 1
                            // The title fills the format, or videoRecommend when the title is
                            // empty, and the response data is appended after the formatted text.
                            wxShareData.content =
                                java.lang.String.format(
                                    ShareCodeContent.content,
                                    if (bean.title.isEmpty()) bean.videoRecommend else bean.title
                                ) + dataResponse.data
                            val popupShare = PopupShare(mContext, wxShareData)
                            popupShare.showPopupWindow()
                            // Fires the popup's button at index 0 right after it is shown.
                            popupShare.clickButton(0)
                        }
                        is ApiResult.ApiError -> {
                            // API errors go to the shared handler; the other failure kinds show a
                            // toast.
                            handlingApiExceptions(result.code, result.message)
                        }
                        is ApiResult.NetworkError -> {
                            Toaster.show(result.error.message)
                        }
                        is ApiResult.ServerError -> {
                            Toaster.show("网络异常")
                        }
                        is ApiResult.UnknownError -> {
                            Toaster.show(result.error.message)
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String): AttentionFragment {
            // The parameters go into the arguments Bundle, which the framework keeps when it
            // recreates the fragment.
            val fragment = AttentionFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }

        private const val VIDEO_SHARE_KEY = "VIDEO_LOOK_SHARE_VIDEO"

        /**
         * 默认播放条目
         */
        const val DEFAULT_INDEX = 0
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }
}
