/*
 * Builds an Authorization header value from a username and password, using the scheme, realm,
 * nonce and opaque fixed at construction. createAuthorizationHeader picks Basic or Digest by
 * authScheme; Basic base64-encodes the credentials and Digest hashes them with MD5 against realm,
 * nonce, method name and URI. Unknown schemes and a missing MD5 implementation both surface as
 * ParserException.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.net.Uri;
import android.util.Base64;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.Util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class AuthHeaderGenerator {
    private static final String DIGEST_FORMAT = "Digest username=\"%s\", realm=\"%s\", nonce=\"%s\", uri=\"%s\", response=\"%s\"";
    private static final String DIGEST_FORMAT_WITH_OPAQUE = "Digest username=\"%s\", realm=\"%s\", nonce=\"%s\", uri=\"%s\", response=\"%s\", opaque=\"%s\"";
    private static final String MD5_ALGORITHM = "MD5";
    public static final int SCHEME_BASIC = 1;
    public static final int SCHEME_DIGEST = 2;
    /**
     * 1 selects Basic and 2 selects Digest, matching SCHEME_BASIC and SCHEME_DIGEST; any other
     * value makes createAuthorizationHeader throw.
     */
    public final int authScheme;
    public final String nonce;
    /**
     * Must not be null when Digest is used, since buildDigestHeader calls isEmpty on it; an empty
     * string leaves opaque out of the header.
     */
    public final String opaque;
    public final String realm;

    public AuthHeaderGenerator(int i, String str, String str2, String str3) {
        this.authScheme = i;
        this.realm = str;
        this.nonce = str2;
        this.opaque = str3;
    }

    /**
     * i is a method code that AuthUtils.getMethodName turns into the name hashed into the Digest
     * response; Basic ignores both uri and i.
     */
    public String createAuthorizationHeader(AuthUtils.AuthUserInfo authUserInfo, Uri uri, int i) throws ParserException {
        int i2 = this.authScheme;
        if (i2 == 1) {
            return buildBasicHeader(authUserInfo);
        }
        if (i2 == 2) {
            return buildDigestHeader(authUserInfo, uri, i);
        }
        throw ParserException.createForManifestWithUnsupportedFeature(null, new UnsupportedOperationException());
    }

    /**
     * Example: username "u" and password "p" give "u:p", whose UTF-8 bytes encode to "dTpw", so
     * the result is "Basic dTpw".
     */
    private String buildBasicHeader(AuthUtils.AuthUserInfo authUserInfo) {
        String str = authUserInfo.username;
        String str2 = authUserInfo.password;
        // The lengths only presize the StringBuilder; String.valueOf keeps a null name or password
        // from throwing here, and append writes it as "null".
        int length = String.valueOf(str).length();
        int length2 = String.valueOf(str2).length();
        StringBuilder sb = new StringBuilder(length + 1 + length2);
        sb.append(str);
        sb.append(":");
        sb.append(str2);
        // Base64.NO_WRAP keeps the value on one line with no trailing newline.
        return "Basic " + Base64.encodeToString(Util.getUtf8Bytes(sb.toString()), Base64.NO_WRAP);
    }

    // response = MD5(MD5(username:realm:password):nonce:MD5(method:uri))
    private String buildDigestHeader(AuthUtils.AuthUserInfo authUserInfo, Uri uri, int i) throws ParserException {
        String format;
        try {
            // One MessageDigest serves all three hashes; digest() resets it after each call, so
            // the hashes do not mix.
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            String methodName = AuthUtils.getMethodName(i);
            String str = authUserInfo.username;
            String str2 = this.realm;
            String str3 = authUserInfo.password;
            int length = String.valueOf(str).length();
            int length2 = String.valueOf(str2).length();
            int length3 = String.valueOf(str3).length();
            StringBuilder sb = new StringBuilder(length + 2 + length2 + length3);
            sb.append(str);
            sb.append(":");
            sb.append(str2);
            sb.append(":");
            sb.append(str3);
            String hex = Util.toHexString(messageDigest.digest(Util.getUtf8Bytes(sb.toString())));
            // String.valueOf(uri) is hashed here, and the header's uri field is formatted from the
            // same Uri, so the two match.
            String valueOf = String.valueOf(uri);
            int length4 = String.valueOf(methodName).length();
            int length5 = String.valueOf(valueOf).length();
            StringBuilder sb2 = new StringBuilder(length4 + 1 + length5);
            sb2.append(methodName);
            sb2.append(":");
            sb2.append(valueOf);
            String hex2 = Util.toHexString(messageDigest.digest(Util.getUtf8Bytes(sb2.toString())));
            String str4 = this.nonce;
            int length6 = String.valueOf(hex).length();
            int length7 = String.valueOf(str4).length();
            int length8 = String.valueOf(hex2).length();
            StringBuilder sb3 = new StringBuilder(length6 + 2 + length7 + length8);
            sb3.append(hex);
            sb3.append(":");
            sb3.append(str4);
            sb3.append(":");
            sb3.append(hex2);
            String hex3 = Util.toHexString(messageDigest.digest(Util.getUtf8Bytes(sb3.toString())));
            if (this.opaque.isEmpty()) {
                format = Util.formatInvariant(DIGEST_FORMAT, authUserInfo.username, this.realm, this.nonce, uri, hex3);
            } else {
                format = Util.formatInvariant(DIGEST_FORMAT_WITH_OPAQUE, authUserInfo.username, this.realm, this.nonce, uri, hex3, this.opaque);
            }
            return format;
        } catch (NoSuchAlgorithmException e) {
            throw ParserException.createForManifestWithUnsupportedFeature(null, e);
        }
    }
}
