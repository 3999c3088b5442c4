/* STAND-IN for the Noah (HuiChuan) ad SDK's init callback (com.elravo.api, not served). */
package com.elravo.api;

public interface InitCallback {
    void success();

    void fail(int code, String msg);
}
