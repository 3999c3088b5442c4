/*
 * Obtains an OAID through the newer MSA SDK, whose listener and supplier types live in
 * com.bun.miitmdid.interfaces, using reflection and a dynamic proxy in the same way as the legacy
 * helper. requestOaid first tries InitSdk(Context, boolean, listener). If that lookup or call
 * throws, it falls back to a six-parameter InitSdk that takes four Boolean flags. The proxy routes
 * OnSupport to onInvoke, which reads the OAID only when the supplier reports support and no
 * tracking limit. Otherwise the callback gets an empty string, and it also gets one on a non-zero
 * InitSdk result or when both signatures fail.
 */
package com.zm.fda.OOZ20.Z0225.msa;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zm.fda.oaid.OaidCallback;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 通过反射访问 msa SDK 的 API：
 *   com.bun.miitmdid.core.MdidSdkHelper#InitSdk(Context, boolean, IIdentifierListener)
 *   com.bun.miitmdid.interfaces.IIdentifierListener / IdSupplier
 */
public class MsaReflectionHelper {
    public static final int msaVersionCode = 1008614;

    public Context context;
    public Class<?> helperClass;
    public Class<?> listenerClass;
    public Class<?> supplierClass;

    public static MsaReflectionHelper create(Context context) {
        return new MsaReflectionHelper(context);
    }

    public MsaReflectionHelper(Context context) {
        try {
            this.context = context;
            // All three lookups share one try block, so if any one fails the later fields stay
            // null and isSupported returns false.
            helperClass = Class.forName("com.bun.miitmdid.core.MdidSdkHelper");
            listenerClass = Class.forName("com.bun.miitmdid.interfaces.IIdentifierListener");
            supplierClass = Class.forName("com.bun.miitmdid.interfaces.IdSupplier");
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public boolean isSupported() {
        return helperClass != null && listenerClass != null && supplierClass != null;
    }

    public void requestOaid(OaidCallback callback) {
        if (callback == null) {
            return;
        }
        if (!isSupported() || context == null) {
            callback.onResult("");
            return;
        }
        Object listenerInstance = Proxy.newProxyInstance(
                listenerClass.getClassLoader(),
                new Class[]{listenerClass},
                (proxy, method, args) -> onInvoke(callback, proxy, method, args));
        try {
            // Unlike the legacy helper, this lookup uses the primitive boolean type; invoke
            // unboxes the true argument to match it.
            Method initMethod = helperClass.getMethod("InitSdk", Context.class, boolean.class, listenerClass);
            Object result = initMethod.invoke(null, context, true, listenerInstance);
            // A return other than 0 is reported to the callback as an empty OAID.
            if ((int) result != 0) {
                callback.onResult("");
            }
            Log.e("MsaReflectionHelper2", "InitSdk res:" + result);
        } catch (Throwable t1) {
            Log.e("MsaReflectionHelper2", t1.getMessage(), t1);
            // The fallback runs only when the first lookup or invoke throws, not when the first
            // InitSdk returns a non-zero code.
            try {
                // 备用签名：InitSdk(Context, Boolean, Boolean, Boolean, Boolean, IIdentifierListener)
                Method initMethod = helperClass.getMethod("InitSdk", Context.class, Boolean.class, Boolean.class, Boolean.class, Boolean.class, listenerClass);
                // The four flags are passed as false, true, false, false, and the non-zero check
                // below is the same as for the first signature.
                Object result = initMethod.invoke(null, context, false, true, false, false, listenerInstance);
                if ((int) result != 0) {
                    callback.onResult("");
                }
                Log.e("MsaReflectionHelper2", "InitSdk res:" + result);
            } catch (Throwable t2) {
                callback.onResult("");
                Log.e("MsaReflectionHelper2", t1.getMessage(), t1);
            }
        }
    }

    private Object onInvoke(OaidCallback callback, Object proxy, Method method, Object[] args) {
        String oaid = "";
        Object result = "";
        // In this listener the IdSupplier is the first argument, so one argument is enough.
        if (method != null && "OnSupport".equals(method.getName()) && args.length >= 1) {
            // 回调参数中的 IdSupplier 对象
            Object idSupplier = args[0];
            try {
                Method isSupportedMethod = supplierClass.getDeclaredMethod("isSupported");
                Method isLimitTrackingEnabledMethod = supplierClass.getDeclaredMethod("isLimited");
                Method getOAIDMethod = supplierClass.getDeclaredMethod("getOAID");
                // The results are cast to String and compared as text. For example, isSupport
                // "true" with isLimit "true" takes the error branch and yields an empty OAID.
                String isSupport = (String) isSupportedMethod.invoke(idSupplier);
                String isLimit = (String) isLimitTrackingEnabledMethod.invoke(idSupplier);
                if (!TextUtils.equals(isSupport, "true") || !TextUtils.equals(isLimit, "false")) {
                    Log.d("MsaReflectionHelper2", " get oaid err");
                    oaid = "";
                } else {
                    oaid = (String) getOAIDMethod.invoke(idSupplier);
                    Log.d("MsaReflectionHelper2", "oaid:" + oaid);
                }
                // null is returned to the SDK only after the supplier calls succeed; if they
                // throw, the default empty string is returned.
                result = null;
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        // The callback runs for every method called on the proxy; any call other than OnSupport
        // delivers an empty string.
        if (callback != null) {
            callback.onResult(oaid);
        }
        return result;
    }
}
