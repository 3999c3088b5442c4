package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.Nullable;

@Deprecated
    public final class DefaultDataSourceFactory implements DataSource.Factory {

    @Nullable private final DataSourceListener listener;


    public DefaultDataSourceFactory() {
            this(null);
        }

    @Override
        public DefaultDataSource2 createDataSource() {
        // Each call returns a new source. The one listener, when given, is attached to every
        // source created.
        DefaultDataSource2 dataSource = new DefaultDataSource2();
            if (listener != null) {
                dataSource.addListener(listener);
            }
            return dataSource;
        }

        public DefaultDataSourceFactory(
            @Nullable DataSourceListener listener) {
            this.listener = listener;
        }
    }
