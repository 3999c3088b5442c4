package com.talratra.guang.adsource.mediatomsource

/**
 * 侧边栏的金额文字
 */
object AmountFormat {

    /** 现金（元） */
    fun formatCash(cash: Float): String = MoneyFormatter.format(cash)

    /** 价格（分）转为元 */
    fun formatPrice(priceCents: Long): String = MoneyFormatter.format(priceCents / 100.0)
}
