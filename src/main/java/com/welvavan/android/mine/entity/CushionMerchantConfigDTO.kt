package com.welvavan.android.mine.entity

/**
 * @description 垫资商家配置
 */
data class CushionMerchantConfigDTO(val maxAmount: Double = 0.0)
