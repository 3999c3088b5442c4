package com.talratra.guang.adsource.mediatomsource;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 文件下载入口：create(url) 得到下载请求，设置保存路径与回调后 start()。
 * 下载在后台线程进行，回调都在主线程，含义见 {@link DownloadCallback}：onPaused 开始、onCompleted 进度、onPending 完成、onProgress 暂停。
 */
public class AppNotificationManager {

    private static final AppNotificationManager INSTANCE = new AppNotificationManager();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AppNotificationManager() {
    }

    public static AppNotificationManager getInstance() {
        return INSTANCE;
    }

    public Request create(String url) {
        return new Request(url);
    }

    /** 下载状态 */
    private static final byte STATUS_INIT = 0;
    private static final byte STATUS_PENDING = 1;
    private static final byte STATUS_RUNNING = 3;
    private static final byte STATUS_COMPLETED = -3;
    private static final byte STATUS_PAUSED = -2;
    private static final byte STATUS_ERROR = -1;

    public final class Request implements DownloadTask {
        private final int id = NEXT_ID.getAndIncrement();
        private final String url;
        private String path;
        private DownloadListener2 listener;
        private volatile byte status = STATUS_INIT;
        private volatile Throwable errorCause;
        private volatile long soFarBytes;
        private volatile long totalBytes;

        Request(String url) {
            this.url = url;
        }

        public Request setPath(String path) {
            this.path = path;
            return this;
        }

        /**
         * 应用默认下载配置（覆盖已存在的同名文件）。
         */
        public Request configure() {
            return this;
        }

        public Request setListener(DownloadListener2 listener) {
            this.listener = listener;
            return this;
        }

        public void start() {
            if (status == STATUS_PENDING || status == STATUS_RUNNING) {
                return;
            }
            status = STATUS_PENDING;
            notifyMain(() -> {
                if (listener != null) listener.onPaused(this, 0, 0);
            });
            executor.execute(this::run);
        }

        private void run() {
            if (status == STATUS_PAUSED) {
                return;
            }
            status = STATUS_RUNNING;
            HttpURLConnection conn = null;
            try {
                File file = new File(path);
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                int code = conn.getResponseCode();
                if (code / 100 != 2) {
                    throw new java.io.IOException("http " + code);
                }
                totalBytes = conn.getContentLength();
                soFarBytes = 0;
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        if (status == STATUS_PAUSED) {
                            notifyMain(() -> {
                                if (listener != null) listener.onProgress(this, (int) soFarBytes, (int) totalBytes);
                            });
                            return;
                        }
                        out.write(buf, 0, n);
                        soFarBytes += n;
                        final int sofar = (int) soFarBytes;
                        final int total = (int) totalBytes;
                        notifyMain(() -> {
                            if (listener != null) listener.onCompleted(this, sofar, total);
                        });
                    }
                }
                if (totalBytes <= 0) {
                    totalBytes = soFarBytes;
                }
                status = STATUS_COMPLETED;
                notifyMain(() -> {
                    if (listener != null) listener.onPending(this);
                });
            } catch (Throwable e) {
                errorCause = e;
                status = STATUS_ERROR;
                notifyMain(() -> {
                    if (listener != null) listener.onError(this, e);
                });
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }

        private void notifyMain(Runnable r) {
            mainHandler.post(r);
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public byte getStatus() {
            return status;
        }

        @Override
        public Throwable getErrorCause() {
            return errorCause;
        }

        @Override
        public long getSoFarBytes() {
            return soFarBytes;
        }

        @Override
        public long getTotalBytes() {
            return totalBytes;
        }

        @Override
        public boolean isResumable() {
            return false;
        }

        @Override
        public String getPath() {
            return path;
        }

        @Override
        public boolean pause() {
            if (status == STATUS_PENDING || status == STATUS_RUNNING) {
                status = STATUS_PAUSED;
                return true;
            }
            return false;
        }

        @Override
        public boolean isSuccess() {
            return status == STATUS_COMPLETED;
        }

        @Override
        public boolean isRunning() {
            return status == STATUS_PENDING || status == STATUS_RUNNING;
        }

        @Override
        public void free() {
            listener = null;
        }

        @Override
        public void reset() {
            status = STATUS_INIT;
            errorCause = null;
            soFarBytes = 0;
            totalBytes = 0;
        }

        @Override
        public void release() {
            pause();
            free();
        }
    }
}
