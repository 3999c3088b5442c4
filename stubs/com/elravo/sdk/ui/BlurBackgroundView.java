/*
 * Stand-in for the elravo ad SDK's blurred ad-image background (an ad renderer,
 * not rebuilt here). Fills with a dark translucent colour instead of a blurred image.
 */
package com.elravo.sdk.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

public class BlurBackgroundView extends View {
    public BlurBackgroundView(Context context, Object ad, BitmapFactory.Options options) {
        super(context);
        setBackgroundColor(Color.parseColor("#66000000"));
    }

    public void destroy() {
        setBackground(null);
    }
}
