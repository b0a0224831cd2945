/*
 * Screen with two vertical lists that share one GroupBuyViewModel, with myAdapter fed from myTeams
 * and allAdapter from allTeams. Button taps inside rows call startGroup or joinGroup on the view
 * model. Their result LiveData feed pay, which opens the payment screen. All LiveData observers
 * are attached inside the loadingProvider getter rather than in onCreate, so list updates and
 * payment navigation depend on that getter being read.
 */
package com.welvavan.android.mine.cushion_merchant_team

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.LoadingViewModel
import app.grouping.GroupBuyViewModel
import app.mine.team.CmtAllTeamAdapter
import app.mine.team.CmtMyTeamAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.CmtMyTeam
import com.welvavan.android.mine.entity.ResCushionMerchantTeamOrder
import com.welvavan.base.vita.VitaOwner
import com.welvavan.base.vita.vita
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.CommonToolBar
import com.welvavan.pay.entity.PayType
import com.welvavan.pay.activity.PayWayActivity

/**
 * 垫商团购：我的团（首行为“我要开团”）与正在拼的团；参数 groupingId（分享进来的团）只列该团。
 * 开团 / 拼团下单后去支付（PayWayActivity，PayType.Cushion_Merchant_TEAM）。
 */
@Route(path = "/mine/cushion_merchant_team_activity")
class CushionMerchantTeamActivity : BaseActivity() {

    /**
     * Created on first access by vita with a Single owner bound to this activity; the
     * loadGroupings call at the end of onCreate creates it at the latest.
     */
    private val viewModel by lazy { vita.with(VitaOwner.Single(this)).getViewModel<GroupBuyViewModel>() }
    private val allAdapter = CmtAllTeamAdapter()
    private val myAdapter = CmtMyTeamAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cushion_merchant_team)
        findViewById<CommonToolBar>(R.id.tool_bar).initTitle("垫商团购")
        findViewById<RecyclerView>(R.id.rv_my_team).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = myAdapter
        }
        findViewById<RecyclerView>(R.id.rv_all_team).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = allAdapter
        }
        // The row position is ignored; only a tap on btn_open_team reacts.
        myAdapter.setOnItemChildClickListener { _, view, _ ->
            if (view.id == R.id.btn_open_team) viewModel.startGroup()
        }
        // Passes the item at the tapped row of allAdapter to joinGroup.
        allAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.btn_pin_tuan) viewModel.joinGroup(allAdapter.getItem(position))
        }
        viewModel.loadGroupings(intent.getStringExtra("groupingId"))
    }

    private fun pay(order: ResCushionMerchantTeamOrder?) {
        // A null order result opens nothing.
        order ?: return
        startActivity(Intent(mContext, PayWayActivity::class.java)
            .putExtra("type", PayType.Cushion_Merchant_TEAM.typeId)
            .putExtra("orderNo", order.orderNo)
            .putExtra("money", order.amount))
    }

    override val loadingProvider: LoadingViewModel?
        get() {
            viewModel.allTeams.observe(this) { allAdapter.setList(it) }
            viewModel.myTeams.observe(this) {
                // Prepends one placeholder row and treats a null list as empty, so two teams give
                // three rows and null gives one.
                myAdapter.setList(listOf(CmtMyTeam(isFirstPlaceholder = true)) + it.orEmpty())
            }
            // Start and join results both go to pay, so either kind of order opens the same
            // payment screen.
            viewModel.startGroupResult.observe(this, ::pay)
            viewModel.joinGroupResult.observe(this, ::pay)
            return viewModel
        }
}
