/*
 * Callback through which a Surface is delivered once it is ready.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.view.Surface;

public interface SurfaceListener {

    public void onSurfaceReady(Surface surface);
}
