/*
 * Shows live rooms in a two-column grid, paged through RoomViewModel.getRooms. The first page
 * loads on create and again on pull-to-refresh, and load-more asks for the page after pageNo.
 * Every answer arrives through the roomsData observer, which sets pageNo, replaces or extends the
 * list, and tells the adapter whether more pages remain.
 */
package com.welvavan.android.live.liveroom

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.base.LoadingViewModel
import app.live.gift.RoomViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvavan.android.live.databinding.LiveshowActivityRoomListBinding
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import liveshow.RoomListAdapter

/**
 * 直播间列表: pages of live rooms; tapping one joins it as audience.
 */
@Route(path = "/live/room_list_activity")
class RoomListActivity : BaseActivity() {

    private val binding by ViewBindingPropertyDelegate(this, LiveshowActivityRoomListBinding::inflate)
    private val viewModel by viewModels<RoomViewModel>()
    private val adapter = RoomListAdapter()
    /**
     * The last page the observer accepted; load-more requests pageNo + 1.
     */
    private var pageNo = 1

    override val loadingProvider: LoadingViewModel
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolBar.initTitle("直播间")
        binding.roomList.layoutManager = GridLayoutManager(mContext, 2)
        binding.roomList.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(
                Intent(mContext, LiveRoomActivity1::class.java)
                    .putExtra("login_or_create", 0)
                    .putExtra("selection_room", adapter.getItem(position))
            )
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.getRooms(pageNo + 1)
        }
        binding.smartrefreshlayout.setOnRefreshListener {
            viewModel.getRooms(1)
        }
        viewModel.roomsData.observe(this) { page ->
            binding.smartrefreshlayout.finishRefresh()
            // A null page ends the refresh spinner and marks load-more as failed, leaving the list
            // and pageNo unchanged.
            if (page == null) {
                adapter.loadMoreModule.loadMoreFail()
                return@observe
            }
            pageNo = page.curPage
            // A page of 1 or lower replaces the list, and later pages are appended; with curPage 3
            // of totalPages 3 load-more ends, while with 2 of 3 it stays open.
            if (pageNo <= 1) adapter.setList(page.dataList) else adapter.addData(page.dataList)
            if (pageNo >= page.totalPages) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
        }
        viewModel.getRooms(1)
    }
}
