package com.biz.base.utils

/** 要保存到相册的媒体类型。 */
enum class MediaTyeInfo {
    IMAGE,
    VIDEO
}
