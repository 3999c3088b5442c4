/*
 * Single-method callback that receives an ExoPlayer Metadata object.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.metadata.Metadata;

public interface MetadataListener {

    void onMetadata(Metadata metadata);

}
