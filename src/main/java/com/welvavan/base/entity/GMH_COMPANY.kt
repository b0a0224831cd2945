/*
 * Lists the company variants, each pairing a company name string with the Android package name
 * used for that build.
 */
package com.welvavan.base.entity

enum class GMH_COMPANY(
        val companyName: String,//企业名称
        val packageName: String,//包名
) {
    GMH_NORMAL("GMH_GUANGXI", "com.welvavan.android"),
    GMH_JIANGXI("GMH_JIANGXI", "com.welvavan.android.jiangxi"),
    GMH_GUANGXI("GMH_GUANGXI", "com.welvavan.android.guangxi"),
    GMH_CHONGQING("GMH_CHONGQING", "com.welvavan.android.chongqing")

}
