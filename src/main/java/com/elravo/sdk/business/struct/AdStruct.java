package com.elravo.sdk.business.struct;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * 广告的结构化内容：素材 key、结构版本与 adn 附带的字段。
 */
public class AdStruct {
    @Nullable
    public String adKey;
    public String version = "";
    public JSONObject extraData;
    /** 广告主（来自结构内容的 advertiser 字段），没有时为空串。 */
    public String advertiser = "";

    /** 有 key 且有内容才算有效。 */
    public boolean isValid() {
        return adKey != null && !adKey.isEmpty() && extraData != null;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("k", adKey);
            json.put("v", version);
            json.put("d", extraData);
        } catch (Exception ignored) {
        }
        return json;
    }

    @Nullable
    public static AdStruct fromJson(@Nullable JSONObject json) {
        if (json == null) {
            return null;
        }
        AdStruct struct = new AdStruct();
        struct.adKey = json.optString("k", null);
        struct.version = json.optString("v", "");
        struct.extraData = json.optJSONObject("d");
        if (struct.extraData != null) {
            struct.advertiser = struct.extraData.optString("advertiser", "");
        }
        return struct;
    }
}
