/*
 * Shows the user's video totals and a two-column grid of the videos they have published, loaded
 * page by page. Both requests start in onCreate. The observers registered in loadingProvider
 * render the results: one fills the statistics line; the other uses the current page number to
 * decide whether to replace or append the grid items and whether more pages remain. Scrolling to
 * the end raises page before requesting it, so page already names the page being delivered when
 * the observer runs.
 */
package com.welvavan.android.mine.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.LoadingViewModel
import app.mine.IssueVideoViewModel
import app.util2.setEmptyView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.MyIssueVideo
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.CommonToolBar
import user2.UserSession

/**
 * 我的视频：作品、获赞、粉丝数，下面是我发布的视频，两列，滑到底加载下一页
 */
class IssueMyVideoListActivity : BaseActivity() {

    private val viewModel by viewModels<IssueVideoViewModel>()
    /**
     * Read once, on first use; it is empty if no user is logged in at that time.
     */
    private val userId by lazy { UserSession.getInstance().user?.id.orEmpty() }
    /**
     * 1 means the first page; an issuedVideos result is treated as a replacement only while page
     * is 1.
     */
    private var page = 1
    /**
     * Mixing in LoadMoreModule is what supplies the loadMoreModule used for end-of-list paging
     * below.
     */
    private val adapter = object : BaseQuickAdapter<MyIssueVideo, BaseViewHolder>(R.layout.item_mine_issue_video), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: MyIssueVideo) {
            Glide.with(context).load(item.videoCover).into(holder.getView<ImageView>(R.id.iv_cover))
            holder.setText(R.id.tv_title, item.videoTitle)
                .setText(R.id.tv_like_count, item.linkNumber)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_issue_my_video_list)
        findViewById<CommonToolBar>(R.id.tool_bar).initTitle("我的视频")
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            // Two items per row.
            layoutManager = GridLayoutManager(mContext, 2)
            adapter = this@IssueMyVideoListActivity.adapter
        }
        adapter.setEmptyView(mContext, "暂无视频")
        // The pre-increment stores the new page before the request, e.g. page 1 becomes 2 and page
        // 2 is fetched.
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadIssuedVideos(userId, ++page) }
        // Totals and the first page are requested independently, so either can arrive first.
        viewModel.loadVideoAmount(userId)
        viewModel.loadIssuedVideos(userId, page)
    }

    override val loadingProvider: LoadingViewModel?
        get() {
            viewModel.videoAmount.observe(this) {
                findViewById<TextView>(R.id.tv_statistics).text =
                    "作品 ${it?.videoCount ?: 0}　获赞 ${it?.likeCount ?: 0}　粉丝 ${it?.fansCount ?: 0}"
            }
            viewModel.issuedVideos.observe(this) {
                val list = it?.dataList.orEmpty()
                // Page 1 replaces the grid; later pages are appended.
                if (page == 1) adapter.setList(list) else adapter.addData(list)
                // Example with totalPages 3: after pages 1 and 2 more loading stays enabled; after
                // page 3 it ends. A null result counts as 0 pages and ends loading.
                if (page < (it?.totalPages ?: 0)) adapter.loadMoreModule.loadMoreComplete() else adapter.loadMoreModule.loadMoreEnd()
            }
            return viewModel
        }
}
