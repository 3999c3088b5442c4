package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads an FLV script tag (AMF0). Only "onMetaData" is used: its duration and, when present, the
 * keyframe index ("keyframes" with "filepositions" and "times", in seconds).
 */
public final class ScriptTagReader {
    private static final int AMF_NUMBER = 0;
    private static final int AMF_BOOLEAN = 1;
    private static final int AMF_STRING = 2;
    private static final int AMF_OBJECT = 3;
    private static final int AMF_ECMA_ARRAY = 8;
    private static final int AMF_OBJECT_END = 9;
    private static final int AMF_STRICT_ARRAY = 10;
    private static final int AMF_DATE = 11;

    private long durationUs = C.TIME_UNSET;
    private long[] keyframePositions = new long[0];
    private long[] keyframeTimesUs = new long[0];

    public long getDurationUs() {
        return durationUs;
    }

    public long[] getKeyframePositions() {
        return keyframePositions;
    }

    public long[] getKeyframeTimesUs() {
        return keyframeTimesUs;
    }

    /**
     * Reads the tag; a script tag carries no media sample, so this always returns false. Tags other
     * than onMetaData, and value types not listed above, are skipped.
     */
    public boolean consume(ParsableByteArray data, long timeUs) {
        if (data.readUnsignedByte() != AMF_STRING || !"onMetaData".equals(readAmfString(data))) {
            return false;
        }
        if (data.bytesLeft() == 0) {
            return false;
        }
        int type = data.readUnsignedByte();
        if (type != AMF_ECMA_ARRAY && type != AMF_OBJECT) {
            return false;
        }
        if (type == AMF_ECMA_ARRAY) {
            data.skipBytes(4); // approximate entry count, the end marker is what counts
        }
        Map<String, Object> metadata = readAmfObject(data);
        Object duration = metadata.get("duration");
        if (duration instanceof Double) {
            double seconds = (Double) duration;
            if (seconds > 0) {
                durationUs = (long) (seconds * C.MICROS_PER_SECOND);
            }
        }
        Object keyframes = metadata.get("keyframes");
        if (keyframes instanceof Map) {
            Object positions = ((Map<?, ?>) keyframes).get("filepositions");
            Object times = ((Map<?, ?>) keyframes).get("times");
            if (positions instanceof List && times instanceof List
                    && ((List<?>) positions).size() == ((List<?>) times).size()) {
                readKeyframes((List<?>) positions, (List<?>) times);
            }
        }
        return false;
    }

    private void readKeyframes(List<?> positions, List<?> times) {
        int count = positions.size();
        long[] newPositions = new long[count];
        long[] newTimesUs = new long[count];
        for (int i = 0; i < count; i++) {
            Object position = positions.get(i);
            Object time = times.get(i);
            if (!(position instanceof Double) || !(time instanceof Double)) {
                return; // a malformed index is ignored as a whole
            }
            newPositions[i] = ((Double) position).longValue();
            newTimesUs[i] = (long) ((Double) time * C.MICROS_PER_SECOND);
        }
        keyframePositions = newPositions;
        keyframeTimesUs = newTimesUs;
    }

    private static String readAmfString(ParsableByteArray data) {
        int length = data.readUnsignedShort();
        return data.readString(length);
    }

    /** Reads key/value pairs up to the empty key followed by the object end marker. */
    private static Map<String, Object> readAmfObject(ParsableByteArray data) {
        Map<String, Object> result = new HashMap<>();
        while (data.bytesLeft() >= 3) {
            String key = readAmfString(data);
            int type = data.readUnsignedByte();
            if (type == AMF_OBJECT_END) {
                break;
            }
            Object value = readAmfValue(data, type);
            if (value == null) {
                break; // unknown type: the rest cannot be read reliably
            }
            result.put(key, value);
        }
        return result;
    }

    private static Object readAmfValue(ParsableByteArray data, int type) {
        switch (type) {
            case AMF_NUMBER:
                return data.readDouble();
            case AMF_BOOLEAN:
                return data.readUnsignedByte() == 1;
            case AMF_STRING:
                return readAmfString(data);
            case AMF_OBJECT:
                return readAmfObject(data);
            case AMF_ECMA_ARRAY:
                data.skipBytes(4);
                return readAmfObject(data);
            case AMF_STRICT_ARRAY: {
                int count = data.readUnsignedIntToInt();
                List<Object> list = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    Object value = readAmfValue(data, data.readUnsignedByte());
                    if (value == null) {
                        return null;
                    }
                    list.add(value);
                }
                return list;
            }
            case AMF_DATE: {
                double millis = data.readDouble();
                data.skipBytes(2); // time zone
                return millis;
            }
            default:
                return null;
        }
    }
}
