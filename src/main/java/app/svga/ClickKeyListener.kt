/*
 * Single-method listener that receives the key of a click.
 */
package app.svga

interface ClickKeyListener {

    fun onClick(clickKey: String)
}
