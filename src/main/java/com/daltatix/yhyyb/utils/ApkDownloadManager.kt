/*
 * Runs APK downloads on a pool of three threads with one lazily built OkHttp client whose connect,
 * write and read timeouts are 30 seconds each; callers reach the shared instance and call
 * enqueueDownload.
 */
package com.daltatix.yhyyb.utils

import okhttp3.OkHttpClient
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class ApkDownloadManager private constructor() {

    private val executor by lazy { Executors.newFixedThreadPool(3) }

    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30 , TimeUnit.SECONDS)
            .writeTimeout(30 , TimeUnit.SECONDS)
            .readTimeout(30 , TimeUnit.SECONDS)
            .build()
    }

    companion object {

        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ApkDownloadManager() }
    }

    fun enqueueDownload(
        url: String ,
        filePath: String ,
        callback: ApkDownloadTask.DownloadCallback
    ): ApkDownloadTask {
        // The task is returned right after submission, before the pool has run it.
        return ApkDownloadTask( client , url , filePath , callback ).also {
            executor.execute( it )
        }
    }

}
