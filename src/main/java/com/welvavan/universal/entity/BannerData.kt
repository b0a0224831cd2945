package com.welvavan.universal.entity

/**
 * 一张轮播：viewType 1 为图片（img），2 为视频（img 为视频地址，thumb 为封面）
 */
class BannerData {
    var viewType: Int = 1
    var img: String? = ""
    var thumb: String? = ""
}
