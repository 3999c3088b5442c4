/*
 * Abstract character destination: subclasses supply openStream, and write, copyFrom and writeLines
 * each open a fresh stream, write, flush and close it through a Guava Closer, which closes the
 * stream whether or not writing fails.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.common.io.Closer;
import com.google.common.io.CharStreams;
import com.google.common.base.Preconditions;
import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;

@GwtIncompatible
@ElementTypesAreNonnullByDefault
public abstract class CharSink {

    public abstract Writer openStream() throws IOException;

    /**
     * Avoids double buffering by returning an existing BufferedWriter as it is.
     */
    public Writer openBufferedStream() throws IOException {
        Writer writer = this.openStream();
        return writer instanceof BufferedWriter ? (BufferedWriter)writer : new BufferedWriter(writer);
    }

    public void write(CharSequence charSequence) throws IOException {
        Preconditions.checkNotNull(charSequence);
        Closer closer = Closer.create();

        try {
            Writer out = (Writer)closer.register(this.openStream());
            out.append(charSequence);
            out.flush();
        } catch (Throwable e) {
            try {
                // rethrow records the primary exception, so an exception thrown by close in the
                // finally block is added as suppressed instead of replacing it.
                throw closer.rethrow(e);
            } finally {
                closer.close();
            }
        }

        // Closing on success sits outside the try, so an IOException from close reaches the caller
        // directly.
        closer.close();
    }

    @CanIgnoreReturnValue
    public long copyFrom(Readable from) throws IOException {
        Preconditions.checkNotNull(from);
        Closer closer = Closer.create();

        long written;
        try {
            Writer out = (Writer)closer.register(this.openStream());
            // The returned count is the number of chars CharStreams.copy moved from the source.
            written = CharStreams.copy(from, out);
            out.flush();
        } catch (Throwable e) {
            try {
                throw closer.rethrow(e);
            } finally {
                closer.close();
            }
        }

        closer.close();
        return written;
    }

    public void writeLines(Iterable<? extends CharSequence> lines) throws IOException {
        // Uses the platform's line separator from the system property.
        this.writeLines(lines, System.getProperty("line.separator"));
    }

    public void writeLines(Iterable<? extends CharSequence> lines, String lineSeparator) throws IOException {
        Preconditions.checkNotNull(lines);
        Preconditions.checkNotNull(lineSeparator);
        Closer closer = Closer.create();

        try {
            Writer out = (Writer)closer.register(this.openBufferedStream());
            Iterator<? extends CharSequence> iterator = lines.iterator();

            while(iterator.hasNext()) {
                CharSequence line = iterator.next();
                // The separator follows every line, the last one included; an empty iterable still
                // opens and closes the stream but writes nothing.
                out.append(line).append(lineSeparator);
            }

            out.flush();
        } catch (Throwable e) {
            try {
                throw closer.rethrow(e);
            } finally {
                closer.close();
            }
        }

        closer.close();
    }
}
