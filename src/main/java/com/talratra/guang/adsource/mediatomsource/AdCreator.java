/*
 * Declares a factory that builds an ExtendedBiMapper loader from an Android context and a
 * LoaderConfig.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdCreator {
    @NonNull
    ExtendedBiMapper createLoader(@NonNull Context context, @NonNull LoaderConfig configuration);
}
