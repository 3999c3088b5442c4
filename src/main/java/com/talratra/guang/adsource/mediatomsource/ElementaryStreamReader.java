package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

public interface ElementaryStreamReader {

	void seek();

	void init(ExtractorOutput extractorOutput, TsPayloadReader.d idGenerator);

	void packetStarted(long pesTimeUs, int flags);

	void consume(ParsableByteArray data) throws ParserException;

	void packetFinished();

}
