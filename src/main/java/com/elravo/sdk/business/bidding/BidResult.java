package com.elravo.sdk.business.bidding;

import com.elravo.sdk.business.adn.adapter.AdnAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 一轮竞价的结果：胜出与落败的广告。
 */
public class BidResult {
    public final List<AdnAdapter> winners = new ArrayList<>();
    public final List<AdnAdapter> losers = new ArrayList<>();
}
