/*
 * Lists goods for one super-power type, chosen by the constructor argument, and runs the purchase
 * flow for them. loadData fetches goods through CloudWarehouseViewModel, and observeData pushes
 * each goods list into SuperPowerGoodsAdapter and reacts to purchase results. A buy-button tap
 * stores the item's position and quantity in fragment fields. It then either asks for a quantity,
 * a confirmation and a payment password before calling buyRedEnvelope, or calls buyGroup at once.
 * The password callbacks re-read the item at selectedPosition, successful purchases open
 * MineCloudWarehouseActivity, and tapping a row routes to the goods detail screen through ARouter.
 */
package com.welvavan.android.mine.fragment

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welvavan.android.mine.R
import com.welvavan.android.mine.activity.MineCloudWarehouseActivity
import com.welvavan.android.mine.databinding.FragmentCushionMerchantOfflineBinding
import com.welvavan.android.goods.entity.Category
import com.welvavan.android.user.entity.SuperPowerType
import com.welvavan.common.base.BaseFragment
import com.welvavan.common.widget.PopupEditTextView
import com.welvavan.pay.view.PopPayPassword
import java.math.BigDecimal
import java.util.ArrayList
import kotlin.jvm.JvmStatic
import mine.adapter.SuperPowerGoodsAdapter
import app.datetime.DialogBuilder
import preference.Preference
import app.util.ToastUtils
import app.mine.CloudWarehouseViewModel

/**
 * Bundle key that newInstance writes the type's value under and onCreate reads back.
 */
private const val ARG_PARAM1 = "param1"

/**
 * Listens to its own adapter for both row taps and child view taps, so both callbacks receive
 * positions into the same list.
 */
class CushionMerchantOfflineFragment(ssType: SuperPowerType) : BaseFragment(), OnItemChildClickListener, OnItemClickListener {
    private var superPowerValue: Int = SuperPowerType.SuperPower_SuperFree.value
    val superPowerType = ssType
    private var binding: FragmentCushionMerchantOfflineBinding? = null

    private val viewModel by viewModels<CloudWarehouseViewModel>()
    private val categories = ArrayList<Category>()
    /**
     * Built with the same type as superPowerType, so rows render for the type this fragment buys.
     */
    private val adapter = SuperPowerGoodsAdapter(ssType)

    companion object {

        @JvmStatic
        fun newInstance(superPowerType: SuperPowerType) = CushionMerchantOfflineFragment(superPowerType).apply {
            arguments = Bundle().apply {
                putInt(ARG_PARAM1, superPowerType.value)
            }
        }
    }

    /**
     * Backed by Preference under the key sp_user_is_opened_super_power and false until written;
     * only onItemClick reads it.
     */
    var isOpenedSuperPower by Preference("sp_user_is_opened_super_power", false)
    /**
     * Each of the three handled types loads its own list; any other type loads nothing and the
     * list stays empty. The second buyGoods argument, 3 for super free and 2 for bargains, matches
     * the code the buy flow later passes to buyRedEnvelope.
     */
    override fun loadData() {
        if(superPowerType.value  == SuperPowerType.SuperPower_SuperGroupPurchase.value){// 超级拼团
            viewModel.loadSuperPowerGoods(1)
        }else if(superPowerType.value ==  SuperPowerType.SuperPower_SuperFree.value){//超级免单
            viewModel.buyGoods(1, 3)
        }else if(superPowerType.value == SuperPowerType.SuperPower_SuperBargains.value){// 超级砍价
            viewModel.buyGoods(1,2)
        }
    }

    /**
     * Shared by the quantity popup, the confirmation messages and the payment callbacks; it keeps
     * the last confirmed count, so the next popup opens prefilled with it.
     */
    private var quantity = 1
    /**
     * Stays -1 until a buy button is tapped; getItemOrNull then yields null and the password
     * callbacks return without buying.
     */
    private var selectedPosition = -1
    /**
     * Uses binding!!, so it must run after onCreateView has set the binding.
     */
    override fun initView(view: View) {
        // Each tab's Category takes the name's index as its id, e.g. the third name gets id "2".
        arrayOf("川菜", "火锅", "串串", "烤鱼", "湘菜", "日本料理").onEachIndexed { index, category ->
            categories.add(Category(index.toString(), name = category))
            binding!!.tabLayout.addTab(binding!!.tabLayout.newTab().setText(category))
        }

        binding!!.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding!!.recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener(this)
        adapter.setOnItemClickListener(this)
    }

    override fun observeData() = viewModel.apply {
        goodsLiveData().observe(this@CushionMerchantOfflineFragment) {
            adapter.setList(it)
        }

        cushionLiveData().observe(this@CushionMerchantOfflineFragment) {
            if (it) {
                ToastUtils.show("抢垫成功")
                val intentCloud = Intent(mContext, MineCloudWarehouseActivity::class.java)
                // The activity's tab index is the type's value minus one, e.g. a type valued 2
                // opens index 1.
                intentCloud.putExtra("index",   (superPowerType.value - 1))
                startActivity(intentCloud)
            }
        }
        redEnvelopeLiveData().observe(this@CushionMerchantOfflineFragment) {
            if (it) {
                ToastUtils.show("抢垫成功")
                val intentCloud = Intent(mContext, MineCloudWarehouseActivity::class.java)
                intentCloud.putExtra("index",   (superPowerType.value - 1))
                startActivity(intentCloud)
            }
        }
        // The amount is the emitted unit price times quantity; building the BigDecimal from the
        // string keeps decimal digits exact, e.g. 9.9 and 3 give 29.7 rather than the double
        // product 29.700000000000003.
        payLiveData().observe(this@CushionMerchantOfflineFragment) {
            // 确认红包金额后输入支付密码
            DialogBuilder(mContext).builder().setMessage(
                "需要支付红包:${BigDecimal(it.toString()).multiply(
                    BigDecimal.valueOf(quantity.toLong())
                ).toDouble()}"
            ).setPositiveButton {
                val pswDialog = PopPayPassword(mContext) { pass ->
                    val goods = adapter.getItemOrNull(selectedPosition) ?: return@PopPayPassword
                    checkPay(goods.skuId)
                }
                pswDialog.showPopupWindow()
            }.show()

        }
    }

    /**
     * Only btn_ss_buy is handled; taps on other child views are ignored.
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // clickedGoods only prices the confirmation message; the payment itself re-reads the
        // item at selectedPosition.
        val clickedGoods = this.adapter.getItem(position)
        when (view.id) {
            R.id.btn_ss_buy -> {

                if (superPowerType.value == SuperPowerType.SuperPower_SuperFree.value){
                    // Saved before the popup opens because the password callback finds the item by
                    // position, not through clickedGoods.
                    selectedPosition = position
                    PopupEditTextView(mContext, "抢垫数量",  quantity.toString(), InputType.TYPE_CLASS_NUMBER, object :
                            PopupEditTextView.OnConfirmListener {
                            override fun onConfirm(content: String) {
                                // Empty, non-numeric or out-of-Int-range input gives null, so the
                                // flow stops and quantity keeps its old value.
                                content.toIntOrNull()?.let {
                                    quantity = it
                                    // Example: quantity 2 and redEnvelopeCushion 1.5 show 3.0.
                                    DialogBuilder(mContext).builder().setMessage(
                                            "需要支付红包:${
                                                BigDecimal.valueOf(quantity.toLong())
                                                    .multiply(BigDecimal(clickedGoods.redEnvelopeCushion.toString())).toDouble()
                                            }"
                                    ).setPositiveButton {
                                        val pswDialog = PopPayPassword(mContext) { pass ->
                                            val goods = this@CushionMerchantOfflineFragment.adapter.getItemOrNull(selectedPosition) ?: return@PopPayPassword
                                            // The code 3 pairs with buyGoods(1, 3) in loadData.
                                            viewModel.buyRedEnvelope(goods.redEnvelopeCushion.toString(), goods.skuId, "3",quantity)
                                        }
                                        pswDialog.showPopupWindow()
                                    }.show()
                                }
                            }
                        }).showPopupWindow()
                }else if (superPowerType.value == SuperPowerType.SuperPower_SuperBargains.value){
                    selectedPosition = position
                    PopupEditTextView(mContext, "抢垫数量",  quantity.toString(), InputType.TYPE_CLASS_NUMBER, object : PopupEditTextView.OnConfirmListener {
                        override fun onConfirm(content: String) {
                            // Same parsing rule as the super free branch: unparsable input ends
                            // the flow without a message.
                            content.toIntOrNull()?.let {
                                quantity = it
                                DialogBuilder(mContext).builder().setMessage(
                                    "需要支付红包:${BigDecimal.valueOf(quantity.toLong()).multiply(BigDecimal(clickedGoods.redEnvelopeCushion.toString())).toDouble()}"
                                ).setPositiveButton {
                                    val pswDialog = PopPayPassword(mContext) { pass ->
                                        val goods = this@CushionMerchantOfflineFragment.adapter.getItemOrNull(selectedPosition) ?: return@PopPayPassword
                                        // The code 2 pairs with buyGoods(1, 2) in loadData.
                                        viewModel.buyRedEnvelope(goods.redEnvelopeCushion.toString(), goods.skuId,"2",quantity)
                                    }
                                    pswDialog.showPopupWindow()
                                }.show()
                            }
                        }
                    }).showPopupWindow()
                }else if (superPowerType.value == SuperPowerType.SuperPower_SuperGroupPurchase.value){
                    // Group purchase skips the quantity and password dialogs. The position is
                    // saved and quantity reset to 1 because the payLiveData handler re-reads
                    // selectedPosition and multiplies by quantity.
                    selectedPosition = position
                    quantity = 1
                    viewModel.buyGroup(clickedGoods.skuId, 1)
                }
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Copies the value newInstance stored; a fragment built directly through the
            // constructor has no arguments and keeps the super free default.
            superPowerValue = it.getInt(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentCushionMerchantOfflineBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cleared so the fragment keeps no view references after destruction; any later binding!!
        // access would throw.
        binding = null
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Passes the row's goods id, business mobile, store id and SKU id, plus the type's
        // itemName, as string extras.
        this.adapter.getItem(position).let {
            val postcard = ARouter.getInstance()
                .build("/cart/goods_detail_activity")
                .withString("goodsId", it.sjGoodsId)
                .withString("businessMobile", it.sjBusinessMobile)
                .withString("storeId", it.storeId)
                .withString("selectSkuId",  it.skuId)
                .withString("goodsTypeName",  superPowerType.itemName)
            // Only group purchase adds this extra: look_detail_show_single_group when the
            // preference is true, otherwise an empty string.
            if (superPowerType.value == SuperPowerType.SuperPower_SuperGroupPurchase.value){
                postcard.withString(
                    "superPower_CushionOrderId_GroupNumber",
                    if ((isOpenedSuperPower)) "look_detail_show_single_group" else "")
            }
            // Nothing opens until navigation() runs, after the optional extra has been added.
            postcard.navigation()
        }
    }
}
