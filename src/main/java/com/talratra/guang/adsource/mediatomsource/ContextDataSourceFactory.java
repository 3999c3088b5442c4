/*
 * Supplies ExoPlayer with DefaultDataSource instances whose network reads go to a source made by
 * an upstream factory. Every constructor funnels into the three-argument one that takes a listener
 * and an upstream factory. The string-based constructors build a DefaultHttpDataSource.Factory
 * with the given user agent as that upstream. Each createDataSource call makes a fresh source and
 * registers the optional transfer listener on it.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import android.content.Context;

import androidx.annotation.Nullable;

public final class ContextDataSourceFactory implements DataSource.Factory {

  private final Context context;
  @Nullable private final TransferListener listener;
  private final DataSource.Factory baseDataSourceFactory;

  public ContextDataSourceFactory(Context context) {
    this(context, /* userAgent= */ (String) null, /* listener= */ (TransferListener) null);
  }

  public ContextDataSourceFactory(Context context, @Nullable String userAgent) {
    this(context, userAgent, /* listener= */ null);
  }

  public ContextDataSourceFactory(
      Context context,
      @Nullable String userAgent,
      @Nullable TransferListener listener) {
    this(context, listener, new DefaultHttpDataSource.Factory().setUserAgent(userAgent));
  }

  public ContextDataSourceFactory(
      Context context, DataSource.Factory baseDataSourceFactory) {
    this(context, /* listener= */ null, baseDataSourceFactory);
  }

  public ContextDataSourceFactory(
      Context context,
      @Nullable TransferListener listener,
      DataSource.Factory baseDataSourceFactory) {
    // Only the application context is kept, so a factory held for a long time does not pin an
    // Activity that was passed in.
    this.context = context.getApplicationContext();
    this.listener = listener;
    this.baseDataSourceFactory = baseDataSourceFactory;
  }

  @Override
  public DefaultDataSource createDataSource() {
    DefaultDataSource dataSouce =
        new DefaultDataSource(context, baseDataSourceFactory.createDataSource());
    // With a null listener the source is returned without transfer callbacks.
    if (listener != null) {
      dataSouce.addTransferListener(listener);
    }
    return dataSouce;
  }

}
