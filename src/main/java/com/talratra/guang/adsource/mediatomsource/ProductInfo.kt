package com.talratra.guang.adsource.mediatomsource

/**
 * 外跳商品（趣玩专区 / banner 商品）：link 为打开的链接
 */
data class ProductInfo(
    val prdId: String = "",
    val productName: String = "",
    val typeId: Int = 0,
    val link: String = "",
    val iconUrl: String = "",
    val pictureId: Long = -1,
    val pictureName: String = "",
    val bannerPictureId: Long = -1,
    val bannerPictureName: String = ""
)
