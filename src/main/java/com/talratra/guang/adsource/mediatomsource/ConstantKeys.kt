package com.talratra.guang.adsource.mediatomsource

/**
 * 解码后的字符串常量
 */
object ConstantKeys {
    @JvmField
    val stringB: String = StringDecoder.fetchValue("")

    @JvmField
    val stringC: String = StringDecoder.fetchValue("")

    @JvmField
    val stringD: String = StringDecoder.fetchValue("")

    @JvmField
    val stringE: String = StringDecoder.fetchValue("")

    @JvmField
    val stringF: String = StringDecoder.fetchValue("")

    @JvmField
    val stringG: String = StringDecoder.fetchValue("")

    @JvmField
    val stringH: String = StringDecoder.fetchValue("")

    @JvmField
    val stringI: String = StringDecoder.fetchValue("")

    @JvmField
    val stringJ: String = StringDecoder.fetchValue("")

    @JvmField
    val stringK: String = StringDecoder.fetchValue("")

    @JvmField
    val stringL: String = StringDecoder.fetchValue("")

    @JvmField
    val stringM: String = StringDecoder.fetchValue("")

    @JvmField
    val stringN: String = StringDecoder.fetchValue("")

    @JvmField
    val stringO: String = StringDecoder.fetchValue("")

    @JvmField
    val stringP: String = StringDecoder.fetchValue("")

    @JvmField
    val stringQ: String = StringDecoder.fetchValue("")

    @JvmField
    val stringR: String = StringDecoder.fetchValue("")

    @JvmField
    val stringS: String = StringDecoder.fetchValue("")

    @JvmField
    val stringT: String = StringDecoder.fetchValue("")

    @JvmField
    val stringU: String = StringDecoder.fetchValue("")

    @JvmField
    val stringV: String = StringDecoder.fetchValue("")

    @JvmField
    val stringW: String = StringDecoder.fetchValue("")

    @JvmField
    val stringX: String = StringDecoder.fetchValue("")

    @JvmField
    val stringY: String = StringDecoder.fetchValue("")

    @JvmField
    val stringZ: String = StringDecoder.fetchValue("")

    @JvmField
    val stringCapA: String = StringDecoder.fetchValue("")

    @JvmField
    val stringCapB: String = StringDecoder.fetchValue("")

    @JvmField
    val stringCapC: String = StringDecoder.fetchValue("")

    @JvmField
    val stringCapD: String = StringDecoder.fetchValue("")

    @JvmField
    val stringCapE: String = StringDecoder.fetchValue("")

    @JvmField
    val stringCapF: String = StringDecoder.fetchValue("")

    @JvmField
    val stringCapG: String = StringDecoder.fetchValue("")

    @JvmField
    val stringCapH: String = StringDecoder.fetchValue("")

    @JvmField
    val stringCapI: String = StringDecoder.fetchValue("")

    @JvmField
    val stringCapJ: String = StringDecoder.fetchValue("")

    @JvmField
    val stringCapK: String = StringDecoder.fetchValue("")

    @JvmField
    val stringCapL: String = StringDecoder.fetchValue("")

    @JvmField
    val stringCapM: String = StringDecoder.fetchValue("")

    @JvmField
    val stringCapN: String = StringDecoder.fetchValue("")

    @JvmField
    val stringCapO: String = StringDecoder.fetchValue("")

    @JvmField
    val stringCapP: String = StringDecoder.fetchValue("")

    @JvmField
    val stringCapQ: String = StringDecoder.fetchValue("")

    @JvmField
    val stringCapR: String = StringDecoder.fetchValue("")

    @JvmField
    val stringCapS: String = StringDecoder.fetchValue("")

    @JvmField
    val stringCapT: String = StringDecoder.fetchValue("")

    @JvmField
    val stringCapU: String = StringDecoder.fetchValue("")

    @JvmField
    val stringCapV: String = StringDecoder.fetchValue("")

    @JvmField
    val stringCapW: String = StringDecoder.fetchValue("")

    @JvmField
    val stringCapX: String = StringDecoder.fetchValue("")

    @JvmField
    val stringCapY: String = StringDecoder.fetchValue("")

    @JvmField
    val stringCapZ: String = StringDecoder.fetchValue("")

    @JvmField
    val stringA0: String = StringDecoder.fetchValue("")

    @JvmField
    val stringB0: String = StringDecoder.fetchValue("")

    @JvmField
    val stringC0: String = StringDecoder.fetchValue("")

    @JvmField
    val stringD0: String = StringDecoder.fetchValue("")

    @JvmField
    val stringE0: String = StringDecoder.fetchValue("")

    @JvmField
    val stringF0: String = StringDecoder.fetchValue("")

    @JvmField
    val stringG0: String = StringDecoder.fetchValue("")

    @JvmField
    val stringH0: String = StringDecoder.fetchValue("")

    @JvmField
    val stringI0: String = StringDecoder.fetchValue("")

    @JvmField
    val stringJ0: String = StringDecoder.fetchValue("")

    @JvmField
    val stringK0: String = StringDecoder.fetchValue("")
}
