/*
 * A multi-type node adapter: getItemType sends each node to one of four providers. The product
 * provider routes row and child clicks back to the outer adapter's toggle, quantity and spec
 * handlers. Selected product ids are kept as a JSON string array in a Preference keyed by
 * fragmentName and rewritten on every toggle. Each change ends with onChange so the page can
 * recount. setViewModel must be called first, or the quantity buttons do nothing.
 */
package adapter

import android.content.Intent
import android.view.View
import android.widget.ImageView
import app.cart.ui.CartStoreProvider
import app.util2.loadImage
import checkout.CartViewModel
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.welvavan.android.cart.R
import com.welvavan.android.cart.activity.SkuActivity
import com.welvavan.android.cart.entity.CartProduct
import com.welvavan.android.cart.entity.CartStore
import com.welvavan.common.R as CommonR
import com.welvavan.pay.entity.PostGetGoodsDetail
import preference.Preference

/**
 * 购物车列表：店铺行、商品行、失效商品行、底部留白；选中状态按页面名存储
 */
class CartAdapter(
    fragmentName: String,
    val onChange: () -> Unit
) : BaseNodeAdapter() {

    private var viewModel: CartViewModel? = null

    /**
     * The default "[]" means the first toggle parses an empty list. The key suffix gives each
     * fragmentName its own list.
     */
    private var idsStr: String by Preference("sp_key_cart_select_product_ids_$fragmentName", "[]")

    init {
        // Each provider's itemViewType must equal the TYPE_ constant that getItemType returns for
        // its nodes, or those rows find no provider.
        addNodeProvider(CartStoreProvider(fragmentName, onChange))
        addNodeProvider(ProductProvider())
        addNodeProvider(LoseProvider())
        addNodeProvider(FootProvider())
    }

    fun setViewModel(viewModel: CartViewModel) {
        this.viewModel = viewModel
    }

    /**
     * Example: a CartProduct with isLoseEfficacy true goes to LoseProvider. Any node that is
     * neither a CartStore nor a CartProduct maps to FootProvider.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int = when (val node = data[position]) {
        is CartStore -> TYPE_STORE
        is CartProduct -> if (node.isLoseEfficacy) TYPE_LOSE else TYPE_PRODUCT
        else -> TYPE_FOOT
    }

    /** 点击商品，切换它的选中；店铺在其商品全选中时选中 */
    private fun toggleProduct(product: CartProduct, position: Int) {
        product.selected = !product.selected
        // The whole id list is parsed, edited and written back on each toggle, so the stored JSON
        // follows every change of selection.
        val ids: MutableList<String> = GsonBuilder().create()
            .fromJson(idsStr, object : TypeToken<MutableList<String>>() {}.type)
        if (product.selected) ids.add(product.id) else ids.remove(product.id)
        idsStr = GsonBuilder().create().toJson(ids)
        // The payload makes ProductProvider rebind only the checkbox instead of the whole row.
        notifyItemChanged(position, PAYLOAD_PRODUCT)
        product.cartStore?.let { store ->
            store.selected = store.childNode?.all { it is CartProduct && it.selected } == true
            // The store row's position is looked up in data, because the product's position says
            // nothing about where its store sits.
            notifyItemChanged(data.indexOf(store), CartStoreProvider.SELECTION_PAYLOAD)
        }
        onChange()
    }

    /** 数量在 1 到库存之间 */
    private fun changeQuantity(product: CartProduct, position: Int, quantity: Int) {
        // Example: at number 1, minus asks for 0 and returns; with inventory 5 and number 5, plus
        // asks for 6 and returns. Neither case reaches the view model.
        if (quantity < 1 || quantity > product.inventory) return
        viewModel?.updateQuantity(product, quantity) {
            // A full rebind with no payload, so the number text is redrawn along with the rest of
            // the row.
            notifyItemChanged(position)
            onChange()
        }
    }

    /** 点击规格，在规格弹窗里修改这一行的规格和数量；弹窗关闭后购物车重新加载 */
    private fun changeSku(view: View, product: CartProduct) = view.context.startActivity(
        Intent(view.context, SkuActivity::class.java)
            .putExtra(SkuActivity.EXTRA_KEY, PostGetGoodsDetail(product.ids.goodsId, product.ids.businessMobile, product.ids.storeId))
            .putExtra(SkuActivity.EXTRA_SKU_ID, product.ids.skuId)
            .putExtra(SkuActivity.EXTRA_ACTION_TYPE, product.goodsActionType)
            .putExtra(SkuActivity.EXTRA_FROM_CART, true)
            .putExtra(SkuActivity.EXTRA_CART_PRODUCT, product)
    )

    private inner class ProductProvider : BaseNodeProvider() {
        override val itemViewType = TYPE_PRODUCT
        override val layoutId = R.layout.item_cart_product_online

        init {
            // Registers these views for onChildClick. Taps elsewhere on the row reach onClick,
            // which also toggles selection.
            addChildClickViewIds(R.id.iv_select, R.id.stv_less, R.id.stv_add, R.id.tv_specification)
        }

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            val product = item as CartProduct
            helper.getView<ImageView>(R.id.iv_logo).loadImage(product.imgUrl)
            // Prices show two decimals, so 12.5 becomes ￥12.50; the red-packet amount uses the
            // same format.
            helper.setText(R.id.tv_name, product.name)
                .setText(R.id.tv_specification, product.skuName)
                .setText(R.id.tv_price, String.format("￥%.2f", product.payPrice))
                .setText(R.id.tv_red_packet, String.format("赚:%.2f红包", product.redEnvelop))
                .setText(R.id.stv_number, product.number.toString())
                .setText(R.id.tv_goods_type_name, product.typeName)
                .setBackgroundResource(R.id.tv_goods_type_name, product.typeBackgroundResource)
            bindSelect(helper, product)
        }

        override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
            // Only the selection payload is handled here. Any other partial update leaves the row
            // unchanged.
            if (payloads.contains(PAYLOAD_PRODUCT)) bindSelect(helper, item as CartProduct)
        }

        override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
            toggleProduct(data as CartProduct, position)
        }

        override fun onChildClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
            val product = data as CartProduct
            when (view.id) {
                R.id.iv_select -> toggleProduct(product, position)
                R.id.stv_less -> changeQuantity(product, position, product.number - 1)
                R.id.stv_add -> changeQuantity(product, position, product.number + 1)
                R.id.tv_specification -> changeSku(view, product)
            }
        }

        private fun bindSelect(helper: BaseViewHolder, product: CartProduct) {
            helper.setImageResource(
                R.id.iv_select,
                if (product.selected) CommonR.drawable.ic_checkbox_circle_red_select
                else CommonR.drawable.ic_checkbox_circle_red_unselect
            )
        }
    }

    /**
     * Products with isLoseEfficacy set show only image, name and spec, and have no click handling.
     */
    private class LoseProvider : BaseNodeProvider() {
        override val itemViewType = TYPE_LOSE
        override val layoutId = R.layout.item_cart_lose

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            val product = item as CartProduct
            helper.getView<ImageView>(R.id.iv_logo).loadImage(product.imgUrl)
            helper.setText(R.id.tv_name, product.name)
                .setText(R.id.tv_specification, product.skuName)
        }
    }

    /**
     * Binds nothing; the row consists only of its layout.
     */
    private class FootProvider : BaseNodeProvider() {
        override val itemViewType = TYPE_FOOT
        override val layoutId = R.layout.item_cart_tran

        override fun convert(helper: BaseViewHolder, item: BaseNode) {}
    }

    companion object {
        const val TYPE_STORE = 1
        const val TYPE_PRODUCT = 2
        const val TYPE_LOSE = 3
        const val TYPE_FOOT = 4
        /**
         * Marker passed to notifyItemChanged to ask for a selection-only rebind.
         */
        const val PAYLOAD_PRODUCT = 120
    }
}
