package com.elravo.sdk.business.rewards;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.sdk.business.adn.adapter.AdnAdapter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一条激励视频的领奖记录：广告位、会话（sid）、adn、是否达成与达成时间。
 */
public class RewardQueryBean {
    public String slotKey;
    public String sid;
    public int adnId;
    public String placementId;
    public boolean rewardSuccess;
    public long completeTime;

    @NonNull
    public static RewardQueryBean fromAdapter(@NonNull AdnAdapter adapter) {
        RewardQueryBean bean = new RewardQueryBean();
        bean.slotKey = adapter.getAdnInfo().getSlotKey();
        bean.sid = adapter.getAdRequest().getSessionId();
        bean.adnId = adapter.getAdnInfo().getAdnId();
        bean.placementId = adapter.getAdnInfo().getPlacementId();
        return bean;
    }

    @Nullable
    public static JSONObject toJson(@Nullable RewardQueryBean bean) {
        if (bean == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("slot_key", bean.slotKey);
            json.put("sid", bean.sid);
            json.put("adn_id", bean.adnId);
            json.put("placement_id", bean.placementId);
            json.put("reward_success", bean.rewardSuccess);
            json.put("complete_time", bean.completeTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @NonNull
    public static RewardQueryBean fromJson(@NonNull JSONObject json) {
        RewardQueryBean bean = new RewardQueryBean();
        bean.slotKey = json.optString("slot_key");
        bean.sid = json.optString("sid");
        bean.adnId = json.optInt("adn_id");
        bean.placementId = json.optString("placement_id");
        bean.rewardSuccess = json.optBoolean("reward_success");
        bean.completeTime = json.optLong("complete_time");
        return bean;
    }
}
