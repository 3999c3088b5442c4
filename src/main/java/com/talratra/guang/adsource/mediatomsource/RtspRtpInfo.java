package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.util.Util;
import static com.google.android.exoplayer2.util.Assertions.checkArgument;
import static com.google.android.exoplayer2.util.Assertions.checkNotNull;

import android.net.Uri;

import androidx.annotation.VisibleForTesting;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;
import com.google.common.collect.ImmutableList;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.UriUtil;

/** Timing information of one track, taken from an {@code RTP-Info} header. */
public final class RtspRtpInfo {

  public final long rtpTimestamp;
  public final int sequenceNumber;
  public final Uri uri;

  private RtspRtpInfo(long rtpTimestamp, int sequenceNumber, Uri uri) {
    this.rtpTimestamp = rtpTimestamp;
    this.sequenceNumber = sequenceNumber;
    this.uri = uri;
  }

  /**
   * Decodes an instance of the {@code RTP-Info} RTSP header field.
   *
   * @param rtpInfo The {@code RTP-Info} header to decode.
   * @param sessionUri The session URI.
   * @return The immutable decoded {@link RtspRtpInfo}s.
   * @throws ParserException If the {@code RTP-Info} string is malformed.
   */
  public static ImmutableList<RtspRtpInfo> parseRtpInfo(String rtpInfo, Uri sessionUri)
      throws ParserException {
    ImmutableList.Builder<RtspRtpInfo> rtpInfoListBuilder = new ImmutableList.Builder<>();

    String[] rtpInfoSplitEntries = Util.split(rtpInfo, ",");

    for (String entry : rtpInfoSplitEntries) {
      String[] entrySplit = Util.split(entry, ";");
      // rtpTime starts as C.TIME_UNSET and sequenceNumber as -1 to mark them absent. An entry is
      // kept when at least one of the two was given.
      long rtpTime = C.TIME_UNSET;
      int sequenceNumber = -1;
      Uri uri = null;

      for (String strInfo : entrySplit) {
        try {
          String[] keyValue = Util.splitAtFirst(strInfo, "=");
          String key = keyValue[0];
          String value = keyValue[1];

          switch (key) {
            case "url":
              uri = resolveUri(value, sessionUri);
              break;
            case "seq":
              sequenceNumber = Integer.parseInt(value);
              break;
            case "rtptime":
              rtpTime = Long.parseLong(value);
              break;
            default:
              // Only the url, seq and rtptime attributes are accepted.
              throw ParserException.createForMalformedManifest(key, /* cause= */ null);
          }
        } catch (Exception e) {
          // Any failure while parsing one attribute is rethrown with that attribute text. This
          // covers a non-numeric seq or rtptime and the unknown-key exception thrown above.
          throw ParserException.createForMalformedManifest(strInfo, e);
        }
      }

      // An entry is rejected when it has no url, or the url resolves without a scheme, or it has
      // neither seq nor rtptime.
      if (uri == null
          || uri.getScheme() == null
          || (sequenceNumber == -1 && rtpTime == C.TIME_UNSET)) {
        throw ParserException.createForMalformedManifest(entry, /* cause= */ null);
      }

      rtpInfoListBuilder.add(new RtspRtpInfo(rtpTime, sequenceNumber, uri));
    }

    return rtpInfoListBuilder.build();
  }

  @VisibleForTesting
  public static Uri resolveUri(String relativeUri, Uri sessionUri) {
    // The session URI must use the rtsp scheme; this is checked before anything is resolved.
    checkArgument(checkNotNull(sessionUri.getScheme()).equals("rtsp"));
    // uriString looks like: <control-ID> or rtsp://<server_ip>:<server_port>/<control-ID>
    Uri uri = Uri.parse(relativeUri);

    if (uri.isAbsolute()) { // rtsp://<server_ip>:<server_port>/<control-ID>
      return uri;
    } else { // <control-ID>
      Uri rtspUriCandidate =
          Uri.parse("rtsp://" + relativeUri);
      String sessionUriString = sessionUri.toString(); // rtsp://<server_ip>:<server_port>
      // we don't know whether uriString is prefixed by an IP address or by a control ID that can
      // contain dots.
      boolean isCaseIp =
          checkNotNull(rtspUriCandidate.getHost()).equals(sessionUri.getHost()); // it's the IP case
      // A matching host means the value was a server address without its scheme. Anything else is
      // treated as a control ID under the session URI.
      if (isCaseIp) {
        // the uriString contains absolute url like rtsp://<server_ip>:<server_port>/<control-ID>
        return rtspUriCandidate;
      } else if (sessionUriString.endsWith("/")) {
        return UriUtil.resolveToUri(sessionUriString, relativeUri);
      } else { // <control-ID>
        return UriUtil.resolveToUri(sessionUriString + "/", relativeUri);
      }
    }
  }
}
