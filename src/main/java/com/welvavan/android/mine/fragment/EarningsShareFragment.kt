/*
 * Shows a paged list of member revenue records together with settled and unsettled totals.
 * loadData makes the first request, and the load-more listener asks for each later page. The
 * observer on memberRevenueBValue reads the shared page counter: it replaces the totals and list
 * when page is 1 and appends otherwise. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.welvavan.android.mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.mine.R
import com.welvavan.android.mine.databinding.FragmentEarningsShareBinding
import com.welvavan.android.mine.entity.MemberRevenue
import com.welvavan.common.base.BaseFragment
import com.welvavan.common.GlideOptions
import app.mine.RevenueViewModel

class EarningsShareFragment : BaseFragment() {

    /**
     * Filled from the arguments Bundle in onCreate and stays null if no arguments were set.
     */
    private var param1: String? = null
    private var param2: String? = null
    private var _binding: FragmentEarningsShareBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView clears _binding.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<RevenueViewModel>()
    /**
     * Created with the fragment, so it outlives each view and is reattached to the RecyclerView in
     * initView.
     */
    private val adapter = EarningsShareAdapter()

    /**
     * Starts at 1 and only grows. The load-more listener increments it and the observer reads it.
     */
    private var page = 1

    companion object {
        const val ARG_PARAM1 = "param1"
        const val ARG_PARAM2 = "param2"

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            EarningsShareFragment().apply {
                // Stores both strings under the ARG keys that onCreate reads back.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentEarningsShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, reading binding throws until the next onCreateView.
        _binding = null
    }

    override fun initView(view: View) {
        // Inflated with no parent, and the adapter shows it when the list is empty.
        val emptyView = LayoutInflater.from(mContext)
            .inflate(com.welvavan.base.R.layout.layout_empty_no_retry, null)
        emptyView.findViewById<TextView>(com.welvavan.base.R.id.tv_empty).text = "暂无收益"
        adapter.setEmptyView(emptyView)
        adapter.loadMoreModule.isEnableLoadMore = true
        // 加载下一页
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Incrementing before the request means the result arrives with page above 1 and is
            // appended. For example, after the first page a scroll sets page to 2 and requests
            // page 2.
            page++
            viewModel.loadMemberRevenueB(page)
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
    }

    override fun observeData() = viewModel.apply {

        myStatistics.observe(this@EarningsShareFragment) {

        }

        memberRevenueBValue.observe(this@EarningsShareFragment) {
            // The first page resets both totals, showing "0.00" when a value is null, and replaces
            // the whole list.
            if (page == 1) {
                binding.tvSettledRevenue.text = it.settledRevenue ?: "0.00"
                binding.tvUnsettledRevenue.text = it.unsettledRevenue ?: "0.00"
                adapter.setList(it.list)
            } else {
                adapter.addData(it.list)
            }
            // 判断是否有下一页
            // 判断是否有下一页未加载数据
            if (page < it.totalPage(10)) {
                adapter.loadMoreModule.loadMoreComplete() // 加载完成
            } else {
                adapter.loadMoreModule.loadMoreEnd()
            }
        }
    }

    override fun loadData() {
        // Called without a page argument, and the observer handles the result as the first page
        // because page is still 1.
        viewModel.loadMemberRevenueB()
    }

    /**
     * Implementing LoadMoreModule supplies the loadMoreModule that initView and the observer use.
     */
    class EarningsShareAdapter :
        BaseQuickAdapter<MemberRevenue, BaseViewHolder>(R.layout.item_earnings_share_and_member),
        LoadMoreModule {

        override fun convert(holder: BaseViewHolder, item: MemberRevenue) {
            Glide.with(context).load(item.goodsPic)
                .apply(GlideOptions.roundedErrorOptions)
                .into(holder.getView<ImageView>(R.id.siv_head))

            // The order number and revenue get fixed prefixes, while price is shown as given.
            holder.setText(R.id.tv_name, item.goodsName)
                .setText(R.id.tv_order_number, "订单编号：${item.orderId}")
                .setText(R.id.tv_price, item.price)
                .setText(R.id.tv_yong_price, "￥${item.revenue}")
                .setText(R.id.tv_time, item.orderTime)
                .setText(R.id.tv_person_name, item.userName)
                .setText(R.id.tv_person_phone, item.userMobile)
        }
    }
}
