/*
 * Implements every typed put of StreamHasher by breaking the value into bytes and feeding them,
 * lowest byte first, to the abstract putByte. putBoolean, putFloat and putDouble are final and
 * always reduce to putByte, putInt or putLong, while the other puts can be overridden for speed.
 * Every method returns this, so calls can be chained.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.common.base.Preconditions;
import com.google.common.hash.Funnel;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * An abstract {@link StreamHasher} that builds every put method on {@code putByte}. Subclasses can
 * improve performance by overriding other methods.
 */
@ElementTypesAreNonnullByDefault
@CanIgnoreReturnValue
public abstract class AbstractHasher implements StreamHasher {
  @Override
  public final StreamHasher putBoolean(boolean b) {
    return putByte(b ? (byte) 1 : (byte) 0);
  }

  @Override
  public StreamHasher putBytes(byte[] bytes) {
    return this.putBytes(bytes, 0, bytes.length);
  }

  @Override
  public StreamHasher putBytes(byte[] bytes, int off, int len) {
    // Rejects a bad range before any byte is fed; for example off 2 and len 5 on a 6-byte array
    // fails because 7 is past 6.
    Preconditions.checkPositionIndexes(off, off + len, bytes.length);
    for (int i = 0; i < len; i++) {
      this.putByte(bytes[off + i]);
    }
    return this;
  }

  @Override
  public StreamHasher putShort(short s) {
    // Low byte first: 0x1234 feeds 0x34 and then 0x12.
    putByte((byte) s);
    putByte((byte) (s >>> 8));
    return this;
  }

  @Override
  public StreamHasher putInt(int i) {
    putByte((byte) i);
    putByte((byte) (i >>> 8));
    putByte((byte) (i >>> 16));
    putByte((byte) (i >>> 24));
    return this;
  }

  @Override
  public StreamHasher putLong(long l) {
    // Shifts of 0, 8, …, 56 emit the eight bytes lowest first, the same order as putInt.
    for (int i = 0; i < 64; i += 8) {
      putByte((byte) (l >>> i));
    }
    return this;
  }

  @Override
  public final StreamHasher putFloat(float f) {
    // Raw bits keep each NaN's bit pattern as it is, instead of folding all NaNs into one
    // canonical value.
    return this.putInt(Float.floatToRawIntBits(f));
  }

  @Override
  public final StreamHasher putDouble(double d) {
    return this.putLong(Double.doubleToRawLongBits(d));
  }

  @Override
  public StreamHasher putChar(char c) {
    this.putByte((byte) c);
    this.putByte((byte) (c >>> 8));
    return this;
  }

  @Override
  public StreamHasher putUnencodedChars(CharSequence charSequence) {
    // Each char goes in as two bytes with no charset encoding, so "ab" feeds four bytes.
    for (int i = 0, len = charSequence.length(); i < len; i++) {
      this.putChar(charSequence.charAt(i));
    }
    return this;
  }

  @Override
  public <T> StreamHasher putObject(@ParametricNullness T instance, Funnel<? super T> funnel) {
    funnel.funnel(instance, this);
    return this;
  }

  @Override
  public StreamHasher putBytes(ByteBuffer bytes) {
    // Bytes are read straight from the backing array, offset by arrayOffset. The position is then
    // moved to the limit, so the buffer ends fully consumed just as the get() loop leaves it.
    if (bytes.hasArray()) {
      this.putBytes(
          bytes.array(), bytes.arrayOffset() + bytes.position(), bytes.remaining());
      bytes.position(bytes.limit());
    } else {
      for (int remaining = bytes.remaining(); remaining > 0; remaining--) {
        this.putByte(bytes.get());
      }
    }
    return this;
  }

  @Override
  public StreamHasher putString(CharSequence charSequence, Charset charset) {
    // The text is encoded with the charset first, so the same text hashes differently here than
    // through putUnencodedChars.
    return this.putBytes(charSequence.toString().getBytes(charset));
  }
}
