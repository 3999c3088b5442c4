/*
 * Turns ad details into a flat string map of matching keys plus a tag and a return key, then
 * matches that map against a list of remote rules, each a JSON object with a "condition" and a
 * "value". matchConfig checks the rules in list order and returns the first one whose conditions
 * all pass, taking the value field named by the map's returnKey. The build methods differ only in
 * the tag and return key they add, and getConfigValue unwraps a result to its value string.
 * Industry is matched in two ways, one for adn ids 1, 14 and 16 and another for all other ids.
 */
package com.elravo.sdk.business.cache;

import androidx.annotation.Nullable;

import com.elravo.logger.util.RunLog;
import com.elravo.sdk.business.ad.AdData;
import com.elravo.sdk.service.AdServiceInfo;
import com.elravo.sdk.util.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdRemoteConfigHelper {

    private static final String TAG = "AdRemoteConfigHelper";
    /**
     * Each tag value is stored as a string under REMOTE_TAG_KEY by the matching build method.
     */
    public static final int STYLE_TAG = 1;
    public static final int SWITCH_TAG = 2;
    public static final int DISCOUNT_TAG = 3;
    public static final int PIXEL_TAG = 4;
    public static final int OTHER_TAG = 5;

    public final static String REMOTE_TAG_KEY = "remoteTag";
    /**
     * matchConfig reads this key to choose which field of a matched rule's value to return.
     */
    public final static String RETURN_KEY = "returnKey";

    public static Map<String, String> buildStyleParams(AdData adData) {
        // Built from a partial AdServiceInfo copy, so advertiser, hcDsp and the single industry
        // string are not filled in here.
        Map<String, String> param = buildCommonParamsFromAd(adData);
        param.put(REMOTE_TAG_KEY, String.valueOf(STYLE_TAG));
        param.put(RETURN_KEY, "style");
        return param;
    }

    public static Map<String, String> buildPixelParams(AdServiceInfo adServiceInfo) {
        Map<String, String> param = buildCommonParams(adServiceInfo);
        param.put(REMOTE_TAG_KEY, String.valueOf(PIXEL_TAG));
        param.put(RETURN_KEY, "pixel");
        return param;
    }

    public static Map<String, String> buildDiscountParams(AdServiceInfo adServiceInfo) {
        Map<String, String> param = buildCommonParams(adServiceInfo);
        param.put(REMOTE_TAG_KEY, String.valueOf(DISCOUNT_TAG));
        param.put(RETURN_KEY, "discount");
        return param;
    }

    public static Map<String, String> buildCommonParams(AdServiceInfo adServiceInfo) {
        Map<String, String> param = new HashMap<>();
        param.put("adnId", String.valueOf(adServiceInfo.getAdnId()));
        param.put("createType", String.valueOf(adServiceInfo.getCreateType()));
        param.put("price", String.valueOf(adServiceInfo.getPrice()));
        param.put("account", adServiceInfo.getAccountId());
        // For adn ids 1, 14 and 16, the three industry levels are joined with commas, such as
        // "a,b,c", and matched later against huichuan_industry; other ids send the single industry
        // string if present.
        if (adServiceInfo.getAdnId() == 1 || adServiceInfo.getAdnId() == 14 || adServiceInfo.getAdnId() == 16) {
            param.put("industry", adServiceInfo.getIndustry1() + "," + adServiceInfo.getIndustry2() + "," + adServiceInfo.getIndustry3());
        } else {
            String industry = adServiceInfo.getIndustry();
            if (industry != null) {
                param.put("industry", industry);
            }
        }
        if (adServiceInfo.getAdvertiser() != null) {
            param.put("advertiser", adServiceInfo.getAdvertiser());
        }
        // hcDsp is put even when null; HashMap accepts null values.
        param.put("hcDsp", adServiceInfo.getHcDsp());

        return param;

    }

    private static String[] splitIndustry(AdServiceInfo adServiceInfo) {
        try {
            // Any exception from splitting yields an empty array, which isNullConditionApproved
            // may then accept.
            return StringUtils2.split(adServiceInfo.getIndustry(), ",");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new String[]{};
    }

    public static Map<String, String> buildSwitchParams(AdServiceInfo adServiceInfo) {
        Map<String, String> param = buildCommonParams(adServiceInfo);
        param.put(REMOTE_TAG_KEY, String.valueOf(SWITCH_TAG));
        param.put(RETURN_KEY, "switch");
        return param;
    }

    public static Map<String, String> buildCommonParamsFromAd(AdData adData) {
        // Only these fields are copied into a fresh AdServiceInfo; all other fields keep their
        // defaults.
        AdServiceInfo adServiceInfo = new AdServiceInfo();
        adServiceInfo.adnId = adData.getAdnInfo().getAdnId();
        adServiceInfo.price = adData.getPrice();
        adServiceInfo.createType = adData.getCreateType();
        adServiceInfo.accountId = adData.getAccountId();
        adServiceInfo.industry1 = adData.getIndustry1();
        adServiceInfo.industry2 = adData.getIndustry2();
        adServiceInfo.industry3 = adData.getIndustry3();
        return buildCommonParams(adServiceInfo);

    }


    @Nullable
    public static String getConfigValue(@Nullable List<JSONObject> jsonArray, Map<String, String> config, AdServiceInfo adServiceInfo) {
        RemoteConfigResult result = matchConfig(jsonArray, config, adServiceInfo);
        if (result != null) {
            return result.value;
        }
        return null;
    }

    private static boolean isNullConditionApproved(String[] industryArray, AdServiceInfo adServiceInfo) {
        try {
            // Passes only when the ad has no industry and the slot's
            // "realtime_condition_null_approve" config, which defaults to 1, equals 1; any
            // exception gives false.
            return industryArray.length == 0 && adServiceInfo.getSdkConfig() != null && adServiceInfo.getSdkConfig().getIntConfig(adServiceInfo.getSlotKey(), "realtime_condition_null_approve", 1) == 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    @Nullable
    private static List<Integer> parseIntList(JSONArray jsonArray) {
        // Returns null for a missing or empty array, which matchConfig reads as no condition;
        // non-numeric entries become 0 through optInt.
        if (jsonArray == null || jsonArray.length() <= 0) {
            return null;
        }
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); ++i) {
            list.add(jsonArray.optInt(i));
        }
        return list;
    }

    @Nullable
    private static List<String> parseStringList(JSONArray jsonArray) {
        if (jsonArray == null || jsonArray.length() <= 0) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); ++i) {
            list.add(jsonArray.optString(i));
        }
        return list;
    }


    @Nullable
    public static String getConfigValue(@Nullable List<JSONObject> jsonArray, Map<String, String> config) {
        // Without an AdServiceInfo, industry comes only from the config map, and the null-industry
        // approval can never pass.
        RemoteConfigResult result = matchConfig(jsonArray, config, null);
        if (result != null) {
            return result.value;
        }
        return null;
    }

    @Nullable
    public static RemoteConfigResult matchConfig(@Nullable List<JSONObject> jsonArray, Map<String, String> config, @Nullable AdServiceInfo adServiceInfo) {
        if (config == null || (jsonArray == null || jsonArray.isEmpty())) {
            return null;
        }
        // Missing or unparsable numbers become -1, which then fails any list condition that does
        // not contain -1.
        int adnId = StringUtils2.parseInt(config.get("adnId"), -1);
        int account = StringUtils2.parseInt(config.get("account"), -1);
        double price = StringUtils2.parseDouble(config.get("price"), -1);
        int createType = StringUtils2.parseInt(config.get("createType"), -1);
        String[] configIndustry = StringUtils2.split(config.get("industry"), ",");
        String returnKey = config.get("returnKey");
        String advertiser = config.get("advertiser");
        String hcDsp = config.get("hcDsp");
        for (JSONObject item : jsonArray) {
            JSONObject condition = item.optJSONObject("condition");
            JSONObject value = item.optJSONObject("value");
            if (condition == null || value == null) {
                continue;
            }
            String ecpm = condition.optString("ecpm");
            double minEcpm = -1;
            double maxEcpm = -1;
            if (StringUtils2.isNotEmpty(ecpm)) {
                // The ecpm range has the form "min~max"; anything other than exactly two parts
                // leaves the range unchecked.
                String[] ecpmArray = StringUtils2.split(ecpm, "~");
                if (ecpmArray.length == 2) {
                    minEcpm = StringUtils2.parseDouble(ecpmArray[0], -1);
                    maxEcpm = StringUtils2.parseDouble(ecpmArray[1], -1);
                }
            }
            List<Integer> adnIdList = parseIntList(condition.optJSONArray("adn_ids"));
            List<Integer> createTypeList = parseIntList(condition.optJSONArray("sdk_ad_styles"));
            List<Integer> accountList = parseIntList(condition.optJSONArray("huichuan_acccounts"));
            List<String> huiChuanIndustryList = parseStringList(condition.optJSONArray("huichuan_industry"));
            List<String> industryList = parseStringList(condition.optJSONArray("industry"));
            List<String> advertiserList = parseStringList(condition.optJSONArray("advertisers"));
            List<String> hcDspList = parseStringList(condition.optJSONArray("huichuan_dsps"));
            // The range is half-open: with "10~50", price 10 passes and 50 fails. A bound that
            // fails to parse becomes -1 and disables the check.
            if ((minEcpm >= 0 && maxEcpm >= 0) && (price < minEcpm || price >= maxEcpm)) {
                continue;
            }
            // Each list condition is skipped when it is absent or empty; otherwise the ad's value
            // must appear in the list.
            if (createTypeList != null && !createTypeList.contains(createType)) {
                continue;
            }
            if (adnIdList != null && !adnIdList.contains(adnId)) {
                continue;
            }

            if (adnId == 1 || adnId == 14 || adnId == 16) {
                if (huiChuanIndustryList != null) {
                    boolean accept = false;
                    // Passes if any of the ad's comma-separated industries appears in
                    // huichuan_industry.
                    for (String industry : configIndustry) {
                        if (huiChuanIndustryList.contains(industry)) {
                            accept = true;
                            break;
                        }
                    }
                    if (!accept) {
                        continue;
                    }
                }

            } else {
                if (industryList != null) {
                    if (adServiceInfo != null) {
                        // When an AdServiceInfo is given, its own industry string replaces the one
                        // from the config, and the replacement stays in effect for the later rules
                        // in this loop.
                        configIndustry = splitIndustry(adServiceInfo);
                        RunLog.i(TAG, "getConfigPair adnId:" + adServiceInfo.getAdnId() + " industry:" + adServiceInfo.getIndustry());
                    }
                    boolean contains = isNullConditionApproved(configIndustry, adServiceInfo);
                    if (!contains) {
                        for (String s : configIndustry) {
                            if (industryList.contains(s)) {
                                contains = true;
                                break;
                            }
                        }
                    }
                    if (!contains) {
                        continue;
                    }
                }
            }
            if (accountList != null && !accountList.contains(account)) {
                continue;
            }
            if (advertiserList != null && !advertiserList.contains(advertiser)) {
                continue;
            }
            // The dsp condition is checked only for adn ids 1 and 16, not 14.
            if ((adnId == 16 || adnId == 1) && hcDspList != null && !hcDspList.contains(hcDsp)) {
                continue;
            }

            //满足条件
            RemoteConfigResult result = new RemoteConfigResult();
            result.configObject = item;
            // A matched rule is returned even when its value lacks returnKey, because optString
            // gives a non-null string in that case.
            result.value = value.optString(returnKey);
            return result;
        }
        // Returns null when no rule matches.
        return null;
    }
}
