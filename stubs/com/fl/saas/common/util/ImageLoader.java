/* STAND-IN for the Mediatom (Yd) ad SDK's image loader (com.fl.saas, not served): no network, the view is left as it is. */
package com.fl.saas.common.util;

import android.widget.ImageView;

public final class ImageLoader {

    private ImageLoader() {
    }

    public static void loadImage(String url, ImageView imageView) {
    }
}
