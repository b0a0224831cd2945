/*
 * Represents one purchasable variant. It gives SkuInfo its id and its spec combination, and it
 * builds a display name from the JSON attributes.
 */
package com.welvavan.android.food.entity

import com.welvavan.universal.entity.SpecificationValue
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import sku.SkuInfo

data class Sku(
        val goodsAttribute: String,
        val goodsId: String,
        val goodsSkuId: String,
        val price: Double,
        val sjBusinessMobile: String,
        val storeId: String
) : SkuInfo {

    /**
     * Holds pipe-separated spec ids and is set after construction; "a|b" splits to ["a","b"],
     * while an empty value yields one empty id.
     */
    var specCombinationId: String = ""
        get() {
            return field
        }
    override fun skuCanNotBeSelected(): Boolean {
        return false
    }
    override fun skuCombinationSpecIdArray(): Array<String> {
        return specCombinationId.split("|").toTypedArray()
    }
    override fun skuId(): String {
        return goodsSkuId
    }

    /**
     * Parses goodsAttribute as a JSON list of SpecificationValue, treating a null result as an
     * empty list, then joins the values with "、", so values A and B give "A、B".
     */
    val skuName:String
    get() = with(goodsAttribute){
        val gson: Gson = GsonBuilder().create()
        gson.fromJson<List<SpecificationValue>>(this,object :TypeToken<List<SpecificationValue>>(){}.type) ?: emptyList()
    }.let { list ->
        list.foldIndexed(StringBuilder()){index,acc,it ->
            acc.append("${it.value}${if(index != list.lastIndex)"、" else ""}")
        }
    }.toString()

}
