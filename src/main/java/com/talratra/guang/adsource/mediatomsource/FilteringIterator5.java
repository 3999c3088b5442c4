/*
 * Feeds its LookaheadIterator parent from a source iterator, pulling one element per computeNext
 * call.
 */
package com.talratra.guang.adsource.mediatomsource;

import java.util.function.Predicate;
import java.util.Iterator;

public class FilteringIterator5<T> extends LookaheadIterator<T> {
    private final Iterator<? extends T> source;
    private final Predicate<? super T> predicate;

    public FilteringIterator5(Iterator<? extends T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    // Stops once an already produced value matches the predicate.
    @Override
    public void computeNext() {
        // After a lookahead has been done, the held value is tested; a match, or a source with
        // nothing left, clears hasNextValue and no further element is pulled.
        this.hasNextValue = this.source.hasNext() && (!this.lookaheadDone || !this.predicate.test(this.nextValue));
        if (this.hasNextValue) {
            this.nextValue = this.source.next();
        }
    }
}
