/*
 * Describes an available app version; an updateType of 0 marks the update as mandatory.
 */
package com.welvavan.universal.entity

import com.google.gson.annotations.SerializedName

data class AppVersionInfo(var apkUrl:String="",@SerializedName("appVersion") val versionNumber:String ="",val remark:String ="",val updateType:Int=0){
    fun isMustUpdate():Boolean{
        return updateType==0
    }
}
