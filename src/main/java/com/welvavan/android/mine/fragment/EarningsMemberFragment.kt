/*
 * Shows a paged list of member revenue records together with settled and unsettled totals.
 * loadData makes the first request, and the load-more listener raises page before asking the view
 * model for the next one. The memberRevenueLive observer uses page to choose between replacing the
 * totals and list or appending rows. It then tells the load-more module whether further pages
 * remain. The view binding is usable only between onCreateView and onDestroyView.
 */
package com.welvavan.android.mine.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.LoadingViewModel
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.mine.R
import com.welvavan.android.mine.databinding.FragmentEarningsMemberBinding
import com.welvavan.android.mine.entity.MemberRevenue
import com.welvavan.common.GlideOptions
import com.welvavan.common.base.BaseFragment
import com.chad.library.adapter.base.module.LoadMoreModule
import app.mine.RevenueViewModel

class EarningsMemberFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so the load-more listener and the observers talk to the same
     * instance that publishes memberRevenueLive.
     */
    private val viewModel by viewModels<RevenueViewModel>()

    var firstParam: String? = null
    var secondParam: String? = null

    private var _binding: FragmentEarningsMemberBinding? = null
    /**
     * The !! throws a NullPointerException if it is read before onCreateView or after
     * onDestroyView.
     */
    private val mBinding: FragmentEarningsMemberBinding
        get() = _binding!!

    private val adapter = MemberRevenueAdapter()
    /**
     * Holds the most recently requested page and starts at 1, so the first delivered result takes
     * the replace branch in the observer.
     */
    private var page = 1

    companion object FragmentFactory {
        const val ARG_PARAM1 = "param1"
        const val ARG_PARAM2 = "param2"

        @JvmStatic
        fun newInstance(param1: String, param2: String): EarningsMemberFragment {
            val fragment = EarningsMemberFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the fragment is built without newInstance, and both params then
        // stay null.
        arguments?.let {
            firstParam = it.getString(ARG_PARAM1)
            secondParam = it.getString(ARG_PARAM2)
        }
    }

    override fun initView(view: View) {
        val emptyView = LayoutInflater.from(mContext).inflate(
            com.welvavan.base.R.layout.layout_empty_no_retry, null
        )
        emptyView.findViewById<TextView>(com.welvavan.base.R.id.tv_empty).text = "暂无收益"
        // The adapter shows this view in place of rows whenever its list is empty.
        adapter.setEmptyView(emptyView)
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener {
            // The page is incremented before the request, so when the result arrives the observer
            // sees a value above 1 and appends instead of replacing.
            page++
            viewModel.loadMemberRevenue(page)
        }
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
    }


    override fun observeData(): LoadingViewModel {
        return viewModel.let { vm ->
            vm.myStatistics.observe(this) {
            }
            vm.memberRevenueLive.observe(this) {
                // Both totals fall back to "0.00" when the response leaves them null.
                if (page == 1) {
                    // The first page refreshes the totals and replaces the list; later pages append
                    mBinding.tvSettledRevenue.text = it.settledRevenue ?: "0.00"
                    mBinding.tvUnsettledRevenue.text = it.unsettledRevenue ?: "0.00"
                    adapter.setList(it.list)
                } else {
                    adapter.addData(it.list)
                }

                // Example: if totalPage(10) returns 3, results for pages 1 and 2 re-arm load-more,
                // while page 3 calls loadMoreEnd, which stops further load-more requests.
                if (page < it.totalPage(10)) {
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    adapter.loadMoreModule.loadMoreEnd()
                }
            }
            vm
        }
    }

    override fun loadData() {
        viewModel.loadMemberRevenue()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentEarningsMemberBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment may outlive its view on the back stack; the view tree is released here.
        _binding = null
    }

    class MemberRevenueAdapter : BaseQuickAdapter<MemberRevenue, BaseViewHolder>(
        R.layout.item_earnings_share_and_member
    ), LoadMoreModule {
        /**
         * Runs for each bound row. The image loads asynchronously into siv_head, and the text
         * fields are filled from the same MemberRevenue item.
         */
        override fun convert(holder: BaseViewHolder, item: MemberRevenue) {
            Glide.with(context).load(item.goodsPic)
                .apply(GlideOptions.roundedErrorOptions)
                .into(holder.getView<ImageView>(R.id.siv_head))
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
