package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.HttpDataSource;

/**
 * All settings are fixed at construction. Every data source this factory creates gets the same
 * user agent, timeouts and redirect flag, plus the default request properties passed in.
 */
@Deprecated
public final class LegacyHttpDataSourceFactory extends HttpDataSource.BaseFactory {

  @Nullable private final String userAgent;
  @Nullable private final TransferListener listener;
  private final int connectTimeoutMillis;
  private final int readTimeoutMillis;
  private final boolean allowCrossProtocolRedirects;

  /** Creates an instance. */
  public LegacyHttpDataSourceFactory() {
    // Uses no user agent and no listener, with the default timeouts.
    this(null);
  }

  /**
   * Creates an instance.
   *
   * @param userAgent The User-Agent string that should be used.
   */
  public LegacyHttpDataSourceFactory(@Nullable String userAgent) {
    this(userAgent, null);
  }

  /**
   * Creates an instance.
   *
   * @param userAgent The User-Agent string that should be used.
   * @param listener Optional listener.
   */
  public LegacyHttpDataSourceFactory(
      @Nullable String userAgent, @Nullable TransferListener listener) {
    // Defaults are 8000 ms for both the connect and read timeouts (8 seconds each), with
    // cross-protocol redirects disabled.
    this(
        userAgent,
        listener,
        8000,
        8000,
        false);
  }

  /**
   * Creates an instance.
   *
   * @param userAgent The User-Agent string that should be used.
   * @param connectTimeoutMs The connection timeout, in milliseconds.
   * @param readTimeoutMs The read timeout, in milliseconds.
   * @param allowCrossProtocolRedirects Whether cross-protocol redirects are enabled.
   */
  public LegacyHttpDataSourceFactory(
      @Nullable String userAgent,
      int connectTimeoutMs,
      int readTimeoutMs,
      boolean allowCrossProtocolRedirects) {
    this(
        userAgent,
        /* listener= */ null,
        connectTimeoutMs,
        readTimeoutMs,
        allowCrossProtocolRedirects);
  }

  /**
   * Creates an instance.
   *
   * @param userAgent The User-Agent string that should be used.
   * @param listener Optional listener.
   * @param connectTimeoutMs The connection timeout, in milliseconds.
   * @param readTimeoutMs The read timeout, in milliseconds.
   * @param allowCrossProtocolRedirects Whether cross-protocol redirects are enabled.
   */
  public LegacyHttpDataSourceFactory(
      @Nullable String userAgent,
      @Nullable TransferListener listener,
      int connectTimeoutMs,
      int readTimeoutMs,
      boolean allowCrossProtocolRedirects) {
    this.userAgent = userAgent;
    this.listener = listener;
    connectTimeoutMillis = connectTimeoutMs;
    readTimeoutMillis = readTimeoutMs;
    this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
  }

  /**
   * Creates a new DefaultHttpDataSource on each call. A non-null listener is added to each
   * instance; with a null listener, nothing is attached.
   */
  @Override
  public DefaultHttpDataSource createDataSourceInternal(
      HttpDataSource.RequestProperties defaultRequestProperties) {
    DefaultHttpDataSource dataSource =
        new DefaultHttpDataSource(
            userAgent,
            connectTimeoutMillis,
            readTimeoutMillis,
            allowCrossProtocolRedirects,
            defaultRequestProperties);
    if (listener != null) {
      dataSource.addTransferListener(listener);
    }
    return dataSource;
  }
}
