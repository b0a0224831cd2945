/*
 * Shows the signed-in user's asset and earnings summary. setupViews fills the profile header from
 * UserSession and wires each category button to a detail screen. onResume asks RevenueViewModel to
 * reload statistics. The observer that writes the figures into the views is attached inside the
 * loadingProvider getter, which also returns that view model.
 */
package com.welvavan.android.mine.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.welvavan.android.mine.cushion_merchant.MineCushionMerchantEarningsActivity
import com.welvavan.android.mine.databinding.ActivityMineEarningsBinding
import com.welvavan.android.mine.entity.COMPANY_EARNINGS
import com.welvavan.android.mine.entity.LIVE_EARNINGS
import com.welvavan.android.mine.entity.MEMBER_EARNINGS
import com.welvavan.android.mine.entity.MyStatisticsData
import com.welvavan.android.mine.entity.SHARE_EARNINGS
import com.welvavan.android.mine.entity.SHOP_EARNINGS
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.GlideOptions
import app.base.LoadingViewModel
import app.mine.RevenueViewModel
import user2.UserSession
import app.util2.formatDoubleTwoDecimals
import java.math.BigDecimal

class MineEarningsActivity: BaseActivity(true, true) {

    private val binding: ActivityMineEarningsBinding by ViewBindingPropertyDelegate(this, ActivityMineEarningsBinding::inflate)

    private val viewModel: RevenueViewModel by viewModels()

    /**
     * Holds the most recent statistics emitted by the view model, or null before the first
     * emission or after a null one.
     */
    private var statistics: MyStatisticsData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolBar.initTitle("我的资产")
        binding.toolBar.setFullScreen(true)

        setupViews()
        initData()
    }

    @SuppressLint("SetTextI18n")
    fun setupViews() {
        // With no signed-in user the avatar, name and role label stay unset, but the click
        // listeners below are still attached.
        UserSession.getInstance().user?.let {
            Glide.with(mContext).load(it.avatar)
                .apply(GlideOptions.defaultHeadOptions)
                .into(binding.ivHead)
            binding.tvName.text = it.myNickName
            // The role label is read once here and does not change if isOpenedSuperPower changes
            // later.
            binding.btnCk.text = "我是" + if (isOpenedSuperPower) "垫商" else "创客"
        }

        binding.tvTiXian.setOnClickListener {
            startActivity(Intent(mContext, WithdrawDepositActivity::class.java))
        }
        // This category opens its own screen rather than OtherEarningsActivity, so it takes no
        // start_type extra.
        binding.btnAmountSuperPower.setOnClickListener {
            startActivity(Intent(mContext, MineCushionMerchantEarningsActivity::class.java))
        }
        // Each of these buttons opens OtherEarningsActivity with a different "start_type"
        // constant, so one screen can serve every earnings category.
        binding.btnAmountBusiness.setOnClickListener {
            startActivity(
                Intent(mContext, OtherEarningsActivity::class.java)
                    .putExtra("start_type", COMPANY_EARNINGS)
            )
        }
        binding.btnAmountStore.setOnClickListener {
            startActivity(
                Intent(mContext, OtherEarningsActivity::class.java)
                    .putExtra("start_type", SHOP_EARNINGS)
            )
        }
        binding.btnAmountVip.setOnClickListener {
            startActivity(
                Intent(mContext, OtherEarningsActivity::class.java)
                    .putExtra("start_type", MEMBER_EARNINGS)
            )
        }
        binding.btnAmountShare.setOnClickListener {
            startActivity(
                Intent(mContext, OtherEarningsActivity::class.java)
                    .putExtra("start_type", SHARE_EARNINGS)
            )
        }
        binding.btnAmountLive.setOnClickListener {
            startActivity(
                Intent(mContext, OtherEarningsActivity::class.java)
                    .putExtra("start_type", LIVE_EARNINGS)
            )
        }

        binding.recyclerViewOrder.layoutManager = LinearLayoutManager(mContext)
    }

    /**
     * Reloading on every resume refreshes the figures when the user comes back from the withdrawal
     * or detail screens.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadMyStatistics()
    }

    /**
     * Each read of this getter registers a new observer on myStatistics, then returns viewModel as
     * the loading source.
     */
    @get:SuppressLint("SetTextI18n")
    override val loadingProvider: LoadingViewModel? get() {
        viewModel.myStatistics.observe(this) {
            statistics = it
            // A null emission skips every update, so the views keep whatever they last showed.
            statistics?.let {
                // The two amounts are summed as BigDecimal built from their decimal strings, which
                // avoids binary rounding in the addition. For example, 0.1 + 0.2 as doubles gives
                // 0.30000000000000004, while this path gives 0.3 before formatting. Unlike the
                // fields below, this total gets no "￥" prefix.
                binding.tvMyTotal.text = (
                    BigDecimal(it.amountMyCommission.toString())
                        .add(BigDecimal(it.amountMyRefund.toString()))
                        .toDouble()
                ).formatDoubleTwoDecimals()
                binding.tvMyCommission.text = "￥" + it.amountMyCommission.formatDoubleTwoDecimals()
                binding.tvMyRefund.text = "￥" + it.amountMyRefund.formatDoubleTwoDecimals()

                binding.tvWithdrawing.text = "￥" + it.amountWithdrawing.formatDoubleTwoDecimals()
                binding.tvWithdrawn.text = "￥" + it.amountWithdrawn.formatDoubleTwoDecimals()

                // The member figure is shown as a plain string through setContentText, with no
                // two-decimal formatting.
                binding.tvMineMemberNumber.setContentText(it.amountMyVip.toString())
                binding.tvAmountSuperPower.text = it.amountSuperPower.formatDoubleTwoDecimals()
                binding.tvAmountStore.text = it.amountStore.formatDoubleTwoDecimals()
                binding.tvAmountVip.text = it.amountVip.formatDoubleTwoDecimals()
                binding.tvAmountBusiness.text = it.amountBusiness.formatDoubleTwoDecimals()
                binding.tvAmountShare.text = it.amountShare.formatDoubleTwoDecimals()
                // This view takes its value from the field named live rather than from a field
                // with an amount prefix.
                binding.tvAmountLive.text = it.live.formatDoubleTwoDecimals()
            }
        }
        return viewModel
    }

    fun initData() {
    }
}
