package com.talratra.guang.adsource.mediatomsource;

/**
 * Emits the running reduction, one partial result per source element; with sum and source 1, 2, 3
 * it yields 1, 3, 6.
 */
public class ReducingIntIterator extends PrimitiveExtIterators.AbstractIntIterator {

	/** The source iterator. */
	private final PrimitiveIterators.IntSourceIterator source;
	/** The reducer. */
	private final IntReducer reducer;

	/**
	 * Constructor.
	 * @param source the source iterator
	 * @param reducer the reducer
	 */
	public ReducingIntIterator(PrimitiveIterators.IntSourceIterator source, IntReducer reducer) {
		this.source = source;
		this.reducer = reducer;
	}

	@Override
	public void computeNext() {
		hasNextValue = source.hasNext();
		if (hasNextValue) {
			int next = source.next();
			// Once a value has been produced, nextValue still holds the previous result and is
			// folded with the new element.
			if (lookaheadDone) {
				nextValue = reducer.apply(nextValue, next);
			} else {
				nextValue = next;
			}
		}
	}
	
}
