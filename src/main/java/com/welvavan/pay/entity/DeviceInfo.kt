/*
 * Pairs a device IP with a device type; the defaults allow construction with no arguments.
 */
package com.welvavan.pay.entity

data class DeviceInfo(
        val device_ip:String="",
        val device_type:String=""
)
