/*
 * Splits streamed characters into lines and passes each one to handleLine with its terminator: \n,
 * \r, \r\n, or nothing at the end. Input can be split across write calls, so an unfinished line
 * stays in buffer. A trailing \r sets pendingCr until the next character shows whether it is part
 * of \r\n. Call finish after the last write to flush the rest.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.io.IOException;

@ElementTypesAreNonnullByDefault
@GwtIncompatible
public abstract class LineBuffer {
    private StringBuilder buffer = new StringBuilder();
    /**
     * True when the buffered line ended in \r and the following character has not been seen yet.
     */
    private boolean pendingCr;

    // Hands the buffered line to handleLine with the separator that ended it.
    @CanIgnoreReturnValue
    private boolean flushLine(boolean endsWithNewline) throws IOException {
        String separator;
        if (this.pendingCr) {
            separator = endsWithNewline ? "\r\n" : "\r";
        } else {
            separator = endsWithNewline ? "\n" : "";
        }
        handleLine(this.buffer.toString(), separator);
        this.buffer = new StringBuilder();
        this.pendingCr = false;
        return endsWithNewline;
    }

    public void write(char[] chars, int offset, int length) throws IOException {
        int start = offset;
        // Settles a \r left over from the previous write: a leading \n joins it as \r\n and is
        // skipped.
        if (this.pendingCr && length > 0) {
            if (flushLine(chars[offset] == '\n')) {
                start++;
            }
        }
        int end = offset + length;
        int lineStart = start;
        int index = start;
        while (index < end) {
            char c = chars[index];
            if (c != '\n') {
                if (c != '\r') {
                    index++;
                    continue;
                }
                this.buffer.append(chars, lineStart, index - lineStart);
                this.pendingCr = true;
                int next = index + 1;
                // When \r is the last character, the line stays pending. Example: writing "a\r"
                // and then "\nb" yields line "a" with "\r\n", then keeps "b".
                if (next < end && flushLine(chars[next] == '\n')) {
                    index = next;
                }
                lineStart = index + 1;
                index = lineStart;
            } else {
                this.buffer.append(chars, lineStart, index - lineStart);
                flushLine(true);
                lineStart = index + 1;
                index = lineStart;
            }
        }
        // Keeps the unterminated tail for the next write or for finish.
        this.buffer.append(chars, lineStart, end - lineStart);
    }

    public void finish() throws IOException {
        if (this.pendingCr || this.buffer.length() > 0) {
            flushLine(false);
        }
    }

    public abstract void handleLine(String line, String separator) throws IOException;
}
