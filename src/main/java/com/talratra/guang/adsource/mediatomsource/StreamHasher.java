/*
 * Narrows each PrimitiveSink put method to return StreamHasher, so values can be chained and then
 * turned into a HashCode by hash(). Objects are fed through a Funnel, which writes their fields
 * into the same sink.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.common.hash.PrimitiveSink;
import com.google.common.annotations.Beta;
import com.google.common.hash.Funnel;
import com.google.common.hash.HashCode;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * A sink of primitive values whose contents are turned into a {@link HashCode}.
 */
@ElementTypesAreNonnullByDefault
@Beta
@CanIgnoreReturnValue
public interface StreamHasher extends PrimitiveSink {
  @Override
  StreamHasher putByte(byte b);

  @Override
  StreamHasher putBytes(byte[] bytes);

  @Override
  StreamHasher putBytes(byte[] bytes, int off, int len);

  @Override
  StreamHasher putBytes(ByteBuffer buffer);

  @Override
  StreamHasher putShort(short s);

  @Override
  StreamHasher putInt(int i);

  @Override
  StreamHasher putLong(long l);

  @Override
  StreamHasher putFloat(float f);

  @Override
  StreamHasher putDouble(double d);

  @Override
  StreamHasher putBoolean(boolean b);

  @Override
  StreamHasher putChar(char c);

  /**
   * Feeds the chars without any charset encoding, unlike putString below, which encodes with the
   * given charset first.
   */
  @Override
  StreamHasher putUnencodedChars(CharSequence charSequence);

  @Override
  StreamHasher putString(CharSequence charSequence, Charset charset);

  /**
   * Produces the hash of everything fed so far.
   */
  HashCode hash();

  <T> StreamHasher putObject(@ParametricNullness T instance, Funnel<? super T> funnel);

  /**
   * Redeclared as deprecated so callers reach for hash() for the result of the fed data.
   */
  @Override
  @Deprecated
  int hashCode();
}
