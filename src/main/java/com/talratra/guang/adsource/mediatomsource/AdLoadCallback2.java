/*
 * Callback for a load outcome: success, or failure with an integer code and a message; the nested
 * constants hold the codes 0 to 3.
 */
package com.talratra.guang.adsource.mediatomsource;

public interface AdLoadCallback2 {

    void onSuccess();

    void onFailed(int code, String msg);

    interface ErrorCodes {

        int CODE_ZERO = 0;

        int CODE_ONE = 1;

        int CODE_TWO = 2;

        int CODE_THREE = 3;
    }
}
