package com.zm.fda.oaid.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zm.fda.oaid.OaidCallback;

/**
 * 绑定厂商的 OAID 服务：连上后把 binder 交给 onBound，随后解绑；
 * 服务不存在或绑定失败时直接回调空串。
 */
public final class ServiceBinder {

    public interface OnBound {
        void onBound(IBinder binder);
    }

    private ServiceBinder() {
    }

    public static void bind(final Context context, Intent intent, final OaidCallback callback, final OnBound onBound) {
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                try {
                    onBound.onBound(service);
                } finally {
                    try {
                        context.unbindService(this);
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        boolean bound;
        try {
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            bound = false;
        }
        if (!bound && callback != null) {
            callback.onResult("");
        }
    }
}
