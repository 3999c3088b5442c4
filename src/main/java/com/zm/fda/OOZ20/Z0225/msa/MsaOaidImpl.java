/*
 * Gets the OAID by binding to the installed com.mdid.msa service app and querying it over its AIDL
 * interface. isSupport only checks that this package is installed. requestOaid moves the work onto
 * a new single-thread executor. There, fetchOaid starts the companion service, binds with
 * ServiceBinder, and, once a binder arrives, reads the OAID if the service reports support. The
 * callback receives the OAID, or an empty string when the service reports no support or a remote
 * call throws.
 */
package com.zm.fda.OOZ20.Z0225.msa;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.talratra.guang.adsource.mediatomsource.MsaIdInterface;
import com.zm.fda.oaid.OaidCallback;
import com.zm.fda.oaid.OaidProvider;
import com.zm.fda.oaid.impl.ServiceBinder;
import com.zm.fda.oaid.util.FdaLog;

import java.util.concurrent.Executors;

/**
 * 通过 msa 相关 aidl 接口获取 OAID。
 */
public class MsaOaidImpl implements OaidProvider {

    public static final String LOG_TAG = "FDA_OAID_MsaImpl";

    public final Context context;

    public MsaOaidImpl(Context context) {
        this.context = context;
    }

    private void fetchOaid(OaidCallback callback) {
        // Any failure to start the service is swallowed, so the bind below is still attempted.
        startMsaService();
        Intent intent = new Intent("com.bun.msa.action.bindto.service");
        intent.setClassName("com.mdid.msa", "com.mdid.msa.service.MsaIdService");
        // The caller's package name goes to the service as an extra on both the start intent and
        // the bind intent.
        intent.putExtra("com.bun.msa.param.pkgname", context.getPackageName());
        ServiceBinder.bind(this.context, intent, callback, binder -> {
            if (callback == null) {
                return;
            }
            String oaid = "";
            try {
                MsaIdInterface miface = MsaIdInterface.Stub.asInterface(binder);
                // asInterface can return null for a null binder, so the null check sends that case
                // to the unsupported branch.
                if (miface != null && miface.isSupported()) {
                    oaid = miface.getOAID();
                    FdaLog.log(LOG_TAG, "get oaid:" + oaid);
                } else {
                    Log.e(LOG_TAG, "MsaIdInterface#isSupported return false");
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            callback.onResult(oaid);
        });
    }

    @Override
    public void requestOaid(OaidCallback callback) {
        if (null == callback) {
            return;
        }
        if (context == null) {
            callback.onResult("");
            return;
        }
        // Each request creates its own single-thread executor, so the start and bind never run on
        // the caller's thread.
        Executors.newSingleThreadExecutor().execute(() -> fetchOaid(callback));
    }

    @Override
    public boolean isSupport() {
        boolean supported = false;
        if (context == null) {
            return false;
        }
        try {
            // getPackageInfo throws when the package is not installed, and the empty catch turns
            // that into false.
            supported = context.getPackageManager().getPackageInfo("com.mdid.msa", 0) != null;
        } catch (Exception e) {
        }
        return supported;
    }

    private void startMsaService() {
        try {
            Intent msaIntent = new Intent("com.bun.msa.action.start.service");
            msaIntent.setClassName("com.mdid.msa", "com.mdid.msa.service.MsaKlService");
            msaIntent.putExtra("com.bun.msa.param.pkgname", context.getPackageName());
            // From API 26 (Android 8.0), apps face limits on starting background services, so
            // startForegroundService is used there and plain startService below it.
            if (Build.VERSION.SDK_INT < 26) {
                context.startService(msaIntent);
            } else {
                context.startForegroundService(msaIntent);
            }
        } catch (Exception e) {
        }
    }
}
