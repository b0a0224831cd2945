/*
 * Binds a store header row in a node-based cart list and keeps the store's selection in step with
 * its products. A tap on the row flips the store's selected flag and copies it to every
 * CartProduct child. It then refreshes the store checkbox and each matching product row with
 * partial-update payloads, saves each product id in a per-fragment JSON list in preferences, and
 * calls onSelectionChanged. A tap on the store name instead opens the store home page through
 * ARouter, passing the store's ids and mobile.
 */
package app.cart.ui

import android.view.View
import android.widget.CheckBox
import app.log.Logger
import preference.Preference
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.cart.R
import com.welvavan.android.cart.entity.CartProduct
import com.welvavan.android.cart.entity.CartStore
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

class CartStoreProvider(
    fragmentName: String,
    val onSelectionChanged: () -> Unit
) : BaseNodeProvider() {

    /**
     * The key includes fragmentName, so each fragmentName keeps its own id list. The "[]" default
     * makes the first read parse to an empty list. idsStr reads and writes through this delegate.
     */
    private val idsStore = Preference("sp_key_cart_select_product_ids_${fragmentName}", "[]")
    private var idsStr: String by idsStore

    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_cart_store_online

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val cartStore = item as CartStore
        helper.setText(R.id.tv_name, cartStore.name)
        bindCheckBox(helper, cartStore)
    }

    /**
     * Partial rebind: only the Int payload SELECTION_PAYLOAD refreshes the checkbox. Any other
     * payload leaves the row as it is, and the name is not rebound here.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
        for (payload in payloads) {
            if (payload is Int && payload == SELECTION_PAYLOAD) {
                bindCheckBox(helper, item as CartStore)
            }
        }
    }

    init {
        addChildClickViewIds(R.id.tv_name)
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {
        val cartStore = data as CartStore
        when (view.id) {
            R.id.tv_name -> {
                Logger.d("StoreProvider.onChildClick->进入店铺===》${cartStore.name}")
                ARouter.getInstance().build("/main/store_home_page_activity")
                    .withString("storeId", cartStore.id)
                    .withString("sjBusinessId", cartStore.businessId)
                    .withString(
                        "sjBusinessMobile",
                        cartStore.businessMobile
                    )
                    .navigation()
            }
        }
    }

    /**
     * 点击店铺，切换店铺及其所有商品的选中状态
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val cartStore = data as CartStore
        // The flag is flipped before notifyItemChanged, so bindCheckBox reads the new value, and
        // the children below copy this same value.
        cartStore.selected = !cartStore.selected
        //通知更新布局，使选中框生效
        getAdapter()?.run {
            notifyItemChanged(position, SELECTION_PAYLOAD)
            //使店铺中的所有商品与店铺的选中状态一致
            cartStore.childNode?.size?.let {
                for (i in 0 until it) {
                    cartStore.childNode!!.getOrNull(i)?.let { node ->
                        if (node is CartProduct) {
                            Logger.d("店铺名：${cartStore.name}:商品名：${node.name}")
                            node.selected = cartStore.selected
                            updateSelectedIds(node)
                            // Products are matched by id across the whole adapter data, because
                            // childNode positions are not adapter positions. Each match is
                            // refreshed with payload 120.
                            this.data.forEachIndexed { index, baseNode ->
                                if (baseNode is CartProduct && baseNode.id == node.id) {
                                    Logger.d("在所有数据中'${node.name}'的下标index=$index")
                                    //刷新该商品项的选中框
                                    notifyItemChanged(index, 120)
                                }
                            }
                        }
                    }
                }
            }
        }
        //回调通知选中状态已改变
        onSelectionChanged()
    }

    /**
     * 将商品的选中状态同步到已保存的选中商品ID列表
     */
    private fun updateSelectedIds(cart: CartProduct) {
        val type = object : TypeToken<MutableList<String>>() {}.type
        // Reads the whole saved list, changes one id and writes the whole list back. Toggling a
        // store with five products therefore parses and saves five times.
        val idsList: MutableList<String> =
            GsonBuilder().create().fromJson(idsStr, type)
        if (cart.selected) {
            idsList.add(cart.id)
        } else {
            idsList.remove(cart.id)
        }
        idsStr = GsonBuilder().create().toJson(idsList)
    }

    private fun bindCheckBox(helper: BaseViewHolder, item: CartStore) {
        helper.getView<CheckBox>(R.id.cb_store).apply {
            isChecked = item.selected
        }
    }

    companion object {

        const val SELECTION_PAYLOAD = 110
    }
}
