/*
 * Adds an access key and an HMAC-SHA1 signature to a JSON request. sign gets the key from
 * getAccessKey, which decrypts the EnvConfig.getAppKey() value once and caches it. It gets the
 * signature from computeSignature, which hashes a prdId/deviceId/timestamp string keyed by
 * EnvConfig.getAppName(). Both fields are written only when both values are non-empty, so a
 * missing key or a failed hash leaves params unchanged.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AkSignUtil {
  /**
   * Read outside the lock. It stays null when the raw key is empty or decryption throws, so the
   * next sign call tries to load it again.
   */
  private static volatile String cachedAccessKey;

  private static final String HMAC_ALGORITHM = "HmacSHA1";
  private static final String CHARSET_NAME = "UTF-8";
  private static final String ACCESS_KEY = "accessKey";
  private static final String AK_SIGN = "akSign";

  private static String hmacSha1(String key, String value) throws Exception {
    byte[] keyBytes = key.getBytes(CHARSET_NAME);
    SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, HMAC_ALGORITHM);

    Mac mac = Mac.getInstance(HMAC_ALGORITHM);
    mac.init(secretKeySpec);
    byte[] rawHmac = mac.doFinal(value.getBytes(CHARSET_NAME));

    StringBuilder hexString = new StringBuilder();
    for (byte b : rawHmac) {
      // OR-ing in 0x100 forces three hex digits, so the two kept digits carry a leading zero: byte
      // 0x0A gives "10a", then "0a".
      String hex = Integer.toHexString(0xFF & b | 0x100);
      hexString.append(hex.substring(1, 3));
    }

    // Uppercased, so a 20-byte SHA-1 MAC becomes 40 characters such as "0A...".
    return hexString.toString().toUpperCase();
  }

  public static void sign(JSONObject params) {
    String accessKey = getAccessKey();
    String signature = computeSignature(params);

    if (!TextUtils.isEmpty(accessKey) && !TextUtils.isEmpty(signature)) {
      try {
        params.put(ACCESS_KEY, accessKey);
        params.put(AK_SIGN, signature);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  private static String getAccessKey() {
    if (cachedAccessKey == null) {
      synchronized (AkSignUtil.class) {
        String rawKey = loadRawAccessKey();
        try {
          cachedAccessKey = !TextUtils.isEmpty(rawKey) ? CipherUtil.decrypt(rawKey) : null;
        } catch (Exception e) {
          e.printStackTrace();
          // 异常时保持原有null值，由调用者处理
        }
      }
    }
    return cachedAccessKey;
  }

  private static String loadRawAccessKey() {
    EnvConfig config =  EnvironmentManager.getService(EnvConfig.class);
    return config.getAppKey();
  }

  private static String computeSignature(JSONObject params) {
    String signKey = loadSignKey();
    if (TextUtils.isEmpty(signKey)) {
      return null;
    }

    String signData = buildSignPayload(params);
    String signature = null;
    try {
      // HMAC or encoding errors are printed and leave signature null, which makes sign skip both
      // fields.
      signature = hmacSha1(signKey, signData);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return signature;
  }

  private static String buildSignPayload(JSONObject params) {
    String prdId = params.optString("prdId");
    String deviceId = params.optString("deviceId");
    // Falls back to signatureD only when deviceId is absent or empty. If decoding throws, the
    // undecoded signatureD value is signed instead.
    if (TextUtils.isEmpty(deviceId) && params.has("signatureD")) {
      deviceId = params.optString("signatureD");
      try {
        deviceId = CipherUtil.decode(deviceId);
      } catch (Exception e) {
        e.printStackTrace();
      }

    }

    long timestamp = params.optLong("timestamp");

    // E.g. prdId "p1", deviceId "d1", timestamp 123 gives "prdId=p1&deviceId=d1&timestamp=123";
    // missing fields become "" or 0.
    return "prdId=" + prdId + "&" +
        "deviceId=" + deviceId + "&" +
        "timestamp=" + timestamp;
  }

  private static String loadSignKey() {
    EnvConfig config =  EnvironmentManager.getService(EnvConfig.class);

    return config.getAppName();
  }

}
