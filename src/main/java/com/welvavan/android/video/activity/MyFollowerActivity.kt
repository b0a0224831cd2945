/*
 * Shows a scrolling list of the users the signed-in user follows, loading ten at a time. The page
 * field is shared by the load-more listener and the observer: the listener raises it before asking
 * for the next page, so when that page arrives the observer sees a page above 1 and appends
 * instead of replacing. Only the first request is made with page 1.
 */
package com.welvavan.android.video.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.LoadingViewModel
import app.util2.setEmptyView
import app.video.comment.VideoViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvavan.android.video.R
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.CommonToolBar
import video.adapter.MyFollowerAdapter

/**
 * 我的关注: the users I follow, paged as the list scrolls.
 */
@Route(path = "/video/my_follower_activity")
class MyFollowerActivity : BaseActivity() {

    private val viewModel by viewModels<VideoViewModel>()
    private val adapter = MyFollowerAdapter()
    /**
     * Number of the last page requested; it starts at 1 for the first load.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_my_follower)
        findViewById<CommonToolBar>(R.id.tool_bar).initTitle("我的关注")
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.setEmptyView(this, "还没有关注的人")
        // Pre-increments, so the second request asks for page 2 and the observer then appends.
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadRecommendVideos(++page) }
        // Page size is ten: 10 rows mean more may follow (loadMoreComplete), 7 rows stop further
        // loading (loadMoreEnd).
        viewModel.followerLiveData.observe(this) { data ->
            if (page == 1) adapter.setList(data.dataList) else adapter.addData(data.dataList)
            // a short page is the last one
            if (data.dataList.size < 10) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
        }
        viewModel.loadRecommendVideos(1)
    }

    /**
     * Hands the view model to BaseActivity as its LoadingViewModel.
     */
    override val loadingProvider: LoadingViewModel? get() = viewModel
}
