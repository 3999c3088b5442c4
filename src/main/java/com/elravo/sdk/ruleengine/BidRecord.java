package com.elravo.sdk.ruleengine;

/**
 * 一次竞价的快照：广告位、adn、代码位、出价与时间。
 */
public class BidRecord {
    public String slotId;
    public int adnId;
    public String placementId;
    public double price;
    public long timestamp;
}
