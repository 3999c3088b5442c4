/*
 * Contract for a rule engine. It covers enable checks and an optional data provider and config
 * manager. Callers can evaluate a named model for a slot synchronously, asynchronously through a
 * RuleEvaluateCallback, or synchronously for one result key. It also answers per-slot switches
 * through isOpen. Ad lifecycle hooks report app requests, loads, bids, insurance sends, shows and
 * clicks to the engine.
 */
package com.elravo.sdk.business.ruleengine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.sdk.business.adn.adapter.AdnAdapter;
import com.elravo.sdk.business.cache.InsuranceAdCache;
import com.elravo.sdk.business.engine.AdRequest;

import java.util.List;

import org.json.JSONObject;

public interface RuleEngine {
    void init();

    boolean isEnable();

    @Nullable
    DataProvider getDataProvider();

    @Nullable
    ConfigManager getConfigManager();

    @Nullable
    Object evaluate(@NonNull String slotKey, @NonNull String modelName, @Nullable JSONObject inputData);

    void evaluateAsync(@NonNull String slotKey, @NonNull String modelName, @Nullable JSONObject inputData, @Nullable RuleEvaluateCallback callback);

    Object evaluate(@NonNull String slotKey, @NonNull String modelName, @Nullable JSONObject inputData,String resultKey);

    boolean isOpen(String slotKey, String key);

    void onAdAppRequest(@NonNull AdRequest adRequest);

    void onAdLoaded(@NonNull AdRequest adRequest, @Nullable List<AdnAdapter> fillAdapters);

    void onAdTaskBid(@NonNull List<AdnAdapter> adnAdapters);

    void onInsuranceSend(List<InsuranceAdCache.SendPlan> sendPlanList);

    void onAdShow(@NonNull AdnAdapter adnAdapter);

    void onAdClick(@NonNull AdnAdapter adnAdapter);
}
