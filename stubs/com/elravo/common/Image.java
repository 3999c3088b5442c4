/* STAND-IN for the Noah (HuiChuan) ad SDK's image value (com.elravo.common, not served). */
package com.elravo.common;

public class Image {
    private final String url;

    public Image(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
