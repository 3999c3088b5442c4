package com.biz.base.utils

/** 保存媒体到相册失败的原因。 */
enum class MediaSaveError {
    /** 存储权限被拒绝 */
    PERMISSION_DETAIN,
    /** 下载失败 */
    DOWNLOAD_FAILED,
    /** 写入相册失败 */
    SAVE_FAILED
}
