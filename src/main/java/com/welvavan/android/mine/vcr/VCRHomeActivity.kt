/*
 * Shows the user's VCRs in a two-column grid and applies for one when it is tapped. onCreate sets
 * up the grid and starts loadVcrs. The observers for vcrs and applyState are attached inside the
 * loadingProvider getter, so the list and the toast only work once that property has been read.
 */
package com.welvavan.android.mine.vcr

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.LoadingViewModel
import app.util.ToastUtils
import app.vcr.VcrViewModel
import app.vcr2.UserVcrAdapter
import com.welvavan.android.mine.R
import com.welvavan.base.vita.VitaOwner
import com.welvavan.base.vita.vita
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.CommonToolBar

/**
 * VCR推广：我的 VCR（getUserVcrList，未解锁的盖一层锁），点一项即申请推广（applyVcr）
 */
class VCRHomeActivity : BaseActivity() {

    private val viewModel by lazy { vita.with(VitaOwner.Single(this)).getViewModel<VcrViewModel>() }
    private val adapter = UserVcrAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vcr_home)
        findViewById<CommonToolBar>(R.id.tool_bar).initTitle("VCR推广")
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = GridLayoutManager(mContext, 2)
            adapter = this@VCRHomeActivity.adapter
        }
        // A tap sends the entry's vcrAddEntity.id to applyVcr. The applyState observer then toasts
        // success for true and failure for false.
        adapter.setOnItemClickListener { _, _, position ->
            viewModel.applyVcr(adapter.getItem(position).vcrAddEntity.id)
        }
        viewModel.loadVcrs()
    }

    override val loadingProvider: LoadingViewModel?
        get() {
            viewModel.vcrs.observe(this) { adapter.setList(it) }
            viewModel.applyState.observe(this) { ToastUtils.show(if (it) "申请成功" else "申请失败") }
            return viewModel
        }
}
