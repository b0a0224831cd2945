/*
 * Screen, built in code instead of from a layout, for choosing goods to hang in a live room. The
 * search button sends the trimmed text to the view model, and each searchResult replaces the
 * listed goods with rows that can be tapped. Picked goods ids gather in picked, and the confirm
 * button posts them together with the room and anchor ids; a true hanging result closes the
 * screen.
 */
package com.welvavan.android.live.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import app.base.LoadingViewModel
import app.live.gift.HangGoodsViewModel
import com.welvavan.android.live.R
import com.welvavan.android.live.entity.PostLiveHangGoods
import com.welvavan.android.live.entity.PostSearch
import com.welvavan.common.base.BaseActivity

/**
 * The host hangs goods in the live room: search the mall, tap goods to pick them, "确定" hangs them.
 * Extras: start_room_id (the room's id), anchor_user_id.
 */
class LiveRoomMountGoodsActivity : BaseActivity() {
    private val viewModel by viewModels<HangGoodsViewModel>()
    override val loadingProvider: LoadingViewModel? get() = viewModel

    /**
     * Keeps insertion order and holds no duplicates. It is not cleared on a new search, so ids
     * picked earlier are kept and posted too.
     */
    private val picked = LinkedHashSet<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string.
        val roomId = intent.getStringExtra("start_room_id") ?: ""
        val anchorUserId = intent.getStringExtra("anchor_user_id") ?: ""
        // The padding values are in pixels.
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
        val etSearch = EditText(this).apply { id = R.id.et_input; hint = "搜索商品" }
        val list = LinearLayout(this).apply { id = R.id.recycler_view; orientation = LinearLayout.VERTICAL }
        root.addView(etSearch)
        root.addView(TextView(this).apply {
            id = R.id.btn_start
            text = "搜索"
            setPadding(0, 24, 0, 24)
            setOnClickListener { viewModel.searchGoods(PostSearch(etSearch.text.toString().trim())) }
        })
        root.addView(list)
        root.addView(TextView(this).apply {
            id = R.id.btn_commit
            text = "确定"
            setPadding(0, 24, 0, 24)
            setOnClickListener {
                viewModel.postHangGoods(PostLiveHangGoods(roomId, anchorUserId, goodsIdList = picked.toList()))
            }
        })
        setContentView(root)
        viewModel.searchResult.observe(this) { page ->
            list.removeAllViews()
            // A null dataList leaves the list empty.
            page.dataList?.forEach { goods ->
                list.addView(TextView(this).apply {
                    text = goods.goodsName
                    setPadding(0, 16, 0, 16)
                    setOnClickListener {
                        isSelected = !isSelected
                        if (isSelected) picked.add(goods.goodsId) else picked.remove(goods.goodsId)
                        alpha = if (isSelected) 1f else 0.6f
                    }
                    // Rows for goods already in picked start out selected; full opacity marks a
                    // selected row and 0.6 an unselected one.
                    isSelected = goods.goodsId in picked
                    alpha = if (isSelected) 1f else 0.6f
                })
            }
        }
        viewModel.hanging.observe(this) { ok -> if (ok) finish() }
    }
}
