package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.upstream.DataSource;

public interface DataSourceFactory {

    /**
     * Creates a data source for the given type.
     *
     * @return The data source.
     */
    DataSource createDataSource(int dataType);
}
