/*
 * Sits between a writer and a target OutputStream. Each byte written is fed to a Hasher and then
 * forwarded, so hash() reflects exactly the bytes passed through.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.common.hash.Hasher;
import com.google.common.base.Preconditions;
import com.google.common.hash.HashFunction;
import com.google.common.annotations.Beta;
import com.google.common.hash.HashCode;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * {@link OutputStream} 封装器，在通过它写的所有字节上计算哈希。
 */
@Beta
@ElementTypesAreNonnullByDefault
public final class HashingOutputStream extends FilterOutputStream {
    private final Hasher hasher;

    /**
     * @param hashFunction 用于创建计算写入字节哈希的 {@link Hasher}
     * @param out 要写入的输出流
     */
    public HashingOutputStream(HashFunction hashFunction, OutputStream out) {
        super(Preconditions.checkNotNull(out));
        this.hasher = Preconditions.checkNotNull(hashFunction.newHasher());
    }

    @Override
    public void write(int b) throws IOException {
        // Only the low eight bits are hashed, the same bits OutputStream.write(int) writes.
        hasher.putByte((byte) b);
        out.write(b);
    }

    @Override
    public void write(byte[] bytes, int off, int len) throws IOException {
        // Overridden so the whole range goes to out in one call, instead of FilterOutputStream's
        // byte-by-byte default.
        hasher.putBytes(bytes, off, len);
        out.write(bytes, off, len);
    }

    /**
     * 关闭底层的 {@link OutputStream}。
     */
    @Override
    public void close() throws IOException {
        // Delegates straight to out.close().
        out.close();
    }

    /**
     * Guava allows a Hasher to produce its hash only once, so call this a single time, after all
     * writes.
     */
    public HashCode hash() {
        return hasher.hash();
    }
}
