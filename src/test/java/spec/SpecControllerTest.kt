/*
 * Builds a two-group spec list (colour and size) with four SKUs, one of them sold out, and drives
 * SpecController through a series of taps. It checks three things: an option that could only
 * complete a sold-out combination cannot be chosen, a full choice reports its SKU to the listener
 * exactly once, and tapping a chosen option again clears it. Each group holds only one selection
 * at a time.
 */
package spec

import com.welvavan.android.cart.entity.GoodsSku
import com.welvavan.android.mine.cushion_merchant.entity.SingleSpec
import com.welvavan.android.mine.cushion_merchant.entity.SpecGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import sku.SkuInfo

class SpecControllerTest {
    private val red = SingleSpec("c1", "红色", "0")
    private val blue = SingleSpec("c2", "蓝色", "0")
    private val m = SingleSpec("s1", "M", "1")
    private val l = SingleSpec("s2", "L", "1")
    private val groups = listOf(SpecGroup("0", "颜色", listOf(red, blue)), SpecGroup("1", "尺码", listOf(m, l)))
    /**
     * A combination id joins the colour's id and the size's id with '|'; K4 (c2|s2, blue with L)
     * has no stock.
     */
    private val skus = listOf(
        GoodsSku("K1", stock = 3, specCombinationId = "c1|s1"), GoodsSku("K2", stock = 10, specCombinationId = "c1|s2"),
        GoodsSku("K3", stock = 7, specCombinationId = "c2|s1"), GoodsSku("K4", stock = 0, specCombinationId = "c2|s2")
    )

    @Test
    fun soldOutCombinationCannotBeChosenAndAFullChoiceNamesTheSku() {
        val chosen = mutableListOf<SkuInfo>()
        val controller = SpecController(groups, skus, true)
        controller.setOnSkuSelectedListener { chosen.add(it) }
        assertTrue(l.specCanBeSelected)

        // With blue chosen, L could only complete c2|s2, whose stock is 0, so L is disabled, and
        // tapping it leaves it unselected.
        controller.selectSpec(blue)
        assertFalse(l.specCanBeSelected)
        controller.selectSpec(l)
        assertFalse(l.specSelect)
        controller.selectSpec(m)
        // Blue with M matches c2|s1, so the SKU is K3; single() also proves the listener fired
        // only once.
        assertEquals("K3", chosen.single().skuId())

        // tapping the chosen colour again clears it, and L is available again; one spec per group
        controller.selectSpec(blue)
        assertTrue(l.specCanBeSelected)
        controller.selectSpec(l)
        // M, chosen earlier, is replaced by L in the size group.
        assertFalse(m.specSelect)
    }
}
