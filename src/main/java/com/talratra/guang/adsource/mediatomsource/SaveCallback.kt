package com.talratra.guang.adsource.mediatomsource

import com.biz.base.utils.MediaSaveError

/** MediaSaver 的结果回调。 */
interface SaveCallback {
    fun onSuccess()

    fun onFailure(error: MediaSaveError)
}
