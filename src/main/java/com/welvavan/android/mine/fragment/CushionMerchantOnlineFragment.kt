/*
 * Shows the super-power goods of one SuperPowerType as a list. newInstance stores the type's value
 * in the arguments, superPowerType maps it back lazily, and the adapter is built from that type,
 * so the arguments must be set before the adapter is first used. loadData chooses the view-model
 * request by type, and observeData hands each goodsLiveData result to the adapter.
 */
package com.welvavan.android.mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mine.CloudWarehouseViewModel
import app.util2.setEmptyView
import com.welvavan.android.user.entity.SuperPowerType
import com.welvavan.common.base.BaseFragment
import mine.adapter.SuperPowerGoodsAdapter

private const val ARG_PARAM1 = "param1"

/**
 * 垫付商超能量 - 线上优品：本类型的超能量商品列表
 */
class CushionMerchantOnlineFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(superPowerType: SuperPowerType) = CushionMerchantOnlineFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_PARAM1, superPowerType.value)
            }
        }
    }

    private val viewModel by viewModels<CloudWarehouseViewModel>()
    private val superPowerType by lazy {
        // With no arguments the SuperFree value is used. A missing key reads as 0, and any value
        // that matches no entry also falls back to SuperFree.
        val value = arguments?.getInt(ARG_PARAM1) ?: SuperPowerType.SuperPower_SuperFree.value
        SuperPowerType.values().firstOrNull { it.value == value } ?: SuperPowerType.SuperPower_SuperFree
    }
    private val adapter by lazy { SuperPowerGoodsAdapter(superPowerType) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The whole view is a bare RecyclerView, which initView casts back.
        return RecyclerView(inflater.context)
    }

    override fun initView(view: View) {
        (view as RecyclerView).layoutManager = LinearLayoutManager(mContext)
        view.adapter = adapter
        adapter.setEmptyView(mContext, "暂无商品")
    }

    override fun observeData() = viewModel.apply {
        goodsLiveData().observe(viewLifecycleOwner) {
            adapter.setList(it)
        }
    }

    override fun loadData() {
        // Group purchase loads through loadSuperPowerGoods. Free and bargains both use buyGoods,
        // with 3 and 2 as the second argument; the first argument is 1 in all three cases.
        when (superPowerType) {
            SuperPowerType.SuperPower_SuperGroupPurchase -> viewModel.loadSuperPowerGoods(1)
            SuperPowerType.SuperPower_SuperFree -> viewModel.buyGoods(1, 3)
            SuperPowerType.SuperPower_SuperBargains -> viewModel.buyGoods(1, 2)
        }
    }
}
