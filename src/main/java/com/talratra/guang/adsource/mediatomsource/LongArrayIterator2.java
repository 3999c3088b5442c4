/*
 * Yields the source's longs in ascending order: the first computeNext drains the whole source into
 * an array and sorts it, then each call hands out the next index until the array is used up.
 */
package com.talratra.guang.adsource.mediatomsource;

import java.util.Arrays;

public class LongArrayIterator2 extends PrimitiveExtIterators.AbstractLongIterator {

    private long[] values;
    private final PrimitiveIterators.LongSourceIterator source;
	/** The current index. */
	private int index;
	
	/**
	 * Constructor.
	 * @param source the source iterator
	 */
	public LongArrayIterator2(PrimitiveIterators.LongSourceIterator source) {
		this.source = source;
		this.index = 0;
	}
	
	@Override
	public void computeNext() {
        if (!lookaheadDone) {
            values = ArrayUtils2.toArray(source);
            Arrays.sort(values);
        }
		// Duplicates are kept, so a source of 3, 1, 3 comes out as 1, 3, 3.
		hasNextValue = index < values.length;
		if (hasNextValue) {
			int idx = index++;
            nextValue = values[idx];
		}
	}
	
}
