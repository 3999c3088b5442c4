package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import com.android.volley.RequestQueue;

import java.io.File;

/**
 * Builds Volley request queues whose disk cache lives in a "volley" folder under the app cache
 * directory. Every queue returned here is already started.
 */
public class RequestQueueFactory {
    /**
     * Default on-disk cache directory.
     */
    private static final String DEFAULT_CACHE_DIR = "volley";

    /**
     * Creates a default instance of the worker pool and calls {@link RequestQueue#start()} on it.
     *
     * @param context A {@link Context} to use for creating the cache dir.
     * @return A started {@link RequestQueue} instance.
     */
    public static RequestQueue newRequestQueue(Context context) {
        // Passing a null stack picks the default network stack for the running SDK level.
        return newRequestQueue(context, (HttpStack) null);
    }

    private static RequestQueue createRequestQueue(final Context ctx, Network network) {
        // The cache provider captures only the application context, so a passed Activity is not
        // held by the queue.
        final Context appContext = ctx.getApplicationContext();
        DiskBasedCache.CacheDirProvider cacheDirProvider = new DiskBasedCache.CacheDirProvider() {
            private File cacheDir = null;
            @Override
            public File get() {
                // The cache directory is resolved on the first get() call, not when the queue is
                // built, and is reused afterwards.
                if (cacheDir == null) {
                    File cacheDirFile = new File(appContext.getCacheDir(), DEFAULT_CACHE_DIR);
                    cacheDir = cacheDirFile;
                }
                return cacheDir;
            }
        };
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDirProvider), network);
        // The queue's worker threads start here, so callers must not call start() again.
        queue.start();

        return queue;
    }

    /**
     * Creates a default instance of the worker pool and calls {@link RequestQueue#start()} on it.
     *
     * @param context A {@link Context} to use for creating the cache dir.
     * @param stack   An {@link HttpStack} to use for the network, or null for default.
     * @return A started {@link RequestQueue} instance.
     */
    public static RequestQueue newRequestQueue(Context context, HttpStack stack) {
        BasicNetwork network;
        if (stack == null) {
            // On SDK 9 and newer the default is HurlStack. Older levels use AndroidHttpClient
            // instead.
            if (Build.VERSION.SDK_INT >= 9) {
                network = new BasicNetwork(new HurlStack());
            } else {
                // This user agent is kept if the package lookup fails.
                String userAgent = "volley/0";
                try {
                    String packageName = context.getPackageName();
                    PackageInfo info =
                            context.getPackageManager().getPackageInfo(packageName, /* flags= */ 0);
                    // For example, package "pkg" with versionCode 12 gives "pkg/12".
                    userAgent = packageName + "/" + info.versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                }

                network = new BasicNetwork(new HttpClientStack(AndroidHttpClient.newInstance(userAgent)));
            }
        } else {
            network = new BasicNetwork(stack);
        }

        return createRequestQueue(context, network);
    }

    @Deprecated
    public static RequestQueue newRequestQueue(Context context, LegacyHttpStack stack) {
        // A null legacy stack falls back to the same default choice as the HttpStack overload.
        if (stack == null) {
            return newRequestQueue(context, (HttpStack) null);
        }
        return createRequestQueue(context, new BasicNetwork(stack));
    }
}
