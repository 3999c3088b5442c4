package com.daltatix.yhyyb.game.bussiness

import android.content.Context
import com.tencent.mmkv.MMKV
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers

/**
 * MMKV's native library is built for Android only and does not load on the test JVM. Under this shadow the
 * library is not loaded and its native calls do nothing (reads answer the default), so code that keeps
 * values in MMKV runs on.
 */
@Implements(MMKV::class)
class ShadowMMKV {
    companion object {
        @JvmStatic
        @Implementation
        fun initialize(context: Context): String = context.filesDir.path + "/mmkv"

        @JvmStatic
        @Implementation
        fun getRootDir(): String = "mmkv"

        @JvmStatic
        @Implementation
        fun mmkvWithID(mmapID: String, mode: Int): MMKV =
            ReflectionHelpers.callConstructor(MMKV::class.java, ReflectionHelpers.ClassParameter.from(Long::class.javaPrimitiveType, 1L))
    }
}
