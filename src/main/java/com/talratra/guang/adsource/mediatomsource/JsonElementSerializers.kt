package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder

/** kotlinx-serialization 的 JsonElementSerializer 是 internal：这里转交给公开的 JsonElement.serializer()。 */
internal object JsonElementSerializer : KSerializer<JsonElement> by JsonElement.serializer()

/** 只允许 Json 格式的编码器，其它格式直接报错。 */
internal fun verifyJsonEncoder(encoder: Encoder) {
    encoder as? JsonEncoder ?: throw IllegalStateException(
        "This serializer can be used only with Json format. Expected Encoder to be JsonEncoder, got ${encoder::class}"
    )
}

/** 只允许 Json 格式的解码器，其它格式直接报错。 */
internal fun verifyJsonDecoder(decoder: Decoder) {
    decoder as? JsonDecoder ?: throw IllegalStateException(
        "This serializer can be used only with Json format. Expected Decoder to be JsonDecoder, got ${decoder::class}"
    )
}
