package com.daltatix.yhyyb.utils

import com.talratra.guang.adsource.mediatomsource.b06
import com.talratra.guang.adsource.mediatomsource.nz5
import com.talratra.guang.adsource.mediatomsource.rz5

object KotlinxSerializationUtils {

    /**
     * Both builder switches w and t are set to true once, when this object is first used.
     */
    val json: nz5 = b06.b(null, { builder: rz5 ->
        // 对构建器打开两个配置开关
            builder.w(true)
            builder.t(true)
        }, 1, null)

}
