/*
 * STAND-IN: Hummer (com.didi.hummer, a JS UI engine) is not served. The app only takes it as a parameter type;
 * like the real one it wraps an Android Context.
 */
package com.didi.hummer.context;

import android.content.Context;
import android.content.ContextWrapper;

public class HummerContext extends ContextWrapper {

    public HummerContext(Context base) {
        super(base);
    }
}
