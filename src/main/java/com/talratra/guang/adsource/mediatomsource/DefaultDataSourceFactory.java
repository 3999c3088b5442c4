/*
 * Factory that returns a new file data source on each call and attaches the listener given at
 * construction when one was supplied.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import androidx.annotation.Nullable;

@Deprecated
    public final class DefaultDataSourceFactory implements DataSource.Factory {

    @Nullable private final TransferListener listener;


    /**
     * Builds a factory with no listener, so the sources it creates get none attached.
     */
    public DefaultDataSourceFactory() {
            this(null);
        }

    @Override
        public FileDataSource createDataSource() {
        FileDataSource dataSource = new FileDataSource();
            // A null listener is skipped rather than registered.
            if (listener != null) {
                dataSource.addTransferListener(listener);
            }
            return dataSource;
        }

        public DefaultDataSourceFactory(
            @Nullable TransferListener listener) {
            this.listener = listener;
        }
    }
