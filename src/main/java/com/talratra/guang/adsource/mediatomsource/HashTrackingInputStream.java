/*
 * Passes reads through to the wrapped stream and feeds each byte a read call returns into one
 * hasher, so hash() gives a digest of the bytes consumed so far. Bytes skipped with skip() are not
 * read by this class, so they are not hashed. Mark and reset are disabled so that no byte can be
 * read, and hashed, a second time.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.common.hash.Hasher;
import com.google.common.base.Preconditions;
import com.google.common.hash.HashFunction;
import com.google.common.annotations.Beta;
import com.google.common.hash.HashCode;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Wrapper for a InputStream that hashes all the bytes read. */
@ElementTypesAreNonnullByDefault
@Beta
public final class HashTrackingInputStream extends FilterInputStream {
  private final Hasher hasher;

  public HashTrackingInputStream(HashFunction hashFunction, InputStream in) {
    super(Preconditions.checkNotNull(in));
    // One hasher is created per stream, and every read call below adds to it.
    this.hasher = Preconditions.checkNotNull(hashFunction.newHasher());
  }

  /**
   * Returns the {@link HashCode} of all the bytes read from the stream so far.
   */
  public HashCode hash() {
    return hasher.hash();
  }

  @Override
  @CanIgnoreReturnValue
  public int read() throws IOException {
    int b = in.read();
    // The end-of-stream marker -1 is not data, so it is left out of the hash.
    if (b != -1) {
      hasher.putByte((byte) b);
    }
    return b;
  }

  @Override
  @CanIgnoreReturnValue
  public int read(byte[] bytes, int off, int len) throws IOException {
    int numOfBytesRead = in.read(bytes, off, len);
    // Only the count actually filled is hashed; a request for 8 bytes that returns 3 adds just
    // bytes[off] to bytes[off+2].
    if (numOfBytesRead != -1) {
      hasher.putBytes(bytes, off, numOfBytesRead);
    }
    return numOfBytesRead;
  }

  @Override
  public boolean markSupported() {
    return false;
  }

  @Override
  public void mark(int readLimit) {}

  /**
   * Rewinding would pass the same bytes to the hasher again, so reset always fails.
   */
  @Override
  public void reset() throws IOException {
    throw new IOException("reset not supported");
  }
}
