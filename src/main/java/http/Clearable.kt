/*
 * A contract for objects that ClientRegistry releases together in clearAll.
 */
package http

interface Clearable {
    fun clear()
}
