/*
 * Lists the goods hung on one video, named by the "video_id" and "user_id" extras, in a single
 * load with no paging. The observer replaces the whole list with each result, and the empty view
 * shows when there are none.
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
import video.adapter.VideoHangGoodsAdapter

/**
 * 视频挂载的商品 (extras video_id, user_id: the video and its publisher).
 */
@Route(path = "/video/activity_video_hang_goods_list")
class VideoHangGoodsListActivity : BaseActivity() {

    private val viewModel by viewModels<VideoViewModel>()
    private val adapter = VideoHangGoodsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_hang_goods_list)
        findViewById<CommonToolBar>(R.id.tool_bar).initTitle("视频商品")
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.setEmptyView(this, "暂无商品")
        viewModel.hangGoodsLiveData.observe(this) { adapter.setList(it) }
        // Both extras are passed as they come, null when absent; this is the only request the
        // screen makes.
        viewModel.loadHangGoods(intent.getStringExtra("video_id"), intent.getStringExtra("user_id"))
    }

    /**
     * Gives BaseActivity the view model as its LoadingViewModel.
     */
    override val loadingProvider: LoadingViewModel? get() = viewModel
}
