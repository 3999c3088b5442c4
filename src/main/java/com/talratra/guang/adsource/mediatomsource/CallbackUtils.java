package com.talratra.guang.adsource.mediatomsource;

public class CallbackUtils {

    public static void notifyFail(final ResponseCallback callback, final String message) {
        if (callback != null) {
            AdThreadRunner.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFail(message);
                }
            });
        }
    }

    public static <T> void notifySuccess(final ResponseCallback<T> callback, final T data) {
        if (callback != null) {
            AdThreadRunner.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(data);
                }
            });
        }
    }
}
