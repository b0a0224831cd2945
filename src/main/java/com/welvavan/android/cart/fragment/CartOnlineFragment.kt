/*
 * Shows the online cart as a list of store and product rows, keeps the bottom bar's select-all
 * box, totals and buttons in step with that list, and turns the selected products into per-store
 * order entries for the confirm-order screen. CartViewModel feeds it through three LiveData
 * streams observed in observeData: the raw response is cached for deletion, node lists are shown
 * with a CartFoot row appended, and a clear flag empties the list. Loading runs through
 * loadCartData on resume and on being shown, but only while the parent reports itself visible
 * through setParentVisible. Selected product ids are kept as a JSON array in a preference keyed by
 * the class name, and the same name is handed to the adapter and to loadCart. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package com.welvavan.android.cart.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.welvavan.android.cart.R
import com.welvavan.android.cart.databinding.FragmentCartOnlineBinding
import com.welvavan.android.cart.entity.CartFoot
import com.welvavan.android.cart.entity.CartProduct
import com.welvavan.android.cart.entity.CartResponse
import com.welvavan.android.cart.entity.CartStore
import com.welvavan.base.entity.MessageEvent
import com.welvavan.common.R as CommonR
import com.welvavan.common.base.BaseFragment
import com.welvavan.universal.entity.ConfirmGoods
import com.welvavan.universal.entity.ConfirmStore
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import java.math.BigDecimal
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Locale

import adapter.CartAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import compat.ColorHelper
import ui.listener.ItemStateListener
import app.base.LoadingViewModel
import org.greenrobot.eventbus.ThreadMode
import preference.Preference
import com.alibaba.android.arouter.launcher.ARouter
import app.util2.dpToPx
import app.log.Logger
import checkout.CartViewModel
import app.util2.hide
import app.util2.setVisible

/**
 * 购物车；在线购物车
 */
class CartOnlineFragment : BaseFragment(), View.OnClickListener,
    ItemStateListener {
    private var _binding: FragmentCartOnlineBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView, so
     * callbacks that can run outside that window test _binding instead.
     */
    private val binding get() = _binding!!
    /**
     * Simple class name, used as the suffix of the preference key and as the tag passed to
     * CartAdapter and loadCart, so this cart's stored selection stays separate.
     */
    private val SELECT_IDS_IDENTIFICATION = CartOnlineFragment::class.java.simpleName
    /**
     * Set by the parent through setParentVisible; onResume and onHiddenChanged skip loading while
     * it is false.
     */
    private var parentVisible = true
    // 已选商品id的JSON数组，按本页面类名存储
    var idsStr: String by Preference("sp_key_cart_select_product_ids_$SELECT_IDS_IDENTIFICATION", "[]")
    /**
     * Last value from cartResponseData; the delete button reads the cart id from here, and it
     * stays null until the first response arrives.
     */
    private var cartResponse: CartResponse? = null

    private val viewModel: CartViewModel by viewModels()
    /**
     * The adapter calls this lambda on selection changes, so totals and the select-all icon follow
     * item taps.
     */
    private val adapter = CartAdapter(SELECT_IDS_IDENTIFICATION) {
        refreshSummary()
    }


    /**
     * Edit mode swaps the checkout bar for the delete button; calls that arrive while no view
     * exists are ignored.
     */
    override fun setEditing(editing: Boolean) {
        if (_binding != null) {
            binding.rlJieSuan.setVisible(!editing)
            binding.btnDelete.setVisible(editing)
        }
    }

    override fun initView(v: View) {
        // Pull-to-refresh starts a new load and closes the indicator after a 500 ms delay.
        binding.refreshLayout.setOnRefreshListener {
            loadCartData()
            binding.refreshLayout.finishRefresh(500)
        }
        // 监听点击事件
        binding.checkAll.setOnClickListener(this)
        binding.tvAll.setOnClickListener(this)
        binding.btnCommit.setOnClickListener(this)
        binding.btnDelete.setOnClickListener(this)
        // 设置数据适配器
        adapter.setViewModel(viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = adapter
        // Only a long press on a product row, not a store or footer row, switches the list into
        // edit mode; returning true consumes the press.
        adapter.setOnItemLongClickListener { _, _, position ->
            if (adapter.data[position] is CartProduct) {
                // 开启编辑按钮
                binding.recyclerView.enableEdit()
            }
            true
        }
        // Empty-state view, pushed down by 80 dp; its retry text is routed through onClick to the
        // online goods screen.
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_cart_empty, null)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, 80f.dpToPx().toInt(), 0, 0)
        view.layoutParams = params
        view.findViewById<TextView>(R.id.tv_retry).setOnClickListener(this)
        // 设置空布局
        adapter.setEmptyView(view)
    }


    @SuppressLint("SetTextI18n")
    override fun observeData(): LoadingViewModel? {
        viewModel.cartResponseData.observe(this) {
            cartResponse = it
        }
        // An empty node list only hides the bottom bar and leaves the adapter's current rows
        // alone; a non-empty list gets a CartFoot appended so the footer is last, then the totals
        // are recomputed.
        viewModel.nodesData.observe(this) {
            binding.rlBottom.setVisible(it.isNotEmpty())
            if (it.isNotEmpty()) {
                // 添加底部视图
                val list = it.toMutableList()
                list.add(CartFoot())
                adapter.setList(list)
                refreshSummary()
            }
        }
        // A true flag hides the bottom bar and passes null to setList to drop every row.
        viewModel.clearData.observe(this) {
            // 清空数据
            if (it) {
                binding.rlBottom.hide()
                adapter.setList(null)
            }
        }
        return viewModel
    }


    override fun onClick(v: View?) {
        val id = v?.id
        when {
            id == R.id.tv_retry -> { // 跳到在线商品页面
                ARouter.getInstance().build("/goods/online_activity").navigation()
            }
            // Toggle: if every store is already selected, all stores and products are deselected,
            // otherwise all become selected; store rows are refreshed with payload 110 and product
            // rows with payload 120.
            id == R.id.tv_all || id == R.id.check_all -> {
                // 已全选时取消全选，否则全选
                val select = !areAllStoresSelected()
                adapter.data.forEachIndexed { index, node ->
                    if (node is CartStore) {
                        node.selected = select
                        adapter.notifyItemChanged(index, 110)
                    }
                    if (node is CartProduct) {
                        node.selected = select
                        adapter.notifyItemChanged(index, 120)
                    }
                }
                refreshSummary()
                if (select) {
                    // Selecting merges this list's product ids into the stored JSON array without
                    // duplicates, e.g. stored ["a"] with products a and b gives ["a","b"];
                    // deselecting resets it to an empty array.
                    val currentIds: MutableList<String> = GsonBuilder().create()
                        .fromJson(idsStr, object : TypeToken<MutableList<String>>() {}.type)
                    for (node in adapter.data) {
                        if (node is CartProduct && node.id !in currentIds) {
                            currentIds.add(node.id)
                        }
                    }
                    idsStr = GsonBuilder().create().toJson(currentIds)
                } else {
                    idsStr = "[]"
                }
            }
            id == R.id.btn_delete -> { // 删除购物车
                // Deletion goes ahead only when every store is selected, and then removes the
                // whole cart by its id; with a partial selection, or before any response has
                // arrived, nothing happens.
                if (areAllStoresSelected()) {
                    // 删除当前所有商品
                    cartResponse?.cart?.id?.let { viewModel.deleteCart(it) }
                }
            }
            id == R.id.btn_commit -> {
                // The stored selection is reset before the order is built.
                idsStr = "[]"
                // 获取选择的购物车数据
                val storeList = LinkedHashSet<CartStore>()
                adapter.data.filterIsInstance<CartProduct>().filter { it.selected && !it.isLoseEfficacy }
                    .forEach { product ->
                        product.cartStore?.let { storeList.add(it) }
                    }
                // 按店铺分组
                val confirmStoreList = ArrayList<ConfirmStore>()
                // Each store with at least one selected, valid product becomes a ConfirmStore
                // whose selectedGoods list is filled by the loop below.
                storeList.forEach { store ->
                    val ids = ArrayList<ConfirmGoods>()
                    val confirmStore = ConfirmStore(
                        id = store.id,
                        businessMobile = store.businessMobile,
                        businessId = store.businessId,
                        name = store.name,
                        selectedGoods = ids
                    )
                    // Every child node is cast to CartProduct, so any other node type here throws.
                    // Selected products marked isLoseEfficacy are left out of the order.
                    store.childNode?.forEach { node ->
                        val product = node as CartProduct
                        if (product.selected && !product.isLoseEfficacy) {
                            // Each good copies the store's identity fields, so every entry carries
                            // its own store reference; the price is payPrice converted to Double.
                            val confirmGoods = ConfirmGoods(
                                skuID = product.ids.skuId,
                                storeBusinessMobile = confirmStore.businessMobile,
                                storeBusinessId = confirmStore.businessId,
                                storeId = confirmStore.id,
                                storeName = confirmStore.name,
                                name = product.name ?: "",
                                goodsId = product.ids.goodsId,
                                goodsType = product.goodsType,
                                skuName = product.skuName,
                                img = product.imgUrl ?: "",
                                price = product.payPrice.toDouble(),
                                count = product.number,
                                inventory = product.inventory,
                                actionType = product.goodsActionType
                            )
                            ids.add(confirmGoods)
                        }
                    }
                    // 添加数据
                    confirmStoreList.add(confirmStore)
                }
                // The stores travel to the confirm screen as a parcelable ArrayList under the key
                // "list".
                ARouter.getInstance().build("/cart/confirm_order_activity")
                    .withParcelableArrayList("list", confirmStoreList).navigation()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so the subscription spans the
        // fragment's whole life rather than the life of its view.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCartOnlineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is a field that outlives the view, so it is detached from the RecyclerView
        // before the view is released.
        binding.recyclerView.adapter = null
        super.onDestroyView()
        // The binding is cleared in onDestroyView. onEditModeChanged checks _binding for that reason.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initData() {}

    override fun setParentVisible(parentVisible: Boolean) {
        this.parentVisible = parentVisible
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger.log(getLogTag(), "onHiddenChanged-hidden=$hidden;mParentVisible=$parentVisible")
        // Loading happens only when the fragment becomes shown while the parent is visible.
        if (hidden || !parentVisible) return
        loadCartData()
    }

    override fun onResume() {
        super.onResume()
        Logger.log(getLogTag(), "onResume-onResume-onResume,mParentVisible=$parentVisible")
        if (!parentVisible) return
        loadCartData()
    }

    fun loadCartData() {
        Logger.log(getLogTag(), "getData-getData-->>获取请求购物车数据")
        // Results come back through the LiveData streams observed in observeData, not through a
        // return value.
        viewModel.loadCart(SELECT_IDS_IDENTIFICATION, DEFAULT_PAGE, DEFAULT_PAGE_SIZE)
    }


    /**
     * 是否所有的商店都被选中了；没有商店时默认为未选中状态
     */
    private fun areAllStoresSelected(): Boolean {
        // Returns true only when at least one store exists and each one is selected; with no
        // stores and exactly one row left in the adapter, that row is removed as a side effect, so
        // callers such as refreshSummary can change the list.
        val list = adapter.data.filterIsInstance<CartStore>()
        if (list.isEmpty()) {
            if (adapter.data.size == 1) adapter.removeAt(0)
            return false
        }
        for (index in list.indices) {
            if (!list[index].selected) {
                return false
            }
        }
        return true
    }

    private fun refreshSummary() {
        val selected = areAllStoresSelected()
        // The select-all icon mirrors areAllStoresSelected.
        binding.checkAll.setImageDrawable(
            when {
                selected -> ColorHelper.getDrawable(mContext, CommonR.drawable.ic_checkbox_circle_red_select)
                else -> ColorHelper.getDrawable(mContext, CommonR.drawable.ic_checkbox_circle_red_unselect)
            }
        )
        // With no product rows the labels fall back to zero and an empty reward text, and the
        // buttons' enabled state is left as it was.
        val data = adapter.data.filterIsInstance<CartProduct>()
        if (data.isEmpty()) {
            binding.tvTotalPrice.text = "￥0.00" // 总额
            binding.tvRedEnvelope.text = "" // 总共赚到的红包
            binding.btnCommit.setText(R.string.cart_checkut)
            return
        }
        // Each line is priced as a BigDecimal built from the value's string form times the
        // quantity, then summed as Double, e.g. payPrice 19.9 with number 3 adds 59.7; unselected
        // and isLoseEfficacy products are left out here, in the reward sum and in the count.
        val allTotalPrice: Double = data
            .filter { it.selected && !it.isLoseEfficacy }
            .sumOf { (BigDecimal(it.payPrice.toString()) * it.number.toBigDecimal()).toDouble() }
        val allRedEnvelope: Double = data
            .filter { it.selected && !it.isLoseEfficacy }
            .sumOf { (BigDecimal(it.redEnvelop.toString()) * it.number.toBigDecimal()).toDouble() }
        val selectedSize = data.count { it.selected && !it.isLoseEfficacy }
        // 设置可用的选择按钮
        binding.btnCommit.isEnabled = selectedSize > 0
        binding.btnDelete.isEnabled = selectedSize > 0
        if (selectedSize > 0) {
            // Amounts are shown with two decimals, and the checkout label receives the selected
            // count as its format argument, e.g. 3 selected products fill the resource's
            // placeholder with 3.
            binding.tvTotalPrice.text = String.format("￥%.2f", allTotalPrice) // 总额
            binding.tvRedEnvelope.text = String.format("赚:%.2f红包", allRedEnvelope) // 总共赚到的红包
            binding.btnCommit.text = String.format(Locale.getDefault(), mContext.resources.getString(R.string.cart_checkut_count), selectedSize)
        } else {
            binding.tvTotalPrice.text = "￥0.00" // 总额
            binding.tvRedEnvelope.text = "赚:0.00红包" // 总共赚到的红包
            binding.btnCommit.setText(R.string.cart_checkut)
        }
    }


    companion object FACTORY {
        const val ARG_PARAM1 = "param1"
        /**
         * loadCartData sends both the page and the page size as the string "0".
         */
        const val DEFAULT_PAGE = "0"
        const val DEFAULT_PAGE_SIZE = "0"

        /**
         * Creates a new instance of this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @return A new instance of fragment CartOnlineFragment.
         */
        @JvmStatic
        fun newInstance(param1: String) = CartOnlineFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PARAM1, param1)
            }
        }
    }
}
