/*
 * Declares one read into a range of a byte array, which may throw IOException.
 */
package com.talratra.guang.adsource.mediatomsource;

import java.io.IOException;

public interface ByteSource {
    int read(byte[] buffer, int offset, int length) throws IOException;
}
