package com.talratra.guang.adsource.mediatomsource

import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class DiffConfig<T>(
    @field:RestrictTo(RestrictTo.Scope.LIBRARY)
    val mainThreadExecutor: Executor?,
    val backgroundThreadExecutor: Executor,
    val diffCallback: DiffUtil.ItemCallback<T>
) {

    /**
     * DiffConfig Build
     */
    class Builder<T>
    /**
     * @param diffCallback 用于比较条目的 [DiffUtil.ItemCallback]
     */(
        private val diffCallback: DiffUtil.ItemCallback<T>
    ) {
        private var mainThreadExecutor: Executor? = null
        private var backgroundThreadExecutor: Executor? = null

        /**
         * @param backgroundThreadExecutor backgroundThreadExecutor
         * @return Builder
         */
        fun setBackgroundThreadExecutor(backgroundThreadExecutor: Executor?): Builder<T> {
            this.backgroundThreadExecutor = backgroundThreadExecutor
            return this
        }

        /**
         * @param mainThreadExecutor mainThreadExecutor
         * @return Builder
         */
        fun setMainThreadExecutor(mainThreadExecutor: Executor?): Builder<T> {
            this.mainThreadExecutor = mainThreadExecutor
            return this
        }

        /**
         * 未设置后台线程池时使用共享的线程池
         * @return DiffConfig
         */
        fun build(): DiffConfig<T> {
            if (backgroundThreadExecutor == null) {
                synchronized(lock) {
                    if (sharedBackgroundExecutor == null) {
                        sharedBackgroundExecutor = Executors.newFixedThreadPool(2)
                    }
                }
                backgroundThreadExecutor = sharedBackgroundExecutor
            }
            return DiffConfig(mainThreadExecutor, backgroundThreadExecutor!!, diffCallback)
        }

        companion object {
            private val lock = Any()
            private var sharedBackgroundExecutor: Executor? = null
        }
    }
}
