package com.talratra.guang.adsource.mediatomsource;

import com.google.common.base.Preconditions;
import com.google.common.annotations.GwtIncompatible;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An {@link OutputStream} that counts the number of bytes written.
 */
@ElementTypesAreNonnullByDefault
@GwtIncompatible
public final class CountingOutputStream extends FilterOutputStream {

	/**
	 * Counts bytes passed to the wrapped stream. The count increases only after the write returns,
	 * so a write that throws is not counted.
	 */
	private long byteCount;

	/**
	 * Wraps another output stream, counting the number of bytes written.
	 *
	 * @param out the output stream to be wrapped
	 */
	public CountingOutputStream(OutputStream out) {
		super(Preconditions.checkNotNull(out));
	}

	/**
	 * Returns the number of bytes written.
	 */
	public long getByteCount() {
		return byteCount;
	}

	@Override
	public void write(int b) throws IOException {
		out.write(b);
		byteCount++;
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		// Writes the whole range at once instead of byte by byte.
		out.write(b, off, len);
		// Adds len, not b.length. Writing 10 bytes from offset 4 of a 100-byte array adds 10.
		byteCount += len;
	}

	@Override
	public void close() throws IOException {
		out.close();
	}
}
