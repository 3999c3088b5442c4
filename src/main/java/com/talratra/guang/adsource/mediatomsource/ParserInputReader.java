package com.talratra.guang.adsource.mediatomsource;

import static com.google.android.exoplayer2.util.Assertions.checkNotNull;

import android.annotation.SuppressLint;
import android.media.MediaParser;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;

/** Implements the MediaParser.SeekableInputInterface through a ByteSource. */
@SuppressLint("Override")
@RequiresApi(Build.VERSION_CODES.R)
public final class ParserInputReader implements MediaParser.SeekableInputReader {

  @Nullable private ByteSource dataReader;
  private long position;
  private long length;
  /**
   * -1 means no seek is pending.
   */
  private long pendingSeekPosition;

  /**
   * Returns the position to seek to at the next read operation, or -1 if there is no pending seek.
   */
  public long consumePendingSeek() {
    // Reading the pending seek clears it, so each requested seek is reported once.
    long seekPosition = pendingSeekPosition;
    pendingSeekPosition = -1;
    return seekPosition;
  }

  /** Sets the position, in bytes. */
  public void setPosition(long position) {
    this.position = position;
  }

  /**
   * Prepares the input interface for a new ByteSource with given length, in bytes.
   *
   * @param dataSource The source for input data.
   * @param totalLength The total number of bytes in the byte source.
   */
  public void open(ByteSource dataSource, long totalLength) {
    dataReader = dataSource;
    length = totalLength;
    // A new source discards any seek requested against the previous one. Position is not reset
    // here; callers set it through setPosition.
    pendingSeekPosition = -1;
  }

  // MediaParser.SeekableInputInterface implementation.

  @Override
  public long getLength() {
    return length;
  }

  @Override
  public long getPosition() {
    return position;
  }

  @Override
  public void seekToPosition(long position) {
    // The seek is only recorded here. Position changes only when the consumer calls setPosition.
    pendingSeekPosition = position;
  }

  @Override
  public int read(byte[] bytes, int offset, int readLength) throws IOException {
    int bytesRead = checkNotNull(dataReader).read(bytes, offset, readLength);
    position += bytesRead;
    return bytesRead;
  }
}
