/*
 * Declares the callbacks for reading one stream out of transport-stream payloads: setup with an
 * ExtractorOutput and a TrackIdGenerator, per-packet start, data and finish calls, and seek.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

public interface ElementaryStreamReader {

	void seek();

	void init(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator);

	void packetStarted(long pesTimeUs, int flags);

	/**
	 * Implementations may reject payload bytes by throwing ParserException.
	 */
	void consume(ParsableByteArray data) throws ParserException;

	void packetFinished();

}
