/*
 * STAND-IN: small replacement for com.litao:NiftySlider (the library is not served).
 * The progress slider of the short-video controls; here the platform SeekBar.
 */
package com.litao.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class NiftySlider extends SeekBar {

    public NiftySlider(Context context) {
        super(context);
    }

    public NiftySlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
