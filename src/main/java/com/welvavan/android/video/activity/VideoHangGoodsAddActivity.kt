/*
 * Lets the user search goods by name, tick any number of them and hang the ticked ones on a video
 * in one request. Ticks live in picked, keyed by goods ID, not in the rows, so they survive
 * scrolling and new searches. The adapter reads picked each time it binds a row, the item click
 * toggles an ID and rebinds that row, and the start button sends the set. When the mount result
 * arrives the screen closes.
 */
package com.welvavan.android.video.activity

import android.os.Bundle
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.LoadingViewModel
import app.video.comment.VideoViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.Toaster
import com.welvavan.android.video.R
import com.welvavan.android.video.entity.PostSearch
import com.welvavan.android.video.entity.PostVideoHangGoods
import com.welvavan.android.video.entity.SearchResult
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.CommonToolBar

/**
 * 给视频挂商品: search goods, tick some, hang them on the video (extras video_id, user_id).
 */
@Route(path = "/video/activity_video_hang_goods_add")
class VideoHangGoodsAddActivity : BaseActivity() {

    private val viewModel by viewModels<VideoViewModel>()
    /**
     * Ordered set of ticked goods IDs: no duplicates, and toList keeps the order they were ticked
     * in.
     */
    private val picked = LinkedHashSet<String>()
    private val adapter = object : BaseQuickAdapter<SearchResult, BaseViewHolder>(R.layout.item_video_mount_goods) {
        override fun convert(holder: BaseViewHolder, item: SearchResult) {
            Glide.with(context).load(item.resource).into(holder.getView<ImageView>(R.id.iv_img))
            holder.setText(R.id.tv_goods_name, item.goodsName)
                .setText(R.id.tv_price, "￥" + String.format("%.2f", item.price))
            // Checked state comes from picked on every bind, so a recycled row never keeps another
            // goods' tick.
            holder.getView<CheckBox>(R.id.cb_check).isChecked = item.id in picked
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_hang_goods)
        findViewById<CommonToolBar>(R.id.tool_bar).initTitle("添加商品")
        val videoId = intent.getStringExtra("video_id").orEmpty()
        val userId = intent.getStringExtra("user_id").orEmpty()
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val id = adapter.getItem(position).id
            // remove returns false when the ID was not ticked, and only then is it added, so one
            // click toggles.
            if (!picked.remove(id)) picked.add(id)
            // Rebinds just this row so its checkbox reflects the new state.
            adapter.notifyItemChanged(position)
        }
        val etName = findViewById<EditText>(R.id.et_name)
        findViewById<ImageView>(R.id.iv_search).setOnClickListener {
            // Sends only the query text; page 1 and size 10 come from PostSearch's defaults. The
            // list stays empty until the first search.
            viewModel.searchPosts(PostSearch(searchContent = etName.text.toString().trim()))
        }
        findViewById<android.view.View>(R.id.btn_start).setOnClickListener {
            // An empty selection shows a toast and sends no request.
            if (picked.isEmpty()) {
                Toaster.show("请选择商品")
            } else {
                viewModel.mountGoods(PostVideoHangGoods(videoId, userId, picked.toList()))
            }
        }
        // Each search result replaces the whole list, while ticks from earlier searches stay in
        // picked.
        viewModel.searchResultLiveData.observe(this) { adapter.setList(it.dataList) }
        // Any value from the mount result counts as success: toast, then finish.
        viewModel.mountResultLiveData.observe(this) {
            Toaster.show("挂载成功")
            finish()
        }
    }

    override val loadingProvider: LoadingViewModel? get() = viewModel
}
