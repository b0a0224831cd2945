/*
 * Groups path constants as compile-time strings, currently a single entry named Home.
 */
package com.welvavan.universal.entity

object WxMiniPath {
    const val Home = ""
}
