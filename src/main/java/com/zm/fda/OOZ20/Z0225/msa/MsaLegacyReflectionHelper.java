/*
 * Obtains an OAID through the legacy MSA SDK by loading MdidSdkHelper and the com.bun.supplier
 * listener and supplier types by reflection. It then calls InitSdk with a dynamic proxy that
 * stands in for the listener. The constructor resolves the three classes, and isSupported lets
 * requestOaid go ahead only when all three loaded. When the SDK calls OnSupport on the proxy,
 * onInvoke reads getOAID from the supplier argument and passes it to the callback. A non-zero
 * InitSdk return, or any reflection failure, reports an empty string instead.
 */
package com.zm.fda.OOZ20.Z0225.msa;

import android.content.Context;

import com.zm.fda.oaid.OaidCallback;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 通过反射访问 msa 中以下签名的接口：
 *   com.bun.miitmdid.core.MdidSdkHelper#InitSdk(Context, Boolean, IIdentifierListener)
 *   com.bun.supplier.IIdentifierListener / IdSupplier
 */
public class MsaLegacyReflectionHelper {

    public Context context;
    public Class<?> helperClass;
    public Class<?> listenerClass;
    public Class<?> supplierClass;

    public static MsaLegacyReflectionHelper create(Context context) {
        return new MsaLegacyReflectionHelper(context);
    }

    public MsaLegacyReflectionHelper(Context context) {
        try {
            this.context = context;
            // All three lookups share one try block, so if the helper class is missing the other
            // two are never tried, and isSupported returns false.
            helperClass = Class.forName("com.bun.miitmdid.core.MdidSdkHelper");
            listenerClass = Class.forName("com.bun.supplier.IIdentifierListener");
            supplierClass = Class.forName("com.bun.supplier.IdSupplier");
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public boolean isSupported() {
        return helperClass != null && listenerClass != null && supplierClass != null;
    }

    public void requestOaid(OaidCallback callback) {
        if (null == callback) {
            return;
        }
        if (!isSupported() || context == null) {
            callback.onResult("");
            return;
        }
        Object proxy = Proxy.newProxyInstance(listenerClass.getClassLoader(),
                new Class[]{listenerClass},
                (proxy1, method, args) -> onInvoke(callback, proxy1, method, args));
        try {
            // The second parameter is the boxed Boolean type, so this lookup matches only an
            // InitSdk declared with Boolean, not primitive boolean.
            Method initMethod = helperClass.getMethod("InitSdk", Context.class, Boolean.class, listenerClass);
            Object result = initMethod.invoke(null, context, true, proxy);
            // Any return value other than 0 is reported as an empty OAID, and the OnSupport
            // callback may still follow.
            if ((int) result != 0) {
                callback.onResult("");
            }
        } catch (Throwable t) {
            callback.onResult("");
            t.printStackTrace();
        }
    }

    private Object onInvoke(OaidCallback callback, Object proxy, Method method, Object[] args) {
        String oaid = "";
        Object result = "";
        try {
            // In this listener the IdSupplier is the second argument, so at least two arguments
            // must be present before args[1] is read.
            if (method != null && "OnSupport".equals(method.getName()) && args.length >= 2) {
                // 回调参数中的 IdSupplier 对象
                Object idSupplier = args[1];
                Method getOAIDMethod = supplierClass.getDeclaredMethod("getOAID");
                oaid = (String) getOAIDMethod.invoke(idSupplier);
            }
            // Object methods called on the proxy, such as hashCode or toString, are run against
            // this helper so that the proxy returns a real value.
            if (method != null && method.getDeclaringClass() == Object.class) {
                result = method.invoke(this, args);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (null != callback) {
            callback.onResult(oaid);
        }
        return result;
    }

}
