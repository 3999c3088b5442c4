/* STAND-IN for the Mediatom (Yd) ad SDK's reflection-argument helper (com.fl.saas, not served): called members only. */
package com.fl.saas.common.util.feature.joor;

public final class AnnontationManager {
    private AnnontationManager() {
    }

    /** The SDK prepares the call arguments for the given parameter types; the stand-in leaves them as they are. */
    public static void a(Object[] values, Class[] types) {
    }
}
