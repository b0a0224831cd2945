/*
 * Callbacks for a goods row's delete, reduce and add taps, identified by store position and goods
 * position.
 */
package cart.adapter

interface CartGoodsActionListener {
    fun onDelete(shopPosition: Int, goodsPosition: Int)
    fun onReduce(shopPosition: Int, goodsPosition: Int)
    fun onAdd(shopPosition: Int, goodsPosition: Int)
}
