/*
 * Callback contract reporting which category was tapped, together with its list position.
 */
package goods.adapter2

import com.welvavan.android.goods.entity.Category

interface CategoryClickListener {
    fun onItemClick(category: Category, index: Int)
}
