package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable

/**
 * 响应状态
 * @property status Int 状态码
 */
@Serializable
internal data class ResultStatus(
  val status: Int = -1
) {
  companion object
}
