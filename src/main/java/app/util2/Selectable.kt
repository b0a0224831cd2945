/*
 * Marks items that carry a mutable selected flag, plus a shared string constant.
 */
package app.util2

interface Selectable {
    var isSelect: Boolean

    companion object SelectionConstants {
        const val SINGLE_SELECTION = "SingleSelection"
    }
}
