package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

public final class EventStream {
    public final long[] presentationTimesUs;
    public final EventMessage[] events;
    public final String schemeIdUri;
    public final String value;
    public final long timescale;

    public EventStream(
            String schemeIdUri, String value, long timescale, long[] presentationTimesUs, EventMessage[] events) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.timescale = timescale;
        this.presentationTimesUs = presentationTimesUs;
        this.events = events;
    }

    /**
     * Returns a string that identifies this event stream. The format is
     * ${scheme_id_uri}/${value}.
     *
     * @return The event stream key.
     */
    public String getKey() {
        return schemeIdUri + "/" + value;
    }
}
