/*
 * Shows one publisher's videos in a two-column grid, ten per page, loading the next page as the
 * list scrolls. The publisher comes from the "userId" extra, and an absent extra is sent as an
 * empty string. The page field ties the load-more listener to the observer: it is raised before
 * each further request, so results for page 1 replace the list and later pages are appended. A
 * page of fewer than ten ends paging.
 */
package com.welvavan.android.video.activity

import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.LoadingViewModel
import app.util2.setEmptyView
import app.video.comment.VideoViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.video.R
import com.welvavan.android.video.entity.TiktokBean
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.CommonToolBar

/**
 * 发布者的视频 (extra userId), two to a row, paged as the list scrolls.
 */
@Route(path = "/mine/issue_my_video_list_activity")
class UserVideoListActivity : BaseActivity() {

    private val viewModel by viewModels<VideoViewModel>()
    private var page = 1
    /**
     * Implementing LoadMoreModule is what gives this adapter the loadMoreModule used below.
     */
    private val adapter = object : BaseQuickAdapter<TiktokBean, BaseViewHolder>(R.layout.item_user_issue_video), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: TiktokBean) {
            Glide.with(context).load(item.coverImgUrl).into(holder.getView<ImageView>(R.id.iv_cover))
            // Falls back to videoRecommend when the title is empty, so untitled videos still show
            // text.
            holder.setText(R.id.tv_title, item.title.ifEmpty { item.videoRecommend })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_issue_video)
        findViewById<CommonToolBar>(R.id.tool_bar).initTitle("TA的视频")
        val userId = intent.getStringExtra("userId").orEmpty()
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        recyclerView.adapter = adapter
        adapter.setEmptyView(this, "暂无视频")
        // Raises page first, so the reply to this request is appended rather than replacing the
        // list.
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadUserVideos(userId, ++page) }
        // With ten rows paging goes on; with fewer, e.g. 4, loadMoreEnd stops further requests.
        viewModel.videoLiveData.observe(this) { data ->
            if (page == 1) adapter.setList(data.dataList) else adapter.addData(data.dataList)
            // a short page is the last one
            if (data.dataList.size < 10) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
        }
        viewModel.loadUserVideos(userId, 1)
    }

    override val loadingProvider: LoadingViewModel? get() = viewModel
}
