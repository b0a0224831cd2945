/*
 * Loads the cart of one type and turns it into store nodes with product children for a node list.
 * Each product's selection is restored from the ids saved under the page's identification. The
 * delete and quantity calls post only on the server's confirmation: clearData for a cleared cart,
 * or a changed product number followed by the caller's callback. All work runs through
 * LoadingViewModel.launch, and the delete and quantity calls pass true there.
 */
package checkout

import app.api.CartApiHolder
import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.network.handleResult
import app.util2.toRequestBody
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.welvavan.android.cart.entity.CartProduct
import com.welvavan.android.cart.entity.CartProductIDS
import com.welvavan.android.cart.entity.CartResponse
import com.welvavan.android.cart.entity.CartStore
import preference.Preference

/**
 * 购物车列表（线上、线下两个页面共用）：查询、改数量、清空
 */
class CartViewModel : LoadingViewModel() {

    private val api by lazy { CartApiHolder.getOrCreate().service }

    val cartResponseData = SingleLiveData<CartResponse>()

    /** Stores with their products as children, selection restored from the page's saved ids. */
    val nodesData = SingleLiveData<List<BaseNode>>()

    val clearData = SingleLiveData<Boolean>()

    /**
     * @param identification the page's name, which keys its saved selection
     * @param type 0 线上, 1 线下
     * @param page not sent: the cart comes whole
     */
    fun loadCart(identification: String, type: String, page: String) = launch {
        // A missing response or data ends the call silently and leaves both live data values as
        // they were. The raw response is posted before the nodes.
        val response = api.getCart(type).handleResult()?.data ?: return@launch
        cartResponseData.value = response
        nodesData.value = buildNodes(identification, response)
    }

    /** 删除整个购物车 */
    fun deleteCart(id: String) = launch(true) {
        val body = JsonObject().apply { addProperty("id", id) }.toRequestBody()
        // Only a true data field posts clearData; false or a failed call posts nothing.
        if (api.deleteAllCart(body).handleResult()?.data == true) {
            clearData.value = true
        }
    }

    /** 修改商品数量；成功后回调 */
    fun updateQuantity(product: CartProduct, quantity: Int, onSuccess: () -> Unit) = launch(true) {
        val body = JsonObject().apply {
            addProperty("id", product.id)
            addProperty("cartId", product.ids.cartId)
            addProperty("skuId", product.ids.skuId)
            addProperty("quantity", quantity)
        }.toRequestBody()
        if (api.updateCart(body).handleResult()?.data == true) {
            // The local number changes only after the server confirms, so a failed update leaves
            // the product as it was.
            product.number = quantity
            onSuccess()
        }
    }

    private fun buildNodes(identification: String, response: CartResponse): List<BaseNode> {
        // The key carries the page's identification, so each page keeps its own selection. The
        // default "[]" parses to an empty list, with nothing selected.
        val idsStr by Preference("sp_key_cart_select_product_ids_$identification", "[]")
        val selectedIds: List<String> = GsonBuilder().create()
            .fromJson(idsStr, object : TypeToken<List<String>>() {}.type)
        return response.group.map { group ->
            val store = CartStore(group.store.id, group.store.name, group.store.sjBusinessId, group.store.sjBusinessMobile)
            group.items.forEach { item ->
                val product = CartProduct(
                    item.id,
                    CartProductIDS(
                        group.store.sjBusinessId, group.store.sjBusinessMobile, item.cartId, item.goodsId,
                        item.sjUserId, item.skuId, group.store.id
                    ),
                    item.goodsName, item.thumb, 0, item.quantity, item.price, item.redEnvelop,
                    item.skuName ?: "", item.goodsType, item.actionType
                )
                product.status = item.status
                product.inventory = item.stock
                // For example, saved ids ["3","8"] select the products whose id is "3" or "8".
                product.selected = item.id in selectedIds
                product.cartStore = store
                store.childNode?.add(product)
            }
            // A store counts as selected only when it has at least one product and every product
            // is selected; an empty store stays unselected.
            store.selected = store.childNode?.isNotEmpty() == true &&
                store.childNode.all { (it as CartProduct).selected }
            store
        }
    }
}
