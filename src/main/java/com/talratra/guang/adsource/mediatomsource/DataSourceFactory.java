package com.talratra.guang.adsource.mediatomsource;

public interface DataSourceFactory {

    /**
     * Creates a data source for the given type.
     *
     * @return The data source.
     */
    DataSource createDataSource(int dataType);
}
