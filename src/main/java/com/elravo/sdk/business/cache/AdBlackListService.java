/*
 * Keeps, per slot key, a list of ad network ids that must not serve, loaded from a JSON
 * "adn_black_list" array by parseBlackList, and uses it to pull blocked adapters out of a
 * candidate list. Blocking is switched per slot by the "noah_adn_block" config flag, which is read
 * with the adapter's request slot key, while the list itself is looked up with the slot key from
 * the adapter's network info.
 */
package com.elravo.sdk.business.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.sdk.service.ServiceLocator;
import com.elravo.sdk.util.StringUtils2;
import com.elravo.sdk.business.adn.adapter.AdnAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdBlackListService {

    private static final String TAG = "AdRemoteBlackListService";

    /**
     * Map<slotKey, List<adnId>>
     */
    private final Map<String, List<String>> blackListBySlot = new ConcurrentHashMap<>();


    private boolean isInBlackList(String slotKey, String adnId) {
        List<String> blackList = blackListBySlot.get(slotKey);
        if (blackList == null || blackList.isEmpty()) {
            return false;
        }
        return blackList.contains(adnId);
    }

    private void putBlackList(String slotKey, List<String> adnIdList) {
        blackListBySlot.put(slotKey, adnIdList);
    }

    /**
     * The flag defaults to 1, so blocking stays on unless the config sets another value; an empty
     * slot key also counts as enabled.
     */
    private boolean isAdnBlockEnabled(@Nullable String slotKey) {
        if (StringUtils2.isEmpty(slotKey)) {
            return true;
        }
        return ServiceLocator.getAdContext().getSdkConfig().getIntConfig(slotKey, "noah_adn_block", 1) == 1;
    }

    /**
     * Removes blocked adapters from the given list in place and returns them in their original
     * order, so the caller's list must support iterator removal.
     */
    public List<AdnAdapter> filterBlackList(@NonNull List<AdnAdapter> originAdapterList) {
        List<AdnAdapter> blockedAdapterList = new ArrayList<>();
        Iterator<AdnAdapter> iter = originAdapterList.iterator();
        while (iter.hasNext()) {
            AdnAdapter adnAdapter = iter.next();
            if (isBlocked(adnAdapter)) {
                iter.remove();
                blockedAdapterList.add(adnAdapter);
            }
        }
        return blockedAdapterList;
    }

    public void parseBlackList(String slotKey, @Nullable JSONObject jsonObject) {
        List<String> adnIdList = new ArrayList<>();
        if (jsonObject != null) {
            JSONArray adnIdJsonArray = jsonObject.optJSONArray("adn_black_list");
            if (adnIdJsonArray != null) {
                for (int i = 0; i < adnIdJsonArray.length(); ++i) {
                    String adnId = adnIdJsonArray.optString(i);
                    if (StringUtils2.isNotEmpty(adnId)) {
                        adnIdList.add(adnId);
                    }
                }
            }
        }
        // A null object or a missing array stores an empty list, which clears any earlier block
        // list for that slot.
        putBlackList(slotKey, adnIdList);
    }

    public boolean isBlocked(AdnAdapter adnAdapter) {
        String slotKey = adnAdapter.getAdRequest().getSlotKey();
        if (!isAdnBlockEnabled(slotKey)) {
            return false;
        }
        // Ids are stored and compared as strings, so the numeric adn id is converted with
        // String.valueOf before the lookup.
        return isInBlackList(adnAdapter.getAdnInfo().getSlotKey(), String.valueOf(adnAdapter.getAdnInfo().getAdnId()));
    }
}
