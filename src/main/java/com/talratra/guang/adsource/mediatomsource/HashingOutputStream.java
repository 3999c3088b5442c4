package com.talratra.guang.adsource.mediatomsource;

import com.google.common.annotations.Beta;
import com.google.common.hash.ElementTypesAreNonnullByDefault;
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
    private final StreamHasher hasher;

    /**
     * @param hashFunction 用于创建计算写入字节哈希的 {@link StreamHasher}
     * @param out 要写入的输出流
     */
    public HashingOutputStream(HasherFactory hashFunction, OutputStream out) {
        super(Checks.checkNotNull(out));
        this.hasher = Checks.checkNotNull(hashFunction.newHasher());
    }

    @Override
    public void write(int b) throws IOException {
        // The hash is updated before the write, so a byte counts in the hash even if out.write
        // throws.
        hasher.putByte((byte) b);
        out.write(b);
    }

    @Override
    public void write(byte[] bytes, int off, int len) throws IOException {
        // Overridden so bulk writes reach the hasher and the stream in one call each.
        hasher.putBytesRange(bytes, off, len);
        out.write(bytes, off, len);
    }

    /**
     * 关闭底层的 {@link OutputStream}。
     */
    @Override
    public void close() throws IOException {
        out.close();
    }

    public HashCode hash() {
        return hasher.hash();
    }
}
