/*
 * Holds store banner data; Gson maps the sjBusinessId and sjBusinessMobile JSON keys onto
 * businessId and businessMobile.
 */
package com.welvavan.universal.entity

import com.google.gson.annotations.SerializedName

data class BannerDataStore(val storeId:String?= "",
                           @SerializedName("sjBusinessId")
                           val businessId:String?= "",
                           @SerializedName("sjBusinessMobile")
                           val businessMobile:String?= "",
                           val storeType:Int?=0)
