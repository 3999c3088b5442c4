/*
 * Renderer that receives a sample source and a listener. Its Factory builds one from a config, a
 * source, an index, a listener and an optional observer.
 */
package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.Nullable;

public interface SampleRenderer extends BaseRenderer {

    public interface Factory {
        SampleRenderer create(RendererConfig config, SampleSource source, int index, SampleListener listener, @Nullable RendererObserver observer);
    }

    void setListener(SampleListener listener);

    void setSampleSource(SampleSource source);
}
