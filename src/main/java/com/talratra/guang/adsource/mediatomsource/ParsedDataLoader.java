package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.util.Util;
import android.os.SystemClock;
import com.google.android.exoplayer2.util.Assertions;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.Loader;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;

/** Loads and parses a piece of data. */
public final class ParsedDataLoader<T> implements Loader.Loadable {

  /** Parses response data. */
  public interface Parser<T> {

    /**
     * Parses response data.
     *
     * @param uri The {@link Uri} that data was loaded from.
     * @param inputStream The input stream from which data should be read.
     * @return The parsed data.
     * @throws IOException If an error occurs reading data from the stream.
     */
    T parse(Uri uri, InputStream inputStream) throws IOException;
  }

  public final DataSpec dataSpec;
  public final int dataType;

  /**
   * The wrapper counts bytes so getBytesLoaded can report progress.
   */
  private final CountingDataSource dataSource;
  private final ParsedDataLoader.Parser<? extends T> parser;

  public final long startTimeMs;
  /**
   * The result is volatile because load writes it on the loading thread and getResult may read it
   * on another.
   */
  @Nullable private volatile T result;

  public ParsedDataLoader(
      DataSource dataSource,
      Uri uri,
      int type,
      ParsedDataLoader.Parser<? extends T> parser) {
    this(dataSource, new DataSpec.Builder().setUri(uri).setFlags(DataSpec.FLAG_ALLOW_GZIP).build(), type, parser);
  }

  public ParsedDataLoader(
      DataSource dataSource,
      DataSpec dataSpec,
      int type,
      ParsedDataLoader.Parser<? extends T> parser) {
    this.dataSource = new CountingDataSource(dataSource);
    this.dataSpec = dataSpec;
    this.dataType = type;
    this.parser = parser;
    // The start time is taken at construction, not when load begins.
    startTimeMs = SystemClock.elapsedRealtime();
  }

  /**
   * Loads, parses and returns the data.
   *
   * @return The loaded data.
   * @throws IOException If an error occurred loading or parsing the data.
   */
  public static <T> T loadData(
      DataSource dataSource,
      ParsedDataLoader.Parser<? extends T> parser,
      Uri uri,
      int type)
      throws IOException {
    // This loads on the calling thread, blocking until parsing ends or throws.
    ParsedDataLoader<T> loader = new ParsedDataLoader<>(dataSource, uri, type, parser);
    loader.load();
    return Assertions.checkNotNull(loader.getResult());
  }

  /**
   * Loads, parses and returns the data.
   *
   * @return The loaded data.
   * @throws IOException If an error occurred loading or parsing the data.
   */
  public static <T> T loadDataWithSpec(
      DataSource dataSource,
      ParsedDataLoader.Parser<? extends T> parser,
      DataSpec spec,
      int type)
      throws IOException {
    ParsedDataLoader<T> loader = new ParsedDataLoader<>(dataSource, spec, type, parser);
    loader.load();
    return Assertions.checkNotNull(loader.getResult());
  }

  public long getBytesLoaded() {
    return dataSource.getBytesRead();
  }

  public Map<String, List<String>> getResponseHeaders() {
    return dataSource.getLastResponseHeaders();
  }

  @Nullable
  public final T getResult() {
    return result;
  }

  /**
   * Returns the {@link Uri} from where the data was loaded, after redirections.
   *
   * @return The final URI from which the data was loaded.
   */
  public Uri getUri() {
    return dataSource.getLastOpenedUri();
  }

  /**
   * Cancelling does nothing, so a started load runs until it finishes or fails.
   */
  @Override
  public final void cancelLoad() {
    // Do nothing.
  }

  @Override
  public final void load() throws IOException {
    // The counter is reset so a reused loader reports only the current load's bytes.
    dataSource.resetBytesRead();
    DataSourceInputStream dataReader = new DataSourceInputStream(dataSource, dataSpec);
    try {
      // Load and parse the data.
      dataReader.open();
      // The URI is read after open so the parser gets the address actually opened after redirects.
      Uri dataUri = Assertions.checkNotNull(dataSource.getUri());
      result = parser.parse(dataUri, dataReader);
    } finally {
      // The stream is closed even when parse throws. In that case result keeps its earlier value.
      Util.closeQuietly(dataReader);
    }
  }
}
