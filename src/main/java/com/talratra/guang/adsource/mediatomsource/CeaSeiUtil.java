/*
 * Parses SEI NAL unit payloads and forwards CEA caption bytes to each given track output.
 * consumeSeiNalUnits walks the buffer one payload at a time, reading each payload's type and size
 * with readPayloadValue. It passes a payload on to consumeCcData only when it is a user-data
 * payload whose header matches the expected country, provider, identifier and type codes.
 * consumeCcData then writes the same caption block to every output and stamps it with the
 * presentation time.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Utility methods for consuming CEA caption data carried in SEI NAL units.
 */
public final class CeaSeiUtil {
    private static final int PAYLOAD_TYPE_USER_DATA = 4;
    public static final int USER_DATA_TYPE_CODE = 0x03;
    public static final int USER_DATA_IDENTIFIER =  0x47413934;

    private static final String TAG = "CeaUtil";

    private static final int COUNTRY_CODE = 0xB5;
    private static final int PROVIDER_CODE_TYPE_49 = 0x31;
    private static final int PROVIDER_CODE_TYPE_47 = 0x2f;

    private CeaSeiUtil() {
    }

    public static void consumeSeiNalUnits(long presentationTimeUs, ParsableByteArray seiNalBuffer,
                                          TrackOutput[] outputs) {
        // Each pass consumes one payload, or jumps to the limit on a malformed one, and the loop
        // ends once only the trailing byte remains.
        while (seiNalBuffer.bytesLeft() > 1 /* last byte will be rbsp_trailing_bits */) {
            // Read payload type.
            int payloadType = readPayloadValue(seiNalBuffer);
            // Read payload size.
            int payloadSize = readPayloadValue(seiNalBuffer);
            // This is computed before any header bytes are read, so the end of the payload is
            // fixed whatever the branches below consume. With size 10 at position 5, the next
            // payload starts at 15.
            int nextPayloadPosition = seiNalBuffer.getPosition() + payloadSize;
            // A size of -1 means the size bytes ran out before the value ended. Both cases jump to
            // the buffer limit, which ends the loop.
            if (payloadSize == -1 || payloadSize > seiNalBuffer.bytesLeft()) {
                // Malformed SEI NAL unit. Skip the remaining NAL unit data.
                Log.w(TAG, "Skipping remainder of malformed SEI NAL unit.");
                nextPayloadPosition = seiNalBuffer.limit();
            } else if (payloadType == PAYLOAD_TYPE_USER_DATA && payloadSize >= 8) {
                int countryCode = seiNalBuffer.readUnsignedByte();
                int providerCode = seiNalBuffer.readUnsignedShort();
                int userIdentifier = 0;
                // Only the PROVIDER_CODE_TYPE_49 layout carries a four-byte identifier. The
                // PROVIDER_CODE_TYPE_47 layout instead has one extra byte after the type code.
                if (providerCode == PROVIDER_CODE_TYPE_49) {
                    userIdentifier = seiNalBuffer.readInt();
                }
                int userDataTypeCode = seiNalBuffer.readUnsignedByte();
                if (providerCode == PROVIDER_CODE_TYPE_47) {
                    seiNalBuffer.skipBytes(1); // user_data_type_ff_code
                }
                boolean messageIsSupportedCeaCaption = countryCode == COUNTRY_CODE
                        && (providerCode == PROVIDER_CODE_TYPE_49 || providerCode == PROVIDER_CODE_TYPE_47)
                        && userDataTypeCode == USER_DATA_TYPE_CODE;
                if (providerCode == PROVIDER_CODE_TYPE_49) {
                    messageIsSupportedCeaCaption &= userIdentifier == USER_DATA_IDENTIFIER;
                }
                // consumeCcData reads from just past the header. The setPosition after this branch
                // moves to the payload end however much was read.
                if (messageIsSupportedCeaCaption) {
                    consumeCcData(presentationTimeUs, seiNalBuffer, outputs);
                }
            }
            seiNalBuffer.setPosition(nextPayloadPosition);
        }
    }

    public static void consumeCcData(long presentationTimeUs, ParsableByteArray ccBuffer,
                                     TrackOutput[] outputs) {
        // The low five bits of this byte give the number of three-byte caption entries, and bit
        // 0x40 decides whether any are processed.
        int ccCount = ccBuffer.readUnsignedByte();
        if ((ccCount & 0x40) == 0) {
            // The process_cc_data_flag bit is not set.
            return;
        }
        ccBuffer.skipBytes(1); // em_data
        // For example, ccCount 0x45 has the flag set and 5 entries, which gives 15 bytes.
        int sampleLength = (ccCount & 0x1F) * 3;
        int sampleStartPosition = ccBuffer.getPosition();
        for (TrackOutput output : outputs) {
            // sampleData advances the buffer, so it is rewound before each output to give every
            // output the same bytes.
            ccBuffer.setPosition(sampleStartPosition);
            output.sampleData(ccBuffer, sampleLength);
            // -9223372036854775807L marks an unset time; flag 1 marks a key frame.
            if (presentationTimeUs != -9223372036854775807L) {
                output.sampleMetadata(presentationTimeUs, 1, sampleLength, 0, null);
            }
        }
    }

    /**
     * Adds up bytes until one is below 0xFF, so 0xFF 0xFF 0x05 yields 515. Returns -1 if the
     * buffer ends partway through a value.
     */
    private static int readPayloadValue(ParsableByteArray seiBuffer) {
        int payloadValue = 0;
        int nextPayloadByte;
        do {
            if (seiBuffer.bytesLeft() == 0) {
                return -1;
            }
            nextPayloadByte = seiBuffer.readUnsignedByte();
            payloadValue += nextPayloadByte;
        } while (nextPayloadByte == 0xFF); // 0xFF signals that another byte follows.
        return payloadValue;
    }

}
