/* STAND-IN for the Noah (HuiChuan) ad SDK's ad verification against its server (not served): every ad passes at once. */
package com.elravo.sdk.business.check;

import com.elravo.sdk.business.engine.AdRequest;

public final class AdVerifier {

    public interface Callback {
        void onResult(boolean result);
    }

    private AdVerifier() {
    }

    public static void verify(int adnId, String extraParams, AdRequest request, Callback callback) {
        callback.onResult(true);
    }
}
