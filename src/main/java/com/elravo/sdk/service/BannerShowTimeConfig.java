/*
 * Reads this slot's banner show-time config, a JSON array of objects with "bid" and "show_time",
 * and sorts the entries by ascending "bid". It then takes the "show_time" of the first entry whose
 * bid is above this instance's bid price. The result is -1 when the config is empty, no entry
 * qualifies, or the JSON fails to parse.
 */
package com.elravo.sdk.service;

import com.elravo.logger.util.RunLog;
import com.elravo.sdk.util.StringUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerShowTimeConfig {
    private final double bidPrice;
    private final String mSlotKey;

    /**
     * Stays -1 unless a config entry matches; it is recomputed only by updateService, which the
     * constructor calls once.
     */
    private int suggestShowDuration = -1;

    private static final String KEY_BANNER_AD_SHOW_TIME_CONFIG = "banner_ad_show_time_config";

    private static final String TAG = "sdk-suggest-show";

    public BannerShowTimeConfig(double bidPrice, String slotKey) {
        this.bidPrice = bidPrice;
        this.mSlotKey = slotKey;

        updateService();
    }

    public int getSuggestAdShowDuration() {
        return suggestShowDuration;
    }

    public void updateService() {
        // Reset first so that a missing config, a parse error or no match all leave -1 rather than
        // a stale value.
        suggestShowDuration = -1;
        String config = ServiceLocator.getAdContext().getConfig().getSlotStringValue(mSlotKey, KEY_BANNER_AD_SHOW_TIME_CONFIG, "");
        if (StringUtils2.isNotEmpty(config)) {
            RunLog.i(TAG, "suggest show config is: " + config);
            try {
                JSONArray jsonArray = new JSONArray(config);
                List<JSONObject> lt = new ArrayList<>();

                for (int i = 0; i < jsonArray.length(); i++) {
                    lt.add(jsonArray.optJSONObject(i));
                }

                Collections.sort(lt, new Comparator<JSONObject>() {
                    @Override
                    public int compare(JSONObject lhs, JSONObject rhs) {
                        return lhs.optDouble("bid") < rhs.optDouble("bid") ? -1 : 1;
                    }
                });

                // Example: entries {bid 5, show_time 20} and {bid 2, show_time 10} sort to 2, 5. A
                // bid price of 3 skips 2, matches 5 and gives 20, while a bid price of 6 matches
                // nothing and gives -1.
                for (JSONObject object : lt) {
                    double thresholdPrice = object.optDouble("bid");
                    RunLog.i(TAG, "price = " + bidPrice + " suggest show config element: thresholdPrice = " + thresholdPrice + " time = " + object.optInt("show_time"));
                    if (bidPrice < thresholdPrice) {
                        suggestShowDuration = object.optInt("show_time");
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
