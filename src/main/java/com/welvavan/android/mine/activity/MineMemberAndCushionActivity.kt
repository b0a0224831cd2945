/*
 * Shows either the members or the cushion merchants that the signed-in user has brought in, chosen
 * by an int extra, under a header with the user's profile and a referrer card. onCreate wires the
 * refresh layout, toolbar, empty view and the adapter's load-more, then requests page 1. Responses
 * arrive through the members LiveData observed in loadingProvider and go to handleResponse, which
 * replaces or appends rows depending on the page counter. Refresh and reload reset page to 1,
 * while load-more increments it before requesting.
 */
package com.welvavan.android.mine.activity

import mine.adapter.MemberAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.LoadingViewModel
import com.bumptech.glide.Glide
import com.welvavan.android.mine.databinding.ActivityMineMemberAndCushionBinding
import com.welvavan.android.mine.entity.ResponseMember
import com.welvavan.base.R
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.GlideOptions
import com.welvavan.common.base.BaseActivity
import androidx.core.content.ContextCompat
import app.util2.getLayoutInflater
import app.util2.hide
import app.util2.setVisible
import app.mine.MemberViewModel
import user2.UserSession
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import app.log.TextUtils2
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 我拓的 【会员】 / 【垫商】
 */
class MineMemberAndCushionActivity : BaseActivity(fullScreen = true), OnLoadMoreListener {

    companion object {
        /**
         * Key of the int extra read in onCreate: 0 selects the member list, and any other value
         * selects the cushion list.
         */
        const val START_KEY = "START_KEY"
    }

    /**
     * 0： 会员
     * 1： 垫商
     */
    private var mode = 0
    private val adapter = MemberAdapter()
    private val binding by ViewBindingPropertyDelegate(this, ActivityMineMemberAndCushionBinding::inflate)
    private val viewModel by viewModels<MemberViewModel>()
    /**
     * A 1-based page counter that handleResponse reads to choose between replacing and appending
     * rows, and to decide whether more pages remain.
     */
    private var page = 1


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra falls back to 0, which is member mode.
        mode = intent.getIntExtra(START_KEY, 0)

        binding.smartRefreshLayout.setOnRefreshListener(::onRefresh)

        binding.toolBar.initToolBar()
        binding.toolBar.setFullScreen(true)
        binding.toolBar.ivBack.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_title_back_white))

        UserSession.getInstance().user?.let { user ->
            Glide.with(mContext).load(user.avatar)
                .apply(GlideOptions.defaultHeadOptions)
                .into(binding.ivHead)
            binding.tvName.text = user.myNickName
            // The range passed covers the last four characters, so an 11-digit number gives 7 to
            // 11.
            binding.tvAccount.text = "账号: " + TextUtils2.mask(user.mobile, user.mobile.length - 4, user.mobile.length)
            binding.tvIsCushion.setVisible(isOpenedSuperPower)
        }
        val emptyView = mContext.getLayoutInflater()
            .inflate(R.layout.layout_empty_no_retry, null)
        val tvEmpty = emptyView.findViewById<TextView>(R.id.tv_empty)
        if (mode == 0) {
            binding.tvTitleList.text = "我拓的会员"
            tvEmpty.text = "暂无拓的会员"
        } else {
            binding.tvTitleList.text = "我拓的垫商"
            tvEmpty.text = "暂无拓的垫商"
        }
        binding.tvTitle.hide()
        binding.itemMineMember.tvTag.hide()

        adapter.setEmptyView(emptyView)
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(mContext))
        binding.recyclerView.setAdapter(adapter)

        // The first request uses page 1, so the response replaces the adapter's list.
        loadPage()
    }

    /**
     * The observer is attached here, so responses only reach handleResponse once the base class
     * reads this provider.
     */
    override val loadingProvider: LoadingViewModel? get() {
        return viewModel.also {
            it.members.observe(this) { it: ResponseMember ->
                handleResponse(it)
            }
        }
    }

    private fun handleResponse(responseMember: ResponseMember) {
        // The referrer card is filled only when references is non-null; otherwise it keeps its
        // earlier content.
        responseMember.references?.also { reference ->
            Glide.with(mContext).load(reference.headImg)
                .apply(GlideOptions.defaultHeadOptions)
                .into(binding.itemMineMember.ivHead)
            binding.itemMineMember.tvName.text = reference.name
            binding.itemMineMember.tvTime.text = reference.time
            binding.itemMineMember.tvPhone.text = reference.phone
        }
        if (page == 1) {
            adapter.setList(responseMember.lower.data)
        } else {
            adapter.addData(responseMember.lower.data)
        }
        // With totalPage 3, pages 1 and 2 call loadMoreComplete so another page can load, and page
        // 3 calls loadMoreEnd, which stops further load-more calls.
        if (page < responseMember.lower.totalPage()) {
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    private fun loadPage() {
        viewModel.loadMembers(mode, page)
    }

    override fun onReloadData() {
        super.onReloadData()
        // The reset comes before the request so the response replaces the list instead of
        // appending to it.
        page = 1
        loadPage()
    }

    override fun onLoadMore() {
        // The increment happens before the request, so handleResponse treats the result as a page
        // to append.
        page++
        loadPage()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        onReloadData()
        // The spinner is closed after 500 ms whether or not the response has arrived.
        binding.smartRefreshLayout.finishRefresh(500)
    }
}
